/*
 * Concrete binding for a layout with a close image, a title, an indicator and a ViewPager2; it
 * resolves views from the inflated tree, holds a close handler and a view model, and forwards
 * clicks on the close image to the handler. Construction maps six views by position, clears their
 * tags, creates a click listener for source id 1 and calls invalidateAll. That call sets dirty bit
 * 0x4, so the first executeBindings attaches the listener. setVariable dispatches by variable id:
 * setCloseHandler marks bit 0x2 and requests a rebind, while the view model setter only stores the
 * reference.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.footprint.FootPrintViewModel;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.footprint.FootprintActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;


public class FootprintBinding4 extends FootprintBinding3 implements ClickHandler.ClickCallback
{
    
    
    /**
     * Maps layout ids to slots in the array built by mapBindings; slots 0 and 1, the root and the
     * close image, are filled from their binding tags instead.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_layout, 2);
        VIEWS_WITH_IDS.put(R.id.tv_footprint_title, 3);
        VIEWS_WITH_IDS.put(R.id.indicator, 4);
        VIEWS_WITH_IDS.put(R.id.view_pager, 5);
    }
    
    private final ConstraintLayout mRootLayout;
    
    
    
    /**
     * Created once in the constructor; it calls back into onClick with source id 1.
     */
    private final View.OnClickListener mOnClickListener;
    
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it; reads and
     * writes are synchronized on this binding.
     */
    private long mDirtyFlags = -1;
        
    public FootprintBinding4(DataBindingComponent bindingComponent, View root) 
    {
        // Six slots: the root, the close image and the four ids in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    /**
     * Returns true only for id 24 (view model) and id 5 (close handler), so the caller can treat
     * any other id as unknown; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        switch(variableId)
        {
            case 24 :
                setFootprintViewModel((FootPrintViewModel) variable);
            break;
            case 5 :
                setCloseHandler((FootprintActivity.CloseHandler) variable);
            break;
            default:
                return false;
        }
        return true;
    }
    
    public void setCloseHandler(FootprintActivity.CloseHandler closeHandler) 
    {
        // onClick reads this field on each click, so a new handler takes effect on the next tap
        // even before the rebind runs.
        this.mFootprintHandler = closeHandler;
        synchronized(this) 
        { mDirtyFlags |= 0x2; }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setFootprintViewModel(FootPrintViewModel footprintViewModel) 
    {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = footprintViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    

    @Override
    public final void onClick(int sourceId, View view)
    {
        // sourceId is not checked because only one listener exists; with a null handler the click
        // is dropped.
        boolean footprintHandlerJavaLangObjectNull = (mFootprintHandler) != (null);
        if (footprintHandlerJavaLangObjectNull) 
        {
            this.mFootprintHandler.onClose();
        }
    }

    @Override
    protected void executeBindings()
    {
        // Copies and clears the flags under the lock, so changes flagged while bindings run are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4, set by invalidateAll, attaches the listener. Bit 0x2 from setCloseHandler
        // does not re-run this step, since the listener reads the handler on each click.
        if ((dirtyFlags & 0x4) != 0) {

            this.closeImage.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) 
        {
            if(mDirtyFlags != 0)
                return true;
            return false;
        }
    }
    @Override
    public void invalidateAll() 
    {
        synchronized(this) 
        {
            mDirtyFlags = 4;
        } 
        requestRebind();
    }

    
    private FootprintBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) 
    {
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.closeImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickHandler(this, 1);
        // Comes last because the first binding pass needs the final listener field to be set.
        invalidateAll();
    }


}
