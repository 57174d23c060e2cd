/*
 * Abstract binding for an item with two circular avatars, three text views and a divider. A
 * subclass passes the views to the constructor, and they stay fixed in public final fields. The
 * shown entity is held in a protected field, and each subclass must implement setMoment.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.GiftALikeMomentEntity;

public abstract class MomentGiftLikeBinding extends ViewDataBinding {
    public final CircleImageView firstAvatar;
    public final CircleImageView secondAvatar;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView contentText;
    public final View divider;
    /**
     * Never assigned by this class itself.
     */
    protected GiftALikeMomentEntity moment;

    /**
     * localFieldCount is handed on to ViewDataBinding, which uses it as the number of observed
     * slots; the other arguments become the public view fields.
     */
    protected MomentGiftLikeBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView firstAvatar, CircleImageView secondAvatar, TextView nameText, TextView timeText, TextView contentText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.divider = divider;
    }

    public abstract void setMoment(GiftALikeMomentEntity moment);
}
