package com.galderia.su.room.meetroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsabex.room.bean.FingerGuessingGameRecordInfo;

/**
 * Rows of the finger-guessing record list; the caller supplies the row layout.
 */
public class FingerGuessingGameRecordAdapter extends BaseQuickAdapter<FingerGuessingGameRecordInfo, BaseViewHolder> {
    public FingerGuessingGameRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FingerGuessingGameRecordInfo item) {
    }
}
