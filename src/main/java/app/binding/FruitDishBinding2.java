/*
 * Binds a game dialog layout: it collects the views under a root into an 83-slot array, passes
 * them to FruitDishBinding and wires 33 click listeners to them. Each listener is a ClickHandler
 * built with a numeric source id and this object as its callback. Every click therefore comes back
 * into onClick, which reads the current FruitDishDialog.ClickHandler and calls the method chosen
 * by that id. The handler is set through setVariable with id 5 or through setFruitDishData. A
 * dirty-flag word, guarded by synchronizing on this, tracks pending work; listeners are attached
 * in executeBindings only when invalidateAll has set bit 0x2.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.galderia.su.room.game.fruitDish.FruitDishDialog;
import com.renlabex.live.ui.widget.CusPAGImageView;

/**
 * Implements ClickCallback so that every ClickHandler listener created below can hand its click
 * back to onClick together with its source id.
 */
public class FruitDishBinding2 extends FruitDishBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout view ids to slot indices in the array that mapBindings fills. Only slots 34 to
     * 82 are listed here; slots 0 to 33 are resolved by mapBindings from the layout's binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * There is one listener per clickable view, and each carries a fixed source id. Only that id,
     * switched on in onClick, decides which handler method runs, so a field's name and its
     * behaviour can differ: startListener, for example, sends id 5, which calls onRankClick.
     */
    private final View.OnClickListener betOption6Listener;
    private final View.OnClickListener multiplierOption1Listener;
    private final View.OnClickListener resetListener;
    private final View.OnClickListener betOption5Listener;
    private final View.OnClickListener multiplierOption4Listener;
    private final View.OnClickListener confirmListener;
    private final View.OnClickListener betOption6AltListener;
    private final View.OnClickListener betOption4Listener;
    private final View.OnClickListener betOption7Listener;
    private final View.OnClickListener multiplierOption3Listener;
    private final View.OnClickListener closeListener;
    private final View.OnClickListener betOption8Listener;
    private final View.OnClickListener multiplierOption2Listener;
    private final View.OnClickListener multiplierOption4AltListener;
    private final View.OnClickListener startListener;
    private final View.OnClickListener betOption7AltListener;
    private final View.OnClickListener historyListener;
    private final View.OnClickListener multiplierOption3AltListener;
    private final View.OnClickListener betOption2Listener;
    private final View.OnClickListener rulesListener;
    private final View.OnClickListener backListener;
    private final View.OnClickListener betOption3Listener;
    private final View.OnClickListener multiplierOption2AltListener;
    private final View.OnClickListener betOption8AltListener;
    private final View.OnClickListener multiplierOption1AltListener;
    private final View.OnClickListener helpListener;
    private final View.OnClickListener betOption5AltListener;
    private final View.OnClickListener betOption1Listener;
    private final View.OnClickListener betOption4AltListener;
    private final View.OnClickListener betOption2AltListener;
    private final View.OnClickListener betOption1AltListener;
    private final View.OnClickListener betOption3AltListener;
    private final View.OnClickListener rulesAltListener;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit set of pending work: setFruitDishData sets 0x1 and invalidateAll sets 0x2. The field
     * starts at -1 with every bit set, but the constructor's invalidateAll replaces that with 2
     * before any binding pass runs.
     */
    private long dirtyFlags = -1;

    static {
        // Filled once at class load, before any constructor passes the map to mapBindings. The
        // right-hand numbers are slot indices in the bindings array, not view ids; the constructor
        // relies on them, for example bindings[76] must be the RecyclerView.
        viewIdMap.put(R.id.ll_top, 34);
        viewIdMap.put(R.id.tv_info, 35);
        viewIdMap.put(R.id.ll_content, 36);
        viewIdMap.put(R.id.tv_today_win, 37);
        viewIdMap.put(R.id.tv_today_win_num, 38);
        viewIdMap.put(R.id.show_layout, 39);
        viewIdMap.put(R.id.move_view, 40);
        viewIdMap.put(R.id.iv1_c, 41);
        viewIdMap.put(R.id.tv1_c, 42);
        viewIdMap.put(R.id.tv1_g, 43);
        viewIdMap.put(R.id.iv2_c, 44);
        viewIdMap.put(R.id.tv2_c, 45);
        viewIdMap.put(R.id.tv2_g, 46);
        viewIdMap.put(R.id.iv3_c, 47);
        viewIdMap.put(R.id.tv3_c, 48);
        viewIdMap.put(R.id.tv3_g, 49);
        viewIdMap.put(R.id.iv8_c, 50);
        viewIdMap.put(R.id.tv8_c, 51);
        viewIdMap.put(R.id.tv8_g, 52);
        viewIdMap.put(R.id.iv7_c, 53);
        viewIdMap.put(R.id.tv7_c, 54);
        viewIdMap.put(R.id.tv7_g, 55);
        viewIdMap.put(R.id.iv6_c, 56);
        viewIdMap.put(R.id.tv6_c, 57);
        viewIdMap.put(R.id.tv6_g, 58);
        viewIdMap.put(R.id.iv5_c, 59);
        viewIdMap.put(R.id.tv5_c, 60);
        viewIdMap.put(R.id.tv5_g, 61);
        viewIdMap.put(R.id.iv4_c, 62);
        viewIdMap.put(R.id.tv4_c, 63);
        viewIdMap.put(R.id.tv4_g, 64);
        viewIdMap.put(R.id.mov_iv, 65);
        viewIdMap.put(R.id.rg_button, 66);
        viewIdMap.put(R.id.input_gold1, 67);
        viewIdMap.put(R.id.input_gold2, 68);
        viewIdMap.put(R.id.input_gold3, 69);
        viewIdMap.put(R.id.input_gold4, 70);
        viewIdMap.put(R.id.light1, 71);
        viewIdMap.put(R.id.light2, 72);
        viewIdMap.put(R.id.light3, 73);
        viewIdMap.put(R.id.light4, 74);
        viewIdMap.put(R.id.ll_bottom, 75);
        viewIdMap.put(R.id.resultRecycler, 76);
        viewIdMap.put(R.id.result_layout, 77);
        viewIdMap.put(R.id.t_title, 78);
        viewIdMap.put(R.id.t_duration, 79);
        viewIdMap.put(R.id.i_bg, 80);
        viewIdMap.put(R.id.i_result, 81);
        viewIdMap.put(R.id.t_result, 82);
    }

    /**
     * mapBindings walks the view tree under root once and fills an Object[83], placing each view
     * at the slot given by viewIdMap or by its tag. The private constructor then unpacks that
     * array.
     */
    public FruitDishBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 83, null, viewIdMap));
    }

    /**
     * Each cast takes one slot and hands it to FruitDishBinding in that constructor's parameter
     * order. A wrong index either binds a view to the wrong field or throws ClassCastException
     * when the types differ. The 0 tells ViewDataBinding that no observable local fields are
     * tracked, which is why onFieldChange has nothing to react to.
     */
    private FruitDishBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[80]
                , (ImageView) bindings[81]
                , (TextView) bindings[67]
                , (TextView) bindings[68]
                , (TextView) bindings[69]
                , (TextView) bindings[70]
                , (ImageView) bindings[41]
                , (ImageView) bindings[44]
                , (ImageView) bindings[47]
                , (ImageView) bindings[62]
                , (ImageView) bindings[59]
                , (ImageView) bindings[56]
                , (ImageView) bindings[53]
                , (ImageView) bindings[50]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[14]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[71]
                , (ImageView) bindings[72]
                , (ImageView) bindings[73]
                , (ImageView) bindings[74]
                , (LinearLayout) bindings[75]
                , (ImageView) bindings[36]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[34]
                , (CusPAGImageView) bindings[65]
                , (ImageView) bindings[40]
                , (RadioButton) bindings[30]
                , (RadioButton) bindings[31]
                , (RadioButton) bindings[32]
                , (RadioButton) bindings[33]
                , (ConstraintLayout) bindings[77]
                , (RecyclerView) bindings[76]
                , (ConstraintLayout) bindings[66]
                , (ConstraintLayout) bindings[39]
                , (TextView) bindings[79]
                , (TextView) bindings[82]
                , (TextView) bindings[78]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[48]
                , (TextView) bindings[49]
                , (TextView) bindings[63]
                , (TextView) bindings[64]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[57]
                , (TextView) bindings[58]
                , (TextView) bindings[54]
                , (TextView) bindings[55]
                , (TextView) bindings[51]
                , (TextView) bindings[52]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[35]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[15]
        );
        // Clears the tag each of these views carried for mapBindings. Every view cleared here
        // except rootLayout receives a listener in executeBindings.
        this.imageX.setTag(null);
        this.layoutY.setTag(null);
        this.layoutZ.setTag(null);
        this.layoutH0.setTag(null);
        this.layoutI0.setTag(null);
        this.layoutJ0.setTag(null);
        this.layoutK0.setTag(null);
        this.layoutL0.setTag(null);
        this.layoutM0.setTag(null);
        this.imageN0.setTag(null);
        this.imageO0.setTag(null);
        this.imageP0.setTag(null);
        this.imageQ0.setTag(null);
        this.layoutX0.setTag(null);
        this.layoutY0.setTag(null);
        this.layoutZ0.setTag(null);
        this.layoutA0.setTag(null);
        // bindings[0] is not passed to super, so this class keeps the root LinearLayout in its own
        // field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioE0.setTag(null);
        this.radioF0.setTag(null);
        this.radioG0.setTag(null);
        this.radioH0.setTag(null);
        this.textF1.setTag(null);
        this.textG1.setTag(null);
        this.textI1.setTag(null);
        this.textJ1.setTag(null);
        this.layoutM1.setTag(null);
        this.layoutN1.setTag(null);
        this.layoutO1.setTag(null);
        this.layoutP1.setTag(null);
        this.layoutQ1.setTag(null);
        this.layoutR1.setTag(null);
        this.layoutS1.setTag(null);
        this.layoutT1.setTag(null);
        // Tags the root view with this binding so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        betOption6Listener = new ClickHandler(this, 18);
        multiplierOption1Listener = new ClickHandler(this, 30);
        resetListener = new ClickHandler(this, 6);
        betOption5Listener = new ClickHandler(this, 21);
        multiplierOption4Listener = new ClickHandler(this, 33);
        confirmListener = new ClickHandler(this, 7);
        betOption6AltListener = new ClickHandler(this, 19);
        betOption4Listener = new ClickHandler(this, 22);
        betOption7Listener = new ClickHandler(this, 16);
        multiplierOption3Listener = new ClickHandler(this, 28);
        closeListener = new ClickHandler(this, 3);
        betOption8Listener = new ClickHandler(this, 15);
        multiplierOption2Listener = new ClickHandler(this, 31);
        multiplierOption4AltListener = new ClickHandler(this, 29);
        startListener = new ClickHandler(this, 5);
        betOption7AltListener = new ClickHandler(this, 17);
        historyListener = new ClickHandler(this, 4);
        multiplierOption3AltListener = new ClickHandler(this, 32);
        betOption2Listener = new ClickHandler(this, 10);
        rulesListener = new ClickHandler(this, 25);
        backListener = new ClickHandler(this, 1);
        betOption3Listener = new ClickHandler(this, 13);
        multiplierOption2AltListener = new ClickHandler(this, 27);
        betOption8AltListener = new ClickHandler(this, 14);
        multiplierOption1AltListener = new ClickHandler(this, 26);
        helpListener = new ClickHandler(this, 2);
        betOption5AltListener = new ClickHandler(this, 20);
        betOption1Listener = new ClickHandler(this, 8);
        betOption4AltListener = new ClickHandler(this, 23);
        betOption2AltListener = new ClickHandler(this, 11);
        betOption1AltListener = new ClickHandler(this, 9);
        betOption3AltListener = new ClickHandler(this, 12);
        rulesAltListener = new ClickHandler(this, 24);
        // Sets dirtyFlags to 2 and requests a rebind, which schedules the first executeBindings
        // pass that attaches all 33 listeners.
        invalidateAll();
    }

    /**
     * No observable local fields are registered, because the count passed to super is 0, so no
     * change is ever reported here and the method returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 5 is recognised. setVariable(5, handler) stores the handler and returns
     * true, while setVariable(3, x) changes nothing and returns false. A non-null value that is
     * not a FruitDishDialog.ClickHandler throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setFruitDishData((FruitDishDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x1, notifies observers of property 5 and schedules a rebind.
     * The rebind is not what makes the new handler take effect: onClick reads mFruitDishData on
     * every click, so the swap applies from the next click onward. Passing null makes every later
     * click do nothing until a handler is set again.
     */
    @Override
    public void setFruitDishData(@Nullable FruitDishDialog.ClickHandler FruitDishData) {
        this.mFruitDishData = FruitDishData;
        // The lock is the same one executeBindings and invalidateAll use, so this bit cannot be
        // lost while another thread is reading and clearing the flags.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // Dispatches a view click, identified by its source id, to the bound handler.
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // hasHandler becomes true only when the current handler is non-null, so a null handler
        // makes the click a no-op. An id outside 1 to 33 matches no case and also does nothing.
        boolean hasHandler = false;
        switch (sourceId) {
            // Each case copies mFruitDishData into a local first, so the null check and the call
            // use the same reference even if setFruitDishData runs between them. Id 1 comes from
            // backListener on imageQ0 and calls onVoiceToggle.
            case 1: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onVoiceToggle();
                }
                break;
            }
            // Id 2 comes from helpListener on imageO0 and calls onRuleClick.
            case 2: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onRuleClick();
                }
                break;
            }
            // Id 3 comes from closeListener on imageP0.
            case 3: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.close();
                }
                break;
            }
            // Id 4 comes from historyListener on imageX and calls onResultClick.
            case 4: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onResultClick();
                }
                break;
            }
            // Id 5 comes from startListener on imageN0 and calls onRankClick.
            case 5: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onRankClick();
                }
                break;
            }
            // Ids 6 and 7 come from resetListener on textF1 and confirmListener on textG1; both
            // call onHelpClick, so those two views currently behave alike.
            case 6: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onHelpClick();
                }
                break;
            }
            case 7: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onHelpClick();
                }
                break;
            }
            // Bet ids come in pairs that pass the same slot number, with the clicked view as the
            // second argument. For example, tapping layoutY sends id 8 and tapping layoutM1 sends
            // id 9, and each results in onBetClick(1, view).
            case 8: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(1, callbackArg);
                }
                break;
            }
            case 9: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(1, callbackArg);
                }
                break;
            }
            // Ids 10 (layoutZ) and 11 (layoutN1) both pass 2.
            case 10: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(2, callbackArg);
                }
                break;
            }
            case 11: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(2, callbackArg);
                }
                break;
            }
            // Ids 12 (layoutH0) and 13 (layoutO1) both pass 3.
            case 12: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(3, callbackArg);
                }
                break;
            }
            case 13: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(3, callbackArg);
                }
                break;
            }
            // From here the slot numbers run downward: ids 14 (layoutM0) and 15 (layoutT1) pass 8,
            // and each later pair passes one less.
            case 14: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(8, callbackArg);
                }
                break;
            }
            case 15: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(8, callbackArg);
                }
                break;
            }
            // Ids 16 (layoutL0) and 17 (layoutS1) pass 7.
            case 16: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(7, callbackArg);
                }
                break;
            }
            case 17: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(7, callbackArg);
                }
                break;
            }
            // Ids 18 (layoutK0) and 19 (layoutR1) pass 6.
            case 18: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(6, callbackArg);
                }
                break;
            }
            case 19: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(6, callbackArg);
                }
                break;
            }
            // Ids 20 (layoutJ0) and 21 (layoutQ1) pass 5.
            case 20: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(5, callbackArg);
                }
                break;
            }
            case 21: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(5, callbackArg);
                }
                break;
            }
            // Ids 22 (layoutI0) and 23 (layoutP1) pass 4, which completes slots 1 to 8, each
            // reachable from two views.
            case 22: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(4, callbackArg);
                }
                break;
            }
            case 23: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onBetClick(4, callbackArg);
                }
                break;
            }
            // Ids 24 and 25 come from rulesAltListener on textJ1 and rulesListener on textI1, and
            // both call onNoop.
            case 24: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onNoop();
                }
                break;
            }
            case 25: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onNoop();
                }
                break;
            }
            // Ids 26 to 29 come from layoutX0, layoutY0, layoutZ0 and layoutA0 and pass 1 to 4 in
            // that order.
            case 26: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(1);
                }
                break;
            }
            case 27: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(2);
                }
                break;
            }
            case 28: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(3);
                }
                break;
            }
            case 29: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(4);
                }
                break;
            }
            // Ids 30 to 33 come from radioE0 to radioH0 and pass the same values, 1 to 4. Each
            // choice therefore has a layout and a radio button that call onTigerSelect alike:
            // radioG0 sends id 32 and layoutZ0 sends id 28, and both give onTigerSelect(3).
            case 30: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(1);
                }
                break;
            }
            case 31: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(2);
                }
                break;
            }
            case 32: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(3);
                }
                break;
            }
            case 33: {
                FruitDishDialog.ClickHandler FruitDishData = this.mFruitDishData;
                if (FruitDishData != null)
                    hasHandler = true;
                if (hasHandler) {
                    FruitDishData.onTigerSelect(4);
                }
                break;
            }
        }
    }

    /**
     * Runs as the binding pass scheduled by requestRebind and applies whatever the snapshot of
     * dirty bits asks for.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs while views are
        // being updated sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x2 from invalidateAll attaches listeners. Bit 0x1 from setFruitDishData needs
        // no work here because the listeners look up the handler on each click. The same 33
        // listener objects from the constructor are reattached on every pass that has 0x2 set.
        if ((dirtyFlags & 0x2L) != 0) {
            // Order does not matter here: each view gets exactly one listener, and each listener
            // is attached to exactly one view.
            this.imageX.setOnClickListener(this.historyListener);
            this.layoutY.setOnClickListener(this.betOption1Listener);
            this.layoutZ.setOnClickListener(this.betOption2Listener);
            this.layoutH0.setOnClickListener(this.betOption3AltListener);
            this.layoutI0.setOnClickListener(this.betOption4Listener);
            this.layoutJ0.setOnClickListener(this.betOption5AltListener);
            this.layoutK0.setOnClickListener(this.betOption6Listener);
            this.layoutL0.setOnClickListener(this.betOption7Listener);
            this.layoutM0.setOnClickListener(this.betOption8AltListener);
            this.imageN0.setOnClickListener(this.startListener);
            this.imageO0.setOnClickListener(this.helpListener);
            this.imageP0.setOnClickListener(this.closeListener);
            this.imageQ0.setOnClickListener(this.backListener);
            this.layoutX0.setOnClickListener(this.multiplierOption1AltListener);
            this.layoutY0.setOnClickListener(this.multiplierOption2AltListener);
            this.layoutZ0.setOnClickListener(this.multiplierOption3Listener);
            this.layoutA0.setOnClickListener(this.multiplierOption4AltListener);
            this.radioE0.setOnClickListener(this.multiplierOption1Listener);
            this.radioF0.setOnClickListener(this.multiplierOption2Listener);
            this.radioG0.setOnClickListener(this.multiplierOption3AltListener);
            this.radioH0.setOnClickListener(this.multiplierOption4Listener);
            this.textF1.setOnClickListener(this.resetListener);
            this.textG1.setOnClickListener(this.confirmListener);
            this.textI1.setOnClickListener(this.rulesListener);
            this.textJ1.setOnClickListener(this.rulesAltListener);
            this.layoutM1.setOnClickListener(this.betOption1AltListener);
            this.layoutN1.setOnClickListener(this.betOption2AltListener);
            this.layoutO1.setOnClickListener(this.betOption3Listener);
            this.layoutP1.setOnClickListener(this.betOption4AltListener);
            this.layoutQ1.setOnClickListener(this.betOption5Listener);
            this.layoutR1.setOnClickListener(this.betOption6AltListener);
            this.layoutS1.setOnClickListener(this.betOption7AltListener);
            this.layoutT1.setOnClickListener(this.betOption8Listener);
        }
    }

    /**
     * Reads the flags under the same lock as the writers. Any set bit counts as pending, including
     * a lone 0x1 that executeBindings turns into no view change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 2 rather than OR-ing it in, so a pending 0x1 bit is cleared; 2 alone is enough
     * because it triggers the full listener pass. The constructor calls this, and calling it later
     * reattaches every listener on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
