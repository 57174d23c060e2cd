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

/**
 * Base class that holds the home room item views. Subclasses implement setRoom and bind the room
 * into these views.
 */
public abstract class HomeRoomItemBinding7 extends ViewDataBinding
{

    public final ImageView coverIcon;
    public final ImageView cpIcon;
    public final ImageView crownIcon;
    public final LinearLayout leftInfoLayout;
    protected HomeRoom room;

    /**
     * Same-typed views are told apart only by their position. A subclass must pass them in the
     * order assigned below, or fields end up pointing at the wrong views.
     */
    protected HomeRoomItemBinding7(Object obj, View view, int i, CircleImageView circleimageview, DrawableTextView drawabletextview, FrameLayout framelayout, ImageView imageview, ImageView imageview1, ImageView imageview2, 
            ImageView imageview3, ImageView imageview4, LevelView levelview, LevelView levelview1, LinearLayout linearlayout, LinearLayout linearlayout1, TextView textview, TextView textview1, TextView textview2, 
            TextView textview3)
    {
        // i is the number of observed fields that the base class tracks.
        super(obj, view, i);
        avatarImage = circleimageview;
        tagText = drawabletextview;
        containerLayout = framelayout;
        micIcon = imageview;
        giftIcon = imageview1;
        cpIcon = imageview2;
        crownIcon = imageview3;
        coverIcon = imageview4;
        firstLevelView = levelview;
        secondLevelView = levelview1;
        leftInfoLayout = linearlayout;
        rightInfoLayout = linearlayout1;
        nameText = textview;
        idText = textview1;
        hostText = textview2;
        countText = textview3;
    }

    public final CircleImageView avatarImage;

    public abstract void setRoom(HomeRoom homeroom);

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
