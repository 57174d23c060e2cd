package com.galderia.su.ui.me.bills.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.bills.bean.BillItemEntity;

import java.util.List;

/**
 * The rows of a bill list, one layout for every kind; each subclass fills the part of a row that
 * its kind of entry carries.
 */
public abstract class BillBaseAdapter extends BaseQuickAdapter<BillItemEntity, BaseViewHolder> {

    protected BillBaseAdapter(@Nullable List<BillItemEntity> data) {
        super(R.layout.list_item_bill, data);
    }
}
