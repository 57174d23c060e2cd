/*
 * View binding for activity_give_goods: a LinearLayout root holding an AppToolBar and a
 * ViewPager2. inflate builds the layout and passes it to bind. bind looks up both children and
 * throws NullPointerException naming the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;


public final class GiveGoodsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 giveGoodsPager;

  @NonNull
  public final AppToolBar toolbar;


  private GiveGoodsBinding(@NonNull LinearLayout rootView, @NonNull AppToolBar toolbar, @NonNull
      ViewPager2 giveGoodsPager ) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.giveGoodsPager = giveGoodsPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here a parent only supplies layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_give_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveGoodsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The toolbar is checked before the pager, so if both are absent the message names the
      // toolbar.
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_give_goods;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException even
      // after both lookups pass.
      return new GiveGoodsBinding((LinearLayout) rootView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
