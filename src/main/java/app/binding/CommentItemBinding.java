/*
 * Abstract data-binding base for a comment row. Its constructor takes five views (a circular
 * avatar, a name, a badge image, a time and the content) and exposes them as final public fields.
 * Subclasses supply setComment and hold the bound CommentMomentEntity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.CommentMomentEntity;

public abstract class CommentItemBinding extends ViewDataBinding {

    protected CommentItemBinding(Object bindingComponent, View root, int localFieldCount
            , CircleImageView avatarView, TextView nameView, ImageView badgeView, TextView timeView,
                                 TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.badgeView = badgeView;
        this.timeView = timeView;
        this.contentView = contentView;
    }

    public final CircleImageView avatarView;
    public final TextView nameView;
    public final ImageView badgeView;
    public final TextView timeView;
    public final TextView contentView;

    /**
     * Each concrete subclass decides how the entity reaches the five views, and the annotation
     * allows null.
     */
    public abstract void setComment(@Nullable CommentMomentEntity comment);

    @Nullable
    protected CommentMomentEntity comment;

}
