/*
 * Abstract data binding base for a one-chat row that holds a constraint Group, a Guideline, two
 * ImageViews and three TextViews, plus a protected OneChatViewModel slot for subclasses to fill
 * and read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.onechat.OneChatViewModel;

public abstract class OneChatBinding2 extends ViewDataBinding {
  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  public final Group contentGroup;

  public final Guideline guideline;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TextView messageText;

  public final TextView timeText;

  protected OneChatViewModel mOneChatViewModel;

  protected OneChatBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, Guideline guideline, ImageView avatarImage, ImageView badgeImage,
      TextView nameText, TextView messageText, TextView timeText) {
    // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.timeText = timeText;
  }
}
