/*
 * Abstract binding for a layout with an AppToolBar, a title, several TextViews and RTextViews,
 * three plain Views and a ConstraintLayout Group. The protected constructor stores each passed
 * view in its public final field. With no inflate helper or variables here, creation and binding
 * are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.renlabex.library_ui.widget.AppToolBar;

public abstract class ToolbarGroupBinding extends ViewDataBinding {
  /**
   * A Group applies visibility to every view it references, so toggling it affects more than one
   * view.
   */
  public final Group groupContent;

  public final RTextView rtvFirst;

  public final RTextView rtvLast;

  public final RTextView rtvSecond;

  public final AppToolBar toolbar;

  public final TextView tvFifth;

  public final TextView tvFourth;

  public final TextView tvLast;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final TextView tvTitle;

  public final View viewFirst;

  public final View viewSecond;

  public final View viewThird;

  protected ToolbarGroupBinding(Object bindingComponent, View root, int localFieldCount, View viewFirst, View viewSecond, View viewThird, Group groupContent, AppToolBar toolbar, TextView tvTitle, RTextView rtvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, RTextView rtvSecond, TextView tvLast, RTextView rtvLast) {
    super(bindingComponent, root, localFieldCount);
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.groupContent = groupContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.rtvFirst = rtvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.rtvSecond = rtvSecond;
    this.tvLast = tvLast;
    this.rtvLast = rtvLast;
  }
}
