/*
 * Data-binding implementation for a room list item built on HomeRoomItemBinding7: the public
 * constructor collects the root and sixteen child views into a 17-slot array, and the private
 * constructor passes them to the superclass in its parameter order. The only variable is room, set
 * through setVariable or setRoom and stored without scheduling a rebind; executeBindings just
 * clears the dirty flag, so no view is updated from the room here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;
import com.torsabex.home.HomeRoom;

public class RoomUserItemBinding extends HomeRoomItemBinding7  {
    /**
     * Maps each child view ID to a slot from 1 to 16; slot 0 is the root LinearLayout, giving 17
     * slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.fr_avatar, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.dt_onlineStatus, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.iv_gender, 6);
        sViewsWithIds.put(R.id.iv_user_memberlevel, 7);
        sViewsWithIds.put(R.id.iv_country_icon, 8);
        sViewsWithIds.put(R.id.level_exper_view, 9);
        sViewsWithIds.put(R.id.level_charm_view, 10);
        sViewsWithIds.put(R.id.svga_medal_type, 11);
        sViewsWithIds.put(R.id.tv_erban_id, 12);
        sViewsWithIds.put(R.id.iv_erbanNoLevel, 13);
        sViewsWithIds.put(R.id.ll_coin_text, 14);
        sViewsWithIds.put(R.id.im_room_type, 15);
        sViewsWithIds.put(R.id.tv_room_tye, 16);
    }
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks everything pending; the constructor's invalidateAll replaces it with 0x2, still
     * non-zero.
     */
    private long mDirtyFlags = -1L;

    public RoomUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {


        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    @Override
    public void setRoom(@Nullable HomeRoom Room) {
        // Only stores the value; no dirty bit is set and requestRebind is not called, so changing
        // the room alone does not trigger executeBindings.
        this.room = Room;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 10 so the caller knows this binding has no such
        // variable; a value of the wrong type for id 10 fails at the cast.
        boolean variableSet = true;
        // 10 is the generated variable id of "room"
        if (10 == variableId) {
            setRoom((com.torsabex.home.HomeRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private RoomUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the superclass parameter order, not slot order: the first argument
        // is slot 3 (avatar), the second slot 4 (dt_onlineStatus). Changing sViewsWithIds without
        // updating these casts would bind the wrong views or throw ClassCastException.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (com.renlabex.library_ui.widget.DrawableTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.galderia.su.ui.widget.LevelView) bindings[10]
                , (com.galderia.su.ui.widget.LevelView) bindings[9]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
        );
        // The root is held here because it is not among the superclass's fields; its tag is
        // cleared before setRootTag tags it for this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
