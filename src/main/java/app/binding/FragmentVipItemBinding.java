/*
 * Holds eight views of the fragment_vip_item layout in the fields of EffectItemBinding: a
 * background, a group, three icons, an SVGA effect view and two texts. mapBindings fills a
 * nine-slot array from the root, and the private constructor casts slots 1 to 8. setRoomHandler
 * and setGameHandler store a dismiss action and a MemberRightsViewModel in base-class fields
 * without a rebind. The dirty-flag long, guarded by synchronized(this), only tracks whether
 * invalidateAll has run since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import app.viewmodel3.MemberRightsViewModel;
import app.vip.VipItemDialog;
import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding of the fragment_vip_item layout: finds its views by id and keeps the variables that its owner sets.
 */
public class FragmentVipItemBinding extends EffectItemBinding {

    /**
     * Slot 2 must be a Group and slot 6 an SVGAImageView; the private constructor casts in exactly
     * this slot order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.groupEffect, 2);
        sViewsWithIds.put(R.id.ivIconOne, 3);
        sViewsWithIds.put(R.id.ivIconTwo, 4);
        sViewsWithIds.put(R.id.ivIconThree, 5);
        sViewsWithIds.put(R.id.svgaEffect, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
    }

    public FragmentVipItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentVipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Group) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (SVGAImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Rejects every variable id, since the typed setters below are the only way in.
        return false;
    }

    /**
     * Assigns the field only. No dirty bit is raised and no view reads it in executeBindings.
     */
    public void setRoomHandler(VipItemDialog.DismissAction roomHandler) {
        this.roomHandler = roomHandler;
    }

    /**
     * Stores a MemberRightsViewModel in the field named gameHandler, without requesting a rebind.
     */
    public void setGameHandler(MemberRightsViewModel gameHandler) {
        this.gameHandler = gameHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
