/*
 * Binds a user-card item layout with no variables or observed data. The constructor maps 16 views:
 * the root LinearLayout at index 0 and 15 more by id. It passes all of them to the superclass. The
 * other methods only track one pending bit, and executeBindings never updates a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class UserOnlineItemBinding extends UserCardBinding {
    /**
     * Lists all non-root views at indices 1 to 15, so every one of them is found by id.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets
     * 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.fr_avatar, 1);
        viewIds.put(R.id.iv_bg_online, 2);
        viewIds.put(R.id.iv_avatar, 3);
        viewIds.put(R.id.dt_onlineStatus, 4);
        viewIds.put(R.id.iv_online, 5);
        viewIds.put(R.id.ll_content, 6);
        viewIds.put(R.id.mt_userName, 7);
        viewIds.put(R.id.tv_age, 8);
        viewIds.put(R.id.iv_country_icon, 9);
        viewIds.put(R.id.iv_user_memberlevel, 10);
        viewIds.put(R.id.level_exper_view, 11);
        viewIds.put(R.id.level_charm_view, 12);
        viewIds.put(R.id.tv_medal, 13);
        viewIds.put(R.id.iv_chat, 14);
        viewIds.put(R.id.tv_share, 15);
    }

    public UserOnlineItemBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 16, null, viewIds));
    }

    private UserOnlineItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means nothing is observed. The root, at index 0, becomes the superclass's
        // linearLayout, so this class keeps no separate root field.
        super(component, root, 0
                , (LinearLayout) bindings[0]
                , (com.renlabex.library_ui.widget.DrawableTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (com.galderia.su.ui.widget.VipTagView) bindings[10]
                , (com.galderia.su.ui.widget.LevelView) bindings[12]
                , (com.galderia.su.ui.widget.LevelView) bindings[11]
                , (LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
        );

        // Clears the root's binding tag now that the view is held in a field.
        this.linearLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Returns true for any variable id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {

        // Clearing the mask is the whole rebind, and hasPendingBindings then reports false.
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass for the rebind requested after construction.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
