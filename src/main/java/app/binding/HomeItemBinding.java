/*
 * Abstract data binding for a refreshable list: it exposes a RecyclerView, a SmartRefreshLayout
 * and a ViewStubProxy. It also holds three bindable values: a HomeViewModel2, a
 * HomeItemFragment.LoadActions listener and a ListAdapter. No setters are declared in this class.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.home.HomeItemFragment;

import app.viewmodel2.HomeViewModel2;

public abstract class HomeItemBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A proxy rather than a view, because a ViewStub's layout is inflated only on demand, so its
   * content may not exist yet.
   */
  @NonNull
  public final ViewStubProxy stubHolder;

  @Bindable
  protected HomeViewModel2 viewModel;

  @Bindable
  protected HomeItemFragment.LoadActions fragmentListener;

  @Bindable
  protected ListAdapter adapter;

  protected HomeItemBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, RecyclerView recyclerView,
                            SmartRefreshLayout refreshLayout, ViewStubProxy stubHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stubHolder = stubHolder;
  }
}
