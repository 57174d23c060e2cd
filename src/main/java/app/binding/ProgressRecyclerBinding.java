/*
 * Keeps a progress bar, a RecyclerView and a lazily inflated stub. Its bindable slots are a list
 * adapter, a FootPrintViewModel and an item action listener, which a concrete subclass binds. This
 * class only stores the views handed to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.footprint.FootPrintViewModel;
import app.footprint.ListActions;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStubProxy viewStubProxy;

  @Bindable
  protected ListAdapter mAdapter;

  @Bindable
  protected FootPrintViewModel mViewModel;

  @Bindable
  protected ListActions.ItemActions mListener;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, ViewStubProxy viewStubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewStubProxy = viewStubProxy;
  }
}
