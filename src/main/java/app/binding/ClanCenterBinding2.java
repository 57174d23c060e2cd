/*
 * Binds a clan page layout of 26 views to a click handler and a view model, wiring seven views to
 * click listeners and styling one layout. mapBindings collects the views into an array, which the
 * private constructor passes to the parent and to two local fields. The constructor then builds
 * seven ClickHandler listeners, tagged with ids 1 to 7, and calls invalidateAll. The binding pass
 * that follows attaches those listeners, and each click comes back through onClick, which routes
 * by id to whatever handler mClickHandler holds at that moment. dirtyFlags, guarded by
 * synchronized(this), records which bindings must run again.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

import shape.ShapeStyler;
import app.clan.ClanViewModel;

public class ClanCenterBinding2 extends ClanCenterBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout view ids to slots 9 to 25 of the bindings array; slots 0 to 8 have no entry
     * here, so mapBindings fills them from the views' binding tags instead.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(R.id.vg_banner, 10);
        viewIdMap.put(R.id.vg_op_manager, 11);
        viewIdMap.put(R.id.iv_show_msg, 12);
        viewIdMap.put(R.id.iv_remark, 13);
        viewIdMap.put(R.id.tv_remark, 14);
        viewIdMap.put(R.id.today_charm, 15);
        viewIdMap.put(R.id.today_duration, 16);
        viewIdMap.put(R.id.iv_status, 17);
        viewIdMap.put(R.id.month_charm, 18);
        viewIdMap.put(R.id.month_duration, 19);
        viewIdMap.put(R.id.month_valid, 20);
        viewIdMap.put(R.id.tv_target, 21);
        viewIdMap.put(R.id.vg_history_title, 22);
        viewIdMap.put(R.id.tv_charm, 23);
        viewIdMap.put(R.id.tv_duration, 24);
        viewIdMap.put(R.id.tv_valid_day, 25);
    }
    /**
     * Root view from slot 0 and history row from slot 8 are held here because the parent
     * constructor takes neither; historyLayout later receives listener 7.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout historyLayout;
    /**
     * Each listener forwards to onClick with the id it was built with, and the digit in each field
     * name equals that id; for example, clickListener5 passes 5, which calls openPolicy.
     */
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener7;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener6;

    /**
     * Starts as -1, every bit set, when field initialisers run after super returns; the
     * constructor's invalidateAll then narrows it to 0x4, which is the bit executeBindings tests.
     */
    private long dirtyFlags = -1;
    public ClanCenterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 26 slots, one for each view numbered in
        // viewIdMap or by a binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdMap));
    }
    private ClanCenterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views in the order the parent constructor expects, with a local field
        // count of 0, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.renlabex.library_ui.widget.AppToolBar) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (com.galderia.su.ui.widget.banner.Banner2) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings read on the tagged views; setRootTag then marks
        // the root as belonging to this binding.
        this.tvNickname.setTag(null);
        this.tvFans.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyLayout = (android.widget.LinearLayout) bindings[8];
        this.historyLayout.setTag(null);
        this.tvMore.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutLeft.setTag(null);
        this.layoutFooter.setTag(null);
        setRootTag(root);
        // Listeners are built before invalidateAll so they already exist when the scheduled
        // binding pass attaches them.
        clickListener5 = new ClickHandler(this, 5);
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        clickListener7 = new ClickHandler(this, 7);
        clickListener4 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        clickListener6 = new ClickHandler(this, 6);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 5 sets the click handler and id 23 sets the view model; any other id returns
        // false to say it was not accepted, and a value of the wrong type for 5 or 23 fails in the
        // cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler) variable);
        } else if (23 == variableId) {
            setClanStats((ClanViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests. The new handler still takes effect because
     * onClick reads this.mClickHandler at click time.
     */
    public void setClickHandler(com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces variable id 5, the same id setVariable accepts for the handler.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClanStats(ClanViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Routes by listener id: 1 calls openClanDetailWeb (layoutMiddle), 2 openClanMessages
        // (layoutLeft), 3 editRemark (layoutFooter), 4 showTotalDuration (tvMore), 5 openPolicy
        // (tvFans), 6 showTimeDurationPicker (tvNickname), 7 openIncomeDetail (historyLayout).
        // With no handler set a click does nothing, and an unknown id falls through the switch.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local first, so the null check and the call see the
                // same object.
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.openClanDetailWeb();
                }
                break;
            }
            case 2: {
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.openClanMessages();
                }
                break;
            }
            case 3: {
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.editRemark();
                }
                break;
            }
            case 4: {
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.showTotalDuration();
                }
                break;
            }
            case 5: {
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.openPolicy();
                }
                break;
            }
            case 6: {
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.showTimeDurationPicker();
                }
                break;
            }
            case 7: {
                com.galderia.su.ui.me.clan.view.ClanCenterActivity.ClickHandler clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.openIncomeDetail();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners and the shape are applied on the
        // first pass and after each later invalidateAll, not on handler changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvNickname.setOnClickListener(this.clickListener6);
            this.tvFans.setOnClickListener(this.clickListener5);
            this.historyLayout.setOnClickListener(this.clickListener7);
            this.tvMore.setOnClickListener(this.clickListener4);
            this.layoutMiddle.setOnClickListener(this.clickListener1);
            // Applies a fixed shape to layoutBottom; every argument is a constant, so running it
            // again gives the same result.
            ShapeStyler.applyShape(this.layoutBottom, 0, null, 0, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, -2450945, null, -6984705, 6, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.layoutLeft.setOnClickListener(this.clickListener2);
            this.layoutFooter.setOnClickListener(this.clickListener3);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setClickHandler, counts as pending until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 instead of OR-ing it in, dropping other pending bits; 0x4 is the bit
            // that reattaches every listener and reapplies the shape.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
