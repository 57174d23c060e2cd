/*
 * Abstract data-binding holder for a banner image above a list with an empty-state text. It
 * carries an adapter, a close handler and a view model as binding variables, and the constructor
 * leaves all three unset.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.live.ui.page.home.CountryListFragment;
import app.viewmodel2.CountryViewModel;

public abstract class HomeBannerBinding extends ViewDataBinding {
  public final ImageView ivBanner;
  public final RecyclerView rvHomeList;
  public final TextView tvEmpty;
  /**
   * Field names and types differ here: bannerHandler holds an adapter and homeListAdapter holds a
   * view model, so go by the declared type when wiring them.
   */
  protected CountryListFragment.CountryAdapter bannerHandler;
  protected CountryListFragment.CloseHandler tabHandler;
  protected CountryViewModel homeListAdapter;
  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, RecyclerView rvHomeList, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.rvHomeList = rvHomeList;
    this.tvEmpty = tvEmpty;
  }
}
