package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Two images inside a ConstraintLayout; in the constructor the images come before the layout.
 */
public abstract class AvatarPairBinding extends ViewDataBinding {
  public final ImageView ivFirst;
  
  public final ImageView ivSecond;

  public final ConstraintLayout layoutRoot;

  protected AvatarPairBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramInt);
    this.ivFirst = paramImageView1;
    this.ivSecond = paramImageView2;
    this.layoutRoot = paramConstraintLayout;
  }
}
