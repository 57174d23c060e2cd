/*
 * Abstract binding holder for a list layout. It stores the RLinearLayout and RecyclerView its
 * constructor receives, and it keeps an AdViewModel in a protected field that concrete bindings
 * set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RLinearLayout;

import viewmodel.AdViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public final RLinearLayout layout;

  public final RecyclerView recycler;

  protected AdViewModel viewModel;

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout layout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recycler = recycler;
  }
}
