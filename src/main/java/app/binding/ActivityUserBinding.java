/*
 * Binds an ActivityUserBean to a user row. The avatar image and the name text are filled from the
 * bean, while the avatar frame, online status, content layout and gender image are only looked up
 * by ID. setBean, called directly or through setVariable, stores the bean, sets dirty bit 0x1 and
 * asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * bits under the object's lock and pushes the bean's avatar and nick when either bit was set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapter.ImageBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.activity.bean.ActivityUserBean;

public class ActivityUserBinding extends BeanItemBinding {

    /**
     * Slots 3 to 6 of the bindings array come from these IDs; slots 0 to 2 are the views reached
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_avatar, 3);
        sViewsWithIds.put(R.id.dt_onlineStatus, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.iv_gender, 6);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityUserBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: three tagged views plus the four IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match that view's slot, and the argument order must match the
        // parent's parameters; a wrong index throws ClassCastException or hands the parent the
        // wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (DrawableTextView) bindings[4]
            , (FrameLayout) bindings[3]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes both views even if no bean is ever
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with the setters and executeBindings; right after construction the
            // flags hold 0x2, so this returns true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted; any other id returns false and leaves the bean
        // unchanged.
        if (3 == variableId) {
            setBean((ActivityUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setBean(ActivityUserBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 3 changed, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setBean that arrives mid-pass sets a
            // new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityUserBean bean = mBean;
        java.lang.String beanAvatar = null;
        java.lang.String beanNick = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both locals stay null, so loadAvatar and setText each receive
                // null.
                if (bean != null) {
                    // read bean.nick
                    beanNick = bean.getNick();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadAvatar(this.avatarView, beanAvatar, false);
            TextViewBindingAdapter.setText(this.nameText, beanNick);
        }
    }
}
