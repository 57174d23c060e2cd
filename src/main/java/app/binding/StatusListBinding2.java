/*
 * Abstract base binding that stores two ImageViews, a RecyclerView and a StatusLayout handed in by
 * a subclass constructor, after ViewDataBinding's own setup. The fields are public and final, so
 * subclasses and callers read them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.common.widget.StatusLayout;

public abstract class StatusListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Callers pass views that are already located, so this constructor only assigns them;
   * _localFieldCount goes to the base class unchanged.
   */
  protected StatusListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart, ImageView ivEnd, RecyclerView recyclerView, StatusLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.ivEnd = ivEnd;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }
}
