/*
 * Binds a member page header that has a tab layout and a pager, and turns clicks on its two image
 * views into calls on a MemberActivity.MemberCallbacks object. Each image gets a ClickHandler that
 * carries a source id and this binding as callback. onClick maps id 1 to onBackClick and id 2 to
 * onQuestionClick, reading the current callbacks at click time. The listeners are attached only in
 * a binding pass that follows invalidateAll, while setCallbacks just swaps the object they call.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel3.MemberRightsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.member.MemberActivity;

public class MemberTabsBinding extends MemberTabBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray viewIds;
    // 2: callbacks changed, 4: everything
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener secondClickListener;
    /**
     * Both listeners are created once in the constructor and reused; each forwards to onClick with
     * its own source id.
     */
    private final View.OnClickListener firstClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_top_bg, 3);
        sparseIntArray.put(R.id.top_layout, 4);
        sparseIntArray.put(R.id.tv_vip_title, 5);
        sparseIntArray.put(R.id.tabs, 6);
        sparseIntArray.put(R.id.view_pager, 7);
    }

    public  MemberTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are used. Slot 0 is the root, slots 1 and 2 are the two clickable images not
        // listed in viewIds, and slots 3 to 7 come from the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private MemberTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order rather than slot order: slot 3 comes
        // first, followed by slots 1 and 2.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (TabLayout) bindings[6], (RelativeLayout) bindings[4], (TextView) bindings[5], (ViewPager2) bindings[7]);
        this.mDirtyFlags = -1L;
        // mapBindings located these two views through their layout tags, and clearing the tags
        // afterwards removes those markers.
        this.shareImage.setTag(null);
        this.moreImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // The source ids here must match the branches in onClick: 2 leads to onQuestionClick and 1
        // leads to onBackClick.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4, set by invalidateAll, attaches the listeners. A setCallbacks call sets bit 2
        // alone and leaves the listeners as they are, which works because onClick reads
        // mMemberListener on each click. Example: flags 2 gives 2 & 4 = 0, so nothing is rewired.
        if ((flags & 4) != 0) {
            this.shareImage.setOnClickListener(this.firstClickListener);
            this.moreImage.setOnClickListener(this.secondClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 24 goes to setViewModel and id 5 goes to setCallbacks. Any other id returns
        // false, telling the caller the variable was not used here. A value of the wrong type
        // fails the cast with ClassCastException.
        if (24 == variableId) {
            setViewModel((MemberRightsViewModel) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setCallbacks((MemberActivity.MemberCallbacks) variable);
        }
        return true;
    }

    public void setCallbacks(MemberActivity.MemberCallbacks memberCallbacks) {
        this.mMemberListener = memberCallbacks;
        synchronized (this) {
            // Sets bit 2 under the lock. notifyPropertyChanged(5) then reports the same id that
            // setVariable maps to the callbacks.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(MemberRightsViewModel vm) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mTabViewModel = vm;
    }

    @Override // ClickHandler.ClickCallback
    public final void onClick(int sourceId, View view) {
        // Source 1 (shareImage) calls onBackClick and source 2 (moreImage) calls onQuestionClick.
        // Any other id, or a null mMemberListener, makes the click do nothing.
        boolean callbacksNotNull = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The field is copied to a local once, so the null check and the call use the same
                // object even if setCallbacks runs in between.
                MemberActivity.MemberCallbacks memberCallbacks = this.mMemberListener;
                if (memberCallbacks != null) {
                    callbacksNotNull = true;
                }
                if (callbacksNotNull) {
                    memberCallbacks.onQuestionClick();
                }
            }
        } else {
            MemberActivity.MemberCallbacks memberCallbacks2 = this.mMemberListener;
            if (memberCallbacks2 != null) {
                callbacksNotNull = true;
            }
            if (callbacksNotNull) {
                memberCallbacks2.onBackClick();
            }
        }
    }
}
