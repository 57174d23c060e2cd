/*
 * Holds the six views of a user card: a rounded avatar, a badge, nick, age and tag texts, and a
 * follow button, with no bindable variables. The constructor stores each view once in a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.library_ui.widget.DrawableTextView;

public abstract class UserCardBinding2 extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final DrawableTextView followButton;

    @NonNull
    public final TextView tagText;

    /**
     * Only position tells the three TextViews apart: nickText and ageText come before
     * followButton, and tagText comes after it.
     */
    protected UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatar
        , ImageView badge
        , TextView nickText
        , TextView ageText
        , DrawableTextView followButton
        , TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.nickText = nickText;
        this.ageText = ageText;
        this.followButton = followButton;
        this.tagText = tagText;
    }

}
