/*
 * Collects the views of one inflated layout into typed final fields so callers can reach them
 * without repeated lookups. The static bind method is the only way to get an instance. It looks up
 * 25 child ids under the given root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Only when every lookup succeeds does it pass
 * all the views to the private constructor, which stores them. The root itself must be a
 * ConstraintLayout and is kept in a private field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.room.egg.StaggeredGridRecyclerView;

public final class GameLotteryDialogBinding {
  /**
   * Root given to bind; it is cast to ConstraintLayout there, so a root of any other type fails
   * with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftResult;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, so its
   * visibility settings act on those referenced views.
   */
  @NonNull
  public final Group clGiftResultContainer;

  @NonNull
  public final ImageView ivGameGold;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View ivGiftResultBg;

  @NonNull
  public final ImageView ivNomal;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ConstraintLayout prizeClawContainer;

  @NonNull
  public final StaggeredGridRecyclerView rvLotteryDialog;

  /**
   * SVGAImageView comes from the svgaplayer library and plays SVGA animations.
   */
  @NonNull
  public final SVGAImageView svgaNomal;

  @NonNull
  public final TextView tvGameGet;

  @NonNull
  public final TextView tvGameGoOn;

  @NonNull
  public final TextView tvGameNote;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGamePool;

  @NonNull
  public final TextView tvGameRanking;

  @NonNull
  public final TextView tvGameRecord;

  @NonNull
  public final TextView tvGameRule;

  @NonNull
  public final TextView tvOneGold;

  @NonNull
  public final TextView tvOneText;

  @NonNull
  public final TextView tvThreeGold;

  @NonNull
  public final TextView tvThreeText;

  @NonNull
  public final TextView tvTwoGold;

  @NonNull
  public final TextView tvTwoText;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument against null,
   * which is what the NonNull fields rely on.
   */
  private GameLotteryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftResult, @NonNull Group clGiftResultContainer,
      @NonNull ImageView ivGameGold, @NonNull View ivGiftResultBg, @NonNull ImageView ivNomal,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull ConstraintLayout prizeClawContainer,
      @NonNull StaggeredGridRecyclerView rvLotteryDialog, @NonNull SVGAImageView svgaNomal,
      @NonNull TextView tvGameGet, @NonNull TextView tvGameGoOn, @NonNull TextView tvGameNote,
      @NonNull TextView tvGameNum, @NonNull TextView tvGamePool, @NonNull TextView tvGameRanking,
      @NonNull TextView tvGameRecord, @NonNull TextView tvGameRule, @NonNull TextView tvOneGold,
      @NonNull TextView tvOneText, @NonNull TextView tvThreeGold, @NonNull TextView tvThreeText,
      @NonNull TextView tvTwoGold, @NonNull TextView tvTwoText) {
    this.rootView = rootView;
    this.clGiftResult = clGiftResult;
    this.clGiftResultContainer = clGiftResultContainer;
    this.ivGameGold = ivGameGold;
    this.ivGiftResultBg = ivGiftResultBg;
    this.ivNomal = ivNomal;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.prizeClawContainer = prizeClawContainer;
    this.rvLotteryDialog = rvLotteryDialog;
    this.svgaNomal = svgaNomal;
    this.tvGameGet = tvGameGet;
    this.tvGameGoOn = tvGameGoOn;
    this.tvGameNote = tvGameNote;
    this.tvGameNum = tvGameNum;
    this.tvGamePool = tvGamePool;
    this.tvGameRanking = tvGameRanking;
    this.tvGameRecord = tvGameRecord;
    this.tvGameRule = tvGameRule;
    this.tvOneGold = tvOneGold;
    this.tvOneText = tvOneText;
    this.tvThreeGold = tvThreeGold;
    this.tvThreeText = tvThreeText;
    this.tvTwoGold = tvTwoGold;
    this.tvTwoText = tvTwoText;
  }

  @NonNull
  public static GameLotteryDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup the code past the
    // labeled block knows which id to report.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. The lookups run in the order written, so when several views are absent only the first
    // one in this order is reported.
    missingId: {
      id = R.id.cl_gift_result;
      // findChildViewById searches the children of rootView. A view found under this id but of
      // another class fails the cast with ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout clGiftResult = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGiftResult == null) {
        break missingId;
      }

      id = R.id.cl_gift_result_container;
      Group clGiftResultContainer = (Group) ViewBindings.findChildViewById(rootView, id);
      if (clGiftResultContainer == null) {
        break missingId;
      }

      id = R.id.iv_game_gold;
      ImageView ivGameGold = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameGold == null) {
        break missingId;
      }

      id = R.id.iv_gift_result_bg;
      // No cast here, matching the plain View field.
      View ivGiftResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftResultBg == null) {
        break missingId;
      }

      id = R.id.iv_nomal;
      ImageView ivNomal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNomal == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.prize_claw_container;
      ConstraintLayout prizeClawContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prizeClawContainer == null) {
        break missingId;
      }

      id = R.id.rv_lottery_dialog;
      StaggeredGridRecyclerView rvLotteryDialog = (StaggeredGridRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryDialog == null) {
        break missingId;
      }

      id = R.id.svga_nomal;
      SVGAImageView svgaNomal = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaNomal == null) {
        break missingId;
      }

      id = R.id.tv_game_get;
      TextView tvGameGet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameGet == null) {
        break missingId;
      }

      id = R.id.tv_game_go_on;
      TextView tvGameGoOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameGoOn == null) {
        break missingId;
      }

      id = R.id.tv_game_note;
      TextView tvGameNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameNote == null) {
        break missingId;
      }

      id = R.id.tv_game_num;
      TextView tvGameNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_game_pool;
      TextView tvGamePool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGamePool == null) {
        break missingId;
      }

      id = R.id.tv_game_ranking;
      TextView tvGameRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameRanking == null) {
        break missingId;
      }

      id = R.id.tv_game_record;
      TextView tvGameRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameRecord == null) {
        break missingId;
      }

      id = R.id.tv_game_rule;
      TextView tvGameRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameRule == null) {
        break missingId;
      }

      id = R.id.tv_one_gold;
      TextView tvOneGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneGold == null) {
        break missingId;
      }

      id = R.id.tv_one_text;
      TextView tvOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneText == null) {
        break missingId;
      }

      id = R.id.tv_three_gold;
      TextView tvThreeGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThreeGold == null) {
        break missingId;
      }

      id = R.id.tv_three_text;
      TextView tvThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThreeText == null) {
        break missingId;
      }

      id = R.id.tv_two_gold;
      TextView tvTwoGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwoGold == null) {
        break missingId;
      }

      id = R.id.tv_two_text;
      TextView tvTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwoText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast of the root happens here, after the
      // lookups.
      return new GameLotteryDialogBinding((ConstraintLayout) rootView, clGiftResult,
          clGiftResultContainer, ivGameGold, ivGiftResultBg, ivNomal, llOne, llThree, llTwo,
          prizeClawContainer, rvLotteryDialog, svgaNomal, tvGameGet, tvGameGoOn, tvGameNote,
          tvGameNum, tvGamePool, tvGameRanking, tvGameRecord, tvGameRule, tvOneGold, tvOneText,
          tvThreeGold, tvThreeText, tvTwoGold, tvTwoText);
    }
    // getResourceName turns the numeric id into its full name, so a missing tv_game_rule yields
    // "Missing required view with ID: " followed by a name of the form package:id/tv_game_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
