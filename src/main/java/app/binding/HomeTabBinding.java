/*
 * Binds a home pager header of seven views to a HomeActions handler, giving three image views
 * click listeners. The constructor builds three ClickHandler listeners tagged with ids 1 to 3 and
 * calls invalidateAll. The binding pass that follows attaches them, and each click returns through
 * onClick, which reads mHomeHandler at that moment and calls the matching action. dirtyFlags,
 * guarded by synchronized(this), tracks pending work.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;


public class HomeTabBinding extends HomePagerBinding implements ClickHandler.ClickCallback {

    /**
     * Ids fill slots 4 to 6; slots 0 to 3, the root and the three image views, come from binding
     * tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.v_top, 4);
        viewIdMap.put(R.id.indicator, 5);
        viewIdMap.put(R.id.home_page_item, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    public HomeTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private HomeTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The digit in a field name is not its id: clickListener1 carries id 3, clickListener2
        // carries id 1 and clickListener3 carries id 2, and onClick switches on the id.
        clickListener1 = new ClickHandler(this, 3);
        clickListener2 = new ClickHandler(this, 1);
        clickListener3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the home handler, is accepted; any other id returns false.
        if (5 == variableId) {
            setHomeHandler((com.renlabex.live.ui.page.home.Home2Fragment.HomeActions) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeHandler(com.renlabex.live.ui.page.home.Home2Fragment.HomeActions homeHandler) {
        // Bit 0x1 is never tested in executeBindings. onClick reads this.mHomeHandler when fired,
        // so listeners need no rewiring.
        this.mHomeHandler = homeHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Traced through executeBindings: ivLeft holds clickListener1, so its id 3 calls openRank;
        // ivIcon holds clickListener2, so id 1 calls refreshRoom; ivRight holds clickListener3, so
        // id 2 calls openSearch. With a null handler a click does nothing.
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call use the same handler.
                com.renlabex.live.ui.page.home.Home2Fragment.HomeActions homeHandler = this.mHomeHandler;
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull;



                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {



                    homeHandler.refreshRoom();
                }
                break;
            }
            case 2: {
                com.renlabex.live.ui.page.home.Home2Fragment.HomeActions homeHandler = this.mHomeHandler;
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull;



                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {



                    homeHandler.openSearch();
                }
                break;
            }
            case 3: {
                com.renlabex.live.ui.page.home.Home2Fragment.HomeActions homeHandler = this.mHomeHandler;
                // homeHandler != null
                boolean homeHandlerJavaLangObjectNull;



                homeHandlerJavaLangObjectNull = (homeHandler) != (null);
                if (homeHandlerJavaLangObjectNull) {



                    homeHandler.openRank();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listeners are attached after construction
        // and again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivLeft.setOnClickListener(this.clickListener1);
            this.ivRight.setOnClickListener(this.clickListener3);
            this.ivIcon.setOnClickListener(this.clickListener2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 from setHomeHandler also counts as pending here, even though executeBindings
            // does nothing with it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x2, which covers all the listener wiring.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
