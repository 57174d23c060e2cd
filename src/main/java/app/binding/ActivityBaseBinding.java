/*
 * Holds references to the views of a layout for the data binding library. A concrete subclass
 * locates the views and hands them to the protected constructor. That constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view in a
 * public final field. Callers then reach the widgets directly through these fields, since the
 * class declares no bound variables and no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.DrawableTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, so a subclass must supply a real view for
     * each parameter; nothing here checks for null.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CircleImageView ivAvatarLeft;
    @NonNull
    public final CircleImageView ivAvatarRight;

    @NonNull
    public final ImageView ivIconOne;
    @NonNull
    public final ImageView ivIconTwo;
    @NonNull
    public final ImageView ivIconThree;
    @NonNull
    public final ImageView ivIconFour;

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvContent;
    /**
     * Unlike the other text fields, tvAction is typed as the UI library's DrawableTextView, so
     * callers get that subclass's API without a cast.
     */
    @NonNull
    public final DrawableTextView tvAction;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The first three arguments are not used here; they go unchanged to ViewDataBinding, so the
     * local field count must match what the concrete subclass tracks.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView tvTitle, CircleImageView ivAvatarLeft, CircleImageView ivAvatarRight, ImageView ivIconOne, ImageView ivIconTwo, ImageView ivIconThree, ImageView ivIconFour, TextView tvName, TextView tvContent, DrawableTextView tvAction, TextView tvTime, TextView tvCount, TextView tvTag, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.ivIconOne = ivIconOne;
        this.ivIconTwo = ivIconTwo;
        this.ivIconThree = ivIconThree;
        this.ivIconFour = ivIconFour;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvAction = tvAction;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
        this.tvTag = tvTag;
        this.llContainer = llContainer;
    }


}
