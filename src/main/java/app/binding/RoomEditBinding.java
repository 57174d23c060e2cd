/*
 * Holds the room edit screen: four image views, three edit texts, a scroll view, a GIF view, an
 * SVGA view, a RecyclerView, eight text views, four ImgTxtButtons and two containers. It also
 * declares bindable slots for a RoomEditViewModel presenter, a ListAdapter and a click handler.
 * The constructor stores each of the 25 views once in a final field.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity;
import com.renlabex.live.ui.widget.ImgTxtButton;

import pl.droidsonroids.gif.GifImageView;

import roomedit.RoomEditViewModel;

public abstract class RoomEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final EditText etRoomNotice;

    @NonNull
    public final EditText roomName;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final ImageView coverIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final SVGAImageView ivRoomThemeSvga;

    @NonNull
    public final EditText etRoomReminder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImgTxtButton saveButton;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final ImgTxtButton cancelButton;

    @NonNull
    public final ImgTxtButton confirmButton;

    @NonNull
    public final ImgTxtButton deleteButton;

    @NonNull
    public final LinearLayout bottomContainer;


    @Bindable
    protected RoomEditViewModel mPresenter;

    @Bindable
    protected ListAdapter mListAdapter;

    @Bindable
    protected RoomEditActivity.ClickHandler mClickHandler;

    /**
     * Parameters are positional, and several share a type, so passing two EditTexts or TextViews
     * in the wrong order still compiles but binds the wrong view.
     */
    protected RoomEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , EditText nameEdit
        , EditText idEdit
        , HorizontalScrollView scrollView
        , ImageView coverIcon
        , ImageView giftIcon
        , ImageView badgeIcon
        , GifImageView gifView
        , SVGAImageView svgaView
        , EditText inviteEdit
        , RecyclerView recyclerView
        , TextView titleText
        , TextView subtitleText
        , TextView hintText
        , TextView tipText
        , TextView countText
        , TextView timeText
        , TextView labelText
        , TextView valueText
        , ImgTxtButton saveButton
        , LinearLayout topContainer
        , ImgTxtButton cancelButton
        , ImgTxtButton confirmButton
        , ImgTxtButton deleteButton
        , LinearLayout bottomContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        // Parameter and field names differ here: nameEdit becomes etRoomNotice and idEdit becomes
        // roomName, and callers read the field names.
        this.etRoomNotice = nameEdit;
        this.roomName = idEdit;
        this.scrollView = scrollView;
        this.coverIcon = coverIcon;
        this.giftIcon = giftIcon;
        this.badgeIcon = badgeIcon;
        this.gifView = gifView;
        // Likewise, svgaView is stored as ivRoomThemeSvga and inviteEdit as etRoomReminder.
        this.ivRoomThemeSvga = svgaView;
        this.etRoomReminder = inviteEdit;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.countText = countText;
        this.timeText = timeText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.saveButton = saveButton;
        this.topContainer = topContainer;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
        this.bottomContainer = bottomContainer;
    }
}
