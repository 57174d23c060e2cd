/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Binds one message row: on a row's first bind the subclass's content layout is put into the row
 * and its views are looked up, then each bind fills them from the message.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected Context context;
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        message = data;
        if (view != holder.itemView) {
            view = holder.itemView;
            context = holder.getContext();
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0) {
                LayoutInflater.from(context).inflate(getContentResId(), (ViewGroup) view, true);
            }
            inflateContentView();
        }
        // the kit's bubbles: light behind a received message's dark words, violet behind a sent one's white words
        view.setBackgroundColor(isReceivedMessage() ? 0xFFEEEEEE : 0xFF9575FF);
        bindContentView();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** True when the message came from the other side. */
    protected boolean isReceivedMessage() {
        return !TextUtils.equals(message.getFromAccount(), NIMClient.getCurrentAccount());
    }
}
