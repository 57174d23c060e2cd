/*
 * Binds the prize claw dialog's views to its fields and sends taps on its clickable views to the
 * dialog's single onClick handler, using ButterKnife's Unbinder contract. The constructor does all
 * lookups against the inflated source view in one pass. For each view that gets a click listener,
 * this class keeps its own reference beside the dialog's typed field. unbind later uses those
 * references to clear the dialog's fields and detach every listener. The constructor must run once
 * per inflated layout, and unbind may run at most once after it.
 */
package com.galderia.su.room.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.room.egg.StaggeredGridRecyclerView;

public class PrizeClawDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind, which sets it to null; a null here marks the bindings as
   * already cleared.
   */
  private PrizeClawDialog target;

  /**
   * Each View field like this one keeps the instance that received a click listener, so unbind can
   * detach the listener after it has already cleared the dialog's own field for the same view.
   */
  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  private View tvGameGetView;

  private View tvGameGoOnView;

  private View tvGameRankingView;

  private View tvGameRecordView;

  private View tvGameRuleView;

  private View tvGamePoolView;

  private View ivGiftResultBgView;

  /**
   * Every lookup uses ButterKnife's required variants, so a layout missing one of these ids, or
   * holding a widget of another type, throws IllegalStateException here with the quoted
   * description in its message instead of leaving a field null.
   */
  public PrizeClawDialog_ViewBinding(final PrizeClawDialog target, View source) {
    this.target = target;

    View view;
    target.tvOneText = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
    target.tvOneGold = Utils.findRequiredViewAsType(source, R.id.tv_one_gold, "field 'tvOneGold'", TextView.class);
    target.tvTwoText = Utils.findRequiredViewAsType(source, R.id.tv_two_text, "field 'tvTwoText'", TextView.class);
    target.tvTwoGold = Utils.findRequiredViewAsType(source, R.id.tv_two_gold, "field 'tvTwoGold'", TextView.class);
    target.tvThreeText = Utils.findRequiredViewAsType(source, R.id.tv_three_text, "field 'tvThreeText'", TextView.class);
    target.tvThreeGold = Utils.findRequiredViewAsType(source, R.id.tv_three_gold, "field 'tvThreeGold'", TextView.class);
    target.tvGameNum = Utils.findRequiredViewAsType(source, R.id.tv_game_num, "field 'tvGameNum'", TextView.class);
    target.prizeClawContainer = Utils.findRequiredViewAsType(source, R.id.prize_claw_container, "field 'prizeClawContainer'", ConstraintLayout.class);
    // Clickable views are first fetched untyped so that one instance can be given the listener and
    // stored for unbind, then castView checks that it is a LinearLayout before it goes into the
    // dialog's field.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // DebouncingOnClickListener ignores any click that arrives before the re-enable step posted by
    // the previous debounced click has run on the main thread, so rapid taps reach onClick once;
    // all clickable views share that one handler, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClick'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.svgNomal = Utils.findRequiredViewAsType(source, R.id.svga_nomal, "field 'svgNomal'", SVGAImageView.class);
    target.ivNomal = Utils.findRequiredViewAsType(source, R.id.iv_nomal, "field 'ivNomal'", ImageView.class);
    target.rvLotteryDialog = Utils.findRequiredViewAsType(source, R.id.rv_lottery_dialog, "field 'rvLotteryDialog'", StaggeredGridRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_get, "field 'tvGameGet' and method 'onClick'");
    target.tvGameGet = Utils.castView(view, R.id.tv_game_get, "field 'tvGameGet'", TextView.class);
    tvGameGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_go_on, "field 'tvGameGoOn' and method 'onClick'");
    target.tvGameGoOn = Utils.castView(view, R.id.tv_game_go_on, "field 'tvGameGoOn'", TextView.class);
    tvGameGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.clGiftResult = Utils.findRequiredViewAsType(source, R.id.cl_gift_result, "field 'clGiftResult'", ConstraintLayout.class);
    // The Group field is bound to the id cl_gift_result_container, so the field name and the
    // layout id do not match word for word.
    target.gGiftResultContainer = Utils.findRequiredViewAsType(source, R.id.cl_gift_result_container, "field 'gGiftResultContainer'", Group.class);
    target.mTvFetchGiftNote = Utils.findRequiredViewAsType(source, R.id.tv_game_note, "field 'mTvFetchGiftNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_ranking, "field 'tvGameRanking' and method 'onClick'");
    target.tvGameRanking = Utils.castView(view, R.id.tv_game_ranking, "field 'tvGameRanking'", TextView.class);
    tvGameRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_record, "field 'tvGameRecord' and method 'onClick'");
    target.tvGameRecord = Utils.castView(view, R.id.tv_game_record, "field 'tvGameRecord'", TextView.class);
    tvGameRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_rule, "field 'tvGameRule' and method 'onClick'");
    target.tvGameRule = Utils.castView(view, R.id.tv_game_rule, "field 'tvGameRule'", TextView.class);
    tvGameRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_pool, "field 'tvGamePool' and method 'onClick'");
    target.tvGamePool = Utils.castView(view, R.id.tv_game_pool, "field 'tvGamePool'", TextView.class);
    tvGamePoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The gift result background gets only a click listener and no dialog field, so unbind has
    // nothing to null on the dialog for it and only removes the listener.
    view = Utils.findRequiredView(source, R.id.iv_gift_result_bg, "method 'onClick'");
    ivGiftResultBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    PrizeClawDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any dialog code that runs after unbind and
    // reads them without a check fails with a NullPointerException.
    target.tvOneText = null;
    target.tvOneGold = null;
    target.tvTwoText = null;
    target.tvTwoGold = null;
    target.tvThreeText = null;
    target.tvThreeGold = null;
    target.tvGameNum = null;
    target.prizeClawContainer = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.svgNomal = null;
    target.ivNomal = null;
    target.rvLotteryDialog = null;
    target.tvGameGet = null;
    target.tvGameGoOn = null;
    target.clGiftResult = null;
    target.gGiftResultContainer = null;
    target.mTvFetchGiftNote = null;
    target.tvGameRanking = null;
    target.tvGameRecord = null;
    target.tvGameRule = null;
    target.tvGamePool = null;

    // Each anonymous listener holds the dialog as target, so a view that kept its listener would
    // keep the dialog reachable; each listener is removed first and then its reference is dropped.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    tvGameGetView.setOnClickListener(null);
    tvGameGetView = null;
    tvGameGoOnView.setOnClickListener(null);
    tvGameGoOnView = null;
    tvGameRankingView.setOnClickListener(null);
    tvGameRankingView = null;
    tvGameRecordView.setOnClickListener(null);
    tvGameRecordView = null;
    tvGameRuleView.setOnClickListener(null);
    tvGameRuleView = null;
    tvGamePoolView.setOnClickListener(null);
    tvGamePoolView = null;
    ivGiftResultBgView.setOnClickListener(null);
    ivGiftResultBgView = null;
  }
}
