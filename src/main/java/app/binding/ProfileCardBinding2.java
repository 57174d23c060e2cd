/*
 * Abstract data binding for a user card: a rounded avatar, a ConstraintLayout with a Guideline,
 * and name, age, level and gender texts. These are fed by one bindable RoomActivityBean through
 * setUserInfo, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

public abstract class ProfileCardBinding2 extends ViewDataBinding {

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * A Guideline is an invisible ConstraintLayout positioning aid; it draws nothing and exists only
   * for other views to constrain against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView genderView;

  @Bindable
  protected RoomActivityBean userInfo;

  protected ProfileCardBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount, RoundedImageView avatarView,
                                ConstraintLayout cardLayout, Guideline guideline, TextView nameView,
                                TextView ageView, TextView levelView, TextView genderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.cardLayout = cardLayout;
    this.guideline = guideline;
    this.nameView = nameView;
    this.ageView = ageView;
    this.levelView = levelView;
    this.genderView = genderView;
  }

  /**
   * Nullable, so the implementation has to accept a null bean.
   */
  public abstract void setUserInfo(@Nullable RoomActivityBean userInfo);
}
