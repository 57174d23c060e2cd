/*
 * Declares a layout holding one RecyclerView and a ViewStubProxy named adapterHandler; it has no
 * variables and sets no adapter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Until its stub is inflated, the proxy's getRoot and getBinding return null.
   */
  @NonNull
  public final ViewStubProxy adapterHandler;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ViewStubProxy adapterHandler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.adapterHandler = adapterHandler;
  }
}
