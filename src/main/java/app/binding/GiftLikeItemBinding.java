/*
 * Binds a gift-or-like list row to a GiftALikeMomentEntity, writing only the entity's nick into
 * nameText. setMoment (or setVariable) stores the entity and sets a dirty bit, and requestRebind
 * schedules a pass. executeBindings then reads and clears the bits under the instance lock before
 * touching any view. Bit 0x1 marks a new entity and 0x2 a full invalidation; both lead to the same
 * text update.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

public class GiftLikeItemBinding extends MomentGiftLikeBinding {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root; slot 1
   * is absent here, so nameText is reached through its binding tag instead of its id.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.avatar, 2);
    viewIdMap.put(R.id.tv_age, 3);
    viewIdMap.put(R.id.gift, 4);
    viewIdMap.put(R.id.tv_num, 5);
    viewIdMap.put(R.id.v_divide, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
   */
  private long dirtyFlags = -1L;
  public GiftLikeItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots cover indices 0 to 6, and 6 is the highest index in viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }
  private GiftLikeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
      super(bindingComponent, root, 0
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[5]
          , (android.view.View) bindings[6]
          );
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Clearing the tags removes the binding markers from the root and nameText once they have
      // been resolved into fields.
      this.rootLayout.setTag(null);
      this.nameText.setTag(null);
      setRootTag(root);
      // Forces a first pass so nameText is written even before any moment is set; with no entity
      // it receives null.
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
              // This is a plain assignment, not an OR, so a pending 0x1 bit is replaced; that does
              // no harm because 0x2 falls in the same 0x3 mask.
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
      // Only variable id 13 is handled, and other ids return false. A value of another type throws
      // ClassCastException on the cast.
      if (13 == variableId) {
          setMoment((com.galderia.su.ui.moment.GiftALikeMomentEntity) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setMoment(@Nullable com.galderia.su.ui.moment.GiftALikeMomentEntity Entity) {
      this.moment = Entity;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies listeners of property 13 before the rebind is scheduled.
      notifyPropertyChanged(13);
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
          // Taking and zeroing the flags inside the lock means a setMoment that races with this
          // pass sets its bit again and gets its own rebind rather than being lost.
          this.dirtyFlags = 0;
      }
      java.lang.String entityNick = null;
      com.galderia.su.ui.moment.GiftALikeMomentEntity entity = moment;

      // Example: after setMoment alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the nick is
      // read. A null entity leaves entityNick null, and null is what goes to setText.
      if ((dirtyFlags & 0x3L) != 0) {
              if (entity != null) {
                  // read entity.nick
                  entityNick = entity.getNick();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityNick);
      }
  }
}
