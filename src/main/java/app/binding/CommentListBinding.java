/*
 * Holds the views of a layout with a pull-to-refresh list, a tip text and a lazily inflated stub.
 * It also has three bindable slots: a list adapter, a comment action handler and a view model,
 * which a concrete subclass reads when it binds. The constructor only stores the views the
 * subclass passes in and sets none of the bindable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MomentCommentFragment;

public abstract class CommentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final ViewStubProxy viewStubProxy;

  @Bindable
  protected ListAdapter mAdapter;

  @Bindable
  protected MomentCommentFragment.MomentActions mCommentHandler;

  @Bindable
  protected MomentViewModel mMomentViewModel;

  protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tipView,
      ViewStubProxy viewStubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipView = tipView;
    this.viewStubProxy = viewStubProxy;
  }
}
