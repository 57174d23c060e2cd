/*
 * Binds one mall card to an ApproachItem by mapping the card's views once and then filling them on
 * each rebind. A rebind reads the item's picture URL, prices, durations, name and purse flag and
 * pushes them into the image and text views. setItem sets a dirty bit and requests a rebind;
 * executeBindings later snapshots and clears the bits under a lock. It updates views only when the
 * item bit or the full-invalidate bit is set. setOnClickView just stores a view and schedules
 * nothing.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.mall.ApproachItem;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

public class MallCardBinding extends MallItemBinding {
  /**
   * Maps four view ids that carry no binding expressions to slots 9 through 12 of the 13-slot
   * array from mapBindings, so they can be found by id.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.linkedaudio.channel.R.id.cl_container, 9);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_show, 10);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_no_show, 11);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_gold_tips, 12);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView cardView;

  public MallCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private MallCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts fix which slot becomes which superclass view, so slot numbers and this argument
    // order must change together or the casts fail at runtime.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.ivSecond.setTag(null);
    this.ivThird.setTag(null);
    this.ivFourth.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.tvFirst.setTag(null);
    this.tvSecond.setTag(null);
    this.tvThird.setTag(null);
    this.tvFourth.setTag(null);
    this.tvFifth.setTag(null);
    setRootTag(root);
    // Schedules a first full bind. With no item set yet, tvFirst and tvSecond get "null days" and
    // tvFourth and tvFifth get "0".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit. executeBindings tests the mask 0x5, so this bit alone
        // makes the next pass rewrite every bound view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts two variable ids and returns false for any other, telling the caller the variable
      // does not belong to this layout.
      if (24 == variableId) {
        setItem((com.renlabex.live.ui.page.mall.ApproachItem) variable);
      }
      else if (22 == variableId) {
        setOnClickView((android.view.View) variable);
      }
      else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ApproachItem item) {
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  /**
   * Only stores the view: no dirty bit is set and no rebind is requested, so nothing on screen
   * changes from this call.
   */
  public void setOnClickView(@Nullable View onClickView) {
    this.itemView = onClickView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock. A setItem arriving while views update
    // therefore sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int isPurse = 0;
        java.lang.String picUrl = null;
        java.lang.String effectiveTime = null;
        int goldPrice = 0;
        java.lang.String daysRemaining_tvSecondAndroidStringPluralsDays = null;
        java.lang.String daysRemaining = null;
        com.renlabex.live.ui.page.mall.ApproachItem item = this.item;
        java.lang.String approachName = null;
        java.lang.String effectiveTime_tvFirstAndroidStringPluralsDays = null;
        java.lang.String goldPrice_tvFourthAndroidStringPluralsJavaLangString = null;
        int currentPrice = 0;
        java.lang.String currentPrice_tvFifthAndroidStringPluralsJavaLangString = null;
        boolean ivThirdJavaLangObjectIsPurseInt0 = false;
        boolean ivFourthJavaLangObjectIsPurseInt0 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the reads are skipped, so isPurse stays 0, the prices stay 0
                // and the strings stay null.
                if (item != null) {
                    // read item.isPurse
                    isPurse = item.isPurse();
                    // read item.picUrl
                    picUrl = item.getPicUrl();
                    // read item.effectiveTime
                    effectiveTime = item.getEffectiveTime();
                    // read item.goldPrice
                    goldPrice = item.getGoldPrice();
                    // read item.currentPrice
                    currentPrice = item.getCurrentPrice();
                    // read item.daysRemaining
                    daysRemaining = item.getDaysRemaining();
                    // read item.approachName
                    approachName = item.getApproachName();
                }


                // read (item.isPurse) == (0)
                ivThirdJavaLangObjectIsPurseInt0 = (isPurse) == (0);
                // read (item.isPurse) != (0)
                ivFourthJavaLangObjectIsPurseInt0 = (isPurse) != (0);
                // read item.effectiveTime + " days"
                effectiveTime_tvFirstAndroidStringPluralsDays = (effectiveTime) + (" days");
                // read "" + goldPrice
                goldPrice_tvFourthAndroidStringPluralsJavaLangString = ("") + (goldPrice);
                // read "" + currentPrice
                currentPrice_tvFifthAndroidStringPluralsJavaLangString = ("") + (currentPrice);
                // read item.daysRemaining + " days"
                daysRemaining_tvSecondAndroidStringPluralsDays = (daysRemaining) + (" days");
        }

        // Example: isPurse 2, goldPrice 120 and daysRemaining "3" give ivThird false, ivFourth and
        // tvSecond true, tvFourth "120" and tvSecond "3 days". ivFourth and tvSecond share one
        // boolean, so they always switch together.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapters.loadSquareImage(this.ivSecond, picUrl);
            ViewBindingAdapters.setVisibleOrGone(this.ivThird, ivThirdJavaLangObjectIsPurseInt0);
            ViewBindingAdapters.setVisibleOrGone(this.ivFourth, ivFourthJavaLangObjectIsPurseInt0);
            TextViewBindingAdapter.setText(this.tvFirst, effectiveTime_tvFirstAndroidStringPluralsDays);
            ViewBindingAdapters.setVisibleOrGone(this.tvSecond, ivFourthJavaLangObjectIsPurseInt0);
            TextViewBindingAdapter.setText(this.tvSecond, daysRemaining_tvSecondAndroidStringPluralsDays);
            TextViewBindingAdapter.setText(this.tvThird, approachName);
            TextViewBindingAdapter.setText(this.tvFourth, goldPrice_tvFourthAndroidStringPluralsJavaLangString);
            TextViewBindingAdapter.setText(this.tvFifth, currentPrice_tvFifthAndroidStringPluralsJavaLangString);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
