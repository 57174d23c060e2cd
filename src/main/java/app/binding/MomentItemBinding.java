/*
 * Abstract base for a moment list item binding. It holds final references to eleven views of the
 * item layout, each set once by the constructor, and a protected moment field. A subclass supplies
 * setMoment, which receives the MomentEntity the item is bound to.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.MomentEntity;

public abstract class MomentItemBinding extends ViewDataBinding {
    public final CircleImageView avatarView;

    public final TextView nameView;

    public final TextView timeView;

    public final TextView contentView;

    public final TextView likeCountView;

    public final TextView commentCountView;

    public final ImageView genderIcon;

    public final LinearLayout imageContainer;

    public final TextView ageView;

    public final TextView levelView;

    public final TextView locationView;

    /**
     * Null until a subclass assigns it; nothing in this class reads or writes it after
     * construction.
     */
    protected MomentEntity moment;

    protected MomentItemBinding(Object bindingComponent, View view,
                                int localFieldCount, CircleImageView circleImageView, TextView nameView, TextView timeView, TextView contentView, TextView likeCountView, TextView commentCountView, ImageView genderIcon, LinearLayout imageContainer, TextView ageView, TextView levelView, TextView locationView) {
        // localFieldCount is passed through unchanged, so the subclass decides how many
        // observables it watches.
        super(bindingComponent, view, localFieldCount);
        this.avatarView = circleImageView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.likeCountView = likeCountView;
        this.commentCountView = commentCountView;
        this.genderIcon = genderIcon;
        this.imageContainer = imageContainer;
        this.ageView = ageView;
        this.levelView = levelView;
        this.locationView = locationView;
    }

    public abstract void setMoment(MomentEntity momentEntity);
}
