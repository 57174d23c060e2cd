/*
 * Concrete data binding for a guild version page built on the clan settings layout: it resolves a
 * 24-slot view array, hands 23 of its entries to ClanSettingBinding and keeps the LinearLayout
 * root itself. Its only variable is a View.OnClickListener, set through setVariable with id 5 or
 * through setClickListener. Each change sets a dirty bit and requests a rebind. The next
 * executeBindings then attaches that single listener to every clickable row. Dirty bits are read
 * and cleared under the instance lock, so a change made during a pass survives for the next one.
 */
package app.binding;

import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class GuildVersionBinding extends ClanSettingBinding {

    /**
     * Only the toolbar, guild icon, VIP message and versions are found by id, in slots 20 to 23;
     * mapBindings fills the remaining slots from the layout itself, with slot 0 as the root.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 20);
        VIEW_ID_MAP.put(R.id.iv_item_guild, 21);
        VIEW_ID_MAP.put(R.id.vip_msg, 22);
        VIEW_ID_MAP.put(R.id.versions, 23);
    }
    // views
    private final LinearLayout rootLayout;

    public GuildVersionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_ID_MAP));
    }
    private GuildVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, which is why onFieldChange always returns false. Each
        // cast must match the view type at its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ImageView) bindings[21]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (AppToolBar) bindings[20]
                , (TextView) bindings[6]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[22]
        );
        this.tvItem1.setTag(null);
        this.tvItem2.setTag(null);
        this.tvItem3.setTag(null);
        this.tvItem4.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlBanner.setTag(null);
        this.tvItem5.setTag(null);
        this.tvItem6.setTag(null);
        this.tvItem7.setTag(null);
        this.tvItem8.setTag(null);
        this.rlSection.setTag(null);
        this.tvItem9.setTag(null);
        this.tvItem10.setTag(null);
        this.tvItem11.setTag(null);
        this.tvItem12.setTag(null);
        this.tvItem13.setTag(null);
        this.tvItem14.setTag(null);
        this.tvItem15.setTag(null);
        this.tvItem16.setTag(null);
        this.rlFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = this.mClickListener;

        // 0x3 covers 0x1 from setClickListener and 0x2 from invalidateAll. For example, after
        // setClickListener alone the flags are 0x1, 0x1 & 0x3 is non-zero, and all 19 rows receive
        // the new listener; a null listener clears the handler on each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvItem1.setOnClickListener(clickListener);
            this.tvItem2.setOnClickListener(clickListener);
            this.tvItem3.setOnClickListener(clickListener);
            this.tvItem4.setOnClickListener(clickListener);
            this.rlBanner.setOnClickListener(clickListener);
            this.tvItem5.setOnClickListener(clickListener);
            this.tvItem6.setOnClickListener(clickListener);
            this.tvItem7.setOnClickListener(clickListener);
            this.tvItem8.setOnClickListener(clickListener);
            this.rlSection.setOnClickListener(clickListener);
            this.tvItem9.setOnClickListener(clickListener);
            this.tvItem10.setOnClickListener(clickListener);
            this.tvItem11.setOnClickListener(clickListener);
            this.tvItem12.setOnClickListener(clickListener);
            this.tvItem13.setOnClickListener(clickListener);
            this.tvItem14.setOnClickListener(clickListener);
            this.tvItem15.setOnClickListener(clickListener);
            this.tvItem16.setOnClickListener(clickListener);
            this.rlFooter.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, so a full invalidation leaves
            // only 0x2, which still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the only accepted variable id; any other id returns false.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // dirty bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
}
