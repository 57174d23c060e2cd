/*
 * Plain view binding for a layout whose root is a RelativeLayout. bind looks up every required
 * child view by id and calls the private constructor only when all are found, so a created binding
 * never holds a missing view. Lookups run in field order, and the first id that finds nothing
 * stops the search and is named in a NullPointerException. The class keeps no other state; each
 * field is final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

/**
 * Does not extend ViewDataBinding, so it has no variables, dirty flags or rebinding; it only
 * caches view references.
 */
public final class FingerGuessingGameBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGift1;

  @NonNull
  public final FrameLayout flGift2;

  @NonNull
  public final FrameLayout flGift3;

  @NonNull
  public final FrameLayout flPaper;

  @NonNull
  public final FrameLayout flRock;

  @NonNull
  public final FrameLayout flScissors;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final RecyclerView llProbability;

  @NonNull
  public final TextView one;

  @NonNull
  public final LinearLayout rg;

  @NonNull
  public final ConstraintLayout rlTwo;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCountLimitMax;

  @NonNull
  public final TextView tvFingerGuessingGameRecord;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView two;

  private FingerGuessingGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGift1, @NonNull FrameLayout flGift2, @NonNull FrameLayout flGift3,
      @NonNull FrameLayout flPaper, @NonNull FrameLayout flRock, @NonNull FrameLayout flScissors,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2, @NonNull ImageView ivGift3, @NonNull RecyclerView llProbability,
      @NonNull TextView one, @NonNull LinearLayout rg, @NonNull ConstraintLayout rlTwo,
      @NonNull LinearLayout three, @NonNull TextView title, @NonNull TextView tvConfirm,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvCountLimitMax, @NonNull TextView tvFingerGuessingGameRecord,
      @NonNull TextView tvMoney1, @NonNull TextView tvMoney2, @NonNull TextView tvMoney3,
      @NonNull TextView two) {
    this.rootView = rootView;
    this.flGift1 = flGift1;
    this.flGift2 = flGift2;
    this.flGift3 = flGift3;
    this.flPaper = flPaper;
    this.flRock = flRock;
    this.flScissors = flScissors;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.llProbability = llProbability;
    this.one = one;
    this.rg = rg;
    this.rlTwo = rlTwo;
    this.three = three;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCountLimitMax = tvCountLimitMax;
    this.tvFingerGuessingGameRecord = tvFingerGuessingGameRecord;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.two = two;
  }

  /**
   * rootView must be the layout's root RelativeLayout: children are searched beneath it, and it is
   * cast at the end, so another view type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FingerGuessingGameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found. For example, if fl_gift1 through fl_paper are present but fl_rock is
    // not, id equals R.id.fl_rock at the throw.
    int id;
    // Each break leaves this block and skips its return, landing on the exception code after it;
    // the only normal exit from the block is that return.
    missingId: {
      id = R.id.fl_gift1;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to FrameLayout on assignment, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      FrameLayout flGift1 = ViewBindings.findChildViewById(rootView, id);
      if (flGift1 == null) {
        break missingId;
      }

      id = R.id.fl_gift2;
      FrameLayout flGift2 = ViewBindings.findChildViewById(rootView, id);
      if (flGift2 == null) {
        break missingId;
      }

      id = R.id.fl_gift3;
      FrameLayout flGift3 = ViewBindings.findChildViewById(rootView, id);
      if (flGift3 == null) {
        break missingId;
      }

      id = R.id.fl_paper;
      FrameLayout flPaper = ViewBindings.findChildViewById(rootView, id);
      if (flPaper == null) {
        break missingId;
      }

      id = R.id.fl_rock;
      FrameLayout flRock = ViewBindings.findChildViewById(rootView, id);
      if (flRock == null) {
        break missingId;
      }

      id = R.id.fl_scissors;
      FrameLayout flScissors = ViewBindings.findChildViewById(rootView, id);
      if (flScissors == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.ll_probability;
      RecyclerView llProbability = ViewBindings.findChildViewById(rootView, id);
      if (llProbability == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_two;
      ConstraintLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      // This id comes from the com.galbetro.aes resource class, not the app's own. The title view
      // must carry that id, or bind fails here.
      id = com.galbetro.aes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count_limit_max;
      TextView tvCountLimitMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLimitMax == null) {
        break missingId;
      }

      id = R.id.tv_finger_guessing_game_record;
      TextView tvFingerGuessingGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerGuessingGameRecord == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money3;
      TextView tvMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the argument order must match the
      // constructor's parameters.
      return new FingerGuessingGameBinding((RelativeLayout) rootView, flGift1, flGift2, flGift3,
          flPaper, flRock, flScissors, ivBg, ivClose, ivGift1, ivGift2, ivGift3, llProbability,
          one, rg, rlTwo, three, title, tvConfirm, tvCount1, tvCount2, tvCount3, tvCountLimitMax,
          tvFingerGuessingGameRecord, tvMoney1, tvMoney2, tvMoney3, two);
    }
    // getResourceName turns the integer id into its full resource name, in the form
    // package:type/entry, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
