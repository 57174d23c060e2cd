/*
 * Concrete binding for a room item layout that binds no variables: setVariable accepts any id
 * without storing anything, and executeBindings only clears dirtyFlags. Its real work is in the
 * constructor, which resolves 24 slots through mapBindings and passes them, cast to the expected
 * view types, to HomePageTopBinding in that class's parameter order. invalidateAll sets a single
 * flag, so hasPendingBindings reports true until the next executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class RoomItemBinding2 extends HomePageTopBinding {

    /**
     * Any nonzero value makes hasPendingBindings return true; no bit selects a specific update.
     */
    private long dirtyFlags = -1L;

    /**
     * Slots 1–23 are resolved from view ids; slot 0, the root, is not listed.
     */
    private static final android.util.SparseIntArray viewIndexMap;

    static  {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.guidelineCenterVertical, 1);
        viewIndexMap.put(R.id.iv_room_img, 2);
        viewIndexMap.put(R.id.v_gradient, 3);
        viewIndexMap.put(R.id.room_tag_layout, 4);
        viewIndexMap.put(R.id.tv_room_tag, 5);
        viewIndexMap.put(R.id.iv_room_tag, 6);
        viewIndexMap.put(R.id.hot_layout, 7);
        viewIndexMap.put(R.id.pag_hot, 8);
        viewIndexMap.put(R.id.room_hot, 9);
        viewIndexMap.put(R.id.iv_game, 10);
        viewIndexMap.put(R.id.iv_pk, 11);
        viewIndexMap.put(R.id.iv_a1, 12);
        viewIndexMap.put(R.id.iv_ap, 13);
        viewIndexMap.put(R.id.tv_desc, 14);
        viewIndexMap.put(R.id.tv_room_title, 15);
        viewIndexMap.put(R.id.pag_room, 16);
        viewIndexMap.put(R.id.game_layout, 17);
        viewIndexMap.put(R.id.t1, 18);
        viewIndexMap.put(R.id.t_num, 19);
        viewIndexMap.put(R.id.g1, 20);
        viewIndexMap.put(R.id.g2, 21);
        viewIndexMap.put(R.id.g3, 22);
        viewIndexMap.put(R.id.mv_rank, 23);
    }

    public RoomItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 24 covers slots 0–23, which are the root plus the 23 mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, viewIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every variableId; the value passed in is never read.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only marks the binding clean.
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RoomItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature, not slot order. For example, slot 0
        // (the root) comes first, followed by slots 20, 21 and 22, while slot 1 comes sixth.
        // Moving a cast changes which field receives which view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.widget.marqueeview.MyMarqueeView) bindings[23]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[8]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[3]
        );
        // Only clHeader has its tag reset; no other view's tag is touched.
        this.clHeader.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and requests a rebind, and that pass only clears the flag.
        invalidateAll();
    }
}
