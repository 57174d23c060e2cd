/*
 * Abstract holder for a list layout: a RecyclerView and a ViewStubProxy whose content is inflated
 * only when needed. It also has protected slots for a list action handler, an adapter and a page
 * model that a subclass fills and binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity2.ActivityItemFragment;
import app.magic.RoomActivityViewModel;

public abstract class PageListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ViewStubProxy contentView;

  protected ActivityItemFragment.ActivityItemActionsHandler mListDelegate;

  protected ListAdapter mAdapter;

  protected RoomActivityViewModel mPageData;

  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ViewStubProxy contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentView = contentView;
  }
}
