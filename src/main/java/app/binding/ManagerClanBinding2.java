/*
 * Binds the clan-management layout to a ManagerClanActivity.MenuActions handler. It finds the root
 * LinearLayout, seven tagged text views and three untagged views, then gives each text view a
 * click listener carrying an integer id that onClick maps to one handler action. The listeners are
 * attached in executeBindings, and only in a pass where dirty bit 0x4 is set, which invalidateAll
 * sets from the constructor. The handler is read from mClickHandler on every click, so
 * setClickHandler can replace it at any time, and while it is null every click does nothing. No
 * observable fields are tracked.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clan.ClanViewModel;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.ManagerClanActivity;

public class ManagerClanBinding2 extends ManagerClanBinding implements ClickHandler.ClickCallback {
    /**
     * Maps the ids of views that have no binding expressions to slots 8, 9 and 10 of the array
     * that mapBindings fills. This is how the toolbar, the notify layout and the message icon
     * reach the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.notify_layout, 9);
        sViewsWithIds.put(R.id.iv_show_msg, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback45;
    /**
     * Holds the pending-work bits and is read or written only inside synchronized(this), so a
     * setter and executeBindings never lose each other's bits. The -1 start value is replaced by
     * 0x4 in the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ManagerClanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root, slots 1 to 7 are the tagged text views and slots 8 to
        // 10 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ManagerClanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (AppToolBar) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings.
        this.mboundView0.setTag(null);
        this.clanIdText.setTag(null);
        this.clanNameText.setTag(null);
        this.levelText.setTag(null);
        this.memberCountText.setTag(null);
        this.noticeText.setTag(null);
        this.createTimeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new ClickHandler(this, 3);
        // Each listener gets this binding as its callback and an id from 1 to 7. onClick switches
        // on that id, so each id must stay unique and match one of its cases.
        mCallback39 = new ClickHandler(this, 1);
        mCallback44 = new ClickHandler(this, 6);
        mCallback43 = new ClickHandler(this, 5);
        mCallback40 = new ClickHandler(this, 2);
        mCallback45 = new ClickHandler(this, 7);
        mCallback42 = new ClickHandler(this, 4);
        // Sets bit 0x4 and requests the first pass, which attaches the listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setClickHandler, until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller that the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setPresenter((ClanViewModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((ManagerClanActivity.MenuActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClanViewModel Presenter) {
        this.mPresenter = Presenter;
    }
    public void setClickHandler(@Nullable ManagerClanActivity.MenuActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        // Sets bit 0x1 and requests a rebind. No listener needs to be attached again, because
        // onClick reads mClickHandler at click time.
        synchronized(this) {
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
        // Copies and zeroes the flags under the lock, so any bit a setter adds during this pass
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4. For example, after setClickHandler alone dirtyFlags is 0x1
        // and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Listener ids: statusText 1, clanIdText 2, createTimeText 3, levelText 4,
            // memberCountText 5, noticeText 6, clanNameText 7. They match the cases in onClick.
            this.clanIdText.setOnClickListener(mCallback40);
            this.clanNameText.setOnClickListener(mCallback45);
            this.levelText.setOnClickListener(mCallback42);
            this.memberCountText.setOnClickListener(mCallback43);
            this.noticeText.setOnClickListener(mCallback44);
            this.createTimeText.setOnClickListener(mCallback41);
            this.statusText.setOnClickListener(mCallback39);
        }
    }
    @Override
    public final void onClick(int targetId, View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ManagerClanActivity.MenuActions clickHandler = this.mClickHandler;


        // The handler was copied to a local once, so the null check and the call use the same
        // reference. A null handler, or an id outside 1 to 7, makes the click do nothing.
        switch(targetId) {
            case 3: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openMemberList();
                }
            }
            break;
            case 1: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openClanMessages();
                }
            }
            break;
            case 6: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openClanIncome();
                }
            }
            break;
            case 5: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openClanDetailWeb();
                }
            }
            break;
            case 2: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openEditClan();
                }
            }
            break;
            case 7: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showExitDialog();
                }
            }
            break;
            case 4: {
        
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openIncomeList();
                }
            }
            break;
        }
    }
}
