/*
 * Every log-in entry point builds its parameters on the common defaults and calls requestToken. On
 * success that calls requestTicket, which, given at least one ticket, stores the account and the
 * first ticket in memory and in the preferences file, then calls imLogin. The two fields
 * currentAccountInfo and ticket are the shared session: the constructor restores them and logout
 * clears them. Every other request reads its uid and ticket from them. simpleRequest and errorOf
 * turn most replies into one success or failure event.
 */
package com.torsabex.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.UriProvider;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * Logs in against the app's backend (token, then ticket), keeps the account across starts and
 * signs in to the IM with the token the backend hands out. Every result goes to IAuthClient.
 */
public class AuthServiceImpl extends BaseService implements IAuthService {

    private static final String TAG = "AuthServiceImpl";
    /**
     * Private preferences file; logout clears every key in it, so only this service's data belongs
     * here.
     */
    private static final String PREFS = "auth_account";
    /**
     * AccountInfo as fastjson text, written when the ticket step succeeds and again by
     * notifyAfterSetPwd.
     */
    private static final String KEY_ACCOUNT = "account";
    /**
     * Written only together with KEY_ACCOUNT, in the ticket step.
     */
    private static final String KEY_TICKET = "ticket";

    /**
     * Null until a log-in passes the ticket step or a saved account is read back; logout sets it
     * to null again.
     */
    private AccountInfo currentAccountInfo;
    /**
     * First ticket of the last successful ticket reply.
     */
    private String ticket;

    /**
     * The ticket is read only when account text exists, so a ticket saved without an account is
     * ignored and isLogin stays false.
     */
    public AuthServiceImpl() {
        SharedPreferences sp = prefs();
        String json = sp.getString(KEY_ACCOUNT, null);
        if (!TextUtils.isEmpty(json)) {
            // A key missing from the saved text leaves that field at its Java default.
            currentAccountInfo = JSON.parseObject(json, AccountInfo.class);
            ticket = sp.getString(KEY_TICKET, null);
        }
    }

    private static SharedPreferences prefs() {
        // Looked up anew on every call through the app context held by BasicConfig.
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public long getCurrentUid() {
        // 0 means no account, e.g. after logout or on a first start.
        return currentAccountInfo == null ? 0 : currentAccountInfo.getUid();
    }

    @Override
    public String getTicket() {
        // Never null: a missing ticket becomes "", and that is what the request parameters then
        // carry.
        return ticket == null ? "" : ticket;
    }

    @Override
    public boolean isLogin() {
        // An account whose ticket is missing or empty counts as logged out.
        return currentAccountInfo != null && !TextUtils.isEmpty(ticket);
    }

    @Override
    public void login(String phone, String password, String code) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("smsCode", code);
        // login and loginMail share one URL and differ only in grant_type ("password" or "email").
        // loginID and ThirdLogin use their own URLs and send no grant_type.
        params.put("grant_type", "password");
        requestToken(UriProvider.getLoginResourceUrl(), params);
    }

    @Override
    public void loginMail(String mail, String code) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("email", mail);
        params.put("code", code);
        params.put("grant_type", "email");
        requestToken(UriProvider.getLoginResourceUrl(), params);
    }

    @Override
    public void loginID(String erbanNo, String password) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("erbanNo", erbanNo);
        params.put("password", password);
        requestToken(UriProvider.getLoginID(), params);
    }

    @Override
    public void ThirdLogin(String openId, String unionId, String token, int type) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("openid", openId);
        params.put("unionid", unionId);
        params.put("idToken", token);
        // Sent as decimal text, e.g. type 2 becomes "2".
        params.put("type", String.valueOf(type));
        requestToken(UriProvider.requestWXLogin(), params);
    }

    /** First step of every log-in: the backend checks the credentials and hands out a token. */
    private void requestToken(String url, Map<String, String> params) {
        RxNetClient.getInstance().request(url, params, new RxNetClient.ResponseCallback<ServiceResult<AccountInfo>>() {
            @Override
            public void onResponse(ServiceResult<AccountInfo> response) {
                // Success needs a non-null response, isSuccess and non-null data. Anything else
                // ends in ON_LOGIN_FAIL with the response message, or "" when the response is
                // null.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // The token alone changes nothing: no state is stored until the ticket step
                    // succeeds.
                    requestTicket(response.getData());
                } else {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN_FAIL, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN_FAIL, e.getMessage());
            }
        });
    }

    private void requestTicket(final AccountInfo accountInfo) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // The ticket request sends issue_type "multi" and the access token from step one, not a
        // uid or old ticket.
        params.put("issue_type", "multi");
        params.put("access_token", accountInfo.getAccess_token());
        RxNetClient.getInstance().request(UriProvider.getAuthTicket(), params, new RxNetClient.ResponseCallback<ServiceResult<TicketInfo>>() {
            @Override
            public void onResponse(ServiceResult<TicketInfo> response) {
                // Every failure shape (null response, not successful, no data) collapses to
                // tickets == null, handled with the empty list.
                List<Ticket> tickets = response != null && response.isSuccess() && response.getData() != null
                        ? response.getData().getTickets() : null;
                if (tickets == null || tickets.isEmpty()) {
                    // Ticket failure is sent first, then the general log-in failure. Any session
                    // already stored is left as it was.
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_REQUEST_TICKET_FAIL, errorOf(response));
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN_FAIL, errorOf(response));
                    return;
                }
                // Memory is set before the file write, so isLogin turns true at once; apply writes
                // to disk asynchronously.
                currentAccountInfo = accountInfo;
                // Only the first ticket is kept; with two tickets returned, the second is dropped.
                ticket = tickets.get(0).getTicket();
                // Account and ticket go through one editor, so they are saved together.
                prefs().edit().putString(KEY_ACCOUNT, JSON.toJSONString(accountInfo)).putString(KEY_TICKET, ticket).apply();
                // The IM step comes after the session is saved, so the app log-in already holds
                // whatever the IM returns.
                imLogin(accountInfo);
            }

            @Override
            public void onError(Exception e) {
                // Same two events in the same order as the empty-ticket case.
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_REQUEST_TICKET_FAIL, e.getMessage());
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN_FAIL, e.getMessage());
            }
        });
    }

    /** Signs in to the IM with the backend's token; the app's log-in stands either way. */
    private void imLogin(final AccountInfo accountInfo) {
        // The IM account is the uid as decimal text, e.g. uid 10086 gives "10086".
        LoginInfo loginInfo = new LoginInfo(String.valueOf(accountInfo.getUid()), accountInfo.getNetEaseToken());
        // All three outcomes end in ON_LOGIN with the same account; the two failure paths only add
        // a warning log.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN, accountInfo);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.warn(TAG, "IM login failed: " + code);
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN, accountInfo);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.warn(TAG, "IM login failed: " + exception);
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGIN, accountInfo);
            }
        });
    }

    @Override
    public void register(String phone, final String code, final String password, String areaCode) {
        // Sign-up only reports ON_REGISTER and stores nothing; getting a session takes a separate
        // log-in.
        final Map<String, String> params = CommonParams.getDefaultParams();
        params.put("phone", phone);
        params.put("smsCode", code);
        params.put("password", password);
        params.put("areaCode", areaCode);
        RxNetClient.getInstance().request(UriProvider.getRegisterResourceUrl(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_REGISTER);
                } else {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_REGISTER_FAIL, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_REGISTER_FAIL, e.getMessage());
            }
        });
    }

    @Override
    public void logout() {
        Map<String, String> params = CommonParams.getDefaultParams();
        // Parameters are built before the fields are cleared, so the server still gets the old uid
        // and ticket.
        params.put("uid", String.valueOf(getCurrentUid()));
        params.put("ticket", getTicket());
        // The server reply is ignored and a transport error is only logged.
        RxNetClient.getInstance().request(UriProvider.logout(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "logout: " + e.getMessage());
            }
        });
        // Local sign-out does not wait for the server: memory, every key of the preferences file
        // and the IM session are dropped at once.
        currentAccountInfo = null;
        ticket = null;
        prefs().edit().clear().apply();
        NIMClient.getService(AuthService.class).logout();
        // ON_LOGOUT is sent before ON_NEED_LOGIN.
        notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_LOGOUT);
        notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_NEED_LOGIN);
    }

    @Override
    public void requestSMSCode(String phone, int type, String areaCode) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("phone", phone);
        params.put("type", String.valueOf(type));
        params.put("areaCode", areaCode);
        // Reports through simpleRequest with the SMS pair of client methods.
        simpleRequest(UriProvider.getSMSCode(), params, IAuthClient.METHOD_ON_SMS_SUCCESS, IAuthClient.METHOD_ON_SMS_FAIL);
    }

    @Override
    public void requestEmailSMSCode(String mail) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("email", mail);
        simpleRequest(UriProvider.getEmailSMSCode(), params, IAuthClient.METHOD_ON_MAIL_SMS_SUCCESS, IAuthClient.METHOD_ON_MAIL_SMS_FAIL);
    }

    @Override
    public void requestResetPsw(String phone, String code, String password, String areaCode) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("phone", phone);
        params.put("smsCode", code);
        // The new password goes as newPwd; both reset paths report through simpleRequest with
        // their own client methods.
        params.put("newPwd", password);
        params.put("areaCode", areaCode);
        simpleRequest(UriProvider.modifyPsw(), params, IAuthClient.METHOD_ON_MODIFY_PSW, IAuthClient.METHOD_ON_MODIFY_PSW_FAIL);
    }

    @Override
    public void requestResetPswByMail(String mail, String code, String password) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("email", mail);
        params.put("code", code);
        params.put("newPwd", password);
        simpleRequest(UriProvider.modifyPswByMail(), params, IAuthClient.METHOD_ON_MAIL_MODIFY_PSW, IAuthClient.METHOD_ON_MAIL_MODIFY_PSW_FAIL);
    }

    @Override
    public void notifyAfterSetPwd() {
        // Without an account nothing happens. Otherwise setPwd becomes 1 and only the account key
        // is rewritten, so the saved ticket stays.
        if (currentAccountInfo != null) {
            currentAccountInfo.setSetPwd(1);
            prefs().edit().putString(KEY_ACCOUNT, JSON.toJSONString(currentAccountInfo)).apply();
        }
    }

    @Override
    public void isPhone(long uid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", getTicket());
        RxNetClient.getInstance().request(UriProvider.isPhones(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                // Any non-null response, successful or not, goes out as ON_IS_PHONE with its code,
                // so listeners must check the code. ON_IS_PHONE_FAIL comes only with a null
                // response (message "") or a transport error.
                if (response != null) {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_IS_PHONE, response.getCode());
                } else {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_IS_PHONE_FAIL, errorOf(null));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_IS_PHONE_FAIL, e.getMessage());
            }
        });
    }

    @Override
    public void bindGoogle(String openId, String unionId, String mail) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // Uses the current session; when logged out this sends uid 0 and an empty ticket.
        params.put("uid", String.valueOf(getCurrentUid()));
        params.put("ticket", getTicket());
        params.put("openid", openId);
        params.put("unionid", unionId);
        params.put("googleMail", mail);
        simpleRequest(UriProvider.bindGoogle(), params, IAuthClient.METHOD_ON_BIND_GOOGLE, IAuthClient.METHOD_ON_BIND_GOOGLE_FAIL);
    }

    @Override
    public void bindMail(String mail, String code) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(getCurrentUid()));
        params.put("ticket", getTicket());
        params.put("email", mail);
        params.put("code", code);
        simpleRequest(UriProvider.bindMail(), params, IAuthClient.METHOD_ON_BIND_MAIL, IAuthClient.METHOD_ON_BIND_MAIL_FAIL);
    }

    @Override
    public void bindStatus(long uid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // The uid is the caller's argument, while the ticket is always the current session's.
        params.put("uid", String.valueOf(uid));
        params.put("ticket", getTicket());
        RxNetClient.getInstance().request(UriProvider.bindStatus(), params, new RxNetClient.ResponseCallback<ServiceResult<AccountBind>>() {
            @Override
            public void onResponse(ServiceResult<AccountBind> response) {
                // Like the token step, success needs data; the AccountBind object goes to the
                // listeners.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_BIND_STATUS, response.getData());
                } else {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_BIND_STATUS_FAIL, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_BIND_STATUS_FAIL, e.getMessage());
            }
        });
    }

    @Override
    public void bindFcmToken(String token) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(getCurrentUid()));
        params.put("ticket", getTicket());
        params.put("fcmToken", token);
        // No client method is notified either way; only a transport error leaves a log line.
        RxNetClient.getInstance().request(UriProvider.bindFcmToken(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "bindFcmToken: " + e.getMessage());
            }
        });
    }

    /** A request whose success carries no data: one client method for success, one for failure. */
    private void simpleRequest(String url, Map<String, String> params, final String success, final String fail) {
        RxNetClient.getInstance().request(url, params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                // Response data is ignored; isSuccess alone picks the success method.
                if (response != null && response.isSuccess()) {
                    notifyClients(IAuthClient.class, success);
                } else {
                    notifyClients(IAuthClient.class, fail, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, fail, e.getMessage());
            }
        });
    }

    private static String errorOf(ServiceResult<?> response) {
        // Only a null response becomes ""; any other response passes its message on.
        return response == null ? "" : response.getMessage();
    }
}
