/*
 * Binds an invite-record list screen to a view model by pushing LiveData values into its
 * RecyclerView, its refresh layout and an error-or-empty view stub. Setters and LiveData callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and runs just the steps whose masks match. The bits are: 0x1 has-more value changed,
 * 0x2 records changed, 0x4 adapter, 0x8 view model, 0x10 click handler, 0x20 full invalidation.
 * The listener given to the refresh layout is built with this object as its callback, and
 * onLoadMore forwards to the click handler held at call time.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsabex.invite.InviteRecord;
import com.galderia.su.ui.invite.InviteViewModel;
import app.invite2.InviteRecordFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.HeaderActionListener;

import java.util.List;

public class InviteRecordsBinding extends InviteListBinding2 implements ClickListener.Callback {

  /**
   * Maps the stub's id to slot 3 of the bindings array. Slots 1 and 2 are not listed, so
   * mapBindings locates them through the layout's binding tags, which the constructor then clears
   * with setTag(null).
   */
  private static final SparseIntArray sIdMap;
  static {
    sIdMap =  new SparseIntArray();
    sIdMap.put(R.id.vs_error_or_no_data_container, 3);
  }

  private final HeaderActionListener retryListener;

  private final FrameLayout rootLayout;

  /**
   * -1 has every bit set; the constructor's invalidateAll replaces it with 0x20 before any binding
   * runs.
   */
  private long dirtyFlags = -1;

  public InviteRecordsBinding(DataBindingComponent bindingComponent, View contentView) {
    this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 4, null, sIdMap));
  }

  private InviteRecordsBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
    // Two local fields are declared because two LiveData sources are observed, registered as slot
    // 0 (has-more) and slot 1 (records) in executeBindings.
    super(bindingComponent, contentView, 2, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], new ViewStubProxy((ViewStub) bindings[3]));
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rvInvite.setTag(null);
    this.refreshLayout.setTag(null);
    // Ties the stub's binding, once inflated, to this one, so executeBindings can run its bindings
    // too.
    this.stateView.setContainingBinding(this);
    setRootTag(contentView);
    // Created once with source id 1 and this object as its callback; executeBindings attaches it
    // to the refresh layout only on a full invalidation.
    this.retryListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x20, which is part of every mask tested in executeBindings, so the next pass
      // runs every step, including attaching the refresh listener.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 14, 24 and 5 select the adapter, the view model and the click handler. Any other id
    // returns false and changes nothing.
    if (14 == variableId) {
      setAdapter((ListAdapter) variable);
    } else if (24 == variableId) {
      setViewModel((InviteViewModel) variable);
    } else if (5 == variableId) {
      setClickHandler((InviteRecordFragment.LoadMoreHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x10, but no step in executeBindings tests that bit, so the rebind changes no view. The
   * handler takes effect when onLoadMore next reads it.
   */
  public void setClickHandler(@Nullable InviteRecordFragment.LoadMoreHandler clickHandler) {
    this.inviteItemHandler = clickHandler;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Bit 0x4 falls only in the 0x2e mask, so the next pass re-reads the records and rebinds the
   * list with the new adapter.
   */
  public void setAdapter(@Nullable ListAdapter adapter) {
    this.inviteAdapter = adapter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * Bit 0x8 is in both 0x29 and 0x2e, so a new view model re-registers and re-reads both LiveData
   * sources.
   */
  public void setViewModel(@Nullable InviteViewModel viewModel) {
    this.inviteViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void onLoadMore(int sourceId, RefreshLayout item) {
    // localize variables for thread safety
    InviteRecordFragment.LoadMoreHandler clickHandler = inviteItemHandler;
    boolean clickHandlerJavaLangObjectNull = false;
    // clickHandler != null
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    // A null handler turns the load-more into a no-op.
    if (clickHandlerJavaLangObjectNull) {
      clickHandler.loadNextPage();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for has-more, 1 for
    // records. Returning true asks the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeHasMoreLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeRecordsLiveData((androidx.lifecycle.MutableLiveData<List<InviteRecord>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHasMoreLiveData(androidx.lifecycle.MutableLiveData<Boolean> hasMoreLiveData, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecordsLiveData(androidx.lifecycle.MutableLiveData<List<InviteRecord>> recordsLiveData, int fieldId) {
    // Same rule as the has-more case, but for the records source and bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean hasMoreLiveDataHVal = false;
    ListAdapter adapter = this.inviteAdapter;
    LiveData<Boolean> hasMoreLiveData = null;
    LiveData<List<InviteRecord>> recordsLiveData = null;
    Boolean hasMoreLiveDataValue = null;
    List<InviteRecord> recordsLiveDataF = null;
    InviteViewModel viewModel = this.inviteViewModel;

    if ((dirtyFlags & 0x2fL) != 0) {


      // Example: after only a has-more change the flags are 0x1, which matches 0x29 but not 0x2e,
      // so only the has-more value is read and finishLoadMore called. After setViewModel the flags
      // are 0x8, which matches both masks.
      if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
              hasMoreLiveData = viewModel.getRecordHasMoreLiveData();
            }
            // With no view model this passes null, which drops any observer left from a previous
            // source.
            updateLiveDataRegistration(0, hasMoreLiveData);


            if (hasMoreLiveData != null) {
              // read vm.hasMoreLiveData.getValue()
              hasMoreLiveDataValue = hasMoreLiveData.getValue();
            }
            // a missing value counts as false
            hasMoreLiveDataHVal = ViewDataBinding.safeUnbox(hasMoreLiveDataValue);
      }
      if ((dirtyFlags & 0x2eL) != 0) {
            if (viewModel != null) {
              recordsLiveData = viewModel.getRecordsLiveData();
            }
            updateLiveDataRegistration(1, recordsLiveData);


            if (recordsLiveData != null) {
              // read vm.recordsLiveData.getValue()
              recordsLiveDataF = recordsLiveData.getValue();
            }
      }
    }
    if ((dirtyFlags & 0x2eL) != 0) {

      // Runs when the records, the adapter, the view model or the whole binding changed.
      // recordsLiveDataF stays null if the view model or its LiveData is null.
      RecyclerViewBindingAdapters.bindRecyclerList(this.rvInvite, adapter, recordsLiveDataF, false, false);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only on a full invalidation, so the listener is attached after construction and again
      // on each invalidateAll.
      SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, retryListener);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // Receives false when the view model, its LiveData or its value is null.
      SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, hasMoreLiveDataHVal);
    }
    // The stub's binding exists only once the stub has been inflated; until then this step is
    // skipped.
    if ((this.stateView.getBinding()) != null) {
      ViewDataBinding.executeBindingsOn(this.stateView.getBinding());
    }
  }
}
