package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class GiftCountdownBinding extends MemberInfoBinding {
  /**
   * Slots 1 to 9 hold the countdown views; slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootView;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    sparseIntArray.put(R.id.ivBg, 1);
    viewIdMap.put(R.id.tvTip, 2);
    viewIdMap.put(R.id.layoutGifts, 3);
    viewIdMap.put(R.id.tvDay, 4);
    viewIdMap.put(R.id.tvHour, 5);
    viewIdMap.put(R.id.tvMinus, 6);
    viewIdMap.put(R.id.tvSecond, 7);
    viewIdMap.put(R.id.tvRecharge, 8);
    viewIdMap.put(R.id.ivClose, 9);
  }

  public GiftCountdownBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 10 slots, indices 0 to 9.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, null, viewIdMap));
  }

  private GiftCountdownBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The superclass order decides the sequence. tvRecharge (slot 8) is passed before tvSecond
    // (slot 7), and tvTip (slot 2) comes last. All texts share a type, so a wrong slot compiles
    // and binds the wrong view.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[3], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[2]);
    this.rootView = (ConstraintLayout)paramArrayOfObject[0];
    this.rootView.setTag(null);
    setRootTag(paramView);
    // Afterwards dirtyFlags is 1, so hasPendingBindings() reports true until executeBindings() clears it.
    invalidateAll();
  }

  /**
   * Returns false for every argument.
   */
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  /**
   * Accepts any id without storing a value.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
