/*
 * Abstract holder for a sign dialog layout with a progress bar, a result list and a lazily
 * inflated stub. Besides the fourteen positional view fields, eight more fields point at some of
 * the same view objects, so two fields can name one view. Four abstract setters take a click
 * callback, a result adapter, a header view and a view model. mItemCallbacks, mAdapter,
 * mHeaderView and mSectionData are the protected slots for them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DaySignViewModel;
import app.sign.DaySignDialog;

public abstract class ProgressListBinding extends ViewDataBinding {
  public final ConstraintLayout layoutA;

  public final Group groupB;

  /**
   * imageC, imageG, progressH, layoutI, recyclerJ and contentN have no alias and are reached only
   * by their positional names.
   */
  public final ImageView imageC;

  public final ImageView imageD;

  public final ImageView imageE;

  public final ImageView imageF;

  public final ImageView imageG;

  public final ProgressBar progressH;

  public final ConstraintLayout layoutI;

  public final RecyclerView recyclerJ;

  public final TextView textK;

  public final TextView textL;

  public final TextView textM;

  public final ViewStubProxy contentN;

  // The same views under the names the sign dialog reads.
  public final TextView signButton;

  public final Group resultGroup;

  public final ImageView awardImage;

  public final ImageView vipAwardImage;

  public final ConstraintLayout beforeSignView;

  public final ImageView beforeSignExtraView;

  public final TextView signInfoText;

  public final TextView awardText;

  protected DaySignViewModel mSectionData;

  protected DaySignDialog.SignClickHandler mItemCallbacks;

  protected ListAdapter mAdapter;

  protected View mHeaderView;

  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutA, Group groupB, ImageView imageC, ImageView imageD, ImageView imageE,
      ImageView imageF, ImageView imageG, ProgressBar progressH, ConstraintLayout layoutI,
      RecyclerView recyclerJ, TextView textK, TextView textL, TextView textM,
      ViewStubProxy contentN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutA = layoutA;
    this.groupB = groupB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.imageG = imageG;
    this.progressH = progressH;
    this.layoutI = layoutI;
    this.recyclerJ = recyclerJ;
    this.textK = textK;
    this.textL = textL;
    this.textM = textM;
    this.contentN = contentN;
    // Each alias is the same object as its source, not a copy: signButton is textL, resultGroup is
    // groupB, awardImage is imageE, vipAwardImage is imageF, beforeSignView is layoutA,
    // beforeSignExtraView is imageD, signInfoText is textM and awardText is textK. A change
    // through either field shows in the one view.
    this.signButton = textL;
    this.resultGroup = groupB;
    this.awardImage = imageE;
    this.vipAwardImage = imageF;
    this.beforeSignView = layoutA;
    this.beforeSignExtraView = imageD;
    this.signInfoText = textM;
    this.awardText = textK;
  }

  public abstract void setClickCallback(DaySignDialog.SignClickHandler callback);

  public abstract void setResultAdapter(ListAdapter resultAdapter);

  public abstract void setHeaderView(View headerView);

  public abstract void setViewModel(DaySignViewModel viewModel);
}
