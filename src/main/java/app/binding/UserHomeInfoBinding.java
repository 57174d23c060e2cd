/*
 * Binds a user home info panel. A scroll view holds the avatar, nickname, age, country, level,
 * VIP, clan, id, medal and signature views, plus action icons for follow, message, gift and
 * report. There are also VIP background views for static, PAG and MP4 content. The layout has no
 * variables or observed fields, so binding is just the view lookup done once in the constructor.
 * invalidateAll sets the single dirty bit and requests a rebind, and executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class UserHomeInfoBinding extends DialogUserInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The 27 ids map to slots 1 to 27. Slot 0 is the root LinearLayout, which is why mapBindings
    // below builds 28 slots. Adding a view needs a new slot here, a larger count below and a
    // matching argument in the superclass call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 1);
    sViewsWithIds.put(R.id.guidelineTop, 2);
    sViewsWithIds.put(R.id.info_layout, 3);
    sViewsWithIds.put(R.id.nick, 4);
    sViewsWithIds.put(R.id.tv_age, 5);
    sViewsWithIds.put(R.id.vg_content_h, 6);
    sViewsWithIds.put(R.id.iv_country, 7);
    sViewsWithIds.put(R.id.level_view_exp, 8);
    sViewsWithIds.put(R.id.level_view_charm, 9);
    sViewsWithIds.put(R.id.iv_member_level, 10);
    sViewsWithIds.put(R.id.clan_name, 11);
    sViewsWithIds.put(R.id.tv_erban_id, 12);
    sViewsWithIds.put(R.id.iv_copy, 13);
    sViewsWithIds.put(R.id.tv_medal_list, 14);
    sViewsWithIds.put(R.id.tv_signature, 15);
    sViewsWithIds.put(R.id.ll_my_home, 16);
    sViewsWithIds.put(R.id.otherUser, 17);
    sViewsWithIds.put(R.id.iv_follow, 18);
    sViewsWithIds.put(R.id.iv_msg, 19);
    sViewsWithIds.put(R.id.iv_gift, 20);
    sViewsWithIds.put(R.id.iv_ta, 21);
    sViewsWithIds.put(R.id.iv_vip_bg, 22);
    sViewsWithIds.put(R.id.pag_vip_bg, 23);
    sViewsWithIds.put(R.id.mp4ImageView, 24);
    sViewsWithIds.put(R.id.iv_report, 25);
    sViewsWithIds.put(R.id.iv_home, 26);
    sViewsWithIds.put(R.id.avatar, 27);
  }

  // views
  private final android.widget.LinearLayout mRootView;

  public UserHomeInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private UserHomeInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the DialogUserInfoBinding parameter order, not slot order: slot 27, the
    // avatar view, comes first and slot 1, the scroll view, comes near the end. Each cast must
    // match the view type in the layout, or construction fails with a ClassCastException. The 0
    // means no observable fields.
    super(bindingComponent, root, 0
        , (com.widget.AvatarAndDecorationView) bindings[27]
        , (com.galderia.su.ui.widget.ClanView) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[26]
        , (com.galderia.su.ui.widget.VipTagView) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (com.galderia.su.ui.widget.LevelView) bindings[9]
        , (com.galderia.su.ui.widget.LevelView) bindings[8]
        , (android.widget.LinearLayout) bindings[16]
        , (com.renlabex.live.ui.widget.CusMP4ImageView) bindings[24]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[17]
        , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[23]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[6]
        );
    // Slot 0 is the root. Its tag is cleared, and setRootTag then ties the root view to this
    // binding.
    this.mRootView = (android.widget.LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, so any invalidation schedules one empty pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // Returns true only between a rebind request and the next executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Every id is accepted and its value ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply; the pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
