/*
 * Binding base that keeps a root constraint layout, an icon and two text views, and declares
 * setMemberRight so that each concrete subclass decides how the bean stored in mMemberRight
 * reaches those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.data.bean.member.MemberRightBean;

public abstract class MemberRightBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView nameText;

  public final TextView descText;

  protected MemberRightBean mMemberRight;

  protected MemberRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.nameText = nameText;
    this.descText = descText;
  }

  public abstract void setMemberRight(MemberRightBean memberRight);
}
