/*
 * Fills PoundEggWinPrizeRecordDialog's four view fields from the inflated layout by id and clears
 * them on unbind. It sets no click listeners, because the dialog attaches those itself, and a
 * second unbind throws.
 */
package com.galderia.su.room.egg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.NestedScrollSwipeRefreshLayout;

public class PoundEggWinPrizeRecordDialog_ViewBinding implements Unbinder {
    private PoundEggWinPrizeRecordDialog target;

    /**
     * Each lookup fails with the quoted description if the id is missing or the view has another
     * type.
     */
    public PoundEggWinPrizeRecordDialog_ViewBinding(PoundEggWinPrizeRecordDialog target, View source) {
        this.target = target;

        target.rvPayIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_pay_income_list, "field 'rvPayIncomeList'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.recordContainer = Utils.findRequiredViewAsType(source, R.id.bg_prize_record_container, "field 'recordContainer'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", NestedScrollSwipeRefreshLayout.class);
    }

    /**
     * Nulling mSwipeRefreshLayout here is what lets the dialog's load callbacks detect that its
     * views are gone.
     */
    @Override
    public void unbind() {
        PoundEggWinPrizeRecordDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPayIncomeList = null;
        target.ivClose = null;
        target.recordContainer = null;
        target.mSwipeRefreshLayout = null;
    }
}
