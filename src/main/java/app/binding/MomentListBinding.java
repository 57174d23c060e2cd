/*
 * Holds a refreshable moment list layout: a RecyclerView, a SmartRefreshLayout and a ViewStubProxy
 * for an empty view. It also holds a MomentViewModel, a MomentItemFragment MomentItemActions
 * handler and a ListAdapter for layout expressions.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MomentItemFragment;

public abstract class MomentListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * A ViewStubProxy wraps a ViewStub, so the empty view exists only after the stub is inflated;
   * code must check that before touching its content.
   */
  public final ViewStubProxy emptyView;

  protected MomentViewModel mMomentViewModel;

  protected MomentItemFragment.MomentItemActions mMomentHandler;

  protected ListAdapter mAdapter;

  protected MomentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewStubProxy emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }
}
