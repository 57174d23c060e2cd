/*
 * Binds a layout holding two tab rows, a pull-to-refresh list, title, subtitle and count texts, a
 * card, a progress bar and two view stubs to a CategoryViewModel and a
 * MallNumberFragment.NumberActions presenter. Setters and the twelve change handlers never touch
 * views: under the instance lock they only OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-registers only the view-model
 * fields whose bits are set, and pushes the values into views through the binding adapters. Each
 * watched field owns one bit (0x1 to 0x800, local field ids 0 to 11); the view model, adapter and
 * presenter use 0x1000, 0x2000 and 0x8000, and 0x10000 marks a full rebind. Clicks, refreshes and
 * load-more events come back through listener objects built once in the constructor and are
 * forwarded to the presenter only while one is set.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.mall.ErbanNoClassifyBean;
import com.renlabex.live.data.bean.mall.ErbanNoLevelBean;
import com.renlabex.live.data.bean.mall.ErbanNoLibraryBean;

import java.util.List;

import app.mall.number.MallNumberFragment;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.mall.viewmodel.CategoryViewModel;

public class ErbanNoBinding extends CategoryDetailBaseBinding implements ClickListenerImpl.Callback, ClickHandler.ClickCallback, ClickListener.Callback {

    /**
     * Maps ids of views that carry no binding expression to fixed slots in the bindings array:
     * content stub 9, card 10, progress bar 11, status stub 12. mapBindings fills the other slots
     * from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_no_content_container, 9);
        sViewsWithIds.put(R.id.mc_container, 10);
        sViewsWithIds.put(R.id.loading_progress, 11);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 12);
    }

    /**
     * Starts with every bit set, but the constructor ends in invalidateAll, which replaces this
     * with the single full-rebind bit 0x10000 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout mEmptyContainer;
    // listeners
    private final FooterActionListener mCallbackC;
    private final android.view.View.OnClickListener mClickListenerA;
    private final HeaderActionListener mCallbackB;
    private final android.view.View.OnClickListener mClickListenerB;

    public ErbanNoBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which covers both the tagged views
        // and the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ErbanNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots this binding may register, matching local field ids
        // 0 to 11 in onFieldChange. Slots go to the base class in this order: progress 11, card
        // 10, recycler 4, tab rows 1 and 2, texts 6, 8 and 7, then stubs 12 and 9 wrapped in
        // proxies.
        super(bindingComponent, root, 12
                , (android.widget.ProgressBar) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find each bound view, so the views' tag
        // slot no longer holds layout markers.
        this.mRootLayout.setTag(null);
        this.mRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.mRefreshLayout.setTag(null);
        this.mEmptyContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mEmptyContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        this.secondTabLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        // Links each stub to this binding so the binding it inflates can be reached through
        // getBinding, which the end of executeBindings relies on.
        this.contentStub.setContainingBinding(this);
        this.statusStub.setContainingBinding(this);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallbackC = new ClickListenerImpl(this, 2);
        mClickListenerA = new ClickHandler(this, 3);
        mCallbackB = new ClickListener(this, 1);
        mClickListenerB = new ClickHandler(this, 4);
        // Must run after the listener fields are set, because the first pass it schedules installs
        // those listeners under the 0x10000 bit.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock every writer uses; stays true from construction until the
        // first pass clears the full-rebind bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 24, 14, 22 and 5 select the view model, adapter, empty view and presenter; any other
        // id leaves everything unchanged and returns false so the caller knows the variable is not
        // part of this layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((CategoryViewModel) variable);
        } else if (14 == variableId) {
            setAdapter((ListAdapter) variable);
        } else if (22 == variableId) {
            setEmptyView((View) variable);
        } else if (5 == variableId) {
            setClickProxy((MallNumberFragment.NumberActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(MallNumberFragment.NumberActions Presenter) {
        // The callbacks read presenter when an event arrives, so a new presenter takes effect on
        // the next click or refresh without waiting for a pass. No mask in executeBindings tests
        // 0x8000, so the pass it requests only refreshes the stub bindings.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setAdapter(ListAdapter Adapter) {
        // 0x2000 is part of mask 0x13002, so a new adapter re-runs the library-list block and
        // rebinds the recycler with the current list.
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setEmptyView(View EmptyView) {
        this.emptyView = EmptyView;
    }

    public void setViewModel(CategoryViewModel ViewModel) {
        // 0x1000 is part of every view-model field mask (all of the form 0x11xxx or 0x13002), so
        // swapping the view model re-reads and re-registers all twelve fields in the next pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. A true result asks the framework for a rebind; unknown slots return
        // false and cause none.
        switch (localFieldId) {
            case 0:
                return onChangeFirstTab((ObservableField<TabLayout.OnTabSelectedListener>) object, fieldId);
            case 1:
                return onChangeLibraryList((MutableLiveData<List<ErbanNoLibraryBean>>) object, fieldId);
            case 2:
                return onChangeSelectedTab((ObservableField<TabLayout.OnTabSelectedListener>) object, fieldId);
            case 3:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeShowTabs((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeNoItemAnimation((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeErrorState((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeClassifyList((MutableLiveData<List<ErbanNoClassifyBean>>) object, fieldId);
            case 8:
                return onChangeNoDataState((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeHasMore((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeLevelList((MutableLiveData<List<ErbanNoLevelBean>>) object, fieldId);
            case 11:
                return onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the id used when the whole observed object changed; any other property id is
     * ignored. Bit 0x1 feeds the tab-selected listener given to the second tab row.
     */
    private boolean onChangeFirstTab(ObservableField<TabLayout.OnTabSelectedListener> FirstTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x2 feeds the recycler list; its mask 0x13002 also reacts to an adapter change.
     */
    private boolean onChangeLibraryList(MutableLiveData<List<ErbanNoLibraryBean>> LibraryList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x4 feeds the tab-selected listener added to the first tab row.
     */
    private boolean onChangeSelectedTab(ObservableField<TabLayout.OnTabSelectedListener> SelectedTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x8 drives only the title text.
     */
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x10 decides the visibility of the empty container.
     */
    private boolean onChangeShowTabs(MutableLiveData<Boolean> ShowTabs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x20 drives the recycler's item-animation setting.
     */
    private boolean onChangeNoItemAnimation(MutableLiveData<Boolean> NoItemAnimation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x40 feeds finishLoadMore on the refresh layout.
     */
    private boolean onChangeErrorState(MutableLiveData<Boolean> ErrorState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x80 drives the tabs built in the first tab row.
     */
    private boolean onChangeClassifyList(MutableLiveData<List<ErbanNoClassifyBean>> ClassifyList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x100 feeds finishLoadMoreWithNoMoreData.
     */
    private boolean onChangeNoDataState(MutableLiveData<Boolean> NoDataState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x200 enables or disables load-more.
     */
    private boolean onChangeHasMore(MutableLiveData<Boolean> HasMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x400 drives the tabs built in the second tab row.
     */
    private boolean onChangeLevelList(MutableLiveData<List<ErbanNoLevelBean>> LevelList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 0x800 feeds finishRefresh on the refresh layout.
     */
    private boolean onChangeEmptyState(MutableLiveData<Boolean> EmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }

        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // presenter != null
        boolean ClickProxyJavaLangObjectNull = false;
        // presenter
        MallNumberFragment.NumberActions ClickProxy = presenter;


        // The presenter is read once into a local, so the null test and the call use the same
        // reference even if setClickProxy runs meanwhile. With no presenter the click is dropped.
        ClickProxyJavaLangObjectNull = (ClickProxy) != (null);
        // Id 3 comes from mClickListenerA on the count text and id 4 from mClickListenerB on the
        // subtitle; any other id does nothing.
        if (callbackId == 3) {
            if (ClickProxyJavaLangObjectNull) {


                ClickProxy.giveNumber();
            }
        } else if (callbackId == 4) {
            if (ClickProxyJavaLangObjectNull) {


                ClickProxy.buyNumber();
            }
        }
    }

    @Override
    public final void onRefresh(int callbackId, RefreshLayout callbackArg_0) {
        // presenter != null
        boolean ClickProxyJavaLangObjectNull = false;
        // presenter
        MallNumberFragment.NumberActions ClickProxy = presenter;


        // Only mCallbackB (id 1) reaches here, so the id is not checked; without a presenter the
        // refresh gesture gets no reload call.
        ClickProxyJavaLangObjectNull = (ClickProxy) != (null);
        if (ClickProxyJavaLangObjectNull) {


            ClickProxy.refreshNumber();
        }
    }

    @Override
    public final void onLoadMore(int callbackId, RefreshLayout callbackArg_0) {
        // presenter != null
        boolean ClickProxyJavaLangObjectNull = false;
        // presenter
        MallNumberFragment.NumberActions ClickProxy = presenter;


        // Only mCallbackC (id 2) reaches here; the presenter loads the next page.
        ClickProxyJavaLangObjectNull = (ClickProxy) != (null);
        if (ClickProxyJavaLangObjectNull) {


            ClickProxy.nextNumber();
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means any change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so a setter running mid-pass cannot mix an old and a
        // new view model or adapter.
        CategoryViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        // These defaults are what the views receive when the view model or a LiveData is null:
        // false, null, or a visibility of 0.
        int viewModelShowTabsVisibility = 0;
        boolean viewModelNoItemAnimationGetValue = false;
        boolean viewModelErrorStateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.mall.ErbanNoClassifyBean>> viewModelClassifyList = null;
        boolean viewModelHasMoreGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.mall.ErbanNoLevelBean>> viewModelLevelList = null;
        boolean viewModelNoDataStateGetValue = false;
        boolean viewModelEmptyStateGetValue = false;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelSelectedTabGetValue = null;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelFirstTabGetValue = null;
        java.util.List<com.renlabex.live.data.bean.mall.ErbanNoLibraryBean> viewModelLibraryListGetValue = null;
        java.lang.String viewModelTitleGetValue = null;

        // 0x13fff covers every field bit, the view model, the adapter and the full-rebind bit.
        // Example: if only 0x8 is set, only the title block runs here and only the title text is
        // updated below.
        if ((dirtyFlags & 0x13fffL) != 0) {


            // Each block's mask is its own bit plus 0x1000 and 0x10000. Registering slot 0 with
            // the current object moves the observer to it; when the view model is null, null is
            // passed and the old registration is dropped.
            if ((dirtyFlags & 0x11001L) != 0) {


                // read viewModel.firstTab
                androidx.databinding.ObservableField<com.google.android.material.tabs.TabLayout.OnTabSelectedListener> viewModelFirstTab = null;
                if (viewModel != null) {
                    viewModelFirstTab = viewModel.firstTab;
                }

                updateRegistration(0, viewModelFirstTab);


                if (viewModelFirstTab != null) {
                    // read viewModel.firstTab.get()
                    viewModelFirstTabGetValue = viewModelFirstTab.get();
                }
            }
            // This mask also has 0x2000, so the list is re-read whenever the adapter is replaced.
            if ((dirtyFlags & 0x13002L) != 0) {


                // read viewModel.libraryList
                LiveData<java.util.List<com.renlabex.live.data.bean.mall.ErbanNoLibraryBean>> viewModelLibraryList = null;
                if (viewModel != null) {
                    viewModelLibraryList = viewModel.libraryList;
                }

                updateLiveDataRegistration(1, viewModelLibraryList);


                if (viewModelLibraryList != null) {
                    // read viewModel.libraryList.getValue()
                    viewModelLibraryListGetValue = viewModelLibraryList.getValue();
                }
            }
            if ((dirtyFlags & 0x11004L) != 0) {


                // read viewModel.selectedTab
                androidx.databinding.ObservableField<com.google.android.material.tabs.TabLayout.OnTabSelectedListener> viewModelSelectedTab = null;
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.selectedTab;
                }

                updateRegistration(2, viewModelSelectedTab);


                if (viewModelSelectedTab != null) {
                    // read viewModel.selectedTab.get()
                    viewModelSelectedTabGetValue = viewModelSelectedTab.get();
                }
            }
            if ((dirtyFlags & 0x11008L) != 0) {


                // read viewModel.title
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }

                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x11010L) != 0) {


                // read viewModel.showTabs
                LiveData<java.lang.Boolean> viewModelShowTabs = null;
                if (viewModel != null) {
                    viewModelShowTabs = viewModel.showTabs;
                }

                updateLiveDataRegistration(4, viewModelShowTabs);


                // read viewModel.showTabs.getValue()
                boolean viewModelShowTabsGetValue = ViewDataBinding.safeUnbox(viewModelShowTabs != null ? viewModelShowTabs.getValue() : null);
                if ((dirtyFlags & 0x11010L) != 0) {
                    if (viewModelShowTabsGetValue) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.showTabs.getValue() ? View.VISIBLE : View.GONE
                viewModelShowTabsVisibility = ((viewModelShowTabsGetValue) ? (0) : (8));
            }
            if ((dirtyFlags & 0x11020L) != 0) {


                // read viewModel.noItemAnimation
                LiveData<java.lang.Boolean> viewModelNoItemAnimation = null;
                if (viewModel != null) {
                    viewModelNoItemAnimation = viewModel.noItemAnimation;
                }

                updateLiveDataRegistration(5, viewModelNoItemAnimation);


                // read viewModel.noItemAnimation.getValue()
                viewModelNoItemAnimationGetValue = ViewDataBinding.safeUnbox(viewModelNoItemAnimation != null ? viewModelNoItemAnimation.getValue() : null);
            }
            if ((dirtyFlags & 0x11040L) != 0) {


                // read viewModel.errorState
                LiveData<java.lang.Boolean> viewModelErrorState = null;
                if (viewModel != null) {
                    viewModelErrorState = viewModel.errorState;
                }

                updateLiveDataRegistration(6, viewModelErrorState);


                // read viewModel.errorState.getValue()
                viewModelErrorStateGetValue = ViewDataBinding.safeUnbox(viewModelErrorState != null ? viewModelErrorState.getValue() : null);
            }
            // The LiveData object itself, not its value, is kept in a method-scoped local because
            // setRuleTabs receives the LiveData.
            if ((dirtyFlags & 0x11080L) != 0) {


                // read viewModel.classifyList
                if (viewModel != null) {
                    viewModelClassifyList = viewModel.classifyList;
                } else {
                    viewModelClassifyList = null;
                }

                updateLiveDataRegistration(7, viewModelClassifyList);


                if (viewModelClassifyList != null) {
                    // read viewModel.classifyList.getValue()
                    java.util.List<com.renlabex.live.data.bean.mall.ErbanNoClassifyBean> viewModelClassifyListGetValue = viewModelClassifyList.getValue();
                }
            }
            if ((dirtyFlags & 0x11100L) != 0) {


                // read viewModel.noDataState
                LiveData<java.lang.Boolean> viewModelNoDataState = null;
                if (viewModel != null) {
                    viewModelNoDataState = viewModel.noDataState;
                }

                updateLiveDataRegistration(8, viewModelNoDataState);


                // read viewModel.noDataState.getValue()
                viewModelNoDataStateGetValue = ViewDataBinding.safeUnbox(viewModelNoDataState != null ? viewModelNoDataState.getValue() : null);
            }
            if ((dirtyFlags & 0x11200L) != 0) {


                // read viewModel.hasMore
                LiveData<java.lang.Boolean> viewModelHasMore = null;
                if (viewModel != null) {
                    viewModelHasMore = viewModel.hasMore;
                }

                updateLiveDataRegistration(9, viewModelHasMore);


                // read viewModel.hasMore.getValue()
                viewModelHasMoreGetValue = ViewDataBinding.safeUnbox(viewModelHasMore != null ? viewModelHasMore.getValue() : null);
            }
            if ((dirtyFlags & 0x11400L) != 0) {


                // read viewModel.levelList
                if (viewModel != null) {
                    viewModelLevelList = viewModel.levelList;
                } else {
                    viewModelLevelList = null;
                }

                updateLiveDataRegistration(10, viewModelLevelList);


                if (viewModelLevelList != null) {
                    // read viewModel.levelList.getValue()
                    java.util.List<com.renlabex.live.data.bean.mall.ErbanNoLevelBean> viewModelLevelListGetValue = viewModelLevelList.getValue();
                }
            }
            if ((dirtyFlags & 0x11800L) != 0) {


                // read viewModel.emptyState
                LiveData<java.lang.Boolean> viewModelEmptyState = null;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.emptyState;
                }

                updateLiveDataRegistration(11, viewModelEmptyState);


                // read viewModel.emptyState.getValue()
                viewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 0x11800L) != 0) {

            app.binding.adapter.SmartRefreshBindingAdapters.finishRefresh(this.mRefreshLayout, viewModelEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x11040L) != 0) {

            app.binding.adapter.SmartRefreshBindingAdapters.finishLoadMore(this.mRefreshLayout, viewModelErrorStateGetValue);
        }
        if ((dirtyFlags & 0x11100L) != 0) {

            app.binding.adapter.SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.mRefreshLayout, viewModelNoDataStateGetValue);
        }
        // Only a full rebind installs the listeners. Because they are built once in the
        // constructor and read the presenter at event time, later presenter changes need no
        // reinstall.
        if ((dirtyFlags & 0x10000L) != 0) {

            app.binding.adapter.SmartRefreshBindingAdapters.setOnRefreshListener(this.mRefreshLayout, mCallbackB);
            app.binding.adapter.SmartRefreshBindingAdapters.setOnLoadMoreListener(this.mRefreshLayout, mCallbackC);
            this.subtitleText.setOnClickListener(mClickListenerB);
            this.countText.setOnClickListener(mClickListenerA);
        }
        if ((dirtyFlags & 0x11200L) != 0) {

            app.binding.adapter.SmartRefreshBindingAdapters.setEnableLoadMore(this.mRefreshLayout, viewModelHasMoreGetValue);
        }
        if ((dirtyFlags & 0x11010L) != 0) {

            this.mEmptyContainer.setVisibility(viewModelShowTabsVisibility);
        }
        if ((dirtyFlags & 0x11020L) != 0) {

            app.binding.adapter.RecyclerViewBindingAdapters.setNoItemAnimation(this.recyclerView, viewModelNoItemAnimationGetValue);
        }
        if ((dirtyFlags & 0x13002L) != 0) {

            // Receives both the adapter and the current list, so a change to either (0x2000 or
            // 0x2) rebinds; a null list from a missing view model is passed through as is.
            app.binding.adapter.RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelLibraryListGetValue, false, false);
        }
        if ((dirtyFlags & 0x11080L) != 0) {

            // The tab builders receive the LiveData holders rather than their values; a null
            // holder is passed when there is no view model.
            app.binding.adapter.TabLayoutBindingAdapters.setRuleTabs(this.tabLayout, viewModelClassifyList);
        }
        if ((dirtyFlags & 0x11004L) != 0) {

            app.binding.adapter.TabLayoutBindingAdapters.addOnTabSelectedListenerCompat(this.tabLayout, viewModelSelectedTabGetValue);
        }
        if ((dirtyFlags & 0x11400L) != 0) {

            app.binding.adapter.TabLayoutBindingAdapters.setLevelTabs(this.secondTabLayout, viewModelLevelList);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            app.binding.adapter.TabLayoutBindingAdapters.addOnTabSelectedListenerCompat(this.secondTabLayout, viewModelFirstTabGetValue);
        }
        if ((dirtyFlags & 0x11008L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        // A stub's binding exists only after it has been inflated; once it exists it is run on
        // every pass, whatever bits were set.
        if (this.contentStub.getBinding() != null) {
            executeBindingsOn(this.contentStub.getBinding());
        }
        if (this.statusStub.getBinding() != null) {
            executeBindingsOn(this.statusStub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because every mask above includes 0x10000
            // and so a full pass covers any bits it replaces.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }
}
