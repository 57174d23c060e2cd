/*
 * Binds a rule dialog layout to one RedPacketRoomDialog.EventHandler, the presenter, and turns
 * clicks on 16 views into calls on it. The constructor resolves the views through mapBindings,
 * clears their tags and builds one ClickHandler for each id 1–16. invalidateAll then sets bit 0x2,
 * so the next executeBindings attaches each listener to its view. onClick switches on those same
 * ids, reads mPresenter at that moment and calls the matching method, and it does nothing while
 * the presenter is null. Changing the presenter sets only bit 0x1 and needs no rewiring.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.redpacket.RedPacketRoomDialog;
import com.linkedaudio.channel.R;

public class RuleBinding extends AbstractHandlerBinding implements ClickHandler.ClickCallback {

    /**
     * Bit 0x2 means the listeners must be attached, and bit 0x1 marks a presenter change; the
     * constructor replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;

    // views
    private final android.widget.ImageView ruleImage;

    // listeners
    private final View.OnClickListener clickListener14;
    private final View.OnClickListener clickListener12;
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener16;
    private final View.OnClickListener clickListener15;
    private final View.OnClickListener clickListener13;
    private final View.OnClickListener clickListener11;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener9;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;

    /**
     * Only slots 17–23 are found by id. Slots 0–16, which are the root and the views that take
     * click listeners, are located by mapBindings from the layout's tags.
     */
    private static final android.util.SparseIntArray viewIndexMap;

    static  {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.iv_bg, 17);
        viewIndexMap.put(R.id.iv_title, 18);
        viewIndexMap.put(R.id.tv_title, 19);
        viewIndexMap.put(R.id.info1, 20);
        viewIndexMap.put(R.id.info2, 21);
        viewIndexMap.put(R.id.tv_user_monkey, 22);
        viewIndexMap.put(R.id.ll_rule, 23);
    }

    public RuleBinding(DataBindingComponent bindingComponent, View view) {
        // 24 slots cover indices 0–23.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, viewIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the presenter's variable id; any other id returns false and leaves the presenter
        // unchanged.
        if (5 == variableId) {
            setPresenter((RedPacketRoomDialog.EventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(RedPacketRoomDialog.EventHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings ignores it. Handlers read this.mPresenter at
            // click time, so a new presenter needs no listener reattachment.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Dispatches by listener id. Ids 6–9 call selectMoney with 1–4, and ids 10–13 call selectNum
     * with 1–4; for example, labelText7 carries id 12 and calls selectNum(3). The other ids map
     * one to one: 1 cancel, 2 toggleRule, 3 backToHome, 4 switchToRoom, 5 switchToWorld, 14 send,
     * 15 openWallet and 16 openRecord. Any other id matches no case and does nothing.
     */
    @Override
    public final void onClick(int _i, View view) {
        boolean javaLangObjectNull = false;
        boolean presenterJavaLangObjectNull = false;
        // The presenter is read once per click, so the null check and the call use the same object
        // even if setPresenter runs in between.
        RedPacketRoomDialog.EventHandler presenter = this.mPresenter;
        boolean BooleanPresenterJavaLangObjectNull = false;

        // Every case checks for a null presenter first, so a click that arrives before
        // setPresenter, or after it is given null, is ignored.
        switch(_i) {
            case 7: {
                javaLangObjectNull = (((presenter) != (null)));
                if (javaLangObjectNull) {
                    (presenter).selectMoney(2);
                }
                break;
            }
            case 12: {
                boolean presenter1 = false;
                presenter1 = (((presenter) != (null)));
                if (presenter1) {
                    (presenter).selectNum(3);
                }
                break;
            }
            case 3: {
                BooleanPresenterJavaLangObjectNull = (((presenter) != (null)));
                if (BooleanPresenterJavaLangObjectNull) {
                    (presenter).backToHome();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (((presenter) != (null)));
                if (presenterJavaLangObjectNull) {
                    (presenter).switchToRoom();
                }
                break;
            }
            case 8: {
                javaLangObjectNull = (((presenter) != (null)));
                if (javaLangObjectNull) {
                    (presenter).selectMoney(3);
                }
                break;
            }
            case 11: {
                boolean presenter1 = false;
                presenter1 = (((presenter) != (null)));
                if (presenter1) {
                    (presenter).selectNum(2);
                }
                break;
            }
            case 14: {
                presenterJavaLangObjectNull = (((presenter) != (null)));
                if (presenterJavaLangObjectNull) {
                    (presenter).send();
                }
                break;
            }
            case 16: {
                BooleanPresenterJavaLangObjectNull = (((presenter) != (null)));
                if (BooleanPresenterJavaLangObjectNull) {
                    (presenter).openRecord();
                }
                break;
            }
            case 2: {
                boolean presenter1 = false;
                presenter1 = (((presenter) != (null)));
                if (presenter1) {
                    (presenter).toggleRule();
                }
                break;
            }
            case 10: {
                javaLangObjectNull = (((presenter) != (null)));
                if (javaLangObjectNull) {
                    (presenter).selectNum(1);
                }
                break;
            }
            case 13: {
                presenterJavaLangObjectNull = (((presenter) != (null)));
                if (presenterJavaLangObjectNull) {
                    (presenter).selectNum(4);
                }
                break;
            }
            case 5: {
                BooleanPresenterJavaLangObjectNull = (((presenter) != (null)));
                if (BooleanPresenterJavaLangObjectNull) {
                    (presenter).switchToWorld();
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (((presenter) != (null)));
                if (presenterJavaLangObjectNull) {
                    (presenter).cancel();
                }
                break;
            }
            case 6: {
                BooleanPresenterJavaLangObjectNull = (((presenter) != (null)));
                if (BooleanPresenterJavaLangObjectNull) {
                    (presenter).selectMoney(1);
                }
                break;
            }
            case 15: {
                boolean presenter1 = false;
                presenter1 = (((presenter) != (null)));
                if (presenter1) {
                    (presenter).openWallet();
                }
                break;
            }
            case 9: {
                presenterJavaLangObjectNull = (((presenter) != (null)));
                if (presenterJavaLangObjectNull) {
                    (presenter).selectMoney(4);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps an invalidateAll that arrives during
        // this pass from being lost; its 0x2 waits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x2 attaches the listeners, so a setPresenter alone leaves them as they are; a
        // later invalidateAll just sets the same final listener objects again.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three icons take ids 3 (backToHome), 1 (cancel) and 2 (toggleRule), and
            // ruleImage takes id 16 (openRecord).
            this.iconImage1.setOnClickListener(clickListener3);
            this.iconImage3.setOnClickListener(clickListener1);
            this.iconImage4.setOnClickListener(clickListener2);
            this.ruleImage.setOnClickListener(clickListener16);

            // labelText1–4 call selectMoney with 1–4, labelText5–8 call selectNum with 1–4, and
            // labelText9 takes id 15 (openWallet).
            this.labelText1.setOnClickListener(clickListener6);
            this.labelText2.setOnClickListener(clickListener7);
            this.labelText3.setOnClickListener(clickListener8);
            this.labelText4.setOnClickListener(clickListener9);
            this.labelText5.setOnClickListener(clickListener10);
            this.labelText6.setOnClickListener(clickListener11);
            this.labelText7.setOnClickListener(clickListener12);
            this.labelText8.setOnClickListener(clickListener13);
            this.labelText9.setOnClickListener(clickListener15);

            // labelText10 takes id 4 (switchToRoom), labelText11 takes id 14 (send) and
            // labelText14 takes id 5 (switchToWorld).
            this.labelText10.setOnClickListener(clickListener4);
            this.labelText11.setOnClickListener(clickListener14);
            this.labelText14.setOnClickListener(clickListener5);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment overwrites the flags instead of ORing into them, so a pending 0x1 is
            // dropped; executeBindings never tests that bit, so the pass only reattaches the
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, and the slot numbers show which view
        // each one gets; for example, the fourth argument takes slot 3, and slot 16 is absent
        // because ruleImage keeps it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared on the root, the three icons, ruleImage and every label that receives a
        // listener; the views taken from id-mapped slots 17–23 are left alone.
        this.rootLayout.setTag(null);
        this.iconImage1.setTag(null);
        this.iconImage3.setTag(null);
        this.iconImage4.setTag(null);
        // ruleImage is assigned before its tag is cleared and before any executeBindings pass
        // attaches clickListener16 to it.
        this.ruleImage = (android.widget.ImageView) bindings[16];
        this.ruleImage.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.labelText5.setTag(null);
        this.labelText6.setTag(null);
        this.labelText7.setTag(null);
        this.labelText8.setTag(null);
        this.labelText9.setTag(null);
        this.labelText10.setTag(null);
        this.labelText11.setTag(null);
        this.labelText14.setTag(null);
        setRootTag(root);
        // listeners
        clickListener14 = new ClickHandler(this, 14);
        clickListener12 = new ClickHandler(this, 12);
        clickListener10 = new ClickHandler(this, 10);
        clickListener7 = new ClickHandler(this, 7);
        clickListener5 = new ClickHandler(this, 5);
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        clickListener16 = new ClickHandler(this, 16);
        clickListener15 = new ClickHandler(this, 15);
        clickListener13 = new ClickHandler(this, 13);
        clickListener11 = new ClickHandler(this, 11);
        clickListener8 = new ClickHandler(this, 8);
        clickListener9 = new ClickHandler(this, 9);
        clickListener6 = new ClickHandler(this, 6);
        clickListener4 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        // Sets 0x2 so that the first pass attaches every listener.
        invalidateAll();
    }
}
