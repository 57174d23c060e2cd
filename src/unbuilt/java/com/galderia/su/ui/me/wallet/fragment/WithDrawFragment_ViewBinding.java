/*
 * Wires WithDrawFragment's view fields to the views of its inflated layout, and unbind later
 * releases them. The constructor runs once per inflated view and looks up ten required views by
 * id. unbind clears this object's target and nulls every one of those fields, so the binding can
 * be released only once.
 */
package com.galderia.su.ui.me.wallet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R.id;
import com.renlabex.library_ui.widget.DrawableTextView;

public class WithDrawFragment_ViewBinding implements Unbinder {
    /**
     * This is set by the constructor and nulled by unbind; a null value is how a repeated unbind
     * is detected.
     */
    private WithDrawFragment target;

    /**
     * The source view must already contain every id. ButterKnife throws if a view is missing or is
     * not the expected class, and the quoted field name appears in that error.
     */
    public WithDrawFragment_ViewBinding(WithDrawFragment target, View source) {
        this.target = target;
        target.diamondMenu = Utils.findRequiredViewAsType(source, id.diamond_menu, "field 'diamondMenu'", ImageView.class);
        target.withDrawGold = Utils.findRequiredViewAsType(source, id.withdrawGold, "field 'withDrawGold'", DrawableTextView.class);
        target.withDraw = Utils.findRequiredViewAsType(source, id.withdraw, "field 'withDraw'", DrawableTextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.ivWithdraUpdate = Utils.findRequiredViewAsType(source, id.ll_withdraw_update, "field 'ivWithdraUpdate'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, id.ed_draw_input, "field 'editText'", EditText.class);
        target.tvDraw01 = Utils.findRequiredViewAsType(source, id.tv_draw_01, "field 'tvDraw01'", TextView.class);
        target.tvDraw02 = Utils.findRequiredViewAsType(source, id.tv_draw_02, "field 'tvDraw02'", TextView.class);
        target.tvSend02 = Utils.findRequiredViewAsType(source, id.tv_send_02, "field 'tvSend02'", TextView.class);
        target.clCoinSend = Utils.findRequiredViewAsType(source, id.cl_coin_send, "field 'clCoinSend'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is set to null.
        WithDrawFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbind these fields are null until a new binding is constructed, so the fragment
        // must not use them in between.
        target.diamondMenu = null;
        target.withDrawGold = null;
        target.withDraw = null;
        target.tvDiamond = null;
        target.ivWithdraUpdate = null;
        target.editText = null;
        target.tvDraw01 = null;
        target.tvDraw02 = null;
        target.tvSend02 = null;
        target.clCoinSend = null;
    }
}
