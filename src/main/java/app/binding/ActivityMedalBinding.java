/*
 * Declares the medal screen's binding base: public final references to the medal rows, the ten
 * medal images, the indicator, the pager, the toolbar and an empty-state stub. It also has
 * protected slots for a MyMedalActivity.PanelController and a MedalViewModel. A concrete subclass
 * supplies the views through the constructor and reads the two protected fields when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.medal.MyMedalActivity;
import com.galderia.su.ui.me.medal.model.MedalViewModel;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class ActivityMedalBinding extends ViewDataBinding {
  public final RelativeLayout layoutMedal1;

  public final RelativeLayout layoutMedal2;

  public final RelativeLayout layoutMedal3;

  public final RelativeLayout layoutMedal4;

  public final RelativeLayout layoutMedal5;

  public final LinearLayout layoutMedalList;

  public final ImageView imageMedal1;

  public final ImageView imageMedal2;

  public final ImageView imageMedal3;

  public final ImageView imageMedal4;

  public final ImageView imageMedal5;

  public final ImageView imageMedal6;

  public final ImageView imageMedal7;

  public final ImageView imageMedal8;

  public final ImageView imageMedal9;

  public final ImageView imageMedal10;

  public final MagicIndicator medalIndicator;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final AppToolBar toolbar;

  public final ViewPager2 medalPager;

  /**
   * Refers to a ViewStubProxy, not a view. The real empty-state view exists only after the stub
   * has been inflated.
   */
  public final ViewStubProxy emptyStub;

  /**
   * Stays null until a subclass stores a handler. Subclass binding code must allow for it being
   * unset.
   */
  protected MyMedalActivity.PanelController medalHandler;

  protected MedalViewModel medalModel;

  /**
   * The view parameters are assigned to fields with the same names. Most of them share a type, for
   * example the ten ImageViews, so a subclass passing them in the wrong order still compiles but
   * wires the wrong views. _localFieldCount is handed to ViewDataBinding and sizes its tracking of
   * observed fields.
   */
  protected ActivityMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutMedal1, RelativeLayout layoutMedal2, RelativeLayout layoutMedal3,
      RelativeLayout layoutMedal4, RelativeLayout layoutMedal5, LinearLayout layoutMedalList,
      ImageView imageMedal1, ImageView imageMedal2, ImageView imageMedal3, ImageView imageMedal4,
      ImageView imageMedal5, ImageView imageMedal6, ImageView imageMedal7, ImageView imageMedal8,
      ImageView imageMedal9, ImageView imageMedal10, MagicIndicator medalIndicator,
      ConstraintLayout rootLayout, TextView titleText, AppToolBar toolbar, ViewPager2 medalPager,
      ViewStubProxy emptyStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMedal1 = layoutMedal1;
    this.layoutMedal2 = layoutMedal2;
    this.layoutMedal3 = layoutMedal3;
    this.layoutMedal4 = layoutMedal4;
    this.layoutMedal5 = layoutMedal5;
    this.layoutMedalList = layoutMedalList;
    this.imageMedal1 = imageMedal1;
    this.imageMedal2 = imageMedal2;
    this.imageMedal3 = imageMedal3;
    this.imageMedal4 = imageMedal4;
    this.imageMedal5 = imageMedal5;
    this.imageMedal6 = imageMedal6;
    this.imageMedal7 = imageMedal7;
    this.imageMedal8 = imageMedal8;
    this.imageMedal9 = imageMedal9;
    this.imageMedal10 = imageMedal10;
    this.medalIndicator = medalIndicator;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.medalPager = medalPager;
    this.emptyStub = emptyStub;
  }
}
