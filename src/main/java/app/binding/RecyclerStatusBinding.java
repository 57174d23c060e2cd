/*
 * Abstract data-binding holder for a list screen with a header text, a RecyclerView inside a
 * content layout, a loading spinner, an empty-state image and a footer row with text. The views
 * arrive through the protected constructor in parameter order, and no binding variables are
 * declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerStatusBinding extends ViewDataBinding {
  public final ImageView ivEmpty;
  public final LinearLayout llContent;
  public final ProgressBar pbLoading;
  public final TextView tvHeader;
  public final RecyclerView rvList;
  public final RelativeLayout rlFooter;
  public final TextView tvFooter;
  protected RecyclerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout llContent, ProgressBar pbLoading, TextView tvHeader,
      RecyclerView rvList, RelativeLayout rlFooter, TextView tvFooter) {
    // Only stores the views; nothing in this class switches between the loading, empty and content
    // states.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llContent = llContent;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.rvList = rvList;
    this.rlFooter = rlFooter;
    this.tvFooter = tvFooter;
  }
}
