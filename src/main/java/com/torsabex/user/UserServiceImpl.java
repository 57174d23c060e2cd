/*
 * Loads user profiles from the backend, keeps them in a cache keyed by uid and reports results to
 * IUserClient listeners. The constructor fetches the signed-in profile when a uid is already
 * known, onLogin fetches it again and onLogout empties the cache. Each profile or photo change
 * sends the change and, on success, refetches the current user's profile. Listeners therefore
 * learn the new state through the same events as a plain fetch. Reads come from the cache, and
 * getUserInfoByUid starts a fetch when an entry is missing.
 */
package com.torsabex.user;

import android.text.TextUtils;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.device.CommonParams;

/**
 * Users' profiles from the backend, cached by uid. The signed-in user's profile is fetched at
 * log-in and dropped at log-out; results go to IUserClient.
 */
public class UserServiceImpl extends BaseService implements IUserService {

    /**
     * Puts from response callbacks and reads from callers share this map without extra locking. A
     * ConcurrentHashMap rejects null values, so saveCache's null check keeps a null profile from
     * reaching put.
     */
    private final Map<Long, UserInfo> cache = new ConcurrentHashMap<>();

    public UserServiceImpl() {
        ServiceManager.addClient(this);
        long uid = currentUid();
        // A uid of zero or less counts as signed out, so no fetch starts.
        if (uid > 0) {
            requestUserInfo(uid);
        }
    }

    private static long currentUid() {
        return ServiceManager.getService(IAuthService.class).getCurrentUid();
    }

    /**
     * Adds the signed-in uid and ticket to the common parameters for the calls that change data.
     * The two read requests send only the common parameters plus the ids they query.
     */
    private static Map<String, String> authParams() {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(currentUid()));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        return params;
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        requestUserInfo(accountInfo.getUid());
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Drops every cached profile, not only the signed-in one, so cache reads return null until
        // profiles are fetched again.
        cache.clear();
    }

    /**
     * A successful fetch overwrites the cache entry for uid, then fires onRequestUserInfo.
     * onCurrentUserInfoUpdate follows only when uid equals the signed-in uid read at answer time,
     * so fetching another user never reaches current-user listeners.
     */
    @Override
    public void requestUserInfo(final long uid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("queryUid", String.valueOf(uid));
        RxNetClient.getInstance().request(UriProvider.getUserInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<UserInfo>>() {
            @Override
            public void onResponse(ServiceResult<UserInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    UserInfo userInfo = response.getData();
                    cache.put(uid, userInfo);
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO, userInfo);
                    if (uid == currentUid()) {
                        notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE, userInfo);
                    }
                } else {
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR,
                            response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR, e.getMessage());
            }
        });
    }

    @Override
    public void requestCompleteUserInfo(UserInfo userInfo, String uri, String nickName, String birth, String height, String city) {
        Map<String, String> params = authParams();
        // An empty or null uri leaves the avatar parameter out. The other four fields are always
        // put in, even when empty.
        if (!TextUtils.isEmpty(uri)) {
            params.put("avatar", uri);
        }
        params.put("nick", nickName);
        params.put("birth", birth);
        params.put("height", height);
        params.put("city", city);
        updateUserInfo(params);
    }

    @Override
    public void requestUpdateUserInfo(UserInfo userInfo) {
        // birth and gender are sent as their decimal text, so an unset birth goes out as "0".
        Map<String, String> params = authParams();
        params.put("nick", userInfo.getNick());
        params.put("avatar", userInfo.getAvatar());
        params.put("gender", String.valueOf(userInfo.getGender()));
        params.put("birth", String.valueOf(userInfo.getBirth()));
        params.put("userDesc", userInfo.getUserDesc());
        updateUserInfo(params);
    }

    /** Sends the changed fields, then fetches the profile again so caches and screens follow. */
    private void updateUserInfo(Map<String, String> params) {
        RxNetClient.getInstance().request(UriProvider.updateUserInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    requestUserInfo(currentUid());
                } else {
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR,
                            response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR, e.getMessage());
            }
        });
    }

    @Override
    public void requestAddPhoto(String url) {
        Map<String, String> params = authParams();
        params.put("photoStr", url);
        updatePhotos(UriProvider.addPhoto(), params);
    }

    @Override
    public void requestDeletePhoto(long photoId) {
        Map<String, String> params = authParams();
        params.put("pid", String.valueOf(photoId));
        updatePhotos(UriProvider.deletePhoto(), params);
    }

    /**
     * On success it refetches the current profile instead of reporting the photo change itself.
     * Failures arrive as onRequestUserInfoError, the same event as a failed profile fetch.
     */
    private void updatePhotos(String url, Map<String, String> params) {
        RxNetClient.getInstance().request(url, params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    requestUserInfo(currentUid());
                } else {
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR,
                            response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR, e.getMessage());
            }
        });
    }

    @Override
    public void requestUserInfoMapByUidList(List<Long> uids, LinkedHashMap<Long, UserInfo> userInfoMap) {
        requestUserInfoMapByUidList(uids, userInfoMap, 0);
    }

    @Override
    public void requestUserInfoMapByUidList(List<Long> uids, final LinkedHashMap<Long, UserInfo> userInfoMap, int whichType) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // The ids are joined with commas, so [5, 7, 9] becomes "5,7,9".
        params.put("uids", TextUtils.join(",", uids));
        RxNetClient.getInstance().request(UriProvider.getUserInfoListUrl(), params, new RxNetClient.ResponseCallback<ServiceResult<List<UserInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<UserInfo>> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // Each returned profile goes into both the shared cache and the caller's map.
                    // The caller's map is filled later, in this callback, so it is still unchanged
                    // when the method returns. New keys keep the server's order.
                    for (UserInfo userInfo : response.getData()) {
                        cache.put(userInfo.getUid(), userInfo);
                        userInfoMap.put(userInfo.getUid(), userInfo);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_USER_INFO_ERROR, e.getMessage());
            }
        });
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return cache.get(currentUid());
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return cache.get(uid);
    }

    /**
     * A true flag starts a fetch whether or not an entry exists. The method returns the entry as
     * it was before that fetch, null if none, and the fresh profile arrives only through
     * IUserClient.
     */
    @Override
    public UserInfo getCacheUserInfoByUid(long uid, boolean fetchIfAbsent) {
        UserInfo userInfo = cache.get(uid);
        if (fetchIfAbsent) {
            requestUserInfo(uid);
        }
        return userInfo;
    }

    @Override
    public UserInfo getUserInfoByUid(long uid) {
        // Passes true only when uid is missing. A cached profile is returned without using the
        // network, and a missing one returns null while a fetch starts.
        return getCacheUserInfoByUid(uid, !cache.containsKey(uid));
    }

    @Override
    public void saveCache(long uid, UserInfo userInfo) {
        if (userInfo != null) {
            cache.put(uid, userInfo);
        }
    }

    @Override
    public void changePowerStatus(String status, int source) {
        Map<String, String> params = authParams();
        // status becomes the parameter name and source its value, so status s with source 1 adds
        // s=1 next to the uid and ticket.
        params.put(status, String.valueOf(source));
        RxNetClient.getInstance().request(UriProvider.updateUserInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<UserInfo>>() {
            @Override
            public void onResponse(ServiceResult<UserInfo> response) {
                if (response != null && response.isSuccess()) {
                    // Without a returned profile, the cached signed-in profile is reported
                    // instead, which may be null. Only a returned profile replaces the cache
                    // entry.
                    UserInfo userInfo = response.getData() != null ? response.getData() : getCacheLoginUserInfo();
                    if (response.getData() != null) {
                        cache.put(currentUid(), userInfo);
                    }
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_CHANGE_POWER_SUCCESS, userInfo);
                } else {
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_CHANGE_POWER_FAIL,
                            response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CHANGE_POWER_FAIL, e.getMessage());
            }
        });
    }
}
