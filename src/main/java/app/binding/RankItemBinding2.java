/*
 * Holds a rank list row with no layout variables. The constructor resolves seven views into the
 * ItemAvatarBinding fields, and executeBindings writes nothing to them. The dirty flag only lets
 * hasPendingBindings report a pending pass until the first executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

public class RankItemBinding2 extends ItemAvatarBinding {
  /**
   * Slots 1 to 6 are all found by id; only the root in slot 0 is missing from the map.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_rank, 1);
    viewIdMap.put(R.id.iv_avatar, 2);
    viewIdMap.put(R.id.ic_champion, 3);
    viewIdMap.put(R.id.nick, 4);
    viewIdMap.put(R.id.iv_gender, 5);
    viewIdMap.put(R.id.tv, 6);
  }

  private long dirtyFlags = -1L;
  public RankItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }
  private RankItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
      super(bindingComponent, root, 0
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (android.widget.ImageView) bindings[3]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
          , (android.widget.ImageView) bindings[5]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[1]
          );
      // The root layout is passed to the parent as its layout field, so its tag is cleared through
      // that field.
      this.layout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x1L;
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
      // Returns true for any id and stores nothing, since no variable is read anywhere in this
      // class.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      // There are no expressions to evaluate, so a pass only clears the flag; after it,
      // hasPendingBindings returns false until invalidateAll runs again.
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }
}
