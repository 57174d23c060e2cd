package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * Holds the views of a toolbar page with a content Group. There is no inflate helper here, so
 * instances come only from subclasses.
 */
public abstract class ToolbarGroupBinding extends ViewDataBinding {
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

  /**
   * The three plain views and the group come first. Rounded and plain texts then interleave:
   * rtvFirst follows tvTitle, rtvSecond follows tvFifth, and rtvLast closes the list after tvLast.
   */
  protected ToolbarGroupBinding(Object paramObject, View paramView, int paramInt, View paramView1, View paramView2, View paramView3, Group paramGroup, AppToolBar paramAppToolBar, TextView paramTextView1, RTextView paramRTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, RTextView paramRTextView2, TextView paramTextView6, RTextView paramRTextView3) {
    super(paramObject, paramView, paramInt);
    this.viewFirst = paramView1;
    this.viewSecond = paramView2;
    this.viewThird = paramView3;
    this.groupContent = paramGroup;
    this.toolbar = paramAppToolBar;
    this.tvTitle = paramTextView1;
    this.rtvFirst = paramRTextView1;
    this.tvSecond = paramTextView2;
    this.tvThird = paramTextView3;
    this.tvFourth = paramTextView4;
    this.tvFifth = paramTextView5;
    this.rtvSecond = paramRTextView2;
    this.tvLast = paramTextView6;
    this.rtvLast = paramRTextView3;
  }
}
