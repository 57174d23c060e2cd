/*
 * Concrete binding that shows two LiveData texts from a member rights view model and routes two
 * clicks to a close handler. setVipItem and setCallback mark dirty bits and request a rebind, and
 * LiveData changes arrive through onFieldChange, which sets bit 0x1 or 0x2. executeBindings takes
 * the flags, re-registers the LiveData observers for the parts that changed, reads their current
 * values and sets the title and age text views. A full rebind (bit 0x10 from invalidateAll) also
 * attaches the click listeners to the root and the top image.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.vip.VipBuySuccessFragment;
import app.viewmodel3.MemberRightsViewModel;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.ui.widget.VipTagView;


public class VipSuccessBinding extends ProfileBadgeBinding implements ClickHandler.ClickCallback
{
    
    
    /**
     * Slots 0 to 3 are found by binding tags; these ids fill slots 4-9.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_vip_suc_bg, 4);
        VIEWS_WITH_IDS.put(R.id.iv_content, 5);
        VIEWS_WITH_IDS.put(R.id.va_pag, 6);
        VIEWS_WITH_IDS.put(R.id.iv_vip_item_top, 7);
        VIEWS_WITH_IDS.put(R.id.tv_vip_tip_01, 8);
        VIEWS_WITH_IDS.put(R.id.tv_vip_tip_03, 9);
    }
    
    private final ConstraintLayout mRootLayout;
    private final ImageView mIvVipItemTop;
    private final TextView mTvTitle;
    
    
    /**
     * Source id 2, attached to the top image in executeBindings.
     */
    private final View.OnClickListener mOnClickListener1;
    /**
     * Source id 1, attached to the root layout in executeBindings.
     */
    private final View.OnClickListener mOnClickListener2;
    
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x10; guarded by this
     * object's lock.
     */
    private long mDirtyFlags = -1;
        
    public VipSuccessBinding(DataBindingComponent bindingComponent, View root) 
    {
        // Ten slots: four tagged views plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    /**
     * Id 24 takes the view model and id 5 the close handler, and other ids return false; a value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        switch(variableId)
        {
            case 24 :
                setVipItem((MemberRightsViewModel) variable);
            break;
            case 5 :
                setCallback((VipBuySuccessFragment.CloseHandler) variable);
            break;
            default:
                return false;
        }
        return true;
    }
    
    /**
     * Bit 0x8 is in none of the masks in executeBindings, so it only keeps hasPendingBindings true
     * until the next pass; clicks read the handler directly.
     */
    public void setCallback(VipBuySuccessFragment.CloseHandler callback) 
    {
        this.mBadgeHandler = callback;
        synchronized(this) 
        { mDirtyFlags |= 0x8; }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in both text masks, so a new model re-registers both observers and refreshes both
     * texts. For example, flags 0x4 give 0x4&0x15 = 0x4 and 0x4&0x16 = 0x4, and both are non-zero.
     */
    public void setVipItem(MemberRightsViewModel vipInfo) 
    {
        this.mBadgeViewModel = vipInfo;
        synchronized(this) 
        { this.mDirtyFlags |= 0x4; }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local field 0 is the registration made for tipText in executeBindings and 1 the one for
        // buttonText; other ids are ignored.
        switch (localFieldId)
        {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    
    
    /**
     * Field id 0 is the whole-value change notice LiveData reports; setting bit 0x1 makes the next
     * pass re-read tipText, and returning true asks the framework to schedule a rebind.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
            {
                synchronized(this) 
                { this.mDirtyFlags |= 0x1; }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Works like the title handler, but bit 0x2 drives a refresh of the age text from buttonText.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> subtitle, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
            {
                synchronized(this) 
                { this.mDirtyFlags |= 0x2; }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view)
    {
        // Both source ids call close(), so a tap on the root or on the top image has the same
        // effect; with a null handler either tap is dropped.
        switch(sourceId) 
        {
            case 2 :
                {
                    boolean callbackHandlerJavaLangObjectNull = (mBadgeHandler) != (null);
                    if (callbackHandlerJavaLangObjectNull) 
                    { this.mBadgeHandler.close(); }
                }
                break;
            case 1:
                {
                boolean callbackHandlerJavaLangObjectNull1 = (mBadgeHandler) != (null);
                if (callbackHandlerJavaLangObjectNull1) 
                {
                    this.mBadgeHandler.close();
                }
                break;
                }
        }
    }

    @Override
    protected void executeBindings()
    {
        // Flags are copied and zeroed under the lock, so changes flagged during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both text blocks use the same model within this pass.
        MemberRightsViewModel vipInfo = this.mBadgeViewModel;

        String title = null;
        String subtitle = null;

        // 0x1: tipText changed, 0x2: buttonText changed, 0x4: view model set, 0x8: handler set, 0x10: full rebind
        if ((dirtyFlags & 0x17L) != 0) {

            // Runs for a title change, a new model or a full rebind. For example, flags 0x10 give
            // 0x10&0x15 = 0x10, so the first pass registers the tipText observer.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData tipText = null;
                if (vipInfo != null) {
                    tipText = vipInfo.tipText;
                }
                // Registering a null LiveData drops the observer on the previous one, so an old
                // model stops driving the title.
                updateLiveDataRegistration(0, tipText);
                // With no model or no LiveData, title stays null.
                if (tipText != null) {
                    title = (String) tipText.getValue();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                LiveData buttonText = null;
                if (vipInfo != null) {
                    buttonText = vipInfo.buttonText;
                }
                // Local field 1 ties this LiveData to onChangeSubtitle.
                updateLiveDataRegistration(1, buttonText);
                if (buttonText != null) {
                    subtitle = (String) buttonText.getValue();
                }
            }
        }
        // Only a full rebind attaches the listeners; they read the handler on each click, so later
        // handler changes need no re-attach.
        if ((dirtyFlags & 0x10) != 0) {

            this.mRootLayout.setOnClickListener(mOnClickListener2);
            this.mIvVipItemTop.setOnClickListener(mOnClickListener1);
        }
        // These masks match the ones used to compute the values, so a text view is touched only
        // when its value was re-read and otherwise keeps its current text.
        if ((dirtyFlags & 0x15) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, title);
        }
        if ((dirtyFlags & 0x16) != 0) {
            // The buttonText value is shown in the ageText view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, subtitle);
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
            // 0x10 is the full-rebind bit; every mask in executeBindings includes it, so all
            // values are re-read and the listeners are attached.
            mDirtyFlags = 16;
        } 
        requestRebind();
    }

    
    private VipSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
    {
        // A local field count of 2 reserves the two LiveData observer slots used with ids 0 and 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (VipTagView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (CusPAGImageView) bindings[6]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTvTitle = (TextView) bindings[2];
        this.mTvTitle.setTag(null);
        this.mIvVipItemTop = (ImageView) bindings[3];
        this.mIvVipItemTop.setTag(null);
        this.ageText.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener1 = new ClickHandler(this, 2);
        this.mOnClickListener2 = new ClickHandler(this, 1);
        // Follows listener creation, so the first pass attaches non-null listeners.
        invalidateAll();
    }


}
