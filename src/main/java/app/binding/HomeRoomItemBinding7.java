/*
 * Declares the abstract data binding base for a home room list item. It holds final references to
 * the item's views, handed in by a concrete subclass through the constructor. It also has a
 * protected HomeRoom field and the abstract setRoom that the subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.DrawableTextView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;

public abstract class HomeRoomItemBinding7 extends ViewDataBinding
{

    public final ImageView coverIcon;
    public final ImageView cpIcon;
    public final ImageView crownIcon;
    public final LinearLayout leftInfoLayout;
    /**
     * Left for a subclass to hold the bound room; nothing in this class reads or writes it.
     */
    protected HomeRoom room;

    /**
     * Only stores each view into the field of the same name; no view is checked for null, and the
     * parameter order differs from the field order.
     */
    protected HomeRoomItemBinding7(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, DrawableTextView tagText, FrameLayout containerLayout, ImageView micIcon, ImageView giftIcon, ImageView cpIcon, 
            ImageView crownIcon, ImageView coverIcon, LevelView firstLevelView, LevelView secondLevelView, LinearLayout leftInfoLayout, LinearLayout rightInfoLayout, TextView nameText, TextView idText, TextView hostText, 
            TextView countText)
    {
        // localFieldCount is the number of observed fields that the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.tagText = tagText;
        this.containerLayout = containerLayout;
        this.micIcon = micIcon;
        this.giftIcon = giftIcon;
        this.cpIcon = cpIcon;
        this.crownIcon = crownIcon;
        this.coverIcon = coverIcon;
        this.firstLevelView = firstLevelView;
        this.secondLevelView = secondLevelView;
        this.leftInfoLayout = leftInfoLayout;
        this.rightInfoLayout = rightInfoLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.hostText = hostText;
        this.countText = countText;
    }

    public final CircleImageView avatarImage;

    /**
     * Abstract, so each concrete binding decides how a room reaches the views.
     */
    public abstract void setRoom(HomeRoom room);

    public final DrawableTextView tagText;
    public final FrameLayout containerLayout;
    public final ImageView micIcon;
    public final ImageView giftIcon;
    public final LevelView firstLevelView;
    public final LevelView secondLevelView;
    public final LinearLayout rightInfoLayout;
    public final TextView nameText;
    public final TextView idText;
    public final TextView hostText;
    public final TextView countText;
}
