/*
 * Finds the views of a prize pool dialog layout by id under a given root and wraps them in one
 * object, which only bind can create because the constructor is private. The six children are
 * checked in a fixed order. The first one not found stops the lookup and raises an exception
 * naming that id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dld.view.SegmentedControlView;
import com.linkedaudio.channel.R;

public final class PrizePoolDialogBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivPoolTab;

  public final LinearLayout llPrizePool;

  public final RecyclerView rvIncomeList;

  public final SegmentedControlView segmentedControl;

  public final TextView tvTitle;

  private PrizePoolDialogBinding(LinearLayout rootView, ImageView ivClose,
      ImageView ivPoolTab, LinearLayout llPrizePool,
      RecyclerView rvIncomeList, SegmentedControlView segmentedControl,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPoolTab = ivPoolTab;
    this.llPrizePool = llPrizePool;
    this.rvIncomeList = rvIncomeList;
    this.segmentedControl = segmentedControl;
    this.tvTitle = tvTitle;
  }

  public static PrizePoolDialogBinding bind(View rootView) {
    // Holds the id being looked up, so that after a break the message names the view that was
    // missing.
    int id;
    // Any missing view breaks out to the throw below; only a full set of six views reaches the
    // return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pool_tab;
      ImageView ivPoolTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoolTab == null) {
        break missingId;
      }

      id = R.id.ll_prize_pool;
      LinearLayout llPrizePool = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrizePool == null) {
        break missingId;
      }

      // rvIncomeList is filled from rv_pay_income_list, and segmentedControl from scv below.
      id = R.id.rv_pay_income_list;
      RecyclerView rvIncomeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeList == null) {
        break missingId;
      }

      id = R.id.scv;
      SegmentedControlView segmentedControl = (SegmentedControlView) ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even when every child exists.
      return new PrizePoolDialogBinding((LinearLayout) rootView, ivClose, ivPoolTab, llPrizePool,
          rvIncomeList, segmentedControl, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name; for example, with iv_pool_tab
    // absent, the later ids are never checked and the message names iv_pool_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
