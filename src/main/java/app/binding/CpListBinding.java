/*
 * Abstract binding for a CP list screen: its final view fields, among them an empty-state image
 * and text, a progress bar, a refresh layout and a view-stub proxy, are assigned once by the
 * constructor, while the adapter, presenter and view model are protected fields that subclasses
 * can read and assign.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.me.cp.CpListActivity;
import com.renlabex.live.ui.page.me.cp.CpViewModel;

public abstract class CpListBinding extends ViewDataBinding {

  public final ImageView ivEmpty;

  public final ProgressBar progressBar;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvTitle;

  public final TextView tvEmpty;

  /**
   * Wraps a ViewStub, so the stub's inflated view and its binding exist only after the stub is
   * inflated.
   */
  public final ViewStubProxy stubProxy;

  protected ListAdapter adapter;

  protected CpListActivity.NavigationHandler presenter;

  protected CpViewModel viewModel;

  protected CpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, ProgressBar progressBar, SmartRefreshLayout refreshLayout,
      TextView tvTitle, TextView tvEmpty, ViewStubProxy stubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.tvEmpty = tvEmpty;
    this.stubProxy = stubProxy;
  }
}
