/*
 * Renders chat room background choices as list tiles, each with a name, a selection mark and one
 * of three preview views, or an upload tile showing a gold cost. convert runs for each bound item
 * and reads selectedId and editMode. It routes every tile click to the listener's onBgSelected
 * with that item. The upload entry is recognised by its id "upload", not by a type field.
 */
package com.galderia.su.room.meetroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.utils.SvgaUtil;
import com.torsabex.room.bean.ChatSelectBgBean;
import com.torsabex.user.VersionsService;

import java.util.Objects;

import com.galderia.su.utils.AvatarLoader;
import background.BgImageHelper;

import pl.droidsonroids.gif.GifImageView;

/**
 * 选择聊天室背景适配器
 *
 */
public class RoomSelectBgAdapter extends BaseQuickAdapter<ChatSelectBgBean, BaseViewHolder> {
    /**
     * Compared with each item's id in convert to decide which tile shows the select icon, so a
     * change shows only on rows bound after it.
     */
    public String selectedId = "0";

    /**
     * When true, convert shows the ivx view on every tile except the upload tile.
     */
    private boolean editMode = false;//编辑模式

    /**
     * May be null; each click handler checks it before calling.
     */
    BgSelectListener listener;

    public RoomSelectBgAdapter() {
        super(R.layout.item_select_chat_room_bg);
    }

    /**
     * All five click handlers forward the same item to onBgSelected, so the listener can tell
     * clicks apart only by the bean itself.
     */
    private void onIconClick(ChatSelectBgBean item, View v){
        if (listener != null) {
            listener.onBgSelected(item);
        }
    }

    private void onUploadClick(ChatSelectBgBean item, View v){
        if (listener != null) {
            listener.onBgSelected(item);
        }
    }

    private void onImageClick(ChatSelectBgBean item, View v){
        if (listener != null) {
            listener.onBgSelected(item);
        }
    }

    private void onGifClick(ChatSelectBgBean item, View v){
        if (listener != null) {
            listener.onBgSelected(item);
        }
    }

    private void onSvgaClick(ChatSelectBgBean item, View v){
        if (listener != null) {
            listener.onBgSelected(item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatSelectBgBean item) {
        //设置当前是否被选中
        helper.getView(R.id.iv_select_icon).setVisibility(selectedId.equals(item.id) ? View.VISIBLE : View.GONE);
        TextView nameView = helper.getView(R.id.tv_select_bg_name);
        // A missing or empty name is written back into the bean as a numbered default from the
        // position plus one, so the item at position 0 gets index 1 and keeps that name on later
        // binds even if it moves.
        if (item.getBackName()==null||item.getBackName().isEmpty()){
            int position = helper.getBindingAdapterPosition();
            item.setBackName(String.format(nameView.getContext().getString(R.string.room_bg_self_index), position+1));
        }
        helper.setText(R.id.tv_select_bg_name, ""+item.getBackName());
        ImageView ivx = helper.getView(R.id.ivx);
        ivx.setOnClickListener(v -> onIconClick(item, v));
        if (editMode){
            ivx.setVisibility(View.VISIBLE);
        }else{
            ivx.setVisibility(View.GONE);
        }

        if (Objects.equals(item.id, "upload")) {
            // Runs after the editMode check, so the upload tile hides ivx even in edit mode.
            ivx.setVisibility(View.GONE);
            helper.getView(R.id.upload_layout).setVisibility(View.VISIBLE);
            int gold = ServiceManager.getService(VersionsService.class).getConfigData().getIntOrMinusOne("roomBgApplyGold");
            ((TextView) helper.getView(R.id.gold_upload)).setText(String.valueOf(gold));
            helper.getView(R.id.upload_layout).setOnClickListener(v -> onUploadClick(item, v));
        } else {
            helper.getView(R.id.upload_layout).setVisibility(View.GONE);
            RoundedImageView imageView = helper.getView(R.id.iv_select_bg);
            GifImageView gifView = helper.getView(R.id.iv_select_bg_gif);
            SVGAImageView svgaView = helper.getView(R.id.iv_select_bg_svga);
            imageView.setOnClickListener(v -> onImageClick(item, v));
            gifView.setOnClickListener(v -> onGifClick(item, v));
            svgaView.setOnClickListener(v -> onSvgaClick(item, v));
            // With no picture URL, a bundled default image chosen by the item id is loaded
            // instead.
            if (StringUtil.isEmpty(item.picUrl)) {
                svgaView.setVisibility(View.GONE);
                gifView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                AvatarLoader.loadResourceWithPlaceholder(mContext, BgImageHelper.getDefaultRes(item.id), imageView, R.drawable.icon_default_square);
            } else {
                // picType 3 plays the URL as SVGA, 2 loads it as a GIF, and any other value loads
                // a still image. Each branch sets all three views' visibility because recycled
                // holders keep their last item's state, and the still image goes invisible rather
                // than gone so it keeps its layout space.
                if (item.picType == 3) {
                    svgaView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    imageView.setVisibility(View.INVISIBLE);
                    SvgaUtil.INSTANCE.playSvga(svgaView, item.picUrl, null, 1, 0, null,true);
                } else if (item.picType == 2) {
                    svgaView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    AvatarLoader.loadGifFile(mContext, item.picUrl, gifView);
                } else {
                    svgaView.setVisibility(View.GONE);
                    gifView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    AvatarLoader.loadWithPlaceholderAndError(mContext, item.picUrl, imageView, R.drawable.icon_default_square, R.drawable.icon_default_square);
                }
            }
        }
    }

    public interface BgSelectListener {
        void onBgSelected(ChatSelectBgBean bean);
    }
}
