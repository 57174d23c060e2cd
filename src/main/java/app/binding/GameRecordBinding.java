/*
 * Concrete binding for a row layout with no bound variables. The public constructor maps fourteen
 * id-carrying views into a fifteen-slot array. The private constructor casts each slot into the
 * ActivityBaseBinding constructor, clears the root tag and requests a first rebind. Because
 * nothing is bound, executeBindings only resets the dirty flag, and that flag is all
 * hasPendingBindings reports.
 */
package app.binding;

import android.view.View;

import com.linkedaudio.channel.R;

public class GameRecordBinding extends ActivityBaseBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the slot numbers run from 1 to 14.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.iv_avatar1, 1);
        viewIdMap.put(R.id.iv_avatar2, 2);
        viewIdMap.put(R.id.nick1, 3);
        viewIdMap.put(R.id.iv_game, 4);
        viewIdMap.put(R.id.tv_game_info, 5);
        viewIdMap.put(R.id.tv_op, 6);
        viewIdMap.put(R.id.nick2, 7);
        viewIdMap.put(R.id.iv_g, 8);
        viewIdMap.put(R.id.tv_x, 9);
        viewIdMap.put(R.id.g_num, 10);
        viewIdMap.put(R.id.iv_num, 11);
        viewIdMap.put(R.id.vg_lucky, 12);
        viewIdMap.put(R.id.tv_rate, 13);
        viewIdMap.put(R.id.iv_t, 14);
    }

    public GameRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: the root plus the fourteen mapped views. A slot whose id is absent
        // from the inflated layout stays null, and its cast passes null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private GameRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example, slot 10
        // (R.id.g_num) goes second as a TextView. A view of another class under that id fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.renlabex.library_ui.widget.DrawableTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tag that data binding placed on the root layout while mapping views.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules executeBindings, which for this binding only zeroes the
        // flags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value before the
            // first executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
