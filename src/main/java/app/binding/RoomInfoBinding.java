/*
 * Declares the frame, avatar, body layout and three text views of a room entry, plus an abstract
 * setter for the HomeRoom it shows. A subclass supplies the views and implements how the room
 * reaches them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torsabex.home.HomeRoom;

public abstract class RoomInfoBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final RoundedImageView avatarView;
    public final LinearLayout layoutBody;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textExtra;

    /**
     * Protected holder that a subclass may use for the current HomeRoom; it is null until
     * assigned.
     */
    protected HomeRoom room;

    protected RoomInfoBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout frameLayout, RoundedImageView avatarView, LinearLayout layoutBody,
                              TextView textTitle, TextView textSubtitle, TextView textExtra) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.layoutBody = layoutBody;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textExtra = textExtra;
    }

    public abstract void setRoom(HomeRoom room);
}
