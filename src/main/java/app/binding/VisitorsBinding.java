/*
 * Looks up the visitors screen's child views by id and keeps them in final fields, and this is its
 * only state. inflate inflates the activity_visitors layout and hands the root to bind. bind finds
 * eight required children in a fixed order and builds the holder, or throws a NullPointerException
 * naming the first id it could not find. The root view must be a LinearLayout, because bind casts
 * it to one.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.AppToolBar;


public final class VisitorsBinding {
  /**
   * Kept private and exposed only through getRoot().
   */
  private final LinearLayout rootLayout;

  public final TextView btnOpenVip;

  public final LinearLayout llNoMemberLevel;

  public final LinearLayout llVip;

  public final RecyclerView rvNoMemberLevel;

  public final RecyclerView rvVisitors;

  public final SmartRefreshLayout srlBlack;

  public final AppToolBar tbVisitorsList;

  public final TextView tvNoMemberLevel;

  private VisitorsBinding(LinearLayout rootLayout, TextView btnOpenVip,
      LinearLayout llNoMemberLevel, LinearLayout llVip,
      RecyclerView rvNoMemberLevel, RecyclerView rvVisitors,
      SmartRefreshLayout srlBlack, AppToolBar tbVisitorsList,
      TextView tvNoMemberLevel) {
    this.rootLayout = rootLayout;
    this.btnOpenVip = btnOpenVip;
    this.llNoMemberLevel = llNoMemberLevel;
    this.llVip = llVip;
    this.rvNoMemberLevel = rvNoMemberLevel;
    this.rvVisitors = rvVisitors;
    this.srlBlack = srlBlack;
    this.tbVisitorsList = tbVisitorsList;
    this.tvNoMemberLevel = tvNoMemberLevel;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static VisitorsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is not attached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  public static VisitorsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so root is the inflated layout
    // rather than the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VisitorsBinding bind(View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // A lookup that finds nothing breaks out with id still holding that view's id. Success returns
    // from inside the block, so the lines after it run only for a missing view. For example, if
    // ll_vip is absent, the first two lookups succeed, id becomes R.id.ll_vip, and the message
    // names that id.
    missingId: {
      id = R.id.btn_open_vip;
      TextView btnOpenVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_no_member_level;
      LinearLayout llNoMemberLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoMemberLevel == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_no_member_level;
      RecyclerView rvNoMemberLevel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNoMemberLevel == null) {
        break missingId;
      }

      id = R.id.rv_visitors;
      RecyclerView rvVisitors = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVisitors == null) {
        break missingId;
      }

      id = R.id.srl_black;
      SmartRefreshLayout srlBlack = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBlack == null) {
        break missingId;
      }

      id = R.id.tb_visitors_list;
      AppToolBar tbVisitorsList = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (tbVisitorsList == null) {
        break missingId;
      }

      id = R.id.tv_no_member_level;
      TextView tvNoMemberLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoMemberLevel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all eight
      // children were found.
      return new VisitorsBinding((LinearLayout) rootView, btnOpenVip, llNoMemberLevel, llVip,
          rvNoMemberLevel, rvVisitors, srlBlack, tbVisitorsList, tvNoMemberLevel);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
