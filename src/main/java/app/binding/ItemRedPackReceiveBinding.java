/*
 * Declares the binding base for one received red-pack record row: a root layout, a circular
 * avatar, and name, amount, time and tip texts. The row data arrives through the abstract setter,
 * which each concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galderia.su.room.model.RedPackRecordReceive;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRedPackReceiveBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CircleImageView avatarImage;

  public final TextView nameText;

  public final TextView amountText;

  public final TextView timeText;

  public final TextView tipText;

  /**
   * Holds the record that a subclass's setRedPackRecord stores and then reads when it fills the
   * text views and the avatar.
   */
  protected RedPackRecordReceive redPackRecord;

  protected ItemRedPackReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CircleImageView avatarImage, TextView nameText,
      TextView amountText, TextView timeText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.amountText = amountText;
    this.timeText = timeText;
    this.tipText = tipText;
  }

  /**
   * Each subclass implements this setter, which is the only way a record reaches the row through
   * this base.
   */
  public abstract void setRedPackRecord(RedPackRecordReceive redPackRecord);
}
