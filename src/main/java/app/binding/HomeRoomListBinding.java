/*
 * Binds a home room list screen: the follow-room LiveData of a HomeViewModel2 and a ListAdapter
 * feed the RecyclerView, and the SmartRefreshLayout's refresh and load-more callbacks are passed
 * to a HomeItemRoomFragment.RoomLoadActions handler. Setters and the LiveData observer only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values to the views. The two layout listeners are installed on the full
 * pass that invalidateAll forces from the constructor, and they look up the current handler each
 * time they fire.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import app.viewmodel2.HomeViewModel2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.linkedaudio.channel.R;
import app.binding.callback.ClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.home.HomeItemRoomFragment;
import com.torsabex.home.HomeRoom;

import java.util.List;

public class HomeRoomListBinding extends RefreshListBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

  /**
   * Maps the error or no-data container's view id to slot 3 of the bindings array, so mapBindings
   * can place the ViewStub there by id; the other three slots are filled from the tagged views of
   * the layout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vs_error_or_no_data_container, 3);
  }

  public HomeRoomListBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots, read back by the private constructor as 0 root, 1 refresh layout, 2 recycler
    // view and 3 the view stub.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HomeRoomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields; executeBindings registers only local field 0, the
    // follow-room LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], new ViewStubProxy((ViewStub) bindings[3])
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mRoot.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.contentView.setContainingBinding(this);
    setRootTag(root);
    // listeners
    this.mLoadMoreCallback = new ClickListenerImpl(this, 2);
    this.mRefreshCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 is the full-pass bit, which both the list mask 0x17 and
        // the listener block test.
        mDirtyFlags = 0x10L;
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
      // An unknown id leaves variableSet false, telling the caller this layout has no such
      // variable.
      if (24 == variableId) {
        setViewModel((HomeViewModel2) variable);
      }
      else if (1 == variableId) {
        setAdapter((ListAdapter) variable);
      }
      else if (5 == variableId) {
        setClickHandler((HomeItemRoomFragment.RoomLoadActions) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFollowRooms((androidx.lifecycle.MutableLiveData<List<HomeRoom>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFollowRooms(androidx.lifecycle.MutableLiveData<List<HomeRoom>> LiveDataFollowRooms, int fieldId) {
    // The LiveData observer reports field id 0 for a new value; returning true makes the base
    // class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(HomeViewModel2 ViewModel) {
    this.mListData = ViewModel;
    synchronized(this) {
        // Bit 0x2 makes the next pass call getFollowRooms() on the new model and move the slot 0
        // observation to the LiveData it returns.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public void setAdapter(ListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setClickHandler(HomeItemRoomFragment.RoomLoadActions ClickHandler) {
    this.mRoomListener = ClickHandler;
    synchronized(this) {
        // Bit 0x8 lies outside every mask in executeBindings, since the callbacks read
        // mRoomListener only when they fire.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshotting and zeroing under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ListAdapter adapter = this.mAdapter;
    LiveData<List<HomeRoom>> viewModelFollowRooms = null;
    List<HomeRoom> viewModelFollowRoomsGet = null;
    HomeViewModel2 viewModel = this.mListData;

    // Mask 0x17 is the room list, view model, adapter and full-pass bits; setAdapter alone leaves
    // 0x4, which passes here and rebinds the list with the current rooms but skips the listener
    // block.
    if ((dirtyFlags & 0x17L) != 0) {


            // A null view model gives a null LiveData, which drops the slot 0 observation, and
            // bindRecyclerList then receives a null list.
            viewModelFollowRooms = ((viewModel != null) ? viewModel.getFollowRooms() : null);
            updateLiveDataRegistration(0, viewModelFollowRooms);


        viewModelFollowRoomsGet = (viewModelFollowRooms != null) ? viewModelFollowRooms.getValue() : null;
    }
    if ((dirtyFlags & 0x17L) != 0) {
        RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelFollowRoomsGet, false, false);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, mRefreshCallback);
        SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, mLoadMoreCallback);
    }
    // The stub's binding exists only after inflation; from then on the nested layout is bound in
    // the same pass as this one.
    if (this.contentView.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.contentView.getBinding());
    }
  }
  // callback impls
  @Override
  public final void onRefresh(int callbackArg_0, RefreshLayout Holder) {
    // roomListener != null
    boolean roomListenerJavaLangObjectNull = false;
    // Reading the field at call time picks up the most recently set handler; while none is set the
    // call does nothing.
    HomeItemRoomFragment.RoomLoadActions roomListener = this.mRoomListener;



    roomListenerJavaLangObjectNull = (roomListener) != (null);
    if (roomListenerJavaLangObjectNull) {



      roomListener.reload();
    }
  }
  @Override
  public final void onLoadMore(int callbackArg_0, RefreshLayout Holder) {
    // roomListener != null
    boolean roomListenerJavaLangObjectNull = false;
    // Same lookup as onRefresh, but the handler is asked for the next page.
    HomeItemRoomFragment.RoomLoadActions roomListener = this.mRoomListener;



    roomListenerJavaLangObjectNull = (roomListener) != (null);
    if (roomListenerJavaLangObjectNull) {



      roomListener.loadNextPage();
    }
  }

  /**
   * The -1 start value is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout mRoot;
  private final ClickListenerImpl mLoadMoreCallback;
  private final ClickListener mRefreshCallback;
      /* flag mapping
          flag 0 (0x1L): viewModel.getFollowRooms()
          flag 1 (0x2L): viewModel
          flag 2 (0x4L): adapter
          flag 3 (0x8L): roomListener
          flag 4 (0x10L): null
        flag mapping end
      */
      }
