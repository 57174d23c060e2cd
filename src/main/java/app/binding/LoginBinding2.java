/*
 * Concrete binding for a login form with a toolbar, a phone row, a mail row and a code row.
 * mapBindings fills 15 slots, with the root at 0 and the fourteen mapped ids at 1 to 14, and the
 * constructor reorders them into the superclass parameter order. The class declares no variables,
 * so binding execution only clears the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class LoginBinding2 extends ToolbarFormBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb_title, 1);
    sViewsWithIds.put(R.id.ll_login, 2);
    sViewsWithIds.put(R.id.iv_county_icon, 3);
    sViewsWithIds.put(R.id.iv_login_area_code, 4);
    sViewsWithIds.put(R.id.et_phone, 5);
    sViewsWithIds.put(R.id.iv_forget_phone, 6);
    sViewsWithIds.put(R.id.ll_login_email, 7);
    sViewsWithIds.put(R.id.et_mail, 8);
    sViewsWithIds.put(R.id.iv_clear_mail, 9);
    sViewsWithIds.put(R.id.ll_code, 10);
    sViewsWithIds.put(R.id.et_code, 11);
    sViewsWithIds.put(R.id.iv_is_show1, 12);
    sViewsWithIds.put(R.id.btn_get_code, 13);
    sViewsWithIds.put(R.id.btn_op, 14);
  }

  /**
   * The root LinearLayout from slot 0, kept here because the superclass call receives only the
   * fourteen id-mapped views.
   */
  private final LinearLayout rootLayout;

  // Pending rebind flags; non-zero means the bindings are dirty.
  private long dirtyFlags = -1;

  public LoginBinding2(DataBindingComponent bindingComponent, View root) {
    // 15 is one root slot plus the fourteen entries in sViewsWithIds; this count must stay in step
    // with that table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 13 (btn_get_code) goes
    // first, slot 14 (btn_op) second and the toolbar from slot 1 last, so changing a slot number
    // means changing the index used here.
    super(bindingComponent, root, 0
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (EditText) bindings[11]
        , (EditText) bindings[8]
        , (EditText) bindings[5]
        , (ImageView) bindings[9]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[12]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (AppToolBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }
}
