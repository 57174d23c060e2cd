/*
 * Binds a selectable list layout to the RefreshListBinding4 views, with no layout variables. The
 * constructor wraps slot 9's ViewStub in a ViewStubProxy and registers this binding with it. Each
 * executeBindings pass clears the single invalidation bit and, once the stub has been inflated
 * with a binding, runs that binding's pending work as part of this pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

public class SelectListBinding extends RefreshListBinding4 {
  /**
   * Every view except the root is found by id; slot 9 is the empty-state ViewStub.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_layout, 1);
    viewIdMap.put(R.id.back_btn, 2);
    viewIdMap.put(R.id.tv_title, 3);
    viewIdMap.put(R.id.refresh_layout, 4);
    viewIdMap.put(R.id.recycler_view, 5);
    viewIdMap.put(R.id.sel_layout, 6);
    viewIdMap.put(R.id.iv_all_sel, 7);
    viewIdMap.put(R.id.add_tv, 8);
    viewIdMap.put(R.id.vs_error_or_no_data_container, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  private long dirtyFlags = -1L;
  public SelectListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 10 slots cover indices 0 to 9.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }
  private SelectListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
      // Slot 9 is wrapped in a new proxy instead of being cast. The arguments follow the parent
      // constructor's order, not the slot numbers; for example, slot 8 is passed first.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[8]
          , (android.widget.ImageView) bindings[2]
          , (android.widget.ImageView) bindings[7]
          , (androidx.recyclerview.widget.RecyclerView) bindings[5]
          , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
          , (android.widget.LinearLayout) bindings[6]
          , (android.widget.RelativeLayout) bindings[1]
          , (android.widget.TextView) bindings[3]
          , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
          );
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Registers this binding as the stub's container, which the proxy uses once the stub is
      // inflated.
      this.stubEmpty.setContainingBinding(this);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing, since no variable is read here.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
      }
      // the stub's layout gets its bindings run only once it has been inflated
      if (stubEmpty.getBinding() != null) {
          executeBindingsOn(stubEmpty.getBinding());
      }
  }
}
