/*
 * Wires the account screen's seven clickable views to the actions of one
 * AccountManagerActivity.AccountActions handler. The constructor takes the views from the mapped
 * array and builds one click listener per view, each with its own numeric id. The first binding
 * pass, driven by the bit 0x2 that invalidateAll() sets, attaches those listeners. onClick() picks
 * the action by id and calls it on whatever handler setClick() last stored, so the handler can be
 * set or replaced after the listeners are attached.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.setting.activity.account.AccountManagerActivity;

public class AccountManagerBinding2 extends AccountManagerBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout ids with no binding expressions to their slots in the array that mapBindings()
     * fills: the toolbar goes to slot 8 and the three state text views to slots 9–11. The private
     * constructor then hands these views to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.toolbar, 8);
        sparseIntArray.put(R.id.tv_state_phone, 9);
        sparseIntArray.put(R.id.tv_state_google, 10);
        sparseIntArray.put(R.id.tv_state_mail, 11);
    }

    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final RelativeLayout blockGoogle;
    private final RelativeLayout blockMail;

    private final RelativeLayout blockPhone;
    private final LinearLayout rootLayout;
    
    private long dirtyFlags;

    public AccountManagerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 12 is the size of the view array, slots 0–11; slots 0–7 hold the bound views that the
        // private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, AccountManagerBinding2.sViewsWithIds));
    }

    private AccountManagerBinding2(final androidx.databinding.DataBindingComponent componentComponent, final View view, final Object[] array) {
        // The 0 passed up is the number of observed fields; none are observed, which is why
        // onFieldChange() always returns false. Views reach the superclass by slot, not in slot
        // order: 7, 6, 4, 5, then the toolbar at 8 and the state texts at 10, 11 and 9.
        super(componentComponent, view, 0, (TextView) array[7], (TextView) array[6], (TextView) array[4], (TextView) array[5], (AppToolBar) array[8], (TextView) array[10], (TextView) array[11], (TextView) array[9]);
        this.dirtyFlags = -1L;
        // The tags that mapBindings() used to find the bound views are cleared once the views are
        // held in fields.
        this.actionButton.setTag(null);
        (this.rootLayout = (LinearLayout) array[0]).setTag(null);
        (this.blockPhone = (RelativeLayout) array[1]).setTag(null);
        (this.blockGoogle = (RelativeLayout) array[2]).setTag(null);
        (this.blockMail = (RelativeLayout) array[3]).setTag(null);
        this.emailText.setTag(null);
        this.idText.setTag(null);
        this.levelText.setTag(null);
        this.setRootTag(view);
        // Each ClickHandler is given this binding as its callback and an id, and that id is the
        // case onClick() switches on. For example, mCallback11 carries 7, is attached to
        // actionButton, and 7 calls logout().
        this.mCallback11 = new ClickHandler(this, 7);
        this.mCallback15 = new ClickHandler(this, 5);
        this.mCallback14 = new ClickHandler(this, 6);
        this.mCallback13 = new ClickHandler(this, 3);
        this.mCallback12 = new ClickHandler(this, 4);
        this.mCallback10 = new ClickHandler(this, 1);
        this.mCallback1 = new ClickHandler(this, 2);
        // Replaces the -1 set above with only bit 0x2, the one bit executeBindings() tests, and
        // schedules the pass that attaches the listeners.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // The handler is read when the click happens, not when binding runs; with no handler set,
        // the click does nothing. An id outside 1–7 matches no case and is ignored.
        boolean handlerNotNull = true;
        switch (sourceId) {
            case 7: {
                final AccountManagerActivity.AccountActions handler = this.mHandler;
                if (handler == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler.logout();
                    break;
                }
                break;
            }
            case 6: {
                final AccountManagerActivity.AccountActions handler2 = this.mHandler;
                if (handler2 == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler2.openLogoff();
                    break;
                }
                break;
            }
            case 5: {
                final AccountManagerActivity.AccountActions handler3 = this.mHandler;
                if (handler3 == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler3.resetPassword();
                    break;
                }
                break;
            }
            case 4: {
                final AccountManagerActivity.AccountActions handler4 = this.mHandler;
                if (handler4 == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler4.modifyPhone();
                    break;
                }
                break;
            }
            case 3: {
                final AccountManagerActivity.AccountActions handler5 = this.mHandler;
                if (handler5 == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler5.bindMail();
                    break;
                }
                break;
            }
            case 2: {
                final AccountManagerActivity.AccountActions handler6 = this.mHandler;
                if (handler6 == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler6.bindGoogle();
                    break;
                }
                break;
            }
            case 1: {
                final AccountManagerActivity.AccountActions handler7 = this.mHandler;
                if (handler7 == null) {
                    handlerNotNull = false;
                }
                if (handlerNotNull) {
                    handler7.bindPhone();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a flag raised while this pass
            // runs survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 0x2 is set, and only invalidateAll() sets it. The
        // pairs are: actionButton 7 logout, blockPhone 1 bindPhone, blockGoogle 2 bindGoogle,
        // blockMail 3 bindMail, emailText 6 openLogoff, idText 4 modifyPhone, levelText 5
        // resetPassword.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mCallback11);
            this.blockPhone.setOnClickListener(this.mCallback10);
            this.blockGoogle.setOnClickListener(this.mCallback1);
            this.blockMail.setOnClickListener(this.mCallback13);
            this.emailText.setOnClickListener(this.mCallback14);
            this.idText.setOnClickListener(this.mCallback12);
            this.levelText.setOnClickListener(this.mCallback15);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including 0x1 from setClick(), until
            // executeBindings() clears the bits.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other pending bit is dropped; 2 is the only bit
            // executeBindings() acts on.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClick(final AccountManagerActivity.AccountActions handler) {
        this.mHandler = handler;
        synchronized (this) {
            // executeBindings() does not test 0x1, so the pass requested below changes no view.
            // The new handler works anyway because onClick() reads mHandler on each click.
            this.dirtyFlags |= 0x1;
        }
        // 5 is the same variable id that setVariable() accepts.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        // Only variable id 5 is accepted; any other id returns false. The cast throws if the value
        // is not an AccountActions, while null passes through and clears the handler.
        if (5 == variableId) {
            this.setClick((AccountManagerActivity.AccountActions) variable);
            variableSet = true;
        }
        return variableSet;
    }
}
