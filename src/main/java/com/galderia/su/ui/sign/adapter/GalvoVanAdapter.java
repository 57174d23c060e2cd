/*
 * Binds a mixed list of task rows and section-title rows and turns a tap on a task button into an
 * action. convert dispatches on each bean's item type to the matching binder, and task rows show
 * an image, name, coin amount and a button styled by mission status. The click handler reads the
 * same status: status 3 ignores the tap, status 2 asks the hosting TaskCenterActivity's presenter
 * to claim the reward by mission id, and any other status opens a screen chosen by mission id,
 * including a plain-text share to a given app package.
 */
package com.galderia.su.ui.sign.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.WebUrl;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.galvovan.GalvoVanBean;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.me.setting.activity.account.BindPhoneNumberActivity;
import com.galderia.su.ui.me.wallet.activity.WalletActivity;
import com.galderia.su.ui.sign.TaskCenterActivity;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

public class GalvoVanAdapter extends BaseMultiItemQuickAdapter<GalvoVanBean, BaseViewHolder> {
    public GalvoVanAdapter(List<GalvoVanBean> data) {
        super(data);
        // Type 0 maps to the task row layout and type 1 to the title layout; convert switches on
        // these same two values, so a bean reporting any other type gets no binding.
        addItemType(0, R.layout.item_rv_my_task);
        addItemType(1, R.layout.item_sign_in_task_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, GalvoVanBean item) {
        // A null entry in the data list is skipped and its row keeps whatever the recycled view
        // last showed.
        if (null == item) return;

        switch (item.getItemType()) {
            case 0:
                bindTaskItem(helper, item);
                break;
            case 1:
                bindTitleItem(helper, item);
                break;
            default:
                break;
        }
    }



    private void bindTaskItem(BaseViewHolder helper, GalvoVanBean item) {

        AvatarLoader.loadRoundedCover(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_task_list_name, item.getMissionName())
                .setText(R.id.tv_task_list_gold_num, "x" + item.getMcoinAmount());
        TextView btn = helper.getView(R.id.tv_task_list_btn);
        // Status 3 gets the grey style, status 2 the receive style, and every other status falls
        // to the go style; onTaskClick branches on the same values.
        if (item.getMissionStatus() == 3) {
            btn.setText(R.string.task_get_task);
            btn.setBackgroundResource(R.drawable.bg_d8d8d8_corner25);
        }  else if (item.getMissionStatus() == 2){
            btn.setText(R.string.receive);
            btn.setBackgroundResource(R.drawable.bg_8561ff_corner25);
        }
        else {
            btn.setText(R.string.task_go);
            btn.setBackgroundResource(R.drawable.bg_corner25_0e9bf8);
        }
        // The listener is set again on every bind so a recycled view acts on the bean it now
        // shows, not the one it showed before.
        btn.setOnClickListener(v -> onTaskClick(item, v));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws when no package with that name is installed, and any exception
            // here is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true; // 安装了
        } catch (Exception e) {
            return false; // 没有安装
        }
    }

    private void onTaskClick(GalvoVanBean bean, View v) {
        // The status checks run before the null-context check; for status 2 a null or
        // non-TaskCenterActivity context fails the instanceof test, so the tap does nothing.
        if (bean.getMissionStatus() == 3) return;
        if (bean.getMissionStatus() == 2) {
            if (mContext instanceof TaskCenterActivity) {
                ((TaskCenterActivity) mContext).getPresenter().receiveGalvoVanByMissionId(bean.getMissionId());
            }
            return;
        }

        if (null == mContext) return;

        switch (bean.getMissionId()) {
            case 1:
                // 修改头像
                ActivityNavigator.openModifyPhotos((Activity) mContext, ServiceManager.getService(IAuthService.class).getCurrentUid());
                break;
            case 4:
                // 绑定手机号
                Intent intent = new Intent(mContext, BindPhoneNumberActivity.class);
                mContext.startActivity(intent);
                break;
            case 5:
                // 修改昵称
                ActivityNavigator.openUserInfoModify(mContext, ServiceManager.getService(IAuthService.class).getCurrentUid());
                break;
            case 6: // 终端分享FB
                // Sharing is only offered when the list is hosted by TaskCenterActivity; in any
                // other host the tap does nothing.
                if (mContext instanceof TaskCenterActivity) {
                    shareToPackage("com.facebook.katana");
                }
                break;
            case 7: // 终端分享WhatsApp
                if (mContext instanceof TaskCenterActivity) {
                    shareToPackage("com.whatsapp");
                }

                break;
            case 8: // 前往钱包
                WalletActivity.start(mContext);
                break;
            case 2:
            case 9:
            case 10:
            case 11: // 在房间里，或者不在房间里都走这里
                // With a current room, for example one whose owner uid is 42, the tap reopens that
                // room by 42; with none it opens MainActivity with argument 0.
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    MeetRoomActivity.start(mContext, roomInfo.getUid());
                } else {
                    MainActivity.start(mContext, 0);
                }
                break;
            case 24: // 去前往认证页
                WSWebViewActivity.start(mContext, WebUrl.VERIFIED_REAL_NAME);
                break;
            case 26: // 修改昵称
                ActivityNavigator.openUserInfoModify(mContext, ServiceManager.getService(IAuthService.class).getCurrentUid());
                // Mission ids not listed in this switch fall through with no action.
                break;
        }
    }

    private void bindTitleItem(BaseViewHolder helper, GalvoVanBean item) {
        // 给标题赋值
        helper.setText(R.id.tv_task_title, item.getMissionName());
    }

    // 给instalPackage设置参数 app包名 让他自动跳转分享
    private void shareToPackage(String InstalPackage) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        // The share text is built only from cached user info; if the current user is not in the
        // cache the method logs and returns without showing any share screen.
        UserInfo mUserInfo= ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(uid, true);
        if (mUserInfo==null){
            LogUtil.debug(BaseQuickAdapter.TAG, "fetchTurntableState() mMeUserInfo==null");
            return;
        }
        Long Aiid=mUserInfo.getErbanNo();
        if (uid==0){return;}
        UserInfo galderiaLiveUset=ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(Aiid);
        String sharetext;
        // With no cached user for that number the text is share_text01, the number, share_text04
        // and share_url; otherwise share_text02, that user's number and share_text03 go between
        // the number and share_text04.
        if (galderiaLiveUset==null){

            sharetext=  RenlaBexApplication.getAppContext().getString(R.string.share_text01)+Aiid+ RenlaBexApplication.getAppContext().getString(R.string.share_text04)+ RenlaBexApplication.getAppContext().getString(R.string.share_url);
        }else {
            Long ai=galderiaLiveUset.getErbanNo();
            sharetext= RenlaBexApplication.getAppContext().getString(R.string.share_text01)+Aiid+ RenlaBexApplication.getAppContext().getString(R.string.share_text02)+ai+ RenlaBexApplication.getAppContext().getString(R.string.share_text03)+ RenlaBexApplication.getAppContext().getString(R.string.share_text04)+ RenlaBexApplication.getAppContext().getString(R.string.share_url);

        }
        shareIntent.putExtra(Intent.EXTRA_TEXT,sharetext);

// 设置分享内容的类型
        shareIntent.setType("text/plain");
        // 检查目标应用是否安装
        if (isPackageInstalled(mContext, InstalPackage)) {
            // Setting the package limits the chooser to that app; when it is missing the chooser
            // lists every app that accepts plain text.
            shareIntent.setPackage(InstalPackage);
        }

// 创建并显示分享界面选择器（系统自动选择应用）
        Intent chooser = Intent.createChooser(shareIntent, "Select app to share");
        mContext.startActivity(chooser);
    }
}
