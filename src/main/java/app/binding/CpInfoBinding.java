/*
 * Abstract binding for a layout holding a badge image, two side images, four text views and a
 * divider. Concrete subclasses receive these views through the constructor and implement setCpInfo
 * to push a CpInfoBean into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.me.cp.CpInfoBean;

public abstract class CpInfoBinding extends ViewDataBinding {
  public final ImageView ivBadge;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final TextView tvCount;

  public final TextView tvDesc;

  public final TextView tvName;

  public final TextView tvStatus;

  public final View divider;

  protected CpInfoBean mCpInfo;

  /**
   * The views arrive already resolved and stay fixed for the binding's lifetime; mCpInfo starts as
   * null.
   */
  protected CpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, ImageView ivLeft, ImageView ivRight, TextView tvCount, TextView tvDesc,
      TextView tvName, TextView tvStatus, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.divider = divider;
  }

  public abstract void setCpInfo(CpInfoBean cpInfo);
}
