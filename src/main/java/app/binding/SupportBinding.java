/*
 * Binds the support screen. The view model, list adapter and close presenter are set through
 * setVariable or their setters, each marking its own dirty bit, and executeBindings reads the view
 * model's user-list LiveData, feeds its value and the adapter to the RecyclerView, and shows the
 * count text only for a 30-entry list. The LiveData is registered as observed field 0, so a change
 * in its value comes back through onFieldChange as dirty bit 0x1 and leads to another pass. The
 * empty-state image gets callback 1, and onClick asks the presenter to close.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.UserInfoBean;
import com.renlabex.live.ui.page.me.support.SupportActivity;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;
import viewmodel.SupportViewModel;

public class SupportBinding extends ActivitySupportBinding implements ClickHandler.ClickCallback {

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener mCallback1;
  /**
   * Bits: 0x1 list value changed, 0x2 view model, 0x4 adapter, 0x8 presenter, 0x10 full
   * invalidation. No mask in executeBindings includes 0x8; onClick reads the presenter when a
   * click arrives.
   */
  private long mDirtyFlags = -1L;

  static {
    VIEW_ID_MAP.put(R.id.v_support, 4);
    VIEW_ID_MAP.put(R.id.tv_support_title, 5);
    VIEW_ID_MAP.put(R.id.loading_progress, 6);
    VIEW_ID_MAP.put(R.id.vs_error_or_no_data_container, 7);
  }

  public SupportBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
  }

  private SupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives room for the one observed LiveData, registered at index 0 in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
    );
    this.emptyImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.countText.setTag(null);
    this.emptyStub.setContainingBinding(this);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the user-list LiveData; there is no other local field, so every other
        // ID returns false.
        return onListLiveDataChanged((androidx.lifecycle.MutableLiveData<List<UserInfoBean>>) object, fieldId);
    }
    return false;
  }

  private boolean onListLiveDataChanged(androidx.lifecycle.MutableLiveData<List<UserInfoBean>> ListLiveData, int fieldId) {
    // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ID 24 is the view model, 1 the adapter and 5 the presenter; any other ID returns
    // false.
    if (24 == variableId) {
      setViewModel((SupportViewModel) variable);
    }
    else if (1 == variableId) {
      setAdapter((ListAdapter) variable);
    }
    else if (5 == variableId) {
      setPresenter((com.renlabex.live.ui.page.me.support.SupportActivity.CloseHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(ListAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setPresenter(SupportActivity.CloseHandler Presenter) {
    this.supportHandler = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setViewModel(SupportViewModel ViewModel) {
    this.supportModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackId, View view) {
    // callbackId is not checked because only callback 1 exists; a null presenter makes the click
    // do nothing.
    SupportActivity.CloseHandler supportHandler = this.supportHandler;
    boolean supportHandlerJavaLangObjectNull = false;

    supportHandlerJavaLangObjectNull = (supportHandler) != (null);
    if (supportHandlerJavaLangObjectNull) {

      supportHandler.close();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SupportViewModel viewModel = this.supportModel;
    ListAdapter adapter = this.adapter;
    LiveData androidxDatabindingViewDatabindingIncludedLayoutsviewModelListData = null;
    List<UserInfoBean> androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataValue = null;
    int androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataSize = 0;
    boolean androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataSize30 = false;

    // Mask 0x17 covers list, view model, adapter and full changes; the size check below uses 0x13,
    // which leaves out the adapter. Example: setAdapter alone gives flags 0x4, so the list is
    // re-read and rebound but the count text is left alone.
    if ((dirtyFlags & 0x17L) != 0) {

        if (viewModel != null) {
          androidxDatabindingViewDatabindingIncludedLayoutsviewModelListData = viewModel.getUserListLiveData();
        }
        // Re-registers field 0 against whatever LiveData the current view model returns, so after
        // a new view model its list is the one observed.
        updateLiveDataRegistration(0, androidxDatabindingViewDatabindingIncludedLayoutsviewModelListData);

        if (androidxDatabindingViewDatabindingIncludedLayoutsviewModelListData != null) {
          androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataValue = (List<UserInfoBean>) androidxDatabindingViewDatabindingIncludedLayoutsviewModelListData.getValue();
        }

        if ((dirtyFlags & 0x13L) != 0) {

            // A null list counts as size 0; for example, 29 entries give false and exactly 30 give
            // true.
            androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataSize = androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataValue != null ? androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataValue.size() : 0;
            // the count text is only shown when the list holds exactly 30 entries
            androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataSize30 = (androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataSize) == (30);
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The close listener is attached only on a full pass, which the constructor requests.
      this.emptyImage.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataValue, false, false);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      ViewBindingAdapters.setVisibleOrGone(this.countText, androidxDatabindingViewDatabindingIncludedLayoutsviewModelListDataSize30);
    }
    // The stub's binding exists only after the stub is inflated.
    if (emptyStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
