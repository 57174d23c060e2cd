/*
 * Looks up the views of a pay income dialog by ID and wraps them in a holder of final fields. bind
 * searches for each required child in turn inside a labeled block, and the first one not found
 * breaks out of it. The ID of that child, still held in id, becomes a resource name for the
 * NullPointerException message. The holder is built only when all five children are found, with
 * the root itself cast to LinearLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.NestedScrollSwipeRefreshLayout;


public final class PayIncomeDialogBinding {
  private final LinearLayout rootView;

  public final LinearLayout bgPrizeRecordContainer;

  public final ImageView closeButton;

  public final RecyclerView payIncomeList;

  public final NestedScrollSwipeRefreshLayout swipeRefresh;

  public final TextView titleText;

  /**
   * Private, so instances come only from bind.
   */
  private PayIncomeDialogBinding(LinearLayout rootView,
      LinearLayout bgPrizeRecordContainer, ImageView closeButton,
      RecyclerView payIncomeList, NestedScrollSwipeRefreshLayout swipeRefresh,
      TextView titleText) {
    this.rootView = rootView;
    this.bgPrizeRecordContainer = bgPrizeRecordContainer;
    this.closeButton = closeButton;
    this.payIncomeList = payIncomeList;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  public static PayIncomeDialogBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Breaking out of this label skips the return and falls through to the error path below.
    missingId: {
      id = R.id.bg_prize_record_container;
      LinearLayout bgPrizeRecordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgPrizeRecordContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_pay_income_list;
      RecyclerView payIncomeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (payIncomeList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      NestedScrollSwipeRefreshLayout swipeRefresh = (NestedScrollSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five children
      // were found.
      return new PayIncomeDialogBinding((LinearLayout) rootView, bgPrizeRecordContainer,
          closeButton, payIncomeList, swipeRefresh, titleText);
    }
    // getResourceName returns the ID in the form package:type/entry, so the message names the
    // first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
