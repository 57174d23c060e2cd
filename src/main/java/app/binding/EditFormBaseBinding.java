/*
 * Holds the views of an edit form for a data binding subclass: two groups, an EditView and an
 * EditText, three linear layouts, five text views, a toolbar and two plain divider views. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores each view as given in a public final field. Callers reach the views through these
 * fields, and none of them is reassigned after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.EditView;

public abstract class EditFormBaseBinding extends ViewDataBinding {
  /**
   * Every field below holds exactly the argument of the same name, so a null argument stays null
   * here.
   */
  public final Group groupFirst;
  public final Group groupSecond;
  public final EditView editView;
  public final EditText editText;
  public final LinearLayout layoutFirst;
  public final LinearLayout layoutSecond;
  public final LinearLayout layoutThird;
  public final TextView textFirst;
  public final AppToolBar toolBar;
  public final TextView textSecond;
  public final TextView textThird;
  public final TextView textFourth;
  public final TextView textFifth;
  public final View dividerFirst;
  public final View dividerSecond;

  protected EditFormBaseBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Group groupFirst,
      Group groupSecond,
      EditView editView,
      EditText editText,
      LinearLayout layoutFirst,
      LinearLayout layoutSecond,
      LinearLayout layoutThird,
      TextView textFirst,
      AppToolBar toolBar,
      TextView textSecond,
      TextView textThird,
      TextView textFourth,
      TextView textFifth,
      View dividerFirst,
      View dividerSecond) {
    // _localFieldCount is the number of observable slots a subclass may register, and it is fixed
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.editView = editView;
    this.editText = editText;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.textFirst = textFirst;
    this.toolBar = toolBar;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
  }
}
