/*
 * Supplies SvgaTimerBinding with a voice row: an inner voice layout, a control image, an
 * SVGAImageView, a timer text and a Chronometer. All of them are found by resource id under a
 * LinearLayout root. No data is bound; the dirty flags exist only so the first scheduled pass runs
 * and then clears them.
 */
package app.binding;

import android.view.View;

public class VoiceLayoutBindingImpl extends SvgaTimerBinding {

    /**
     * These ids map to slots 1 to 5; slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.voice_layout, 1);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_control, 2);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.svga_voice, 3);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_timer, 4);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.timer_player, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public VoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow SvgaTimerBinding's parameter order: control 2, SVGA view 3, chronometer
        // 5, timer text 4, voice layout 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (android.widget.Chronometer) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root LinearLayout is stored privately and its lookup tag cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, yet no variable exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
