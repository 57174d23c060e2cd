/*
 * Shows a paged banner of ActionDialogInfo images and turns a tap on an image into an action
 * chosen by the item's skip type. bindData loads each picture into the page's root ImageView,
 * stores the item on that view as a tag and sets the adapter itself as the click listener. onClick
 * reads the tag back and then opens a screen, shows a dialog, starts a chat or hands the item to
 * the optional ActionListener.
 */
package app.room.bg;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.NimUIKit;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.GlideUtils;
import com.renlabex.framework.util.util.NumberUtils;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.framework.extentions.ImageViewExtKt;
import com.torsabex.auth.IAuthService;
import com.torsabex.redpacket.bean.ActionDialogInfo;
import com.galderia.su.ui.invite.InviteActivity;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.ActivityNavigator;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<ActionDialogInfo> implements View.OnClickListener {

    /**
     * Used to build the popup dialog and to start every screen opened from onClick.
     */
    private Context context;
    /**
     * Optional; when it is null, the skip types that are handed to it do nothing.
     */
    private ActionListener listener;

    public interface ActionListener {
        void onActionClick(ActionDialogInfo data);
    }


    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_room_page_item;
    }

    @Override
    protected void bindData(BaseViewHolder<ActionDialogInfo> holder, ActionDialogInfo data, int position, int pageSize) {
        // The page layout's root view is cast directly, so it must be an ImageView.
        ImageView ivPic = (ImageView) holder.itemView;
        // Type 1 images load through ImageViewExtKt.loadImage. All other types load through Glide.
        if (data.getType()==1){
            ImageViewExtKt.loadImage(ivPic, data.getAlertWinPic());
        }else {
            GlideUtils.INSTANCE.load(ivPic, data.getAlertWinPic());
        }
        // onClick reads the item back with the same resource id key, so a tapped page always
        // reports the item that was last bound to it.
        ivPic.setTag(R.layout.banner_page_item, data);
        ivPic.setOnClickListener(this);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ActionDialogInfo data = (ActionDialogInfo) v.getTag(R.layout.banner_page_item);
        // Skip types not matched below, such as 2 or 9, do nothing.
        if (data.getSkipType() == 1) {
            // Type 1 shows a popup: one button only closes it, and the other opens the wallet and
            // then closes it.
            final Dialog dialog = new Dialog(context, R.style.dialog);
            View shareView = LayoutInflater.from(context).inflate(R.layout.dialog_room_banner_adv, null);
            shareView.findViewById(R.id.view_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            shareView.findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWallet(context);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(shareView);
            dialog.show();
        } else if (data.getSkipType() == 3) {
            WSWebViewActivity.start(context,data.getSkipUrl());
        } else if (data.getSkipType() == 5) {
            WSWebViewActivity.start(context,data.getSkipUrl(),1);
        } else if (data.getSkipType() == 6) {
            // For type 6, skipUrl holds a user id, which is parsed as a long for the profile
            // screen.
            UserInfoActivity.start(context, NumberUtils.parseLong(data.getSkipUrl()));
        }else if (data.getSkipType() == 7) {
            InviteActivity.Companion.start(context);
        }else if (data.getSkipType() == 8) {
            // For type 8, skipUrl is the peer account, and the current user's uid is passed as a
            // string.
            String myUid = ServiceManager.getService(IAuthService.class).getCurrentUid() + "";
            NimUIKit.startP2PSession(context, data.getSkipUrl(),myUid);
        }else if (data.getSkipType() == 100) {
            // Types 100, 4, 10 and 11 are all left to the listener.
            if (listener!=null){
                listener.onActionClick(data);
            }
        }else if (data.getSkipType() == 4) {
            if (listener!=null){
                listener.onActionClick(data);
            }
        }else if (data.getSkipType() == 10) {
            if (listener!=null){
                listener.onActionClick(data);
            }
        }else if (data.getSkipType() ==11) {
            if (listener!=null){
                listener.onActionClick(data);
            }

        }
    }


}
