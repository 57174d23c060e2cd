/*
 * Binds a chat background item layout: eleven views are mapped by id and passed to
 * ChatBackgroundItemBinding, and the root is taken from slot 0. Its one variable, selectBg with id
 * 2, is stored in mSelectBg without raising a dirty bit or requesting a rebind. executeBindings
 * only clears the flags, so no view is written from the bean by this class. The 0x2 bit set by
 * invalidateAll only marks that a bind is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;

public class SelectBgBinding extends ChatBackgroundItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are found by view id, and slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout, 1);
        sViewsWithIds.put(R.id.iv_select_bg, 2);
        sViewsWithIds.put(R.id.iv_select_bg_gif, 3);
        sViewsWithIds.put(R.id.iv_select_bg_svga, 4);
        sViewsWithIds.put(R.id.video_icon, 5);
        sViewsWithIds.put(R.id.iv_select_icon, 6);
        sViewsWithIds.put(R.id.upload_layout, 7);
        sViewsWithIds.put(R.id.gold_upload, 8);
        sViewsWithIds.put(R.id.ivx, 9);
        sViewsWithIds.put(R.id.iv_vip_upload, 10);
        sViewsWithIds.put(R.id.tv_select_bg_name, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SelectBgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SelectBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which matches onFieldChange returning
        // false. The casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value. No code reads which bit is set, only
                // whether any is.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only accepted variable, and any other id returns false.
        if (2 == variableId) {
            setSelectBg((com.torsabex.room.bean.ChatSelectBgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectBg(@Nullable com.torsabex.room.bean.ChatSelectBgBean SelectBg) {
        // Only the field is written. Because no bit or rebind follows, callers that want the views
        // refreshed from the bean must do it outside this binding.
        this.mSelectBg = SelectBg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flags, so hasPendingBindings turns false once it has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending change bits; all set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
