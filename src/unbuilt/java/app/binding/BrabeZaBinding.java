package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vm.BrabeZaVm;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;

/**
 * Holds the layout's views as final fields, fixed at construction. Subclasses must pass them in
 * the constructor's parameter order.
 */
public abstract class BrabeZaBinding extends ViewDataBinding {
  public final Guideline topGuideline;
  public final ImageView ivLeft;
  public final ImageView ivRight;
  public final RecyclerView rvMembers;
  public final TextView tvScore;
  public final TextView tvTimer;
  public final TextView tvName;
  public final TextView tvStatus;
  public final TextView tvRank;
  public final TextView tvCoins;
  public final TextView tvRoom;
  public final TextView tvHint;
  /**
   * Both bound values start null, and this class never assigns them.
   */
  protected BuySuccessDialog.DismissHandler mallClickHandler;
  protected BrabeZaVm brabeZaViewModel;
  protected BrabeZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, ImageView ivLeft, ImageView ivRight, RecyclerView rvMembers,
      TextView tvScore, TextView tvTimer, TextView tvName, TextView tvStatus, TextView tvRank,
      TextView tvCoins, TextView tvRoom, TextView tvHint) {
    // The parent constructor runs before any view field below is assigned, so anything it triggers
    // sees these fields as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvMembers = rvMembers;
    this.tvScore = tvScore;
    this.tvTimer = tvTimer;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvRank = tvRank;
    this.tvCoins = tvCoins;
    this.tvRoom = tvRoom;
    this.tvHint = tvHint;
  }
}
