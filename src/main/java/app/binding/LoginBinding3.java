/*
 * Holds the views of an account-editing form for AccountEditBinding without binding any data.
 * mapBindings fills 21 slots: the root LinearLayout in slot 0 and the twenty ids of sIdMap in
 * slots 1 to 20. The constructor passes slots 1 to 20 to the superclass in that class's parameter
 * order. The only variable, id 5, stores a click listener. executeBindings binds nothing and only
 * clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class LoginBinding3 extends AccountEditBinding  {

  private static final SparseIntArray sIdMap;
  static {
    sIdMap =  new SparseIntArray();
    sIdMap.put(R.id.tb_login_pwd, 1);
    sIdMap.put(R.id.ll_login, 2);
    sIdMap.put(R.id.iv_county_icon, 3);
    sIdMap.put(R.id.iv_login_area_code, 4);
    sIdMap.put(R.id.et_phone, 5);
    sIdMap.put(R.id.iv_forget_phone, 6);
    sIdMap.put(R.id.ll_login_email, 7);
    sIdMap.put(R.id.et_mail, 8);
    sIdMap.put(R.id.iv_clear_mail, 9);
    sIdMap.put(R.id.ll_pwd, 10);
    sIdMap.put(R.id.et_code, 11);
    sIdMap.put(R.id.iv_is_show1, 12);
    sIdMap.put(R.id.btn_get_code, 13);
    sIdMap.put(R.id.oldPw, 14);
    sIdMap.put(R.id.et_password, 15);
    sIdMap.put(R.id.iv_pw_is_show, 16);
    sIdMap.put(R.id.pd_rule, 17);
    sIdMap.put(R.id.et_password2, 18);
    sIdMap.put(R.id.iv_pw_is_show2, 19);
    sIdMap.put(R.id.btn_modify, 20);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public LoginBinding3(DataBindingComponent bindingComponent, View contentView) {
    this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 21, null, sIdMap));
  }

  private LoginBinding3(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
    // Argument order is the superclass's, not slot order: for example, slot 13 (btn_get_code)
    // comes first and slot 20 (btn_modify) second. Adding a view means updating sIdMap, the slot
    // count 21 in mapBindings and this argument position together.
    super(bindingComponent, contentView, 0, (TextView) bindings[13], (TextView) bindings[20], (EditText) bindings[11], (EditText) bindings[8], (EditText) bindings[15], (EditText) bindings[18], (EditText) bindings[5], (ImageView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[12], (TextView) bindings[4], (ImageView) bindings[16], (ImageView) bindings[19], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[10], (EditText) bindings[14], (TextView) bindings[17], (AppToolBar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(contentView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Because executeBindings ignores the bits, this value only makes hasPendingBindings report
      // true until the next pass clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 5 is the only variable; any other id returns false.
    if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener in the inherited field only. It sets no dirty bit and requests no rebind,
   * and executeBindings never reads it, so attaching it to views is left to code that reads
   * clickListener.
   */
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
