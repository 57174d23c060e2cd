/*
 * View binding for a prize dialog with a result group, three prize rows with gold and text labels,
 * an SVGA view, a staggered grid list and several game action texts. bind is the only way to build
 * one: it finds each child below the root in a fixed order and casts it to its declared type. Once
 * all 25 are found, it passes them with the root to the private constructor. The first lookup that
 * returns null ends the search and throws, and the final fields are the only state.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.room.egg.StaggeredGridRecyclerView;

public final class LotteryDialogBinding {

  /**
   * The root passed to bind, stored after its cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clGiftResult;

  /**
   * Filled from the cl_gift_result_container id; a ConstraintLayout Group controls the visibility
   * of the views it references as one.
   */
  public final Group groupGiftResult;

  public final ImageView ivGameGold;

  /**
   * Typed as a plain View, so bind stores it without a cast and accepts any view type under that
   * id.
   */
  public final View ivGiftResultBg;

  public final ImageView ivNormal;

  public final LinearLayout llOne;

  public final LinearLayout llThree;

  public final LinearLayout llTwo;

  public final ConstraintLayout prizeClawContainer;

  /**
   * A custom RecyclerView subclass; bind casts to it, so a plain RecyclerView under this id fails
   * with ClassCastException instead of the missing-view error.
   */
  public final StaggeredGridRecyclerView rvLotteryDialog;

  /**
   * SVGA animation view; bind only finds it, and nothing here starts playback.
   */
  public final SVGAImageView svgaNormal;

  public final TextView tvGameGet;

  public final TextView tvGameGoOn;

  public final TextView tvGameNote;

  public final TextView tvGameNum;

  public final TextView tvGamePool;

  public final TextView tvGameRanking;

  public final TextView tvGameRecord;

  public final TextView tvGameRule;

  public final TextView tvOneGold;

  public final TextView tvOneText;

  public final TextView tvThreeGold;

  public final TextView tvThreeText;

  public final TextView tvTwoGold;

  public final TextView tvTwoText;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup returned
   * non-null; each public field is therefore non-null.
   */
  private LotteryDialogBinding(ConstraintLayout rootView,
      ConstraintLayout clGiftResult, Group groupGiftResult,
      ImageView ivGameGold, View ivGiftResultBg, ImageView ivNormal,
      LinearLayout llOne, LinearLayout llThree, LinearLayout llTwo,
      ConstraintLayout prizeClawContainer,
      StaggeredGridRecyclerView rvLotteryDialog, SVGAImageView svgaNormal,
      TextView tvGameGet, TextView tvGameGoOn, TextView tvGameNote,
      TextView tvGameNum, TextView tvGamePool, TextView tvGameRanking,
      TextView tvGameRecord, TextView tvGameRule, TextView tvOneGold,
      TextView tvOneText, TextView tvThreeGold,
      TextView tvThreeText, TextView tvTwoGold,
      TextView tvTwoText) {
    this.rootView = rootView;
    this.clGiftResult = clGiftResult;
    this.groupGiftResult = groupGiftResult;
    this.ivGameGold = ivGameGold;
    this.ivGiftResultBg = ivGiftResultBg;
    this.ivNormal = ivNormal;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.prizeClawContainer = prizeClawContainer;
    this.rvLotteryDialog = rvLotteryDialog;
    this.svgaNormal = svgaNormal;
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

  /**
   * Precondition: rootView must be a ConstraintLayout and hold all 25 ids somewhere below it,
   * because findChildViewById searches the children and does not match rootView itself.
   */
  public static LotteryDialogBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a break skips the return and jumps straight to the error path, so the only
    // exits are a built binding or the exception.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.cl_gift_result;
      ConstraintLayout clGiftResult = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_gift_result);
      if (clGiftResult == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported: if several are absent, the earliest
      // one in this sequence wins.
      id = R.id.cl_gift_result_container;
      Group groupGiftResult = (Group) ViewBindings.findChildViewById(rootView, R.id.cl_gift_result_container);
      if (groupGiftResult == null) {
        break missingId;
      }

      id = R.id.iv_game_gold;
      // A view of the wrong type under any id raises ClassCastException from its cast, and the
      // null checks do not catch that.
      ImageView ivGameGold = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_gold);
      if (ivGameGold == null) {
        break missingId;
      }

      id = R.id.iv_gift_result_bg;
      View ivGiftResultBg = ViewBindings.findChildViewById(rootView, R.id.iv_gift_result_bg);
      if (ivGiftResultBg == null) {
        break missingId;
      }

      id = R.id.iv_nomal;
      ImageView ivNormal = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_nomal);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_three);
      if (llThree == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, so llThree is checked before llTwo.
      id = R.id.ll_two;
      LinearLayout llTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_two);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.prize_claw_container;
      ConstraintLayout prizeClawContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.prize_claw_container);
      if (prizeClawContainer == null) {
        break missingId;
      }

      id = R.id.rv_lottery_dialog;
      StaggeredGridRecyclerView rvLotteryDialog = (StaggeredGridRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_lottery_dialog);
      if (rvLotteryDialog == null) {
        break missingId;
      }

      id = R.id.svga_nomal;
      SVGAImageView svgaNormal = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.svga_nomal);
      if (svgaNormal == null) {
        break missingId;
      }

      id = R.id.tv_game_get;
      TextView tvGameGet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_get);
      if (tvGameGet == null) {
        break missingId;
      }

      id = R.id.tv_game_go_on;
      TextView tvGameGoOn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_go_on);
      if (tvGameGoOn == null) {
        break missingId;
      }

      id = R.id.tv_game_note;
      TextView tvGameNote = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_note);
      if (tvGameNote == null) {
        break missingId;
      }

      id = R.id.tv_game_num;
      TextView tvGameNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_num);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_game_pool;
      TextView tvGamePool = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_pool);
      if (tvGamePool == null) {
        break missingId;
      }

      id = R.id.tv_game_ranking;
      TextView tvGameRanking = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_ranking);
      if (tvGameRanking == null) {
        break missingId;
      }

      id = R.id.tv_game_record;
      TextView tvGameRecord = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_record);
      if (tvGameRecord == null) {
        break missingId;
      }

      id = R.id.tv_game_rule;
      TextView tvGameRule = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_rule);
      if (tvGameRule == null) {
        break missingId;
      }

      id = R.id.tv_one_gold;
      TextView tvOneGold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_one_gold);
      if (tvOneGold == null) {
        break missingId;
      }

      id = R.id.tv_one_text;
      TextView tvOneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_one_text);
      if (tvOneText == null) {
        break missingId;
      }

      id = R.id.tv_three_gold;
      TextView tvThreeGold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_three_gold);
      if (tvThreeGold == null) {
        break missingId;
      }

      id = R.id.tv_three_text;
      TextView tvThreeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_three_text);
      if (tvThreeText == null) {
        break missingId;
      }

      id = R.id.tv_two_gold;
      TextView tvTwoGold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_two_gold);
      if (tvTwoGold == null) {
        break missingId;
      }

      id = R.id.tv_two_text;
      TextView tvTwoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_two_text);
      if (tvTwoText == null) {
        break missingId;
      }

      // The root cast runs last, after every child was found, so a root that is not a
      // ConstraintLayout passes every lookup and then throws ClassCastException here.
      return new LotteryDialogBinding((ConstraintLayout) rootView, clGiftResult, groupGiftResult,
          ivGameGold, ivGiftResultBg, ivNormal, llOne, llThree, llTwo, prizeClawContainer,
          rvLotteryDialog, svgaNormal, tvGameGet, tvGameGoOn, tvGameNote, tvGameNum, tvGamePool,
          tvGameRanking, tvGameRecord, tvGameRule, tvOneGold, tvOneText, tvThreeGold, tvThreeText,
          tvTwoGold, tvTwoText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form. For example, if tv_game_rule is missing after eighteen successful
    // lookups, the name ends in id/tv_game_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing name goes into a NullPointerException, so callers get a crash instead of a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
