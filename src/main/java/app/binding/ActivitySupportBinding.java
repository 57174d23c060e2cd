/*
 * Declares the support list screen's binding base: an empty-state image and stub, a progress bar,
 * the RecyclerView, and three text views. It also has protected slots for a SupportViewModel, a
 * ListAdapter and a SupportActivity.CloseHandler, which a concrete subclass fills in and uses when
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.live.ui.page.me.support.SupportActivity;
import viewmodel.SupportViewModel;

public abstract class ActivitySupportBinding extends ViewDataBinding {
  public final ImageView emptyImage;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView countText;

  public final TextView tipText;

  public final ViewStubProxy emptyStub;

  protected SupportViewModel supportModel;

  /**
   * Holds the adapter meant for recyclerView. It is null until a subclass sets it.
   */
  protected ListAdapter adapter;

  protected SupportActivity.CloseHandler supportHandler;

  protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText,
      TextView countText, TextView tipText, ViewStubProxy emptyStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
    this.tipText = tipText;
    this.emptyStub = emptyStub;
  }
}
