/*
 * Abstract holder for a refreshable list layout: a RecyclerView, a SmartRefreshLayout and a
 * ViewStubProxy whose content is inflated on demand. It declares no setters. mRoomListener,
 * mAdapter and mListData are protected slots that a subclass fills for its bindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.home.HomeItemRoomFragment;
import app.viewmodel2.HomeViewModel2;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ViewStubProxy contentView;

  protected HomeItemRoomFragment.RoomLoadActions mRoomListener;

  protected ListAdapter mAdapter;

  protected HomeViewModel2 mListData;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewStubProxy contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
  }
}
