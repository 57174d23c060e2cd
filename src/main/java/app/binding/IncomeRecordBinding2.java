/*
 * View binding for a panel with three tab layouts and their text views, a close icon, a title, a
 * list, an empty-state text and a user-rank row, all inside a LinearLayout root. Only bind is
 * provided, so the caller inflates the layout or already holds the root. bind finds each child in
 * turn and throws NullPointerException naming the first absent id. The root also appears as
 * contentView.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;


public final class IncomeRecordBinding2 {
  /**
   * Private with no getter in this class; the same object is reachable through contentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabAll;

  @NonNull
  public final LinearLayout tabDay;

  @NonNull
  public final LinearLayout tabWeek;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView tabAllText;

  @NonNull
  public final TextView tabDayText;

  @NonNull
  public final TextView tabWeekText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout userRankLayout;

  private IncomeRecordBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout tabAll,
      @NonNull LinearLayout tabDay, @NonNull LinearLayout tabWeek, @NonNull ImageView closeIcon,
      @NonNull LinearLayout contentView, @NonNull TextView tabAllText,
      @NonNull TextView tabDayText, @NonNull TextView tabWeekText,
      @NonNull RecyclerView recyclerView, @NonNull TextView noDataText,
      @NonNull TextView titleText, @NonNull LinearLayout userRankLayout) {
    this.rootView = rootView;
    this.tabAll = tabAll;
    this.tabDay = tabDay;
    this.tabWeek = tabWeek;
    this.closeIcon = closeIcon;
    this.contentView = contentView;
    this.tabAllText = tabAllText;
    this.tabDayText = tabDayText;
    this.tabWeekText = tabWeekText;
    this.recyclerView = recyclerView;
    this.noDataText = noDataText;
    this.titleText = titleText;
    this.userRankLayout = userRankLayout;
  }

  @NonNull
  public static IncomeRecordBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each break leaves the block with id set to the failed lookup, which skips construction and
    // falls through to the error path.
    missingId: {
      // Lookups run tabs first, then the close icon, then the texts, the list and the rank row. If
      // gr_tab_day and tv_title are both absent, the message names gr_tab_day because it is looked
      // up first.
      id = R.id.gr_tab_all;
      LinearLayout tabAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.gr_tab_day;
      LinearLayout tabDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.gr_tab_week;
      LinearLayout tabWeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root doubles as contentView. The cast needs no lookup, so a root of another type
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.rb_tab_all;
      TextView tabAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabAllText == null) {
        break missingId;
      }

      id = R.id.rb_tab_day;
      TextView tabDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabDayText == null) {
        break missingId;
      }

      id = R.id.rb_tab_week;
      TextView tabWeekText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabWeekText == null) {
        break missingId;
      }

      // The list is only found here; no adapter or layout manager is set on it in this class.
      id = R.id.rv_pay_income_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_rank;
      LinearLayout userRankLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userRankLayout == null) {
        break missingId;
      }

      // Every view is non-null here, because each lookup above either succeeded or broke out of
      // the block.
      return new IncomeRecordBinding2((LinearLayout) rootView, tabAll, tabDay, tabWeek, closeIcon,
          contentView, tabAllText, tabDayText, tabWeekText, recyclerView, noDataText, titleText,
          userRankLayout);
    }
    // Runs only after a break; getResourceName supplies the package:type/entry name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
