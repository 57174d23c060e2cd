/*
 * Binds an activity-details layout to a RoomActivityViewModel, a ListAdapter and an
 * ActivityDetailsClickHandler kept in inherited fields. The setters and the LiveData observers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads the six observed LiveData fields, renews their observer registrations and pushes the
 * values into the text views, an avatar, the item list and the SmartRefreshLayout. Clicks and
 * load-more events return through ClickHandler and ClickListener objects tagged with source ids,
 * and onClick and onLoadMore pass them to whichever handler is set at that moment.
 */
package app.binding;

import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import app.magic.RoomActivityViewModel;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;
import com.renlabex.live.ui.page.activity.bean.ActivityUserBean;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import java.util.List;

/**
 * Implements both callback interfaces so that the listeners built in the constructor call straight
 * back into this binding's onClick and onLoadMore.
 */
public class ActivityDetailsBinding2 extends ActivityDetailsBinding implements ClickHandler.ClickCallback, ClickListener.Callback{

    /**
     * Maps the ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills. These take slots 14 to 24 of the 25 requested, while slots 0 to 13 hold
     * the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_footprint_title, 14);
        sViewsWithIds.put(R.id.tv_forcebg, 15);
        sViewsWithIds.put(R.id.tv_tag, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.info1, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.mt_userName, 20);
        sViewsWithIds.put(R.id.iv_gender, 21);
        sViewsWithIds.put(R.id.info2, 22);
        sViewsWithIds.put(R.id.op_layout, 23);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 24);
    }
    /**
     * Holds one bit per dependency: 0x1 to 0x20 for the six observed LiveData slots 0 to 5, 0x40
     * for the view model, 0x80 for the adapter, 0x100 for the listener and 0x200 for a full
     * rebind. All reads and writes of it go through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;
    private final SmartRefreshLayout mRefreshLayout;
    private final TextView mTitleView;
    private final TextView mRemarkView;
    private final TextView mRoomTitleView;
    /**
     * Built once in the constructor with fixed source ids, and attached to views only when bit
     * 0x200 is set.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final ClickListener mCallback2;

    public ActivityDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Requests 25 slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, matching slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (CircleImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            );
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free.
        this.firstIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.mRefreshLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[6];
        this.mTitleView.setTag(null);
        this.mRemarkView = (android.widget.TextView) bindings[8];
        this.mRemarkView.setTag(null);
        this.mRoomTitleView = (android.widget.TextView) bindings[9];
        this.mRoomTitleView.setTag(null);
        this.itemList.setTag(null);
        this.timeText.setTag(null);
        this.rewardText.setTag(null);
        this.label2.setTag(null);
        // Makes this binding the container of whatever binding the stub produces when inflated;
        // executeBindings runs that inner binding once it exists.
        this.swipeRefresh.setContainingBinding(this);
        // Records this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Each callback carries the source id that onClick and onLoadMore switch on. Changing an id
        // here means changing the matching case too.
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, because 0x200 alone is enough: every
                // mask tested in executeBindings contains it. After construction this turns the
                // initial -1 into 0x200, so the first pass reads everything and attaches the
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own bits; the swipeRefresh inner binding is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes by generated variable id: 24 goes to the view model, 14 to the adapter and 5 to
        // the listener. Any other id returns false and stores nothing; a value of the wrong type
        // throws on the cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RoomActivityViewModel) variable);
        }
        else if (14 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (5 == variableId) {
            setListener((ActivityDetailsActivity.ActivityDetailsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ActivityDetailsActivity.ActivityDetailsClickHandler Listener) {
        this.clickHandler = Listener;
        synchronized(this) {
            // Bit 0x100 is outside 0x2ff and every other mask in executeBindings, so no view is
            // rewritten. onClick and onLoadMore read clickHandler when an event arrives, so a new
            // handler takes effect at once.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is only in the 0x2c8 mask, so a new adapter re-runs just the list binding,
            // together with the current activities value.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(RoomActivityViewModel ViewModel) {
        this.item = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every inner mask, so a new view model re-reads all six LiveData
            // fields and moves each observer registration to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeRoomInfo((MutableLiveData<RoomActivityBean>) object, fieldId);
            case 3 :
                return onChangeActivities((MutableLiveData<List<ActivityUserBean>>) object, fieldId);
            case 4 :
                return onChangeFollowFlag((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlineFlag(MutableLiveData<Boolean> ViewModelOnlineFlag, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1 and returns true; other ids
        // return false. The five handlers below follow the same pattern with bits 0x2, 0x4, 0x8,
        // 0x10 and 0x20.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomInfo(MutableLiveData<RoomActivityBean> ViewModelRoomInfo, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeActivities(MutableLiveData<List<ActivityUserBean>> ViewModelActivities, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowFlag(MutableLiveData<Boolean> ViewModelFollowFlag, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its null or false default when its block is skipped. The write-out
        // below tests the same mask as the read, so a skipped value is never written to a view.
        java.lang.String viewModelRoomInfoRoomTitle = null;
        java.lang.Long viewModelRoomInfoRoomId = null;
        LiveData<List<ActivityUserBean>> viewModelActivities = null;
        RoomActivityViewModel viewModel = item;
        java.lang.String stringValueOfViewModelCount = null;
        java.lang.String viewModelRoomInfoImage = null;
        LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.String stringValueOfViewModelRoomInfoRoomId = null;
        java.lang.String viewModelRoomInfoRemark = null;
        List<ActivityUserBean> viewModelActivitiesValue = null;
        LiveData<RoomActivityBean> viewModelRoomInfo = null;
        java.lang.Integer viewModelCountValue = null;
        java.lang.Boolean viewModelHasMoreValue = null;
        boolean safeUnboxViewModelHasMoreValue = false;
        RoomActivityBean viewModelRoomInfoValue = null;
        java.lang.String viewModelRoomInfoTitle = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        LiveData<java.lang.Boolean> viewModelHasMore = null;
        LiveData<java.lang.Boolean> viewModelEmpty = null;
        java.lang.Boolean viewModelEmptyValue = null;
        boolean safeUnboxViewModelEmptyValue = false;
        java.lang.Boolean viewModelRefreshingValue = null;
        boolean safeUnboxViewModelRefreshingValue = false;
        LiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0x2ff covers every bit except the listener's 0x100, so a pass caused only by setListener
        // reads nothing.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Example: a hasMore change sets only 0x1, so of the inner blocks only this one and
            // the finishLoadMore write run. 0x240, from a new view model or a full rebind, runs
            // all of them.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMore
                        viewModelHasMore = viewModel.hasMore;
                    }
                    // Points the observer for slot 0 at the current LiveData; passing null, as
                    // with a null view model, drops the previous registration.
                    updateLiveDataRegistration(0, viewModelHasMore);


                    if (viewModelHasMore != null) {
                        // read viewModel.hasMore.getValue()
                        viewModelHasMoreValue = viewModelHasMore.getValue();
                    }


                    // safeUnbox gives false for a null Boolean, so a missing view model or an
                    // unset value reads as false.
                    safeUnboxViewModelHasMoreValue = safeUnbox(viewModelHasMoreValue);
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPages
                        viewModelCount = viewModel.totalPages;
                    }
                    updateLiveDataRegistration(1, viewModelCount);


                    // Without a value, viewModelCountValue stays null, and the string
                    // concatenation below then yields the text "null" for rewardText.
                    if (viewModelCount != null) {
                        // read viewModel.totalPages.getValue()
                        viewModelCountValue = viewModelCount.getValue();
                    }


                    // read ("") + (viewModel.totalPages.getValue())
                    stringValueOfViewModelCount = ("") + (viewModelCountValue);
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentRoom
                        viewModelRoomInfo = viewModel.currentRoom;
                    }
                    updateLiveDataRegistration(2, viewModelRoomInfo);


                    if (viewModelRoomInfo != null) {
                        // read viewModel.currentRoom.getValue()
                        viewModelRoomInfoValue = viewModelRoomInfo.getValue();
                    }


                    // With no current room, all five fields stay null. The room id then becomes
                    // the text "null" through the concatenation below, and the other views get
                    // null.
                    if (viewModelRoomInfoValue != null) {
                        // read viewModel.currentRoom.getValue().getTitle()
                        viewModelRoomInfoTitle = viewModelRoomInfoValue.getTitle();
                        // read viewModel.currentRoom.getValue().getRoomId()
                        viewModelRoomInfoRoomId = viewModelRoomInfoValue.getRoomId();
                        // read viewModel.currentRoom.getValue().getImage()
                        viewModelRoomInfoImage = viewModelRoomInfoValue.getImage();
                        // read viewModel.currentRoom.getValue().getRoomTitle()
                        viewModelRoomInfoRoomTitle = viewModelRoomInfoValue.getRoomTitle();
                        // read viewModel.currentRoom.getValue().getRemark()
                        viewModelRoomInfoRemark = viewModelRoomInfoValue.getRemark();
                    }


                    // read ("") + (viewModel.currentRoom.getValue().getRoomId())
                    stringValueOfViewModelRoomInfoRoomId = ("") + (viewModelRoomInfoRoomId);
            }
            // The mask also holds the adapter bit 0x80, so either a new adapter or a new list
            // rebinds the RecyclerView.
            if ((dirtyFlags & 0x2c8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activities
                        viewModelActivities = viewModel.activities;
                    }
                    updateLiveDataRegistration(3, viewModelActivities);


                    if (viewModelActivities != null) {
                        // read viewModel.activities.getValue()
                        viewModelActivitiesValue = viewModelActivities.getValue();
                    }
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.empty;
                    }
                    updateLiveDataRegistration(4, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty.getValue()
                        viewModelEmptyValue = viewModelEmpty.getValue();
                    }


                    safeUnboxViewModelEmptyValue = safeUnbox(viewModelEmptyValue);
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateLiveDataRegistration(5, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingValue = viewModelRefreshing.getValue();
                    }


                    safeUnboxViewModelRefreshingValue = safeUnbox(viewModelRefreshingValue);
            }
        }

        // Listeners are attached only on a full rebind; later passes leave them as they are.
        if ((dirtyFlags & 0x200L) != 0) {

            this.firstIcon.setOnClickListener(mCallback1);
            this.fourthIcon.setOnClickListener(mCallback5);
            this.topLayout.setOnClickListener(mCallback4);
            this.bottomLayout.setOnClickListener(mCallback3);
            SmartRefreshBindingAdapters.setOnRefreshListener(this.mRefreshLayout, mCallback2);
            this.timeText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // The room fields fan out: the image goes to thirdIcon, the remark to mTitleView, the
            // room title to mRemarkView, the room id text to mRoomTitleView and the title to
            // label2.
            ImageBindingAdapters.loadAvatar(this.thirdIcon, viewModelRoomInfoImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelRoomInfoRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRemarkView, viewModelRoomInfoRoomTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRoomTitleView, stringValueOfViewModelRoomInfoRoomId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelRoomInfoTitle);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            // The unboxed flags drive the refresh layout: refreshing goes to finishRefresh,
            // hasMore to finishLoadMore and empty to setEnableLoadMore. Each runs only when its
            // own bit, the view model bit or the full-rebind bit is set.
            SmartRefreshBindingAdapters.finishRefresh(this.mRefreshLayout, safeUnboxViewModelRefreshingValue);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMore(this.mRefreshLayout, safeUnboxViewModelHasMoreValue);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            SmartRefreshBindingAdapters.setEnableLoadMore(this.mRefreshLayout, safeUnboxViewModelEmptyValue);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {

            RecyclerViewBindingAdapters.bindRecyclerList(this.itemList, adapter, viewModelActivitiesValue, false, false);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, stringValueOfViewModelCount);
        }
        // The inner binding exists only once the stub is inflated; until then nothing is executed
        // for it.
        if (this.swipeRefresh.getBinding() != null) {
            executeBindingsOn(this.swipeRefresh.getBinding());
        }
    }

    // Dispatches clicks by the source id the callback was created with.
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler
        ActivityDetailsActivity.ActivityDetailsClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Ids 1 and 3 to 6 are click callbacks; id 2 arrives through onLoadMore instead. While no
        // handler is set, clicks do nothing.
        switch (sourceId) {
            // Cases map back to views: 1 is firstIcon (share), 3 bottomLayout (close), 4 topLayout
            // (openHost), 5 fourthIcon (enterRoom) and 6 timeText (onSubscribeClick). Any other id
            // matches no case and does nothing.
            case 1 :
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.share();
                }
                break;
            case 3 :
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.close();
                }
                break;
            case 4 :
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openHost();
                }
                break;
            case 5 :
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.enterRoom();
                }
                break;
            case 6 :
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSubscribeClick();
                }
                break;
        }
    }
    /**
     * A load-more from the refresh layout calls loadNextPage. It is ignored while no handler is set.
     */
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {
        // clickHandler
        ActivityDetailsActivity.ActivityDetailsClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // sourceId is not checked: mCallback2, with source 2, is the only ClickListener this
        // binding creates.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.loadNextPage();
        }
    }
}
