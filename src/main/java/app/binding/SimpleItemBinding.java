/*
 * Abstract data-binding base for a simple row holding an image, three texts and its root layout,
 * with getters that hand out the same views under other names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, RelativeLayout rootLayout, TextView tvAmount, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rootLayout = rootLayout;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

    // The names the screens read these views by.
    public ImageView getIconImage() {
        return ivImage;
    }

    /**
     * getValueText returns tvTitle while getTitleText returns tvAmount, so the getter names do not
     * mirror the field names; changing either pairing changes which view a caller writes to.
     */
    public TextView getValueText() {
        return tvTitle;
    }

    public TextView getTitleText() {
        return tvAmount;
    }

    public TextView getSubtitleText() {
        return tvDesc;
    }
}
