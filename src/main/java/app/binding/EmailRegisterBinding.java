/*
 * Concrete binding for an email registration form that looks up its views once and hands them to
 * the EditFormBaseBinding constructor. The static id map gives each view id a slot in the array
 * built by mapBindings. The constructor casts the slots, clears the root's tag and marks
 * everything dirty. No variables or observable fields are bound, so executeBindings only clears
 * the dirty flags, and hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.EditView;

public class EmailRegisterBinding extends EditFormBaseBinding {
  /**
   * Maps a view id to its slot in the bindings array; slot 0 is the root and is not listed here.
   */
  private static final SparseIntArray viewIdMap;

  /**
   * All bits set at first; the constructor's invalidateAll() call leaves it at 1.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootView;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    sparseIntArray.put(R.id.title_bar, 1);
    viewIdMap.put(R.id.t_info, 2);
    viewIdMap.put(R.id.ll_email, 3);
    viewIdMap.put(R.id.et_mail, 4);
    viewIdMap.put(R.id.tv_next, 5);
    viewIdMap.put(R.id.v_tips_01, 6);
    viewIdMap.put(R.id.tv_tips, 7);
    viewIdMap.put(R.id.v_tips_02, 8);
    viewIdMap.put(R.id.ll_third, 9);
    viewIdMap.put(R.id.ll_google, 10);
    viewIdMap.put(R.id.email_g, 11);
    viewIdMap.put(R.id.code_g, 12);
    viewIdMap.put(R.id.tv_code_info, 13);
    viewIdMap.put(R.id.et_code, 14);
    viewIdMap.put(R.id.tv_sms_code, 15);
  }

  public EmailRegisterBinding(DataBindingComponent bindingComponent, View root) {
    // There are 16 slots: the root at index 0 plus the fifteen ids mapped to 1 through 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }

  private EmailRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order. For example, the code group in
    // slot 12 comes first, while the toolbar in slot 1 appears near the middle.
    super(bindingComponent, root, 0, (Group)bindings[12], (Group)bindings[11], (EditView)bindings[14], (EditText)bindings[4], (LinearLayout)bindings[3], (LinearLayout)bindings[10], (LinearLayout)bindings[9], (TextView)bindings[2], (AppToolBar)bindings[1], (TextView)bindings[13], (TextView)bindings[5], (TextView)bindings[15], (TextView)bindings[7], (View)bindings[6], (View)bindings[8]);
    this.rootView = (ConstraintLayout)bindings[0];
    // Clears the layout tag on the root view before setRootTag(root) records this binding on it.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }

  /**
   * Stays true after construction until executeBindings() sets the flags to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
