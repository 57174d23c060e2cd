/*
 * Binds a mall item layout to a MallViewModel and a DismissHandler. Three LiveData values on the
 * view model are observed through local field slots 0 to 2. A change in any of them, a new view
 * model or a full invalidate sets bits in mDirtyFlags, and executeBindings then rereads only the
 * flagged values and writes them into three text views. A click on titleView goes through
 * ClickHandler into onClick, which closes the current handler if one is set.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.linkedaudio.channel.R;

public class MallItemBinding3 extends MallItemBinding2 implements ClickHandler.ClickCallback {

    /**
     * Sends eight view ids to slots 5 to 12 of the thirteen-slot array; slots 0 to 4 come from
     * binding tags, with slot 0 the root ConstraintLayout and slot 1 a TextView that is not passed
     * to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_mall_item_top, 5);
        sViewsWithIds.put(R.id.iv_mall_vip, 6);
        sViewsWithIds.put(R.id.group_number, 7);
        sViewsWithIds.put(R.id.iv_headwear, 8);
        sViewsWithIds.put(R.id.iv_headwear_pic, 9);
        sViewsWithIds.put(R.id.iv_car, 10);
        sViewsWithIds.put(R.id.svga_shop_headwear, 11);
        sViewsWithIds.put(R.id.pag_shop_headwear, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Receives the badge text. The superclass does not take slot 1, so this class holds the
     * reference itself.
     */
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    private long mDirtyFlags = -1L;
    public MallItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private MallItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Runs after mCallback4 exists because the first pass attaches it to titleView; the 0x20
        // bit set here is what triggers that attachment.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidate redoes all three
            // texts, the listener and the shape styling.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 24 selects the view model and 5 the item handler; other ids return false.
        boolean variableSet = true;
        if (24 == variableId) {
            setMallViewModel((app.mall.MallViewModel) variable);
        }
        else if (5 == variableId) {
            setMallItem((com.renlabex.live.ui.page.mall.BuySuccessDialog.DismissHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in no mask in executeBindings, so a new handler causes no view update; onClick
     * reads the field at click time.
     */
    public void setMallItem(com.renlabex.live.ui.page.mall.BuySuccessDialog.DismissHandler MallItem) {
        this.mallItem = MallItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in all three text masks, so a new view model makes executeBindings reread and
     * re-register all three LiveData values.
     */
    public void setMallViewModel(app.mall.MallViewModel MallViewModel) {
        this.viewModel = MallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls (0 badge, 1 subtitle, 2 price); a
        // true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBadge((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadge(androidx.lifecycle.MutableLiveData<java.lang.String> BadgeData, int fieldId) {
        // Only fieldId 0, which a LiveData value change delivers, marks the slot dirty; any other
        // id returns false. The two handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.lifecycle.MutableLiveData<java.lang.String> priceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceData = null;
        java.lang.String subtitleData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBadgeData = null;
        app.mall.MallViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPriceData = null;
        java.lang.String badgeData = null;

        // 0x2f is the union of the three text masks, and each mask is its own LiveData bit plus
        // 0x8 and 0x20. For example, a new price value sets only 0x4, so only the 0x2c block runs
        // and only priceView changes.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeData
                        viewModelBadgeData = viewModel.title;
                    }
                    // Registration runs even with a null LiveData, which drops the observer left
                    // on a previous one. A non-null LiveData is observed only while a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelBadgeData);


                    if (viewModelBadgeData != null) {
                        // read viewModel.badgeData.getValue()
                        badgeData = viewModelBadgeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    // The subtitle slot reads viewModel.erbanNo, and the price slot below reads
                    // viewModel.duration; a missing view model leaves each text null.
                    if (viewModel != null) {
                        // read viewModel.subtitleData
                        viewModelSubtitleData = viewModel.erbanNo;
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleData);


                    if (viewModelSubtitleData != null) {
                        // read viewModel.subtitleData.getValue()
                        subtitleData = viewModelSubtitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceData
                        viewModelPriceData = viewModel.duration;
                    }
                    updateLiveDataRegistration(2, viewModelPriceData);


                    if (viewModelPriceData != null) {
                        // read viewModel.priceData.getValue()
                        priceData = viewModelPriceData.getValue();
                    }
            }
        }
        // The listener and shape styling depend on no variable, so they run only on a full
        // invalidate; the arguments go to ShapeStyler.applyShape exactly as written.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleView.setOnClickListener(mCallback4);
            shape.ShapeStyler.applyShape(this.titleView, 0, -1, 0, 0f, 0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null,
                    null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0,
                    null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null,
                    null, null, null, null);
        }
        // The writes reuse the read masks, so a view is written only in a pass that reread its
        // value.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, badgeData);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceData);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, subtitleData);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // mallItem != null
        boolean mallItemJavaLangObjectNull = false;
        // mallItem
        com.renlabex.live.ui.page.mall.BuySuccessDialog.DismissHandler mallItem = this.mallItem;



        // Both callback arguments are ignored. The handler was copied into a local, so the null
        // check and the close call see the same object.
        mallItemJavaLangObjectNull = (mallItem) != (null);
        if (mallItemJavaLangObjectNull) {




            mallItem.close();
        }
    }
    // dirty count: 6
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeData
        flag 1 (0x2L): viewModel.subtitleData
        flag 2 (0x4L): viewModel.priceData
        flag 3 (0x8L): mallViewModel
        flag 4 (0x10L): mallItem
        flag 5 (0x20L): null
    flag mapping end*/
}
