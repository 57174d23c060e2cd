package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public class MagicTabPagerBinding extends TabPagerBaseBinding {
  /**
   * Slot 0 is the RelativeLayout root; slots 1 to 4 are the toolbar, indicator, pager and stub.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags = -1;

  private final RelativeLayout rootView;

  static {
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.magicIndicator, 2);
    viewIdMap.put(R.id.viewPager, 3);
    viewIdMap.put(R.id.vs_error_or_no_data_container, 4);
  }

  public MagicTabPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 5 slots, indices 0 to 4.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, viewIdMap));
  }

  private MagicTabPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The stub in slot 4 is wrapped in a ViewStubProxy, because a ViewStub replaces itself once
    // inflated and a plain reference to it would no longer be in the tree.
    super(paramDataBindingComponent, paramView, 0, (MagicIndicator)paramArrayOfObject[2], (AppToolBar)paramArrayOfObject[1], (ViewPager2)paramArrayOfObject[3], new ViewStubProxy((ViewStub)paramArrayOfObject[4]));
    this.rootView = (RelativeLayout)paramArrayOfObject[0];
    this.rootView.setTag(null);
    this.pageChangeCallback.setContainingBinding(this);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }

  /**
   * The lock covers only the flag reset; the nested call below runs outside it.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // Execute the binding of the inflated stub, if any
    if (this.pageChangeCallback.getBinding() != null)
      ViewDataBinding.executeBindingsOn(this.pageChangeCallback.getBinding()); 
  }

  /**
   * True until executeBindings() has cleared the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  /**
   * Sets exactly 1, discarding any earlier value, before requestRebind() runs.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
