/*
 * Binds a red packet receive-record page. A RecyclerView lists the records, a refresh layout takes
 * its state from four Boolean LiveData flags, and a ViewStub holds an error or empty view. Five
 * LiveData objects from the view model are observed under local ids 0–4, with dirty bits 0x1–0x10;
 * the adapter, view model, listener and full rebind use 0x20, 0x40, 0x80 and 0x100.
 * executeBindings re-reads a LiveData only when its own bit, the view model bit or the full-rebind
 * bit is set, then pushes the values to the refresh layout and the list. Refresh and load-more
 * gestures go to recordHolder through onRefresh and onLoadMore.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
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

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.room.game.redpack.record.RpReceiveFragment;
import com.galderia.su.room.model.RedPackRecordReceive;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import redpack.RedPackRecordViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

public class RedPackRecordBinding extends AbstractRecyclerBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The stub takes slot 3; mapBindings fills slot 1 (the refresh layout) and slot 2 (the
    // RecyclerView) without an id entry here.
    sViewsWithIds.put(R.id.vs_error_or_no_data_container, 3);
  }

  // views
  private final ConstraintLayout mRootView;
  /**
   * The refresh layout is kept only in this class, which drives its refresh and load-more states
   * directly.
   */
  private final SmartRefreshLayout mboundView1;
  // listeners
  private final HeaderActionListener mCallback1;
  private final FooterActionListener mCallback2;

  public RedPackRecordBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RedPackRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 reserves local ids 0–4 for the five observed LiveData values.
    super(bindingComponent, root, 5
        , (RecyclerView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[3])
        );
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.mboundView1 = (SmartRefreshLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.recyclerView.setTag(null);
    // Links the future binding of the stub to this one, so executeBindings can run it.
    this.observable.setContainingBinding(this);
    setRootTag(root);
    // The wrappers get source ids 1 and 2, which the callbacks below do not use.
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListenerImpl(this, 2);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x100. Every mask in executeBindings includes it, so the
        // first pass reads all five LiveData values and attaches both listeners.
        mDirtyFlags = 0x100L;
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
    // The adapter uses id 17 here, and any unmatched id returns false.
    boolean variableSet = true;
    if (5 == variableId) {
      setListener((RpReceiveFragment.RpReceivePageControl) variable);
    }
    else if (17 == variableId) {
      setAdapter((ListAdapter) variable);
    }
    else if (24 == variableId) {
      setViewModel((RedPackRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stored in recordHolder. Bit 0x80 is outside every mask, because the holder is read only when a
   * gesture fires.
   */
  public void setListener(RpReceiveFragment.RpReceivePageControl Listener) {
    this.recordHolder = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  /**
   * Bit 0x20 appears only in mask 0x164, so changing the adapter rebinds the list and nothing
   * else.
   */
  public void setAdapter(ListAdapter Adapter) {
    this.listAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  /**
   * Bit 0x40 is in all five LiveData masks. With a new view model, every LiveData is fetched from
   * it again and re-registered, and every refresh state is applied again.
   */
  public void setViewModel(RedPackRecordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id n maps to bit 1 << n: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10.
    switch (localFieldId) {
        case 0 :
            return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeRecords((androidx.lifecycle.MutableLiveData<List<RedPackRecordReceive>>) object, fieldId);
        case 3 :
            return onChangeEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeError((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * This handler and the four below set their bit only for field id 0; any other id returns false
   * and no rebind is requested.
   */
  private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecords(androidx.lifecycle.MutableLiveData<List<RedPackRecordReceive>> Records, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmpty(androidx.lifecycle.MutableLiveData<Boolean> Empty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeError(androidx.lifecycle.MutableLiveData<Boolean> Error, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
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
      // Reading and clearing the flags under the lock means changes that arrive mid-pass set new
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    ListAdapter androidAdapter = listAdapter;
    RedPackRecordViewModel viewModel = this.viewModel;
    // These defaults stay in place when a LiveData is not re-read in this pass; the matching view
    // call below is skipped too, because both use the same mask.
    boolean viewModelRefreshingGetValue = false;
    boolean viewModelLoadingGetValue = false;
    List viewModelRecordsGetValue = null;
    boolean viewModelEmptyGetValue = false;
    boolean viewModelErrorGetValue = false;

    // 0x17f is every bit except the listener's 0x80, so a pass set off only by setListener reads
    // nothing.
    if ((dirtyFlags & 0x17fL) != 0) {
        // 0x141 combines the full rebind, the view model and local 0.
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData viewModelRefreshing = null;
            if (viewModel != null) {
                // Local 0 holds getFinishedFlag; its value is passed to setEnableLoadMore below.
                viewModelRefreshing = viewModel.getFinishedFlag();
            }
            // Registering moves the observation to this LiveData, so its changes then arrive as
            // onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelRefreshing);
            // safeUnbox turns a null Boolean into false; the Boolean is null when the view model,
            // the LiveData or its value is missing.
            viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            LiveData viewModelLoading = null;
            if (viewModel != null) {
                // Local 1 holds getEmptyFlag; its value is passed to finishLoadMore.
                viewModelLoading = viewModel.getEmptyFlag();
            }
            updateLiveDataRegistration(1, viewModelLoading);
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        }
        // Mask 0x164 also contains the adapter bit 0x20, so the records are re-read whenever the
        // adapter changes.
        if ((dirtyFlags & 0x164L) != 0) {
            LiveData viewModelRecords = null;
            if (viewModel != null) {
                viewModelRecords = viewModel.getReceiveRecords();
            }
            updateLiveDataRegistration(2, viewModelRecords);
            if (viewModelRecords != null) {
                // Stays null when there is no view model, no LiveData or no value yet;
                // bindRecyclerList then receives null.
                viewModelRecordsGetValue = (List) viewModelRecords.getValue();
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {
            LiveData viewModelEmpty = null;
            if (viewModel != null) {
                // Local 3 holds getLoadingFlag; its value is passed to
                // finishLoadMoreWithNoMoreData.
                viewModelEmpty = viewModel.getLoadingFlag();
            }
            updateLiveDataRegistration(3, viewModelEmpty);
            viewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? (Boolean) viewModelEmpty.getValue() : null);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            LiveData viewModelError = null;
            if (viewModel != null) {
                // Local 4 holds getErrorFlag; its value is passed to finishRefresh.
                viewModelError = viewModel.getErrorFlag();
            }
            updateLiveDataRegistration(4, viewModelError);
            viewModelErrorGetValue = ViewDataBinding.safeUnbox(viewModelError != null ? (Boolean) viewModelError.getValue() : null);
        }
    }
    // Example: when the getErrorFlag LiveData changes, onFieldChange case 4 sets 0x10, so the pass
    // reads only local 4 and calls only finishRefresh.
    if ((dirtyFlags & 0x150L) != 0) {
        SmartRefreshBindingAdapters.finishRefresh(this.mboundView1, viewModelErrorGetValue);
    }
    if ((dirtyFlags & 0x142L) != 0) {
        SmartRefreshBindingAdapters.finishLoadMore(this.mboundView1, viewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0x148L) != 0) {
        SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.mboundView1, viewModelEmptyGetValue);
    }
    // The listeners are attached only on full rebinds, not on each data change.
    if ((dirtyFlags & 0x100L) != 0) {
        SmartRefreshBindingAdapters.setOnRefreshListener(this.mboundView1, mCallback1);
        SmartRefreshBindingAdapters.setOnLoadMoreListener(this.mboundView1, mCallback2);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        SmartRefreshBindingAdapters.setEnableLoadMore(this.mboundView1, viewModelRefreshingGetValue);
    }
    if ((dirtyFlags & 0x164L) != 0) {
        RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, androidAdapter, viewModelRecordsGetValue, false, false);
    }
    // Runs the binding of the stub only once the stub has been inflated.
    if (observable.getBinding() != null) {
        executeBindingsOn(observable.getBinding());
    }
  }
  @Override
  public final void onRefresh(int sourceId, RefreshLayout callbackArg_0) {
    boolean recordHolderJavaLangObjectNull = false;
    // Copied to a local so the null check and the call see the same holder even if setListener
    // runs in between.
    RpReceiveFragment.RpReceivePageControl recordHolder = this.recordHolder;
    recordHolderJavaLangObjectNull = (recordHolder) != (null);
    if (recordHolderJavaLangObjectNull) {
      recordHolder.reloadFirstPage();
    }
  }
  @Override
  public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {
    boolean recordHolderJavaLangObjectNull = false;
    // Uses the same local copy and null check, then asks the holder for the next page.
    RpReceiveFragment.RpReceivePageControl recordHolder = this.recordHolder;
    recordHolderJavaLangObjectNull = (recordHolder) != (null);
    if (recordHolderJavaLangObjectNull) {
      recordHolder.loadNextPage();
    }
  }
  // dirty flag: one bit per pending change, all set until the first bind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
