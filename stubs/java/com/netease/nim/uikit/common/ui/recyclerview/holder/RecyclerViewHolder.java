/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one kind of row. A multi-item adapter makes one per row that it creates, through the
 * constructor that takes the adapter.
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {
    private final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
