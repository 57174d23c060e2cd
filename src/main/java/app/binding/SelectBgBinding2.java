/*
 * Binding for a chat background choice item made of a card, a rounded image, a GIF view, an SVGA
 * view, a selection icon, an info layout and three text views. The RelativeLayout root comes from
 * slot 0 by tag, and the nine other views from slots 1 to 9 by ID. The ChatSelectBgBean reaches
 * chatSelectBg through setBean, either directly or through setVariable with id 2. executeBindings
 * pushes nothing to the views and only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.torsabex.room.bean.ChatSelectBgBean;

import pl.droidsonroids.gif.GifImageView;

public class SelectBgBinding2 extends ChatBackgroundBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout, 1);
        sViewsWithIds.put(R.id.iv_select_bg, 2);
        sViewsWithIds.put(R.id.iv_select_bg_gif, 3);
        sViewsWithIds.put(R.id.iv_select_bg_svga, 4);
        sViewsWithIds.put(R.id.iv_select_icon, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
        sViewsWithIds.put(R.id.tv_bg_name, 7);
        sViewsWithIds.put(R.id.coin_buy, 8);
        sViewsWithIds.put(R.id.tv_op, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The root is held here rather than passed to the parent constructor.
     */
    private final RelativeLayout rootLayout;
    public SelectBgBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SelectBgBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order, for example the
        // coin text in slot 8 is the second argument.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (RoundedImageView) bindings[2]
            , (GifImageView) bindings[3]
            , (SVGAImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; hasPendingBindings stays true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted; any other id returns false and leaves chatSelectBg
        // unchanged.
        if (2 == variableId) {
            setBean((ChatSelectBgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Only stores the chatSelectBg. No dirty bit is set and no rebind is requested.
     */
    public void setBean(ChatSelectBgBean Bean) {
        this.chatSelectBg = Bean;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only the flags are reset; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
