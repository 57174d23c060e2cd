/*
 * Holds a RecyclerView, a SmartRefreshLayout and a lazily inflated stub, plus three bindable
 * slots. The slots are a list adapter, an InviteViewModel stored under a handler name, and a
 * load-more handler from InviteBenefitFragment stored as mPresenter. A concrete subclass supplies
 * the views and binds the slots.
 */
package app.binding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.callback.ClickListenerImpl;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.invite.InviteViewModel;

import app.invite2.InviteBenefitFragment;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewStubProxy viewStubProxy;

  @Bindable
  protected ListAdapter mAdapter;

  @Bindable
  protected InviteViewModel mInviteHandler;

  @Bindable
  protected InviteBenefitFragment.LoadMoreHandler mPresenter;

  /**
   * Views are stored in argument order: list, refresh layout, stub.
   */
  protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewStubProxy viewStubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewStubProxy = viewStubProxy;
  }
}
