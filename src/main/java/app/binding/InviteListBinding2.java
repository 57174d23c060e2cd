/*
 * Abstract data-binding holder for a refreshable invite list: a RecyclerView, a SmartRefreshLayout
 * and a ViewStubProxy for a state view. An adapter, a load-more handler and a view model are
 * declared as binding variables.
 */
package app.binding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.callback.ClickListenerImpl;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.invite2.InviteRecordFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.invite.InviteViewModel;

public abstract class InviteListBinding2 extends ViewDataBinding {
  public final RecyclerView rvInvite;
  public final SmartRefreshLayout refreshLayout;
  /**
   * ViewStubProxy wraps a stub whose layout is inflated only on demand, so the state view and its
   * binding may not exist until the stub is inflated.
   */
  public final ViewStubProxy stateView;
  protected ListAdapter inviteAdapter;
  protected InviteRecordFragment.LoadMoreHandler inviteItemHandler;
  protected InviteViewModel inviteViewModel;
  protected InviteListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInvite, SmartRefreshLayout refreshLayout, ViewStubProxy stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInvite = rvInvite;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }
}
