/*
 * Binds friend entries to rows showing the avatar, nickname and a send button, and reports a tap
 * on that button through the public listener field along with the friend's uid and nickname. When
 * no listener is set, taps are ignored.
 */
package com.galderia.su.ui.me.shopping.adapter;

import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.FindFriendsBean;
import com.galderia.su.base.bindadapter.BaseAdapter;
import com.galderia.su.base.bindadapter.BindingViewHolder;
import com.galderia.su.utils.AvatarLoader;

import app.binding.ProfileItemBaseBinding;

public class FriendListGiftAdapter extends BaseAdapter<FindFriendsBean> {

    public OnGiftSendListener listener; // Interface reference
    
    public FriendListGiftAdapter(int layoutResId, int brId) {
        super(layoutResId, brId);
    }

    // Interface for gift sending callback
    public interface OnGiftSendListener {
        void onGiftSend(String uid, String nick);
    }
    
    private void onSendClick(String userId, String nick, View view) {
        if (listener != null) {
            listener.onGiftSend(userId, nick);
        }
    }
    
    @Override
    protected void convert(BindingViewHolder holder, FindFriendsBean item) {
        super.convert(holder, item);
        ProfileItemBaseBinding binding = (ProfileItemBaseBinding) holder.getBinding();
        AvatarLoader.loadNoAnimation(mContext, item.getAvatar(), binding.iconStart);
        final String nick = item.getNick();
        // The uid is turned into a string by concatenating it with an empty string before it is
        // captured for the callback.
        final String uid = "" + item.getUid();
        binding.titleText.setText(nick);
        binding.drawableTextView.setText(mContext.getString(R.string.shop_send));
        // The lambda captures this row's uid and nick, so every recycled row reports the friend it
        // was last bound to.
        binding.drawableTextView.setOnClickListener(v -> FriendListGiftAdapter.this.onSendClick(uid, nick, v));
    }

}
