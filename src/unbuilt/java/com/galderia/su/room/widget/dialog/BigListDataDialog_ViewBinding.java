/*
 * Binds six view fields of a BigListDataDialog to views found by id under the given source view,
 * then clears them on request. The constructor assigns every field at once. unbind may run only
 * once afterwards: it nulls those same fields so the dialog stops holding its views.
 */
package com.galderia.su.room.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class BigListDataDialog_ViewBinding implements Unbinder {
  private BigListDataDialog target;

  public BigListDataDialog_ViewBinding(BigListDataDialog target, View source) {
    this.target = target;

    // Each required lookup throws, with a message naming the field, if the id is missing or the
    // view has another type, so a layout mismatch fails here at bind time.
    target.userRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'userRank'", RadioGroup.class);
    target.richCharmeTop = Utils.findRequiredViewAsType(source, R.id.rg_rich_charme_top, "field 'richCharmeTop'", RadioGroup.class);
    target.buPayTab = Utils.findRequiredViewAsType(source, R.id.bu_pay_tab, "field 'buPayTab'", TextView.class);
    target.buImcomeTab = Utils.findRequiredViewAsType(source, R.id.bu_imcome_tab, "field 'buImcomeTab'", TextView.class);
    target.rvPayIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_pay_income_list, "field 'rvPayIncomeList'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigListDataDialog target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRank = null;
    target.richCharmeTop = null;
    target.buPayTab = null;
    target.buImcomeTab = null;
    target.rvPayIncomeList = null;
    target.llBack = null;
  }
}
