/*
 * Binds an activity-event layout: a root ConstraintLayout, two image buttons and three views found
 * by resource id. The constructor maps the views into a six-slot array, creates one click
 * forwarder per button, and then calls invalidateAll. Clicks come back through onClick with the
 * forwarder's source id. They go to whatever listener is stored at that moment. Dirty bits kept in
 * a long, guarded by synchronizing on the binding, record what changed between binding passes.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.activity.ActionEventActivity;
import app.magic.RoomActivityViewModel;

public class FootprintBinding extends ActivityActionEventBinding implements ClickHandler.ClickCallback {
  /**
   * Slots 3 to 5 come from these resource ids. mapBindings fills slots 0 to 2 from tagged views,
   * and those tags are cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_footprint, 3);
    sViewsWithIds.put(R.id.magicIndicator, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  /**
   * Bit 0x2 marks a listener change and 0x4 a full rebind. The invalidateAll call in the
   * constructor replaces the initial -1 with 0x4.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;

  public FootprintBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FootprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[5]
        );
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Any other id returns false, telling the caller this layout has no such variable.
    if (24 == variableId) {
      setPageData((RoomActivityViewModel) variable);
    }
    else if (5 == variableId) {
      setListener((ActionEventActivity.ActionEventClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(ActionEventActivity.ActionEventClickHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
      // executeBindings ignores 0x2. The new listener still takes effect because onClick reads the
      // field at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setPageData(RoomActivityViewModel PageData) {
    // Stores the model only; no dirty bit, notification or rebind follows.
    this.viewModel = PageData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }

  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // Read once so the null check and the call see the same object. A null listener, or a source
    // id other than 1 or 2, makes the click do nothing.
    ActionEventActivity.ActionEventClickHandler listener = this.listener;

    switch(sourceId) {
      case 1: {
        if (listener != null) {
          listener.close();
        }
        break;
      }
      case 2: {
        if (listener != null) {
          listener.openRelease();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change made during this pass sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the full rebind after invalidateAll() wires the click listeners
    if ((dirtyFlags & 0x4L) != 0) {
      this.ivLeft.setOnClickListener(mCallback1);
      this.ivRight.setOnClickListener(mCallback2);
    }
  }
}
