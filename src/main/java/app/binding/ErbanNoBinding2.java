/*
 * Abstract holder for a layout with a container, an image and three text views, plus an
 * ErbanNoLibraryBean variable. Subclasses pass the views to the constructor and implement setBean.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.data.bean.mall.ErbanNoLibraryBean;

public abstract class ErbanNoBinding2 extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final ImageView imageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  /**
   * Protected so subclasses can read it during their own binding pass. This class never assigns
   * it.
   */
  protected ErbanNoLibraryBean mBean;

  protected ErbanNoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ImageView imageView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setBean(ErbanNoLibraryBean bean);
}
