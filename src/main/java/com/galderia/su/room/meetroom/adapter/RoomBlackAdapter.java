/*
 * Lists members blocked from a room, each row showing avatar, nick, gender icon and when the block
 * ends. A long press on the row and a tap on the remove control both go to the single
 * OnRemoveListener set through setListener. That listener decides what removal means; the adapter
 * does not change its own list here.
 */
package com.galderia.su.room.meetroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.torsabex.bean.IMChatRoomMember;
import com.galderia.su.utils.AvatarLoader;

public class RoomBlackAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {

    /**
     * Null until setListener is called; both handlers check it, so events before then are dropped.
     */
    private OnRemoveListener listener;


    public RoomBlackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IMChatRoomMember member) {
        AvatarLoader.loadCircle(mContext, member.getAvatar(), (ImageView) helper.getView(R.id.imageView), R.drawable.ic_place_holder_square);
        helper.setText(R.id.tv_userName, member.getNick());
        ImageView iv_gender = helper.getView(R.id.iv_gender);
        // Only the library's male and female values get an icon. Any other gender hides the view,
        // so a recycled row doesn't keep the previous member's icon.
        if (member.getGender() == GenderEnum.MALE.getValue()) {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender.setImageResource(R.mipmap.ic_gender_1);
        } else if (member.getGender() == GenderEnum.FEMALE.getValue()) {
            iv_gender.setVisibility(View.VISIBLE);
            iv_gender.setImageResource(R.mipmap.ic_gender_2);
        } else {
            iv_gender.setVisibility(View.GONE);
        }
        TextView tv_black_time = helper.getView(R.id.tv_black_time);
        // A non-zero mark date type means a timed block: the expire date is formatted and followed
        // by the lift text. Zero shows the lasting text instead, with no date.
        if (member.getMarkDateType() != 0) {
            tv_black_time.setText(TimeUtil.getDateFormat(member.getExpireDate()) + mContext.getString(R.string.lift));
        } else {
            tv_black_time.setText(R.string.lift_lasting);
        }
        // Listeners are set again on every bind, so a recycled row reports the member it currently
        // shows.
        helper.getView(R.id.ll_black).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onRemove(member);
                }
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                return true;
            }
        });
        helper.getView(R.id.remove_opration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemove(member);
                }
            }
        });
    }

    public void setListener(OnRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnRemoveListener {
        public void onRemove(IMChatRoomMember bean);
    }
}
