/*
 * Abstract data-binding holder for a room layout. A subclass passes fifteen views to the
 * constructor: icons, layouts, a member RecyclerView, a title and a SeekBar. The constructor
 * stores them in public final fields after ViewDataBinding is initialised. A protected click
 * listener is set through an abstract setter that each concrete binding implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VoiceRoomBinding extends ViewDataBinding {
    public final ImageView micIcon;

    public final ImageView cameraIcon;

    public final RelativeLayout topLayout;

    public final LinearLayout bottomLayout;

    public final ImageView giftIcon;

    public final ImageView musicIcon;

    public final LinearLayout seatLayout;

    public final ImageView closeIcon;

    public final LinearLayout menuLayout;

    public final ImageView shareIcon;

    public final LinearLayout bottomBar;

    public final RecyclerView memberList;

    public final TextView titleText;

    public final RelativeLayout headerLayout;

    public final SeekBar seekBar;

    /**
     * Defaults to null; nothing in this class assigns it.
     */
    protected View.OnClickListener clickListener;

    /**
     * Six ImageViews and four LinearLayouts arrive by position. The subclass must pass them in
     * exactly this order, or icons and layouts end up in the wrong fields.
     */
    protected VoiceRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView micIcon, ImageView cameraIcon, RelativeLayout topLayout,
        LinearLayout bottomLayout, ImageView giftIcon, ImageView musicIcon,
        LinearLayout seatLayout, ImageView closeIcon, LinearLayout menuLayout, ImageView shareIcon,
        LinearLayout bottomBar, RecyclerView memberList, TextView titleText,
        RelativeLayout headerLayout, SeekBar seekBar) {
        // Super runs first with the component, the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.micIcon = micIcon;
        this.cameraIcon = cameraIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.giftIcon = giftIcon;
        this.musicIcon = musicIcon;
        this.seatLayout = seatLayout;
        this.closeIcon = closeIcon;
        this.menuLayout = menuLayout;
        this.shareIcon = shareIcon;
        this.bottomBar = bottomBar;
        this.memberList = memberList;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.seekBar = seekBar;
    }

    /**
     * Abstract here, so storing the listener and applying it to views are left to the concrete
     * binding.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
