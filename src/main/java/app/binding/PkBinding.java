/*
 * Abstract holder for a Pk screen layout. The constructor takes twenty views in a fixed order and
 * stores each under a descriptive field name that differs from its parameter name. Four abstract
 * setters take a view model, two list adapters and an action callback. The protected fields
 * mPkViewModel, mFirstAdapter, mSecondAdapter and mPkListener are the slots a subclass has for
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.widget.marqueeview.MyMarqueeView;
import com.renlabex.live.ui.page.room.pk.PkMainFragment;
import com.renlabex.live.ui.page.room.pk.PkViewModel;

public abstract class PkBinding extends ViewDataBinding {
  public final ConstraintLayout lastWinLayout;

  public final CardView btnStartPk;

  public final TextView tvStartPk;

  public final Group pkHistoryGroup;

  public final Group otherPkGroup;

  public final Guideline guidelineF;

  public final View errorView;

  public final SVGAImageView svgaH;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ProgressBar progressK;

  public final MyMarqueeView marqueeL;

  public final RecyclerView pkHistoryRecycler;

  public final RecyclerView otherPkRecycler;

  public final TextView textX;

  public final TextView textY;

  public final TextView actionText;

  public final TextView textH0;

  public final TextView labelText;

  /**
   * Wraps a ViewStub, so the view behind it exists only after the stub is inflated, and code
   * reaching into it must check for that.
   */
  public final ViewStubProxy errorOrNoDataStub;

  protected PkViewModel mPkViewModel;

  protected ListAdapter mFirstAdapter;

  protected ListAdapter mSecondAdapter;

  protected PkMainFragment.PkMainActions mPkListener;

  protected PkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutA, CardView cardViewB, TextView textC, Group groupD, Group groupE,
      Guideline guidelineF, View viewG, SVGAImageView svgaH, ImageView imageI, ImageView imageJ,
      ProgressBar progressK, MyMarqueeView marqueeL, RecyclerView recyclerM, RecyclerView recyclerN,
      TextView textX, TextView textY, TextView textZ, TextView textH0, TextView textI0,
      ViewStubProxy contentJ0) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments map onto fields by position: layoutA becomes lastWinLayout, recyclerM becomes
    // pkHistoryRecycler and recyclerN becomes otherPkRecycler. Swapping two same-typed arguments
    // in the subclass compiles and silently binds the wrong view.
    this.lastWinLayout = layoutA;
    this.btnStartPk = cardViewB;
    this.tvStartPk = textC;
    this.pkHistoryGroup = groupD;
    this.otherPkGroup = groupE;
    this.guidelineF = guidelineF;
    this.errorView = viewG;
    this.svgaH = svgaH;
    this.firstIcon = imageI;
    this.secondIcon = imageJ;
    this.progressK = progressK;
    this.marqueeL = marqueeL;
    this.pkHistoryRecycler = recyclerM;
    this.otherPkRecycler = recyclerN;
    this.textX = textX;
    this.textY = textY;
    this.actionText = textZ;
    this.textH0 = textH0;
    this.labelText = textI0;
    this.errorOrNoDataStub = contentJ0;
  }

  public abstract void setPkViewModel(PkViewModel pkViewModel);

  /**
   * Setter names do not match the field names. The subclass decides which of mFirstAdapter and
   * mSecondAdapter each adapter lands in.
   */
  public abstract void setPkAdapter(ListAdapter pkAdapter);

  public abstract void setWinAdapter(ListAdapter winAdapter);

  public abstract void setCallback(PkMainFragment.PkMainActions callback);
}
