/*
 * Binds a country list screen. A CountryViewModel supplies an observable list of CountryInfo,
 * which is bound into rvHomeList through a CountryAdapter; clicking ivBanner calls the close
 * handler. Each setter stores its value in a superclass field, sets one dirty bit, notifies the
 * property and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose inputs changed. The bits are 0x1 for a change in the countries
 * field, 0x2 for the view model, 0x4 for the adapter, 0x8 for the click handler and 0x10 for a
 * full invalidate.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.viewmodel2.CountryViewModel;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.home.CountryListFragment;
import com.galderia.su.model.CountryInfo;

import java.util.List;

public class CountryListBinding extends HomeBannerBinding implements ClickHandler.ClickCallback
{
    /**
     * Only tv_title is mapped here, into slot 3. Slots 0 to 2 hold the root, ivBanner and
     * rvHomeList, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback;
    
    static {
        VIEW_IDS = new SparseIntArray();
        CountryListBinding.VIEW_IDS.put(R.id.tv_title, 3);
    }
    
    public CountryListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, CountryListBinding.VIEW_IDS));
    }
    
    private CountryListBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // The 1 matches the single observed field, which executeBindings registers under local
        // field id 0.
        super(dataBindingComponent, view, 1, (ImageView)array[1], (RecyclerView)array[2], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        this.ivBanner.setTag(null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.rvHomeList.setTag(null);
        this.setRootTag(view);
        // The click callback is built once with source id 1. onClick ignores the source id, so it
        // behaves the same for any source.
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Only fieldId 0 sets bit 0x1. The rebind for that bit is not requested here, and any other
     * fieldId returns false.
     */
    private boolean onCountriesChanged(final ObservableField<List<CountryInfo>> observableField, final int fieldId) {
        boolean handled = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the countries field of the current view model; no other local id is
        // registered.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onCountriesChanged((ObservableField<List<CountryInfo>>)object, fieldId);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            this.setViewModel((CountryViewModel)variable);
        }
        else if (4 == variableId) {
            this.setHomeBean((CountryListFragment.CountryAdapter)variable);
        }
        else {
            if (5 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setClickHandler((CountryListFragment.CloseHandler)variable);
        }
        return variableSet;
    }
    
    /**
     * Property id 4 matches the id that setVariable routes here; bit 0x4 makes the list rebind
     * with the new adapter.
     */
    public void setHomeBean(@Nullable final CountryListFragment.CountryAdapter mbaBanner) {
        this.bannerHandler = mbaBanner;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    /**
     * Bit 0x8 is not part of any mask in executeBindings, because onClick reads tabHandler at
     * click time instead of copying it into a view.
     */
    public void setClickHandler(@Nullable final CountryListFragment.CloseHandler mbaTabHandler) {
        this.tabHandler = mbaTabHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    /**
     * Bit 0x2 reruns the countries lookup, so the observer moves to the new view model's field.
     */
    public void setViewModel(@Nullable final CountryViewModel maiFormModel) {
        this.homeListAdapter = maiFormModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        // With no handler set, the click does nothing.
        if (this.tabHandler != null) {
            this.tabHandler.onBackClick();
        }
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CountryViewModel maiFormModel = this.homeListAdapter;
        final CountryListFragment.CountryAdapter mbaBanner = this.bannerHandler;
        List list = null;
        // the list is rebound when the countries field, the view model or the adapter changed, or on the first bind
        if ((mDirtyFlags & 0x17L) != 0x0L) {
            ObservableField<List<CountryInfo>> observableField;
            if (maiFormModel != null) {
                observableField = maiFormModel.countries;
            }
            else {
                observableField = null;
            }
            // Registering null removes any listener left on an earlier view model's field.
            // Registering the current field means its later changes come back through
            // onFieldChange with local id 0.
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                list = observableField.get();
            }
        }
        // 0x10 is set only by invalidateAll, so the click listener is attached on a full bind and
        // not on later partial rebinds.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.ivBanner.setOnClickListener(this.mCallback);
        }
        if ((mDirtyFlags & 0x17L) != 0x0L) {
            // 0x17 is 0x1, 0x2, 0x4 and 0x10 combined. For example, after only setClickHandler the
            // flags are 0x8 and 0x8 & 0x17 is 0, so the list is left as it was. A null view model
            // passes a null list.
            RecyclerViewBindingAdapters.bindRecyclerList(this.rvHomeList, mbaBanner, list, false, false);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which sets the full-bind bit; it also falls inside the 0x17 list mask,
            // so the first pass loads the list as well.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
