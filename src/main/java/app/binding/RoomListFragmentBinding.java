/*
 * Binds a room-activity list page: a RoomActivityViewModel supplies six LiveData fields that drive
 * the SmartRefreshLayout's refresh and load-more state and the RecyclerView's contents. An
 * ActivityItemFragment.ActivityItemActionsHandler receives refresh and load-more requests. Each
 * LiveData is observed in its own slot, 0 to 5, and a change sets the matching bit from 0x1 to
 * 0x20. The setters set 0x40 to 0x100 and invalidateAll sets 0x200. executeBindings snapshots the
 * bits, re-reads only the fields whose mask they hit and calls only the matching binding adapter
 * methods.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity2.ActivityItemFragment;
import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import app.binding.callback.ClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.magic.RoomActivityViewModel;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import java.util.List;

public class RoomListFragmentBinding extends PageListBinding implements ClickListener.Callback, ClickListenerImpl.Callback {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ViewStub is found by id and placed in slot 3; slots 0 to 2 come from the layout's tagged
    // views.
    sViewsWithIds.put(R.id.vs_error_or_no_data_container, 3);
  }

  public RoomListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RoomListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six observed fields, matching slots 0 to 5 in executeBindings; the refresh layout is not
    // passed up but kept here as mRefreshLayout.
    super(bindingComponent, root, 6
        , (RecyclerView) bindings[2], new ViewStubProxy((ViewStub) bindings[3])
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mRefreshLayout = (SmartRefreshLayout) bindings[1];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mRefreshLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.contentView.setContainingBinding(this);
    setRootTag(root);
    // listeners
    this.mRefreshCallback = new ClickListener(this, 1);
    this.mLoadMoreCallback = new ClickListenerImpl(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x200 is the full-pass bit, present in every mask below.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // An unknown id leaves variableSet false, so the caller knows this layout does not use it.
      if (24 == variableId) {
        setViewModel((RoomActivityViewModel) variable);
      }
      else if (14 == variableId) {
        setAdapter((ListAdapter<?, ?>) variable);
      }
      else if (5 == variableId) {
        setClickHandler((ActivityItemFragment.ActivityItemActionsHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case is the slot number passed to updateLiveDataRegistration in executeBindings: case 1
    // is reached from pageData.hasMore, case 2 from pageData.loading, case 4 from pageData.empty
    // and case 5 from pageData.refreshing.
    switch (localFieldId) {
      case 0 :
        return onChangeIsVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeIsError((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeRooms((androidx.lifecycle.MutableLiveData<List<RoomActivityBean>>) object, fieldId);
      case 4 :
        return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeHasMore((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsVisible(androidx.lifecycle.MutableLiveData<Boolean> PageData, int fieldId) {
    // Each handler sets the bit for its slot, 0x1 for slot 0 up to 0x20 for slot 5, and returns
    // true to schedule a rebind; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> PageData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsError(androidx.lifecycle.MutableLiveData<Boolean> PageData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRooms(androidx.lifecycle.MutableLiveData<List<RoomActivityBean>> PageData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<Boolean> PageData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasMore(androidx.lifecycle.MutableLiveData<Boolean> PageData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(RoomActivityViewModel ViewModel) {
    this.mPageData = ViewModel;
    synchronized(this) {
        // 0x40 is in every per-field mask, so a new view model makes the next pass re-read and
        // re-register all six LiveData fields.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public void setAdapter(ListAdapter<?, ?> Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        // 0x80 appears only in the 0x2c8 list mask, so a new adapter only rebinds the list.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setClickHandler(ActivityItemFragment.ActivityItemActionsHandler ClickHandler) {
    this.mListDelegate = ClickHandler;
    synchronized(this) {
        // 0x100 is in neither 0x2ff nor any later mask, since the callbacks read mListDelegate
        // when they fire.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits and
        // trigger another rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<Boolean> pageDataIsError = null;
    androidx.lifecycle.MutableLiveData<Boolean> pageDataIsVisible = null;
    androidx.lifecycle.MutableLiveData<Boolean> pageDataHasMore = null;
    androidx.lifecycle.MutableLiveData<List<RoomActivityBean>> pageDataRooms = null;
    androidx.lifecycle.MutableLiveData<Boolean> pageDataIsEmpty = null;
    RoomActivityViewModel pageData = this.mPageData;
    androidx.lifecycle.MutableLiveData<Boolean> pageDataIsRefreshing = null;
    boolean pageDataIsVisibleGet = false;
    boolean pageDataIsErrorGet = false;
    List<RoomActivityBean> pageDataRoomsGet = null;
    ListAdapter<?, ?> adapter = this.mAdapter;
    boolean pageDataIsEmptyGet = false;
    boolean pageDataIsRefreshingGet = false;
    boolean pageDataHasMoreGet = false;

    // 0x2ff is the union of the six per-field masks; each of them combines one field bit with 0x40
    // for a new view model and 0x200 for a full pass.
    if ((dirtyFlags & 0x2ffL) != 0) {
        if ((dirtyFlags & 0x241L) != 0) {
            pageDataIsVisible = ((pageData != null) ? pageData.visible : null);
            updateLiveDataRegistration(0, pageDataIsVisible);
            // safeUnbox turns a null Boolean into false, which covers a missing view model, a
            // missing LiveData and an unset value.
            pageDataIsVisibleGet = ViewDataBinding.safeUnbox(pageDataIsVisible != null ? pageDataIsVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            pageDataHasMore = ((pageData != null) ? pageData.hasMore : null);
            updateLiveDataRegistration(1, pageDataHasMore);
            pageDataHasMoreGet = ViewDataBinding.safeUnbox(pageDataHasMore != null ? pageDataHasMore.getValue() : null);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // pageData.loading is observed in slot 2, and its value later drives
            // finishLoadMoreWithNoMoreData.
            pageDataIsEmpty = ((pageData != null) ? pageData.loading : null);
            updateLiveDataRegistration(2, pageDataIsEmpty);
            pageDataIsEmptyGet = ViewDataBinding.safeUnbox(pageDataIsEmpty != null ? pageDataIsEmpty.getValue() : null);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {
            // The room list is not unboxed; a missing model or an unset value passes null on to
            // bindRecyclerList.
            pageDataRooms = ((pageData != null) ? pageData.userRooms : null);
            updateLiveDataRegistration(3, pageDataRooms);
            pageDataRoomsGet = (pageDataRooms != null) ? pageDataRooms.getValue() : null;
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // pageData.empty is observed in slot 4, and its value later drives setEnableLoadMore.
            pageDataIsError = ((pageData != null) ? pageData.empty : null);
            updateLiveDataRegistration(4, pageDataIsError);
            pageDataIsErrorGet = ViewDataBinding.safeUnbox(pageDataIsError != null ? pageDataIsError.getValue() : null);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            pageDataIsRefreshing = ((pageData != null) ? pageData.refreshing : null);
            updateLiveDataRegistration(5, pageDataIsRefreshing);
            pageDataIsRefreshingGet = ViewDataBinding.safeUnbox(pageDataIsRefreshing != null ? pageDataIsRefreshing.getValue() : null);
        }
    }
    // A change in pageData.refreshing in slot 5 sets 0x20, which lies only in 0x260, so
    // finishRefresh runs and the other adapter calls are skipped.
    if ((dirtyFlags & 0x260L) != 0) {
        SmartRefreshBindingAdapters.finishRefresh(this.mRefreshLayout, pageDataIsRefreshingGet);
    }
    if ((dirtyFlags & 0x242L) != 0) {
        // Driven by pageData.hasMore from slot 1, whose change sets 0x2.
        SmartRefreshBindingAdapters.finishLoadMore(this.mRefreshLayout, pageDataHasMoreGet);
    }
    if ((dirtyFlags & 0x244L) != 0) {
        SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.mRefreshLayout, pageDataIsEmptyGet);
    }
    // Installed only on the full pass; the listeners hold no data, so later passes leave them in
    // place.
    if ((dirtyFlags & 0x200L) != 0) {
        SmartRefreshBindingAdapters.setOnRefreshListener(this.mRefreshLayout, mRefreshCallback);
        SmartRefreshBindingAdapters.setOnLoadMoreListener(this.mRefreshLayout, mLoadMoreCallback);
    }
    if ((dirtyFlags & 0x250L) != 0) {
        SmartRefreshBindingAdapters.setEnableLoadMore(this.mRefreshLayout, pageDataIsErrorGet);
    }
    if ((dirtyFlags & 0x241L) != 0) {
        // Driven by pageData.visible from slot 0; bit 0x1 reaches only this call.
        RecyclerViewBindingAdapters.setNoItemAnimation(this.recyclerView, pageDataIsVisibleGet);
    }
    if ((dirtyFlags & 0x2c8L) != 0) {
        // Runs when the rooms (0x8), the adapter (0x80), the view model or a full pass changed.
        RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, pageDataRoomsGet, false, false);
    }
    // The stub's binding exists only once the stub is inflated, and is then bound in the same
    // pass.
    if (this.contentView.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.contentView.getBinding());
    }
  }
  // callback impls
  @Override
  public final void onRefresh(int callbackArg_0, RefreshLayout Holder) {
    // listDelegate != null
    boolean listDelegateJavaLangObjectNull = false;
    // Reading the field at call time picks up the latest handler; with none set the call is
    // dropped.
    ActivityItemFragment.ActivityItemActionsHandler listDelegate = this.mListDelegate;



    listDelegateJavaLangObjectNull = (listDelegate) != (null);
    if (listDelegateJavaLangObjectNull) {



      listDelegate.refresh();
    }
  }
  @Override
  public final void onLoadMore(int callbackArg_0, RefreshLayout Holder) {
    // listDelegate != null
    boolean listDelegateJavaLangObjectNull = false;
    // Same lookup as onRefresh, but the handler is asked to load the next page.
    ActivityItemFragment.ActivityItemActionsHandler listDelegate = this.mListDelegate;



    listDelegateJavaLangObjectNull = (listDelegate) != (null);
    if (listDelegateJavaLangObjectNull) {



      listDelegate.loadNextPage();
    }
  }

  /**
   * Replaced by invalidateAll in the constructor before any binding pass reads it.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout mRoot;
  /**
   * Kept here because this subclass does not hand the refresh layout to PageListBinding.
   */
  private final SmartRefreshLayout mRefreshLayout;
  private final ClickListener mRefreshCallback;
  private final ClickListenerImpl mLoadMoreCallback;
      /* flag mapping
          flag 0 (0x1L): pageData.visible
          flag 1 (0x2L): pageData.hasMore
          flag 2 (0x4L): pageData.loading
          flag 3 (0x8L): pageData.userRooms
          flag 4 (0x10L): pageData.empty
          flag 5 (0x20L): pageData.refreshing
          flag 6 (0x40L): pageData
          flag 7 (0x80L): adapter
          flag 8 (0x100L): listDelegate
          flag 9 (0x200L): null
        flag mapping end
      */
      }
