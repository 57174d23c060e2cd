/*
 * Abstract data-binding holder for a panel with a close icon, a help icon, a member list and a row
 * of start, restart, cancel and end texts. It also carries a view model and a dismiss handler as
 * binding variables, which this constructor leaves unset.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vm.BrabeZaVm;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;

public abstract class BrabeZaBinding extends ViewDataBinding {
  public final Guideline topGuideline;
  public final ImageView ivClose;
  public final ImageView ivQna;
  public final RecyclerView rvMembers;
  public final TextView tvCancelPrepare;
  public final TextView tvEndOnRestartDialog;
  public final TextView tvEndPk;
  public final TextView tvPKTime;
  public final TextView tvRestart;
  public final TextView tvStartPk;
  public final TextView tvStartPkMode;
  public final TextView tvTitle;
  protected BuySuccessDialog.DismissHandler mallClickHandler;
  protected BrabeZaVm brabeZaViewModel;
  protected BrabeZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, ImageView ivLeft, ImageView ivRight, RecyclerView rvMembers,
      TextView tvScore, TextView tvTimer, TextView tvName, TextView tvStatus, TextView tvRank,
      TextView tvCoins, TextView tvRoom, TextView tvHint) {
    // Fields are filled by position, not by parameter name: the first ImageView becomes ivClose,
    // the second ivQna, and the eight TextViews map in order onto tvCancelPrepare through tvTitle,
    // so a caller must pass views in that field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.ivClose = ivLeft;
    this.ivQna = ivRight;
    this.rvMembers = rvMembers;
    this.tvCancelPrepare = tvScore;
    this.tvEndOnRestartDialog = tvTimer;
    this.tvEndPk = tvName;
    this.tvPKTime = tvStatus;
    this.tvRestart = tvRank;
    this.tvStartPk = tvCoins;
    this.tvStartPkMode = tvRoom;
    this.tvTitle = tvHint;
  }
}
