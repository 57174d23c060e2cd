/*
 * Builds a plain-text invite message with a download link and hands it to the system share
 * chooser, optionally pointed at one app package. newInstance stores the target user in a static
 * field, which shareApp reads at click time. A null target gives a personal invite, and a non-null
 * target gives a room invite with extra query parameters. While its view is being created the
 * dialog requests a config switch that shows or hides one share button, and it requests invite
 * info that is only logged. onDestroyView releases the ButterKnife bindings and the pending invite
 * subscription.
 */
package com.galderia.su.room.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ChannelUtils;
import com.renlabex.framework.util.util.LanguageUtils;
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
import java.util.Map;

import io.reactivex.SingleObserver;

import api.ApiRepository;
import com.renlabex.framework.util.LogUtil;
import app.device.CommonParams;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.util.util.SafeJson;

public class RoomShareDialog extends BaseDialogFragment {

    @BindView(R.id.iv_room_share_download)
    TextView ivRoomShareDownload;
    @BindView(R.id.iv_room_share_fb)
    TextView ivRoomShareFb;
    @BindView(R.id.iv_room_share_whatsApp)
    TextView ivRoomShareWhatsApp;
    /**
     * Static, so every instance reads the same value and the last newInstance call decides the
     * target for any dialog still showing.
     */
    private static UserInfo shareTargetUser;
    /**
     * Probes the package manager for the package; a null or empty name returns false, and any
     * exception, such as the package being absent, also returns false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private UserInfo meUserInfo;
    private Unbinder unbinder;

    public RoomShareDialog() {
        new ArrayList<>();
    }



    /**
     * Holds the invite-info subscription so that onDestroyView can dispose of it while the request
     * is still pending.
     */
    Disposable disposable;
    /**
     * Runs the request on the io scheduler and delivers the result on the main thread; a
     * successful response is only logged and the views are not changed.
     */
    private void loadInviteInfo() {
        ApiRepository.getInstance().getInviteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<InviteInfoBean>>() {

                    @Override
                    public void onSuccess(ServiceResult<InviteInfoBean> doubleResultVo) {

                        if (doubleResultVo.isSuccess()) {
                            InviteInfoBean inviteInfoBean = doubleResultVo.getData();
                            if(doubleResultVo.getData() != null){
                                LogUtil.error("RoomShareDialog",": redPacketInfo="+inviteInfoBean.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("RoomShareDialog",":e= "+e);
                        // RxJava calls onSubscribe before onError, so disposable has been assigned
                        // by this point.
                        disposable.dispose();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Qualified with RoomShareDialog.this because the parameter shadows the
                        // field of the same name.
                        RoomShareDialog.this.disposable = disposable;
                    }
                });
    }
    /**
     * @param targetUser user whose room is shared, or null to share the own invite link
     * @return Dialog instance
     */
    public static RoomShareDialog newInstance(UserInfo targetUser) {
        // The target is kept in the static field rather than in fragment arguments, so a later
        // call replaces it for every instance.
        shareTargetUser = targetUser;
        return new RoomShareDialog();
    }

    /**
     * packageName is null for the download button, which leaves the chooser open to any app that
     * accepts text/plain.
     */
    private void shareApp(String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        meUserInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(uid, true);
        // Without cached info for the current user no message is built and the dialog stays open.
        if(meUserInfo==null){
            LogUtil.warn("RoomShareDialog","fetchTurntableState() mMeUserInfo==null");
            return;
        }
        Long myId = meUserInfo.getErbanNo();
        if(uid==0)return;
        String shareText;

        // A personal invite carries only the channel code as a query parameter: text01, own
        // number, text04, then the share URL.
        if (shareTargetUser == null) {
            //个人分享
            shareText = getString(R.string.share_text01) + myId + getString(R.string.share_text04) + WebUrl.WEB_Share_URL + "?channelCode=" + ChannelUtils.getChannel(getContext());
        } else {
            Long targetId = shareTargetUser.getErbanNo();
            // The target's number is the default, but while the user is in a room that room's
            // number is shown instead. For example, target number 1001 inside room 5005 puts 5005
            // in the text.
            RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (currentRoomInfo != null) {
                targetId = Long.valueOf(currentRoomInfo.getRoomNo());
            }
            //房间分享
            shareText = getString(R.string.share_text01) + myId + getString(R.string.share_text02) + targetId + getString(R.string.share_text03) + getString(R.string.share_text04) + WebUrl.WEB_Share_URL + "?channelCode=" + ChannelUtils.getChannel(getContext()) + "&uid=" + shareTargetUser.getUid() + "&language=" + LanguageUtils.getLanguageCode();
            // roomUid uses the same preference: the current room's uid if there is one, otherwise
            // the target's uid.
            if (currentRoomInfo != null) {
                shareText = shareText + "&roomUid=" + currentRoomInfo.getUid();
            } else {
                shareText = shareText + "&roomUid=" + shareTargetUser.getUid();
            }
            // shareCode is appended only when the target has an invite code, giving a query such
            // as ?channelCode=c&uid=7&language=en&roomUid=9&shareCode=AB.
            if (shareTargetUser.getInviteCode() != null)
                shareText = shareText + "&shareCode=" + shareTargetUser.getInviteCode();

        }

        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.setType("text/plain");
        // The package is pinned only when it is installed; otherwise the chooser lists every
        // text/plain handler so the share still goes through.
        if (isAppInstalled(getContext(), packageName)) {
            share.setPackage(packageName);
        }
        startActivity(android.content.Intent.createChooser(share, "Select app to share"));

        // Dismissed right after the chooser is launched, so the dialog is not shown again when the
        // user comes back.
        dismiss();
    }

    /**
     * Errors are ignored, so on failure the button keeps the visibility set in the layout.
     */
    private void loadFacebookLoginSwitch() {
        String url = UriProvider.getConfigUrl();
        Map<String, String> params = CommonParams.getDefaultParams();
        RxNetClient.getInstance().request(url,
                params, new RxNetClient.ResponseCallback<SafeJson>() {
                    @Override
                    public void onResponse(SafeJson response) {
                        // The null check covers a response that arrives after unbind has cleared
                        // the field. Any code other than 200 leaves the visibility unchanged.
                        if (ivRoomShareFb != null && response.getIntOrMinusOne("code") == 200) {
                          String facebookLoginSwitch=  response.getJsonObjectOrEmpty("data").getStringOrEmpty("facebookLoginSwitch");
                         // Only the exact string "0" hides the button; a missing key reads as an
                         // empty string and shows it.
                         if ("0".equals(facebookLoginSwitch)){
                             ivRoomShareFb.setVisibility(View.GONE);
                         }else {
                             ivRoomShareFb.setVisibility(View.VISIBLE);
                         }
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_room_share, container, false);
        // Binding happens before the loads start because the config callback writes to
        // ivRoomShareFb.
        unbinder = ButterKnife.bind(this, view);
        setCancelable(true);
        loadFacebookLoginSwitch();
        loadInviteInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, when the dialog window exists, and sets full width, content height and
        // bottom gravity.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置dialog底部显示
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setAttributes(layoutParams);

    }

    /**
     * All three buttons land here, and each case chooses which package, if any, the share intent
     * is restricted to.
     */
    @OnClick({R.id.iv_room_share_download, R.id.iv_room_share_fb, R.id.iv_room_share_whatsApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_room_share_download:
                shareApp(null);
                break;
            case R.id.iv_room_share_fb:
                shareApp("com.facebook.katana");
                break;
            case R.id.iv_room_share_whatsApp:
                shareApp("com.whatsapp");
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
