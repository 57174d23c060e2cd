/*
 * Concrete binding for a room pager layout that has no data variables. It maps twelve view ids to
 * slots of a bindings array, passes those views to AbstractRoomBinding in that class's parameter
 * order, and marks itself dirty once. executeBindings only clears that flag, so a binding pass
 * changes no views, and hasPendingBindings reports whether such a pass is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;

public class MagicPagerBinding extends AbstractRoomBinding {

  /**
   * Maps each R.id to a slot in the array that mapBindings fills. Slot 0 is not listed here and
   * holds the root, which the library finds by its layout tag.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.magicIndicator, 1);
    viewIdMap.put(R.id.view_pager, 2);
    viewIdMap.put(R.id.pre_layout, 3);
    viewIdMap.put(R.id.iv_gif_bg, 4);
    viewIdMap.put(R.id.iv_svga_bg, 5);
    viewIdMap.put(R.id.video_player, 6);
    viewIdMap.put(R.id.ok_layout, 7);
    viewIdMap.put(R.id.btn_ok, 8);
    viewIdMap.put(R.id.toolbar, 9);
    viewIdMap.put(R.id.iv_back, 10);
    viewIdMap.put(R.id.tv, 11);
    viewIdMap.put(R.id.tv_right, 12);
  }
  /**
   * The -1 start value is replaced by invalidateAll in the constructor before any pass reads it.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public MagicPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array length: the root in slot 0 plus the twelve mapped views in slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }
  private MagicPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Argument order differs from slot order: R.id.btn_ok is in slot 8 but is passed first, as a
    // TextView. A wrong slot number either fails with ClassCastException or binds the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (pl.droidsonroids.gif.GifImageView) bindings[4]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
        , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.galderia.su.ui.moment.SelfGSYVideoPlayer) bindings[6]
        , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that was used to locate the root; setRootTag then stores this binding
    // on root so DataBindingUtil.getBinding can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId
  ) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
