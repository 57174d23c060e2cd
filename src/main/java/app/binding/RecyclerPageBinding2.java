/*
 * Abstract data binding for a list page with a ProgressBar, a RecyclerView and a ViewStubProxy. It
 * holds a bindable FootPrintViewModel, a FootPrintHandler.FootPrintEventListener and a
 * ListAdapter. No setters are declared in this class.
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

import app.footprint.FootPrintHandler;
import app.footprint.FootPrintViewModel;

public abstract class RecyclerPageBinding2 extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the stub lazily: its content view exists only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy stubHolder;

  @Bindable
  protected FootPrintViewModel viewModel;

  @Bindable
  protected FootPrintHandler.FootPrintEventListener listener;

  /**
   * Raw ListAdapter type, so any list adapter fits without checking item types.
   */
  @Bindable
  protected ListAdapter adapter;

  protected RecyclerPageBinding2(Object _bindingComponent, View _root,
                                 int _localFieldCount, ProgressBar progressBar,
                                 RecyclerView recyclerView, ViewStubProxy stubHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stubHolder = stubHolder;
  }
}
