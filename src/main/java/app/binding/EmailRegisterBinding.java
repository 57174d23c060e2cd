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
   * Slots 1 to 15 belong to views with ids; slot 0 is the ConstraintLayout root kept in rootView.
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

  public EmailRegisterBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 16 slots, indices 0 through 15.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 16, null, viewIdMap));
  }

  private EmailRegisterBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Arguments follow the superclass order, not the slot numbers. The two groups (slots 12 and
    // 11) come first, and the title bar in slot 1 is the ninth argument.
    super(paramDataBindingComponent, paramView, 0, (Group)paramArrayOfObject[12], (Group)paramArrayOfObject[11], (EditView)paramArrayOfObject[14], (EditText)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[3], (LinearLayout)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[9], (TextView)paramArrayOfObject[2], (AppToolBar)paramArrayOfObject[1], (TextView)paramArrayOfObject[13], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[7], (View)paramArrayOfObject[6], (View)paramArrayOfObject[8]);
    this.rootView = (ConstraintLayout)paramArrayOfObject[0];
    // Drops whatever tag the root carried after inflation.
    this.rootView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  /**
   * Returns false whatever the arguments.
   */
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  /**
   * Accepts every id; nothing is stored.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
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
