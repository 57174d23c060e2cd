/*
 * Keeps the views of a refreshable room list: a cover image, a progress bar, the list inside a
 * SmartRefreshLayout, and two view stubs. The stubs are named for an empty state and for loading,
 * and each inflates only when first needed. A single bindable slot holds a HotRoomViewModel under
 * a handler name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.room.hot.HotRoomViewModel;

public abstract class HotRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * ViewStubProxy wraps the stub so the view it inflates can still be reached after inflation
   * replaces the stub.
   */
  @NonNull
  public final ViewStubProxy emptyStubProxy;

  @NonNull
  public final ViewStubProxy loadingStubProxy;

  @Bindable
  protected HotRoomViewModel mHotRoomHandler;

  protected HotRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ProgressBar loadingBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ViewStubProxy emptyStubProxy,
      ViewStubProxy loadingStubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyStubProxy = emptyStubProxy;
    this.loadingStubProxy = loadingStubProxy;
  }
}
