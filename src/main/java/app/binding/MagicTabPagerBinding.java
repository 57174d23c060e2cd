/*
 * Concrete binding for a screen with a toolbar, a MagicIndicator tab strip, a ViewPager2 and a
 * ViewStub (vs_error_or_no_data_container), built on TabPagerBaseBinding. The stub in slot 4 is
 * wrapped in a ViewStubProxy for the base constructor. pageChangeCallback is then given this
 * binding as its containing binding, and executeBindings runs any binding that pageChangeCallback
 * reports. Apart from that nested call, executeBindings only clears the dirty flag.
 */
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
   * Created at declaration and filled in the static block; it maps a view id to its index in the
   * bindings array.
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

  public MagicTabPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private MagicTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The stub in slot 4 is wrapped in a new ViewStubProxy rather than passed on as a plain view.
    super(bindingComponent, root, 0, (MagicIndicator)bindings[2], (AppToolBar)bindings[1], (ViewPager2)bindings[3], new ViewStubProxy((ViewStub)bindings[4]));
    this.rootView = (RelativeLayout)bindings[0];
    this.rootView.setTag(null);
    // Runs after super() and before invalidateAll(), so the link is in place before the first
    // executeBindings pass reads getBinding().
    this.pageChangeCallback.setContainingBinding(this);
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
