/*
 * Abstract binding that holds thirteen views of a chat video layout and two protected variable
 * slots: mChatPresenter for a OneChatViewModel and mVideoCallback for a
 * VideoFragment.VideoFragmentClickHandler. Subclasses fill these slots; no setters are declared
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.live.ui.page.onechat.OneChatViewModel;
import com.renlabex.live.ui.page.onechat.VideoFragment;

public abstract class OneChatVideoBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references together.
   */
  public final Group group;

  /**
   * A Guideline is an invisible anchor that constraints position against, and it draws nothing.
   */
  public final Guideline guideline;

  public final ImageView avatarImage;

  public final ImageView closeImage;

  public final TextView nameText;

  public final RecyclerView recyclerView;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public final TextView timeText;

  public final TextView countText;

  public final TextView stateText;

  protected OneChatViewModel mChatPresenter;

  protected VideoFragment.VideoFragmentClickHandler mVideoCallback;

  /**
   * Assigns each view to the field of the same name; the two variable slots stay null here.
   */
  protected OneChatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Group group, Guideline guideline,
      ImageView avatarImage, ImageView closeImage, TextView nameText, RecyclerView recyclerView,
      FrameLayout leftContainer, FrameLayout rightContainer, TextView timeText, TextView countText,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.group = group;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.timeText = timeText;
    this.countText = countText;
    this.stateText = stateText;
  }
}
