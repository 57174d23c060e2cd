/*
 * Holds typed references to the views of a clan member income screen: a RecyclerView list inside a
 * SmartRefreshLayout, header texts, a toolbar and an empty-state stub. A concrete subclass passes
 * the located views into the protected constructor. It keeps the bound model, the list adapter and
 * the click proxy in the three protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.IncomeMemberActivity;
import app.clan.ClanViewModel;

public abstract class IncomeMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  /**
   * The stub's inner view does not exist until it is inflated, so code using emptyStub must handle
   * the uninflated case.
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  /**
   * mItem, mAdapter and mListener have no setters here and start null; they are there for a
   * subclass's bindings to read.
   */
  protected ClanViewModel mItem;

  protected ListAdapter mAdapter;

  protected IncomeMemberActivity.ClickProxy mListener;

  /**
   * _localFieldCount is passed to ViewDataBinding for its tracking of observable fields, and each
   * view argument is stored into the same-named field.
   */
  protected IncomeMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent, RecyclerView rvMembers,
      SmartRefreshLayout refreshLayout, AppToolBar toolbar, TextView tvTitle,
      LinearLayout llHeader, TextView tvCount, TextView tvTotal, TextView tvName, TextView tvTime,
      View viewDivider, ViewStubProxy emptyStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.rvMembers = rvMembers;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.llHeader = llHeader;
    this.tvCount = tvCount;
    this.tvTotal = tvTotal;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
    this.emptyStub = emptyStub;
  }
}
