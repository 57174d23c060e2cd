/*
 * Binds the views of the inflated dialog layout into the ChargeEnterRoom fields and connects its
 * three clickable views to onViewClicked. ButterKnife.bind in the dialog returns this object as
 * its Unbinder. The constructor keeps each clicked view so that unbind can later clear both the
 * target fields and the click listeners.
 */
package com.galderia.su.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class ChargeEnterRoom_ViewBinding implements Unbinder {
  private ChargeEnterRoom target;

  private View selectBtnView;
  private View okBtnView;
  private View cancelBtnView;

  public ChargeEnterRoom_ViewBinding(final ChargeEnterRoom target, View source) {
    this.target = target;

        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in the error.
        View view = Utils.findRequiredView(source, R.id.iv_select_btn, "field 'ivSelectBtn' and method 'onViewClicked'");
        target.ivSelectBtn = Utils.castView(view, R.id.iv_select_btn, "field 'ivSelectBtn'", ImageView.class);
        selectBtnView = view;
        // All three listeners forward to the same target method, which tells the views apart by
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelectTipsContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_tips_container, "field 'llSelectTipsContainer'", LinearLayout.class);
        target.tvChargeTips = Utils.findRequiredViewAsType(source, R.id.tv_charge_tips, "field 'tvChargeTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_chager_ok, "field 'btOkText' and method 'onViewClicked'");
        target.btOkText = Utils.castView(view, R.id.btn_chager_ok, "field 'btOkText'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chager_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.btn_chager_cancel, "field 'btCancel'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeEnterRoom target = this.target;
    // A second unbind throws; the dialog calls it once from onDestroy, guarded only against a null
    // unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.ivSelectBtn = null;
        target.llSelectTipsContainer = null;
        target.tvChargeTips = null;
    target.btOkText = null;
    target.btCancel = null;

        // Removing the listeners drops the references to the dialog that the anonymous listeners
        // hold.
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
