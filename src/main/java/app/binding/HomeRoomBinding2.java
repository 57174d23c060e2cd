/*
 * Binds a home room layout to a HomeViewModel2: two RecyclerViews are fed from the view model's
 * countries and activities LiveData through their assigned adapters, and a click on the banner
 * view reaches the click handler's openMore through onClick. Each setter stores its value in an
 * inherited field, sets a bit in dirtyFlags and requests a rebind, and a LiveData change sets its
 * bit through onFieldChange. executeBindings then takes and clears the bits under the object lock
 * and redoes only the work whose mask overlaps them, ending with the stub's inflated binding if
 * there is one.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.viewmodel2.HomeViewModel2;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.renlabex.live.ui.page.home.HomeRoomFragment;
import com.torsabex.home.CountryInfo;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import java.util.List;

public class HomeRoomBinding2 extends PagerIndicatorBinding2 implements ClickHandler.ClickCallback {
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending work bits: 1 countries data, 2 activities data, 4 page adapter, 8 view model, 16
     * click handler, 32 item adapter, 64 full rebind. The field starts with every bit set, and the
     * constructor's invalidateAll narrows it to 64 before any pass runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Built with source id 1 and this binding as its callback, and attached to the banner on a
     * full rebind.
     */
    private final View.OnClickListener clickListener;

    // views with ids but no bindings, mapped to their index in the bindings array
    static {
        viewIndexes.put(R.id.indicator, 4);
        viewIndexes.put(R.id.home_page_item, 5);
        viewIndexes.put(R.id.vs_error_or_no_data_container, 6);
    }

    public HomeRoomBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's views into a 7-slot array, using viewIndexes to place
        // the id-only views at slots 4 to 6; the private constructor then casts each slot to its
        // view type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIndexes));
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 sets bit 1 and returns true,
     * which tells the data binding runtime to schedule a rebind; any other fieldId is ignored.
     */
    private boolean onCountriesChanged(MutableLiveData<List<CountryInfo>> countriesData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1's handler: bit 2 is in the activities mask (106) but not the countries mask
     * (77), so only secondList is rebound.
     */
    private boolean onActivityListChanged(MutableLiveData<List<RoomActivityBean>> activitiesData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration: 0 holds the countries
        // LiveData and 1 the activities LiveData, and any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onActivityListChanged((MutableLiveData) object, fieldId);
        }
        return onCountriesChanged((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns true when one matched; an unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setPageAdapter((ListAdapter) variable);
        } else if (24 == variableId) {
            setViewModel((HomeViewModel2) variable);
        } else if (5 == variableId) {
            setClickHandler((HomeRoomFragment.ClickHandler) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setItemAdapter((ListAdapter) variable);
        }
        return true;
    }

    public void setClickHandler(HomeRoomFragment.ClickHandler homeRoomActions) {
        // Bit 16 is in none of executeBindings' masks, so the rebind touches no view; onClick
        // reads this field when the banner is clicked.
        this.mClickHandler = homeRoomActions;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setPageAdapter(ListAdapter listAdapter) {
        this.mTabAdapter = listAdapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemAdapter(ListAdapter listAdapter) {
        this.mItemAdapter = listAdapter;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(HomeViewModel2 homeViewModel) {
        // The view model is kept in the inherited mBannerAdapter field, which executeBindings
        // reads. Bit 8 is in both data masks, so a new view model re-reads and re-registers both
        // LiveData sources.
        this.mBannerAdapter = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // ClickHandler.ClickCallback
    public final void onClick(int sourceId, View view) {
        HomeRoomFragment.ClickHandler homeRoomActions = this.mClickHandler;
        // Does nothing until a click handler is set; sourceId is not checked, so every callback
        // routed here calls openMore.
        if (homeRoomActions != null ? true : false) {
            homeRoomActions.openMore();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        LiveData<List<RoomActivityBean>> activitiesData;
        LiveData<List<CountryInfo>> countriesData;
        List<CountryInfo> list;
        List<RoomActivityBean> list2 = null;
        synchronized (this) {
            // Flags are read and reset under the same lock the setters use, so a bit set during
            // this pass is kept for the next rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListAdapter listAdapter = this.mTabAdapter;
        HomeViewModel2 homeViewModel = this.mBannerAdapter;
        ListAdapter listAdapter2 = this.mItemAdapter;
        // 77 = 64 | 8 | 4 | 1: a full rebind, a new view model, a new page adapter or a countries
        // change rebinds list. Example: flags of 1 give 77 & 1 = 1 but 106 & 1 = 0, so secondList
        // is left alone.
        long countriesFlags = flags & 77;
        // 111 is the union of both data masks; when neither overlaps, no LiveData is read and both
        // lists stay as they were.
        if ((111 & flags) != 0) {
            if (countriesFlags != 0) {
                if (homeViewModel != null) {
                    countriesData = homeViewModel.getCountries();
                } else {
                    countriesData = null;
                }
                // Points local field 0 at the current countries LiveData, so its later changes
                // come back through onFieldChange with localFieldId 0; a null view model leaves
                // list null.
                updateLiveDataRegistration(0, countriesData);
                if (countriesData != null) {
                    list = countriesData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            // 106 = 64 | 32 | 8 | 2: a full rebind, a new item adapter, a new view model or an
            // activities change.
            if ((106 & flags) != 0) {
                if (homeViewModel != null) {
                    activitiesData = homeViewModel.getActivities();
                } else {
                    activitiesData = null;
                }
                updateLiveDataRegistration(1, activitiesData);
                if (activitiesData != null) {
                    list2 = activitiesData.getValue();
                }
            }
        } else {
            list = null;
        }
        long activitiesFlags = flags & 106;
        // The banner listener is attached only on the full rebind that invalidateAll requests.
        if ((flags & 64) != 0) {
            this.banner.setOnClickListener(this.clickListener);
        }
        if (countriesFlags != 0) {
            // list pairs with the page adapter and the countries data; secondList pairs with the
            // item adapter and the activities data.
            RecyclerViewBindingAdapters.bindRecyclerList(this.list, listAdapter, list, false, false);
        }
        if (activitiesFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.secondList, listAdapter2, list2, false, false);
        }
        // The stub has a binding only after it is inflated; once it has one, that binding's
        // pending work runs in this same pass.
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask, so the next pass rebinds both lists and attaches the banner
            // listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    private HomeRoomBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 2 is the count of local fields, one for each LiveData slot used by
        // updateLiveDataRegistration.
        super(dataBindingComponent, view, 2, (ImageView) bindings[3], (ViewPager2) bindings[5], (MagicIndicator) bindings[4], (RecyclerView) bindings[2], (RecyclerView) bindings[1], new ViewStubProxy((ViewStub) bindings[6]));
        // Clears the tags that mapBindings used to find these views.
        this.banner.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.list.setTag(null);
        this.secondList.setTag(null);
        this.emptyStub.setContainingBinding(this);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        // Sets bit 64 and requests the first full binding pass.
        invalidateAll();
    }
}
