/*
 * Concrete binding for a voice recording screen built on ToolbarContentBinding, whose only
 * variable is a shared click listener. setVariable routes id 5 to setClickListener, which stores
 * the listener, raises a dirty bit and requests a rebind. executeBindings then takes and clears
 * the flags and, if either bit is set, assigns the listener to five views. The views in slots 1 to
 * 5 come from layout binding tags rather than the id map, so the constructor clears their tags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public class RecordVoiceBinding extends ToolbarContentBinding {
  private static final SparseIntArray viewIdMap;

  /**
   * Bit 0x1 marks a new listener and bit 0x2 is set by invalidateAll(). The initial -1 is replaced by 2 in the
   * constructor.
   */
  private long dirtyFlags = -1L;

  private final RelativeLayout rootView;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    // Mapped ids start at 6 because slots 0 to 5 are filled from binding tags in the layout,
    // giving 15 slots in all.
    sparseIntArray.put(R.id.toolbar, 6);
    viewIdMap.put(R.id.container, 7);
    viewIdMap.put(R.id.tv_chronometer, 8);
    viewIdMap.put(R.id.ll_record, 9);
    viewIdMap.put(R.id.fl_record, 10);
    viewIdMap.put(R.id.iv_try_listen, 11);
    viewIdMap.put(R.id.tv_try_listen, 12);
    viewIdMap.put(R.id.iv_retry_record, 13);
    viewIdMap.put(R.id.tv_state, 14);
  }

  public RecordVoiceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
  }

  private RecordVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[7], (FrameLayout)bindings[10], (ImageView)bindings[1], (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[13], (ImageView)bindings[11], (LinearLayout)bindings[9], (LinearLayout)bindings[5], (AppToolBar)bindings[6], (LinearLayout)bindings[4], (Chronometer)bindings[8], (TextView)bindings[14], (TextView)bindings[12]);
    // Clears the binding tags on the tag-found views once mapping is done.
    this.ivBack.setTag(null);
    this.ivRight.setTag(null);
    this.ivLeft.setTag(null);
    this.rootView = (RelativeLayout)bindings[0];
    this.rootView.setTag(null);
    this.layoutFooter.setTag(null);
    this.layoutContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool = true;
    // Variable id 5 is the click listener
    if (5 == variableId) {
      setClickListener((View.OnClickListener)variable);
    } else {
      bool = false;
    } 
    return bool;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Reads and clears the flags under the lock, so a setClickListener call that races with this
      // pass sets a bit that the next pass still sees.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener onClickListener = this.mClickListener;
    // The mask 0x3 covers both bits: a new listener sets 0x1 and invalidateAll sets 0x2. Example:
    // after construction the flags are 2, and 2 & 3 = 2, so the branch runs and the five views
    // receive the current mClickListener.
    if ((flags & 0x3L) != 0L) {
      this.ivBack.setOnClickListener(onClickListener);
      this.ivRight.setOnClickListener(onClickListener);
      this.ivLeft.setOnClickListener(onClickListener);
      this.layoutFooter.setOnClickListener(onClickListener);
      this.layoutContent.setOnClickListener(onClickListener);
    } 
  }

  /**
   * Stores the listener before raising bit 0x1, so the next executeBindings() pass assigns this value to the
   * five views.
   */
  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged(5) tells registered property callbacks that the listener changed
    // before the rebind is requested.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }

  /**
   * Sets 2, not 1, so the first executeBindings() pass runs the listener branch even if setListener was never
   * called.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
