/*
 * Binds each TabInfo to a room-mode cell sized to one fifth of the screen width after 12dp of
 * padding, setting its name and a circular image. The modeType field picks one of two behaviours.
 * When it is 1, a tap goes to onItemClicked and the selection marker is shown only on the row at
 * selectedPosition. Otherwise the marker and image depend on the item's type, and a tap only shows
 * a toast saying the label cannot be changed.
 */
package com.galderia.su.ui.index.adpater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.torsabex.home.TabInfo;
import com.galderia.su.utils.AvatarLoader;

/**
 * 创建房间适配器
 */

public class CreateMeetModeAdapter extends BaseQuickAdapter<TabInfo, BaseViewHolder> {

    /**
     * -1 means nothing is selected; while it stays -1, convert never touches the marker's
     * visibility, so a recycled view keeps whatever visibility it had.
     */
    private int selectedPosition = -1;//默认选中位置
    private int itemWidth = 0;

    public CreateMeetModeAdapter() {
        super(R.layout.item_creat_room_mode);
        int paddingTolat = ScreenUtil.dip2px(12.0F);
        // Integer division truncates: a 1080px display at density 3 gives (1080 - 36) / 5 = 208px
        // per cell, so five cells fill the row.
        itemWidth = ((ScreenUtil.getDisplayWidth() - paddingTolat) / 5);
    }

    private int modeType;

    @Override
    protected void convert(BaseViewHolder helper, TabInfo item) {
        // A width of 0 or less leaves the layout's own width in place.
        if (itemWidth > 0) {
            FrameLayout ll_mode_item = (FrameLayout) helper.getView(R.id.ll_mode_item);
            ViewGroup.LayoutParams layoutParams = ll_mode_item.getLayoutParams();
            layoutParams.width = itemWidth;
            ll_mode_item.setLayoutParams(layoutParams);
        }
        helper.setText(R.id.tv_room_mode, item.getName());
        if (modeType == 1) {
            AvatarLoader.loadCircle(mContext, item.getPict(), (ImageView) helper.getView(R.id.iv_room_mode), R.drawable.ic_place_holder_circle);
            helper.getConvertView().setOnClickListener(v -> {
                onItemClicked(CreateMeetModeAdapter.this);
            });
            if (selectedPosition != -1) {
                if (selectedPosition == helper.getAdapterPosition()) {
                    helper.getView(R.id.iv_room_mode_select).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_room_mode_select).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Items whose type is not 1 show the marker and getPict(); type 1 hides the marker and
            // falls back to getDefPic().
            if (item.getType() != 1) {
                helper.getView(R.id.iv_room_mode_select).setVisibility(View.VISIBLE);
                AvatarLoader.loadCircle(mContext, item.getPict(), (ImageView) helper.getView(R.id.iv_room_mode), R.drawable.ic_place_holder_circle);

            } else {
                helper.getView(R.id.iv_room_mode_select).setVisibility(View.INVISIBLE);
                AvatarLoader.loadCircle(mContext, item.getDefPic(), (ImageView) helper.getView(R.id.iv_room_mode), R.drawable.ic_place_holder_circle);
            }

            helper.getConvertView().setOnClickListener(v -> {
                Toast.makeText(mContext, mContext.getString(R.string.cannot_change_label), Toast.LENGTH_SHORT).show();
            });
        }
    }

    static ModeCallback onItemClicked(CreateMeetModeAdapter adapter) {
        return null;
    }

    public interface ModeCallback {
    }

}
