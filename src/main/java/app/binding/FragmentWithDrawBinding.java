/*
 * View-binding holder for the fragment_with_draw layout: inflate creates the view tree, bind looks
 * up each required child by ID, and the private constructor stores the results as non-null final
 * fields. A binding is only produced when all fifteen child views are found; the first missing one
 * aborts bind with an exception naming its resource. Callers keep the returned object and reach
 * views through its fields, with getRoot giving the top-level LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RTextView;
import com.renlabex.library_ui.widget.DrawableTextView;

public final class FragmentWithDrawBinding {
  /**
   * Kept private and returned only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinSend;

  @NonNull
  public final ConstraintLayout clSettle;

  @NonNull
  public final EditText edDrawInput;

  @NonNull
  public final LinearLayout llWithdrawUpdate;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDraw01;

  @NonNull
  public final TextView tvDraw02;

  @NonNull
  public final TextView tvDrawDesc;

  @NonNull
  public final TextView tvDrawIncome;

  @NonNull
  public final RTextView tvExchangeBalance;

  @NonNull
  public final TextView tvSend02;

  @NonNull
  public final DrawableTextView withdraw;

  @NonNull
  public final DrawableTextView withdrawGold;

  private FragmentWithDrawBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoinSend, @NonNull ConstraintLayout clSettle,
      @NonNull EditText edDrawInput, @NonNull LinearLayout llWithdrawUpdate,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tvDiamond,
      @NonNull TextView tvDraw01, @NonNull TextView tvDraw02, @NonNull TextView tvDrawDesc,
      @NonNull TextView tvDrawIncome, @NonNull RTextView tvExchangeBalance,
      @NonNull TextView tvSend02, @NonNull DrawableTextView withdraw,
      @NonNull DrawableTextView withdrawGold) {
    this.rootView = rootView;
    this.clCoinSend = clCoinSend;
    this.clSettle = clSettle;
    this.edDrawInput = edDrawInput;
    this.llWithdrawUpdate = llWithdrawUpdate;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvDiamond = tvDiamond;
    this.tvDraw01 = tvDraw01;
    this.tvDraw02 = tvDraw02;
    this.tvDrawDesc = tvDrawDesc;
    this.tvDrawIncome = tvDrawIncome;
    this.tvExchangeBalance = tvExchangeBalance;
    this.tvSend02 = tvSend02;
    this.withdraw = withdraw;
    this.withdrawGold = withdrawGold;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true; with
   * attachToParent true and a null parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in declaration order; any failed lookup breaks out of the labelled block
   * with id still holding the ID that failed, and the code after the block turns it into an
   * exception.
   */
  @NonNull
  public static FragmentWithDrawBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the view that was not found; for
    // example, if tv_02 is absent, id equals R.id.tv_02 and the message names that resource.
    int id;
    missingId: {
      id = R.id.cl_coin_send;
      ConstraintLayout clCoinSend = ViewBindings.findChildViewById(rootView, id);
      if (clCoinSend == null) {
        break missingId;
      }

      id = R.id.cl_settle;
      ConstraintLayout clSettle = ViewBindings.findChildViewById(rootView, id);
      if (clSettle == null) {
        break missingId;
      }

      id = R.id.ed_draw_input;
      EditText edDrawInput = ViewBindings.findChildViewById(rootView, id);
      if (edDrawInput == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_update;
      LinearLayout llWithdrawUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawUpdate == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_draw_01;
      TextView tvDraw01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw01 == null) {
        break missingId;
      }

      id = R.id.tv_draw_02;
      TextView tvDraw02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw02 == null) {
        break missingId;
      }

      id = R.id.tv_draw_desc;
      TextView tvDrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_draw_income;
      TextView tvDrawIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawIncome == null) {
        break missingId;
      }

      id = R.id.tvExchangeBalance;
      RTextView tvExchangeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBalance == null) {
        break missingId;
      }

      id = R.id.tv_send_02;
      TextView tvSend02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend02 == null) {
        break missingId;
      }

      id = R.id.withdraw;
      DrawableTextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdrawGold;
      DrawableTextView withdrawGold = ViewBindings.findChildViewById(rootView, id);
      if (withdrawGold == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentWithDrawBinding((LinearLayout) rootView, clCoinSend, clSettle, edDrawInput,
          llWithdrawUpdate, tv01, tv02, tvDiamond, tvDraw01, tvDraw02, tvDrawDesc, tvDrawIncome,
          tvExchangeBalance, tvSend02, withdraw, withdrawGold);
    }
    // Turns the numeric ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a fatal layout mismatch instead of yielding a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
