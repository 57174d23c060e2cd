/*
 * Binds a room music panel rooted in a RelativeLayout. The constructor maps 17 view slots, passes
 * 15 to VoiceRoomBinding, keeps the root and voiceIcon itself, then calls invalidateAll to
 * schedule a first pass. setClickListener and setVariable store one View.OnClickListener and mark
 * it dirty. executeBindings then attaches that listener to nine views: the mic, camera, gift,
 * voice, close and share icons, the top and seat layouts and the bottom bar. Views found only
 * through sViewsWithIds (slots 10 to 16) never get the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

public class RoomMusicBinding extends VoiceRoomBinding  {

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set so the object counts as dirty until the constructor's invalidateAll() narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ImageView voiceIcon;

    public RoomMusicBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: slot 0 is the root, slots 10 to 16 come from sViewsWithIds, and the
        // others are tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private RoomMusicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[11]
                , (SeekBar) bindings[14]
        );
        // Clears the tags the mapping step read on each view that later gets the listener, and on
        // the root.
        this.micIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.topLayout.setTag(null);
        this.giftIcon.setTag(null);
        this.seatLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // voiceIcon is not among VoiceRoomBinding's constructor parameters, so this class keeps it
        // in its own field for executeBindings().
        this.voiceIcon = (ImageView) bindings[3];
        this.voiceIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // Without this call the listener would not be applied until setClickListener ran; with it,
        // a first pass runs even with a null listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings() use to write the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-bind bit and bit 0x1 the listener bit. executeBindings() tests both through
            // the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; any other id returns false.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Marks only the listener bit. The views are updated on the next executeBindings() pass, not here.
            mDirtyFlags |= 0x1L;
        }
        // Property 5 is notified before the rebind is requested, matching the id setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observable, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a listener set during this
            // pass raises 0x1 again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copied once, so all nine views get the same listener in a single pass even if the field
        // changes meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        // Example: the constructor leaves 0x2, and 0x2 & 0x3 = 0x2, so listeners are attached; a
        // later setClickListener leaves 0x1, which also passes.
        if ((dirtyFlags & 0x3l) != 0) {
            // A null listener is passed on unchanged, which clears the click handler on each of
            // these views.
            this.micIcon.setOnClickListener(clickListener);
            this.cameraIcon.setOnClickListener(clickListener);
            this.topLayout.setOnClickListener(clickListener);
            this.giftIcon.setOnClickListener(clickListener);
            this.seatLayout.setOnClickListener(clickListener);
            this.voiceIcon.setOnClickListener(clickListener);
            this.closeIcon.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
            this.bottomBar.setOnClickListener(clickListener);
        }
    }

    static {
        // Maps view ids to slots 10 to 16, the views that have no binding expression and get no
        // listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_bg, 10);
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.music_box_layout, 12);
        sViewsWithIds.put(R.id.song_name, 13);
        sViewsWithIds.put(R.id.voice_seek, 14);
        sViewsWithIds.put(R.id.empty_bg, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }

}
