/*
 * Binds an online-user list row and hands every view to UserItemBinding: background, avatar,
 * status, online icon, name, age, country, VIP tag, two level views, a medal and an operation
 * text. No variables are declared, so the binding never writes into these views. It only tracks
 * one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

@SuppressWarnings("unchecked")
public class OnlineUserItemBinding extends UserItemBinding {

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.iv_bg_online, 1);
        VIEW_ID_MAP.put(R.id.iv_avatar, 2);
        VIEW_ID_MAP.put(R.id.dt_onlineStatus, 3);
        VIEW_ID_MAP.put(R.id.iv_online, 4);
        VIEW_ID_MAP.put(R.id.mt_userName, 5);
        VIEW_ID_MAP.put(R.id.tv_age, 6);
        VIEW_ID_MAP.put(R.id.iv_country_icon, 7);
        VIEW_ID_MAP.put(R.id.iv_user_memberlevel, 8);
        VIEW_ID_MAP.put(R.id.level_exper_view, 9);
        VIEW_ID_MAP.put(R.id.level_charm_view, 10);
        VIEW_ID_MAP.put(R.id.tv_medal, 11);
        VIEW_ID_MAP.put(R.id.tv_op, 12);
    }

    private long dirtyFlags = -1L;

    public OnlineUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the LinearLayout root at 0 plus the twelve ids mapped to slots 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    private OnlineUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in UserItemBinding's parameter order rather than slot order. For
        // instance, avatar slot 2 precedes background slot 1, and experience level slot 9 follows
        // charm level slot 10.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (DrawableTextView) bindings[3]
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (VipTagView) bindings[8]
                , (LevelView) bindings[10]
                , (LevelView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        // layoutRoot is inherited. Its tag is cleared after the slot array is built, and
        // setRootTag then attaches this binding to the root view.
        this.layoutRoot.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
}
