/*
 * Binds the account logoff screen by filling a 22-slot view array and passing the views to the
 * superclass constructor. It routes clicks on the footer, hint and submit text views to a
 * LogoffHandler. The constructor creates three ClickHandler callbacks with ids 1 to 3, then calls
 * invalidateAll to schedule a pass in which executeBindings installs them. onClick later receives
 * that id and picks the handler method to call. Dirty bits are 0x1 for the listener and 0x2 for a
 * full rebind, and every read or write of them synchronizes on the binding.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.setting.activity.AccountLogoffActivity;


/**
 * The superclass owns the public view fields and mListener; this class supplies the slot layout,
 * the click wiring and the dirty-bit bookkeeping.
 */
public class AccountLogoffBinding2 extends AccountLogoffBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 3 have no entry, so
        // mapBindings finds those views by their layout tags. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.check_info, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.nick, 7);
        sViewsWithIds.put(R.id.layout_condition, 8);
        sViewsWithIds.put(R.id.t1, 9);
        sViewsWithIds.put(R.id.c1, 10);
        sViewsWithIds.put(R.id.c1_detail, 11);
        sViewsWithIds.put(R.id.c1_check, 12);
        sViewsWithIds.put(R.id.c2, 13);
        sViewsWithIds.put(R.id.c2_detail, 14);
        sViewsWithIds.put(R.id.c2_check, 15);
        sViewsWithIds.put(R.id.c3, 16);
        sViewsWithIds.put(R.id.c3_check, 17);
        sViewsWithIds.put(R.id.c4, 18);
        sViewsWithIds.put(R.id.c4_detail, 19);
        sViewsWithIds.put(R.id.c4_check, 20);
        sViewsWithIds.put(R.id.layout_warning, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public AccountLogoffBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AccountLogoffBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Slot 21 is a ViewStub, so it is wrapped in a ViewStubProxy
        // that can inflate it later.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , new ViewStubProxy((android.view.ViewStub) bindings[21])
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.renlabex.library_ui.widget.AppToolBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags on the root and the three tagged text views leaves their tags
        // free for other use once mapping is done.
        this.mboundView0.setTag(null);
        this.tvFooter.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubmit.setTag(null);
        // Registers this binding as the stub's parent, so a binding inflated from the stub is
        // reachable through vsEmpty.getBinding() in executeBindings.
        this.vsEmpty.setContainingBinding(this);

        // Tags the root with this binding so the data binding library can look it up from the
        // view.
        setRootTag(root);
        // The id given here, not the creation order, selects the case in onClick: 1 for the
        // footer, 2 for the hint and 3 for the submit view.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        // Must run after the callbacks exist, because the 0x2 pass installs mCallback1 to
        // mCallback3 and would otherwise set null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with only the full-rebind bit. The 0x1
                // listener bit is dropped because no step in executeBindings depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by setListener, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the listener. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setListener((AccountLogoffActivity.LogoffHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable AccountLogoffActivity.LogoffHandler Listener) {
        // The field is written before the bit is raised, so a pass that sees 0x1 also sees the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit triggers a pass but reinstalls nothing.
            // New clicks reach the new listener because onClick reads mListener when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The flags are copied and cleared under the lock, so a bit raised while the pass runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners are set only on a full rebind, which first happens through the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvFooter.setOnClickListener(mCallback1);
            this.tvHint.setOnClickListener(mCallback2);
            this.tvSubmit.setOnClickListener(mCallback3);
        }
        // The stub's own binding exists only after the stub has been inflated. Until then there is
        // nothing nested to execute.
        if (vsEmpty.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsEmpty.getBinding());
        }
    }

    // sourceId is the id each ClickHandler was created with
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The listener is copied once, so a concurrent setListener cannot turn it null between the
        // check and the call. A null listener makes the click do nothing.
        AccountLogoffActivity.LogoffHandler listener = mListener;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // For example, a tap on tvSubmit arrives with id 3 and calls showWarning. An id outside 1
        // to 3 matches no case and is ignored.
        switch (sourceId) {
            case 1:
                if (listenerJavaLangObjectNull) {
                    listener.close();
                }
                break;
            case 2:
                if (listenerJavaLangObjectNull) {
                    listener.showAgreement();
                }
                break;
            case 3:
                if (listenerJavaLangObjectNull) {
                    listener.showWarning();
                }
                break;
        }
    }
    // pending change bits; all set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
