/*
 * Holds the views of a member list layout, together with a ClanViewModel and a MemberListActivity
 * MemberActions handler for layout expressions. The views include a toolbar, title and subtitle
 * texts, a back image, and a search input with a header and a search text. There is also a
 * SmartRefreshLayout and a RecyclerView, a progress bar, empty and bottom layouts, and count,
 * empty and action texts. A subclass hands the views to the constructor, which stores each one in
 * a final field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clan.ClanViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.MemberListActivity;

public abstract class MemberListBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final ImageView ivBack;

  public final ProgressBar progressBar;

  public final RelativeLayout emptyLayout;

  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout is the library's pull-to-refresh container.
   */
  public final SmartRefreshLayout refreshLayout;

  public final EditText searchInput;

  public final LinearLayout headerLayout;

  public final TextView tvCount;

  public final TextView tvSearch;

  public final TextView tvEmpty;

  public final RelativeLayout bottomLayout;

  public final AppToolBar toolbar;

  public final TextView tvAction;

  /**
   * Both variables start null, and layout expressions read them once they are set.
   */
  protected ClanViewModel mViewModel;

  protected MemberListActivity.MemberActions mMemberHandler;

  protected MemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvSubtitle, ImageView ivBack, ProgressBar progressBar,
      RelativeLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      EditText searchInput, LinearLayout headerLayout, TextView tvCount, TextView tvSearch,
      TextView tvEmpty, RelativeLayout bottomLayout, AppToolBar toolbar, TextView tvAction) {
    // The superclass gets the binding component, the root and the number of observed local fields;
    // the views are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.headerLayout = headerLayout;
    this.tvCount = tvCount;
    this.tvSearch = tvSearch;
    this.tvEmpty = tvEmpty;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
  }
}
