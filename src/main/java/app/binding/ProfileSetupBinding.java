/*
 * Binds a profile setup layout to the SearchActivityBinding views and hands one
 * View.OnClickListener to seven of them. setClickListener stores the listener and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings attaches the current listener whenever either bit is
 * set. The remaining views are only looked up by id and exposed through the parent's fields.
 */
package app.binding;

import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

public class ProfileSetupBinding extends SearchActivityBinding {
  /**
   * Slots 8 to 18 are found by id. Slots 1 to 7 are absent here, so those clickable views are
   * reached through binding tags; slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 8);
    viewIdMap.put(R.id.tv_s_boy, 9);
    viewIdMap.put(R.id.tv_s_gifl, 10);
    viewIdMap.put(R.id.tv_boy, 11);
    viewIdMap.put(R.id.tv_girl, 12);
    viewIdMap.put(R.id.et_nick, 13);
    viewIdMap.put(R.id.tv_birth, 14);
    viewIdMap.put(R.id.iv_country, 15);
    viewIdMap.put(R.id.tv_country, 16);
    viewIdMap.put(R.id.et_invite_code, 17);
    viewIdMap.put(R.id.rv_add_user_country_list, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  private long dirtyFlags = -1L;
  public ProfileSetupBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 19 slots cover indices 0 to 18.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIdMap));
  }
  private ProfileSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
      // The casts must follow the parent constructor's parameter order. Swapping two slots of the
      // same type still compiles but binds the wrong view; for example, slot 17 (et_invite_code)
      // is passed first and slot 13 (et_nick) second.
      super(bindingComponent, root, 0
          , (android.widget.EditText) bindings[17]
          , (android.widget.EditText) bindings[13]
          , (android.widget.ImageView) bindings[3]
          , (android.widget.ImageView) bindings[15]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.ImageView) bindings[1]
          , (android.widget.ImageView) bindings[2]
          , (android.widget.LinearLayout) bindings[5]
          , (android.widget.LinearLayout) bindings[6]
          , (android.widget.TextView) bindings[7]
          , (androidx.recyclerview.widget.RecyclerView) bindings[18]
          , (com.renlabex.library_ui.widget.AppToolBar) bindings[8]
          , (android.widget.TextView) bindings[14]
          , (android.widget.TextView) bindings[11]
          , (android.widget.TextView) bindings[16]
          , (android.widget.TextView) bindings[12]
          , (android.widget.TextView) bindings[9]
          , (android.widget.TextView) bindings[10]
          );
      // Tags are cleared only on the seven tagged views and the root; those seven are exactly the
      // views that receive the listener.
      this.ivClear.setTag(null);
      this.ivSearch.setTag(null);
      this.ivFilter.setTag(null);
      this.ivMore.setTag(null);
      this.llHistory.setTag(null);
      this.llResult.setTag(null);
      this.rootLayout = (android.widget.LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.tvEmpty.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Assignment rather than OR; 0x2 lies within the 0x3 mask, so dropping a pending 0x1
              // bit changes nothing.
              dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only id 5 is handled, and other ids return false. A value that is not a listener throws on
      // the cast.
      if (5 == variableId) {
          setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
      this.clickListener = ClickListener;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Listeners of property 5 are notified before the rebind is scheduled.
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          // Snapshotting and clearing the flags under the lock means a listener set during this
          // pass leaves its bit for a later pass.
          this.dirtyFlags = 0;
      }
      android.view.View.OnClickListener clickListener = this.clickListener;

      // Example: setClickListener(l) leaves 0x1, so all seven views get l. setClickListener(null)
      // sets the same bit and passes null to each view.
      if ((dirtyFlags & 0x3L) != 0) {
          this.ivClear.setOnClickListener(clickListener);
          this.ivSearch.setOnClickListener(clickListener);
          this.ivFilter.setOnClickListener(clickListener);
          this.ivMore.setOnClickListener(clickListener);
          this.llHistory.setOnClickListener(clickListener);
          this.llResult.setOnClickListener(clickListener);
          this.tvEmpty.setOnClickListener(clickListener);
      }
  }
}
