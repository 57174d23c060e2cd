/*
 * Keeps a RecyclerView, a SmartRefreshLayout and a ViewStubProxy for an empty view from a
 * refreshable list layout, with no variables; the constructor stores each one in a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding8 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The proxy holds the ViewStub until inflation and exposes the inflated view afterwards.
   */
  public final ViewStubProxy emptyView;

  protected RefreshListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewStubProxy emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }
}
