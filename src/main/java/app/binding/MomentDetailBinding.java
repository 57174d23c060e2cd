/*
 * Binds a moment detail screen. A RecyclerView is fed from the view model's gift-and-like LiveData
 * list, a refresh layout gets refresh and load-more listeners, an empty text toggles sorting, and
 * a ViewStub holds an error or empty container. Each setter stores its variable, sets a dirty bit
 * and requests a rebind, and a LiveData change reaches onFieldChange and sets bit 0x1.
 * executeBindings takes and clears the bits under the lock and does only the work those bits
 * cover. The click, refresh and load-more callbacks read mListener when they fire and forward to
 * it only if it is not null.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.GiftALikeMomentEntity;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MomentDetailItemFragment;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

public class MomentDetailBinding extends MomentDetailBinding4 implements ClickHandler.ClickCallback, ClickListener.Callback, ClickListenerImpl.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The stub takes slot 4; mapBindings fills the other four slots without an id entry in this
    // map.
    sViewsWithIds.put(R.id.vs_error_or_no_data_container, 4);
  }

  // views
  private final ConstraintLayout mRootView;
  // listeners
  private final HeaderActionListener mCallback1;
  private final View.OnClickListener mOnClickListener;
  private final FooterActionListener mCallback2;

  public MomentDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MomentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class that one observable field is tracked: the LiveData at local id 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (TextView) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[4])
        );
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    // Links the binding of the inflated stub to this one, so executeBindings can run it later.
    this.emptyView.setContainingBinding(this);
    setRootTag(root);
    // Each wrapper gets its own source id (2, 1, 3), but the callbacks below ignore the id.
    mCallback1 = new ClickListener(this, 2);
    mOnClickListener = new ClickHandler(this, 1);
    mCallback2 = new ClickListenerImpl(this, 3);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit, and it is the only bit that attaches the listeners in
        // executeBindings.
        mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
    // Unmatched ids return false, which tells the caller that this binding has no such variable.
    if (24 == variableId) {
      setViewModel((MomentViewModel) variable);
    }
    else if (1 == variableId) {
      setAdapter((ListAdapter) variable);
    }
    else if (5 == variableId) {
      setListener((MomentDetailItemFragment.MomentDetailActions) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Sets bit 0x4, which is inside mask 0x17, so the next pass rebinds the list with the new
   * adapter and the current LiveData value.
   */
  public void setAdapter(ListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /**
   * Bit 0x8 is in no mask in executeBindings: the listener is read only when a callback fires, so
   * a new listener takes effect without touching any view.
   */
  public void setListener(MomentDetailItemFragment.MomentDetailActions Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  /**
   * Stored in mAdapterHolder. Bit 0x2 makes the next pass fetch the new model's list LiveData and
   * move the observation to it.
   */
  public void setViewModel(MomentViewModel ViewModel) {
    this.mAdapterHolder = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeGiftLikeList((androidx.lifecycle.MutableLiveData<List<GiftALikeMomentEntity>>) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 counts as a change; any other id leaves the flags alone and returns false, so
   * no rebind is requested.
   */
  private boolean onChangeGiftLikeList(androidx.lifecycle.MutableLiveData<List<GiftALikeMomentEntity>> GiftLikeList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the bits in one locked step means a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MomentViewModel adapterHolder = mAdapterHolder;
    List adapterHolderGiftLikeListGetValue = null;
    ListAdapter androidAdapter = mAdapter;

    // Mask 0x17 covers the LiveData change, the view model, the adapter and a full rebind. For
    // example, after only setAdapter the flags are 0x4; 0x4 & 0x17 is nonzero, so the list is
    // fetched and rebound.
    if ((dirtyFlags & 0x17L) != 0) {
        LiveData adapterHolderGiftLikeList = null;
        if (adapterHolder != null) {
            adapterHolderGiftLikeList = adapterHolder.getGiftLikeList();
        }
        // Registering under local id 0 routes later changes of this LiveData to onFieldChange case
        // 0; with no view model, null is registered.
        updateLiveDataRegistration(0, adapterHolderGiftLikeList);
        if (adapterHolderGiftLikeList != null) {
            adapterHolderGiftLikeListGetValue = (List) adapterHolderGiftLikeList.getValue();
        }
    }
    if ((dirtyFlags & 0x17L) != 0) {
        // The list argument is null when there is no view model, no LiveData or no value yet.
        RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, androidAdapter, adapterHolderGiftLikeListGetValue, false, false);
    }
    // Runs only when bit 0x10 is set, that is at construction and after any invalidateAll, so the
    // listeners are not attached again on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
        SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, mCallback1);
        SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, mCallback2);
        this.emptyText.setOnClickListener(mOnClickListener);
    }
    // The stub has a binding only after it has been inflated; until then nothing runs for it.
    if (this.emptyView.getBinding() != null) {
        executeBindingsOn(this.emptyView.getBinding());
    }
  }
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    // Each callback copies mListener to a local first, so the null check and the call see the same
    // listener even if setListener runs in between.
    MomentDetailItemFragment.MomentDetailActions listener = mListener;
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.toggleSort();
    }
  }
  @Override
  public final void onRefresh(int sourceId, RefreshLayout callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    MomentDetailItemFragment.MomentDetailActions listener = mListener;
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.refresh();
    }
  }
  @Override
  public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    MomentDetailItemFragment.MomentDetailActions listener = mListener;
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.loadMore();
    }
  }
  // dirty flag: one bit per pending change, all set until the first bind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
