/*
 * Concrete binding for a layout with a toolbar, animation views, a progress bar, two lists, text
 * labels and an error stub. It resolves nineteen views into the superclass fields, wraps the stub
 * in a ViewStubProxy and forwards clicks on the status text to a handler. Construction clears
 * tags, creates one click listener for source id 1 and calls invalidateAll, whose bit 0x4 makes
 * the first executeBindings attach that listener. setVariable routes id 24 to the view model and
 * id 5 to the click handler. Only the handler setter marks a dirty bit and requests a rebind.
 * executeBindings also runs the stub's nested binding once it exists.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.medal.MedalDetailActivity;
import com.galderia.su.ui.me.medal.model.MedalViewModel;


public class MedalDetailBinding2 extends MedalDetailBinding implements ClickHandler.ClickCallback
{
    
    
    /**
     * Slots 0 and 1 are found by binding tags; the ids here fill slots 2-18, with slot 18 a
     * ViewStub.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.iv_base, 3);
        VIEWS_WITH_IDS.put(R.id.vg_movie, 4);
        VIEWS_WITH_IDS.put(R.id.medal_svga, 5);
        VIEWS_WITH_IDS.put(R.id.medal_pag, 6);
        VIEWS_WITH_IDS.put(R.id.pro_bar, 7);
        VIEWS_WITH_IDS.put(R.id.vg_grade, 8);
        VIEWS_WITH_IDS.put(R.id.tv_grade_start, 9);
        VIEWS_WITH_IDS.put(R.id.tv_grade_info, 10);
        VIEWS_WITH_IDS.put(R.id.tv_grade_end, 11);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 12);
        VIEWS_WITH_IDS.put(R.id.g_normal_info, 13);
        VIEWS_WITH_IDS.put(R.id.tv_name, 14);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 15);
        VIEWS_WITH_IDS.put(R.id.tv_status, 16);
        VIEWS_WITH_IDS.put(R.id.recycler_record, 17);
        VIEWS_WITH_IDS.put(R.id.vs_error_or_no_data_container, 18);
    }
    
    /**
     * Calls back into onClick with source id 1 and is attached to the status text.
     */
    private final View.OnClickListener mOnClickListener;
    
    /**
     * Holds -1 only until the constructor's invalidateAll; bit 0x2 marks a new click handler and
     * bit 0x4 a full rebind.
     */
    private long mDirtyFlags = -1;
        
    public MedalDetailBinding2(DataBindingComponent bindingComponent, View root) 
    {
        // Nineteen slots: two tagged views plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEWS_WITH_IDS));
    }

    /**
     * Returns false for ids other than 24 and 5 so the caller can report them; a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        switch(variableId)
        {
            case 24 :
                setMedalViewModel((MedalViewModel) variable);
            break;
            case 5 :
                setClickHandler((MedalDetailActivity.ClickHandler) variable);
            break;
            default:
                return false;
        }
        return true;
    }
    
    /**
     * onClick reads the handler at tap time, so a replacement changes click behaviour at once; the
     * dirty bit and notifyPropertyChanged(5) mark a rebind as due.
     */
    public void setClickHandler(MedalDetailActivity.ClickHandler clickHandler) 
    {
        this.mMedalHandler = clickHandler;
        synchronized(this) 
        { mDirtyFlags |= 0x2; }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setMedalViewModel(MedalViewModel medalModel) 
    {
        // Stores the model only: no dirty bit, no notification and no rebind.
        this.mMedalModel = medalModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    

    @Override
    public final void onClick(int sourceId, View view)
    {
        // sourceId is not checked because one listener exists; with no handler set the click is
        // dropped.
        boolean medalHandlerJavaLangObjectNull = (mMedalHandler) != (null);
        if (medalHandlerJavaLangObjectNull) 
        {
            this.mMedalHandler.onActivateClick();
        }
    }

    @Override
    protected void executeBindings()
    {
        // The flags are taken and reset under the lock, so a flag raised during this pass survives
        // to the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches the listener only on a full rebind (bit 0x4). A later handler change needs no
        // re-attach because onClick reads the current handler.
        if ((dirtyFlags & 0x4) != 0) {

            this.statusText.setOnClickListener(mOnClickListener);
        }
        // Runs the nested error binding only after the stub has inflated; before that getBinding
        // returns null.
        if(this.stubProxy.getBinding() != null) {
            executeBindingsOn(this.stubProxy.getBinding());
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

    
    private MedalDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) 
    {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (ImageView) bindings[3]
            , (org.libpag.PAGView) bindings[6]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[12]
            , (com.renlabex.library_ui.widget.AppToolBar) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[8]
            , (FrameLayout) bindings[4]
            , new ViewStubProxy((ViewStub)bindings[18])
            );
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
         // Makes the proxy link the inflated stub's binding to this one, so it can be executed
         // from here.
         this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickHandler(this, 1);
        // Called last so the listener exists when the first binding pass attaches it.
        invalidateAll();
    }


}
