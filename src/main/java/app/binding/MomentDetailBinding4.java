/*
 * Declares the views and variables of a moment detail list's data binding: a RecyclerView inside a
 * SmartRefreshLayout, an empty-state text and a ViewStubProxy for a lazily inflated empty view. A
 * concrete subclass fills the fields and the three protected variables: a MomentViewModel, a
 * ListAdapter and the fragment's action listener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MomentDetailItemFragment;

public abstract class MomentDetailBinding4 extends ViewDataBinding {
   /**
    * Holds the MomentViewModel variable under the name mAdapterHolder; it stays null until the
    * concrete binding sets it.
    */
   protected MomentViewModel mAdapterHolder;
   protected ListAdapter mAdapter;
   protected MomentDetailItemFragment.MomentDetailActions mListener;
   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;
   public final TextView emptyText;
   /**
    * Wraps a ViewStub; its view exists only after the stub is inflated, so code must check for
    * that before using the view.
    */
   public final ViewStubProxy emptyView;

   /**
    * Receives the list, refresh layout, empty text and stub proxy in that order from the concrete
    * binding.
    */
   protected MomentDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                  TextView emptyText, ViewStubProxy emptyView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.emptyText = emptyText;
      this.emptyView = emptyView;
   }

}
