/*
 * Bottom-sheet dialog that offers ways to share the current room: a friend picker inside the app,
 * or plain text sent through the system chooser, optionally aimed at one installed package. Each
 * time the view is created it starts two requests: a remote config that can hide one share button,
 * and an invite-info call whose result is only logged. shareToApp builds the text from the
 * signed-in user's cached profile and from two static preset fields that the factory methods set.
 * Whichever factory ran last decides the text. onDestroyView cancels the invite request through
 * the stored Disposable.
 */
package app.room.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.InstallChannel;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.SafeJson;
import com.torsabex.UriProvider;
import com.torsabex.WebUrl;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.model.InviteInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.RoomShareBinding;

import io.reactivex.SingleObserver;

import api.ApiRepository;
import app.device.CommonParams;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RoomShareDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and also read by the config callback, which may run after the view is
     * created.
     */
    private RoomShareBinding binding;
    Disposable disposable;
    List<String> shareTargets = new ArrayList();

    /**
     * Returns false for a null or empty name without asking the PackageManager. Otherwise it
     * treats any exception from getPackageInfo, such as the one thrown for a missing package, as
     * not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the request on the IO scheduler and delivers on the main thread. onSubscribe stores the
     * Disposable so onDestroyView can cancel a request that is still running.
     */
    private void fetchInviteInfo() {
        ApiRepository.getInstance().getInviteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<InviteInfoBean>>() {
                    @Override
                    public void onSuccess(ServiceResult<InviteInfoBean> inviteInfoBeanServiceResult) {
                        // The envelope is decrypted in place, using the full generic type captured
                        // by the TypeToken, before isSuccess and getData are read.
                        inviteInfoBeanServiceResult.decryptEnvelope(new TypeToken<ServiceResult<InviteInfoBean>>() {
                        }.getType());
                        if (inviteInfoBeanServiceResult.isSuccess() && inviteInfoBeanServiceResult.getData() != null) {
                            LogUtil.warn("RoomShareDialog", ": redPacketInfo=" + inviteInfoBeanServiceResult.getData().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.warn("RoomShareDialog", ":e= " + e);
                        // Only the error path disposes here. A successful call ends the Single,
                        // and onDestroyView checks isDisposed before disposing again.
                        disposable.dispose();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }

    /**
     * Clears both static presets, so a plain dialog always gets the default text built from the
     * current user's invite link.
     */
    public static RoomShareDialog newInstance() {
        presetUserInfo = null;
        presetText = null;
        return new RoomShareDialog();
    }

    /**
     * Held statically, not in the fragment arguments. Only newInstance resets it, so otherwise it
     * stays in effect for every later dialog in the process until another newInstanceWithUser call
     * replaces it.
     */
    private static UserInfo presetUserInfo = null;

    /**
     * Sets only the user preset. A presetText left by an earlier newInstanceWithText call stays in
     * place and still overrides the generated text.
     */
    public static RoomShareDialog newInstanceWithUser(UserInfo userInfo) {
        presetUserInfo = userInfo;
        return new RoomShareDialog();
    }

    /**
     * When non-null, it replaces the generated share text in both branches of shareToApp. Only
     * newInstance clears it.
     */
    private static String presetText = null;

    public static RoomShareDialog newInstanceWithText(String text) {
        presetText = text;
        return new RoomShareDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflates against the window's content view, with attachToRoot false, so the root's
        // layout params are resolved without adding it twice. The transparent window background
        // lets the layout draw its own sheet shape.
        binding = RoomShareBinding.inflate(inflater, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sheet is full width, as tall as its content, and anchored to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);

        // Both requests run again on every view creation. The config reply toggles a button on the
        // binding inflated just above.
        loadFacebookSwitch();

        fetchInviteInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four buttons share this listener, and onClick tells them apart by view id.
        binding.shareDownload.setOnClickListener(this);
        binding.shareFacebook.setOnClickListener(this);
        binding.shareWhatsapp.setOnClickListener(this);
        binding.shareIm.setOnClickListener(this);
    }

    /**
     * Refreshed from the user cache on every shareToApp call rather than kept from an earlier one.
     */
    private UserInfo mMeUserInfo;

    /**
     * Returns without any feedback, and leaves the dialog open, when the cached profile is missing
     * or the uid is 0. Otherwise it sends an ACTION_SEND text/plain intent through a chooser and
     * dismisses. With no presets the text is share_text01 + the user's number + share_text04 + the
     * share URL with channelCode, uid and, if present, shareCode. With a preset user, the number
     * in the text and roomUid come from the current room when there is one, and fall back to the
     * preset user when there is not.
     */
    private void shareToApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        mMeUserInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(uid, true);
        if (mMeUserInfo == null) {
            LogUtil.debug("RoomShareDialog", "fetchTurntableState() mMeUserInfo==null");
            return;
        }

        if (uid == 0)
            return;

        long erbanNo = mMeUserInfo.getErbanNo();
        String shareText;
        if (presetUserInfo == null) {
            if (presetText != null) {
                shareText = presetText;
            } else {
                shareText = getString(R.string.share_text01) + erbanNo + getString(R.string.share_text04) +
                        WebUrl.WEB_Share_URL + "?channelCode=" + InstallChannel.getChannel(getContext()) + "&uid=" + mMeUserInfo.getUid();
                if (mMeUserInfo.getInviteCode() != null) {
                    shareText = shareText + "&shareCode=" + mMeUserInfo.getInviteCode();
                }
            }
        } else {
            // This value is used only when the current room is null. A room, when present,
            // supplies its room number instead.
            long targetErbanNo = presetUserInfo.getErbanNo();
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null) {
                targetErbanNo = roomInfo.getRoomNo();
            }

            if (presetText != null) {
                shareText = presetText;

            } else {
                shareText = getString(R.string.share_text01) + erbanNo + getString(R.string.share_text02) + targetErbanNo + getString(R.string.share_text03) + getString(R.string.share_text04) +
                        WebUrl.WEB_Share_URL + "?channelCode=" + InstallChannel.getChannel(getContext()) + "&uid=" + presetUserInfo.getUid() + "&language=" + LanguageUtils.getLanguageCode();
                if (roomInfo != null) {
                    shareText = shareText + "&roomUid=" + roomInfo.getUid();
                } else {
                    shareText = shareText + "&roomUid=" + presetUserInfo.getUid();
                }

                if (presetUserInfo.getInviteCode() != null) {
                    shareText = shareText + "&shareCode=" + presetUserInfo.getInviteCode();

                }
            }
        }
//        全部是这个message type，只能通过包名区分
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // Targets the package only when it is installed. A null package from the download button,
        // or a missing app, leaves the intent open to every text handler in the chooser.
        if (isAppInstalled(getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        // Select application to share
        startActivity(Intent.createChooser(intent, "Select app to share"));
        dismiss();
    }


    /**
     * Only a reply with code 200 changes anything. A flag value of "0" hides the button and any
     * other value shows it. A request error, or any other code, leaves the visibility from the
     * layout as it was.
     */
    private void loadFacebookSwitch() {
        Map<String, String> param = CommonParams.getDefaultParams();
        RxNetClient.getInstance().request(UriProvider.getConfigUrl(), param, new RxNetClient.ResponseCallback<SafeJson>() {

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(SafeJson response) {
                if (response.getIntOrMinusOne("code") == 200) {
                    SafeJson data = response.getJsonObjectOrEmpty("data");
                    String value = data.getStringOrEmpty("facebookLoginSwitch");
                    if ("0".equals(value)) {
                        binding.shareFacebook.setVisibility(View.GONE);
                    } else {
                        binding.shareFacebook.setVisibility(View.VISIBLE);

                    }

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The friend-share button does nothing when the user is in no room. Otherwise it opens the
        // friend picker as a child dialog, using the current room's number, owner uid and avatar.
        switch (v.getId()) {
            case R.id.iv_room_share_im:
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    ShareFriendFragment.newRoomInstance(roomInfo.getRoomNo(), roomInfo.getUid(), roomInfo.getAvatar()).show(getChildFragmentManager(), "shareFriend");
                }
                break;

            // Passes null, which makes isAppInstalled return false, so the intent is not tied to
            // any package.
            case R.id.iv_room_share_download://Download
                shareToApp(null);
                break;
            case R.id.iv_room_share_fb:
                shareToApp("com.facebook.katana");
                break;
            case R.id.iv_room_share_whatsApp:
                shareToApp("com.whatsapp");
                break;
            default:
                break;
        }
    }

}
