/*
 * Abstract data binding for a room card layout. Subclasses pass the inflated views to the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view in a public final field. The room to display is
 * held in the protected mRoom field and supplied through the abstract setRoom. The implementation
 * of setRoom decides how the badge, avatar, cover, texts and icons are filled.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torsabex.home.HomeRoom;

public abstract class HomeRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivFrame;
    /**
     * The room cover is a RoundedImageView, while the other images are plain ImageView, so
     * rounding applies to the cover alone.
     */
    @NonNull
    public final RoundedImageView ivRoomCover;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvOnlineCount;
    @NonNull
    public final TextView tvHostName;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvNotice;
    /**
     * Protected so the subclass that implements setRoom can store the room and read it during its
     * binding pass; it is null until assigned.
     */
    protected HomeRoom mRoom;

    /**
     * Every view argument lands in a final field; the first three arguments only go to
     * ViewDataBinding.
     */
    protected HomeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBadge, ImageView ivAvatar, ImageView ivFrame, RoundedImageView ivRoomCover, ImageView ivMic, ImageView ivLock, ImageView ivClose, ConstraintLayout rootLayout, TextView tvRoomName, TextView tvOnlineCount, TextView tvHostName, TextView tvTag, TextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBadge = ivBadge;
        this.ivAvatar = ivAvatar;
        this.ivFrame = ivFrame;
        this.ivRoomCover = ivRoomCover;
        this.ivMic = ivMic;
        this.ivLock = ivLock;
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
        this.tvRoomName = tvRoomName;
        this.tvOnlineCount = tvOnlineCount;
        this.tvHostName = tvHostName;
        this.tvTag = tvTag;
        this.tvNotice = tvNotice;
    }

    /**
     * The parameter is nullable, so an implementation must cope with clearing the room as well as
     * setting one.
     */
    public abstract void setRoom(@Nullable HomeRoom room);
}
