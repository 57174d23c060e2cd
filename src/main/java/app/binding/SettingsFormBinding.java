/*
 * Abstract data binding for a form: an AppToolBar, title and subtitle texts, six EditText inputs,
 * six icons, a label, three LinearLayout rows and a save text. It holds one bindable
 * View.OnClickListener. The constructor only stores the views after the base class records the
 * root and local field count; no setter or binding code is declared.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;

public abstract class SettingsFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final EditText inputFive;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final EditText inputSix;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * A single listener for the form; nothing in this class assigns it, so it stays null until a
   * subclass or package code sets it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Parameters follow the field order exactly. Many share a type, such as the six EditTexts, so
   * swapping two still compiles but fills the wrong fields; callers must keep this order.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleView, TextView subtitleView, EditText inputOne,
                                EditText inputTwo, EditText inputThree, EditText inputFour,
                                EditText inputFive, ImageView iconOne, ImageView iconTwo,
                                ImageView iconThree, ImageView iconFour, TextView labelView,
                                ImageView iconFive, ImageView iconSix, LinearLayout rowOne,
                                LinearLayout rowTwo, LinearLayout rowThree, EditText inputSix,
                                TextView saveText, AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelView = labelView;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.inputSix = inputSix;
    this.saveText = saveText;
    this.toolbar = toolbar;
  }
}
