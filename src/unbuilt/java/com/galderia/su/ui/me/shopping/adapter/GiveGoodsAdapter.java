/*
 * Fills rows of list_item_share_fans with a user's avatar, nickname, level and a send button.
 * Tapping send hands that row's uid and nick to the public listener. BaseQuickAdapter creates a
 * ViewHolder per row, which looks up the views once, and then calls convert each time the row is
 * bound to a UserInfo. The listener may be null, and then taps are ignored. The protected
 * constructor limits creation to subclasses and the same package.
 */
package com.galderia.su.ui.me.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsabex.user.bean.UserInfo;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.galderia.su.ui.widget.LevelView;

import com.galderia.su.utils.AvatarLoader;

public class GiveGoodsAdapter extends BaseQuickAdapter<UserInfo, GiveGoodsAdapter.ViewHolder> {

    public interface OnSendClickListener {
        void onSend(String uid, String nick);
    }

    /**
     * Public and assigned directly; it is read on every tap, so changing it affects rows already
     * shown.
     */
    public OnSendClickListener listener;

    private void dispatchSendClick(String uid, String nick, View view) {
        if (this.listener != null) {
            this.listener.onSend(uid, nick);
        }
    }

    @Override
    protected void convert(ViewHolder helper, UserInfo item) {
        // Passes the adapter's context to AvatarLoader so the image load is tied to it.
        AvatarLoader.loadDefault(mContext, item.getString("avatar"), helper.avatarView);

        String nick = item.getString("nick");
        helper.nickView.setText(nick);
        helper.levelView.setExperLevel(item.getInt("experLevel"));
        // uid and nick are captured per bind, and the click listener is replaced each time. A
        // recycled holder therefore reports its current user, not the one it showed before.
        String uid = item.getString("uid");
        helper.inviteButton.setOnClickListener((view) -> dispatchSendClick(uid, nick, view));
    }

    protected GiveGoodsAdapter() {
        super(com.linkedaudio.channel.R.layout.list_item_share_fans);
    }

    /**
     * An inner class, so it can read the adapter's mContext. The send label is the same on every
     * row, so it is set once per created holder rather than on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView avatarView;
        TextView nickView;
        LevelView levelView;
        DrawableTextView inviteButton;

        public ViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(com.netease.nim.uikit.R.id.imageView);
            nickView = view.findViewById(com.linkedaudio.channel.R.id.tv_item_name);
            inviteButton = view.findViewById(com.linkedaudio.channel.R.id.bu_invite);
            inviteButton.setText(mContext.getString(com.linkedaudio.channel.R.string.shop_send));
            ImageView shareOptionView = view.findViewById(com.linkedaudio.channel.R.id.iv_share_fans_option);
            levelView = view.findViewById(com.linkedaudio.channel.R.id.level_view_new_user_list);
        }
    }
}
