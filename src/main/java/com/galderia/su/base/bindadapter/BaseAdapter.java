package com.galderia.su.base.bindadapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A list whose rows are one data-bound layout: each row's item is set as the layout's variable
 * brId (none when 0), and subclasses fill what the layout does not bind.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {

    private final int brId;

    public BaseAdapter(@LayoutRes int layoutResId, int brId) {
        super(layoutResId);
        this.brId = brId;
    }

    @Override
    protected void convert(BindingViewHolder holder, T item) {
        if (holder.getBinding() == null) {
            return;
        }
        if (brId != 0) {
            holder.getBinding().setVariable(brId, item);
        }
        holder.getBinding().executePendingBindings();
    }
}
