/*
 * Abstract data-binding base for a user item layout. It holds the root LinearLayout, a
 * DrawableTextView name, a circular avatar, three image views, a VIP tag, two level views and four
 * text views as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.DrawableTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

public abstract class UserItemBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    public final DrawableTextView tvName;
    public final CircleImageView civAvatar;
    public final ImageView ivOne;
    public final ImageView ivTwo;
    public final ImageView ivThree;
    public final VipTagView vipTag;
    public final LevelView levelView;
    public final LevelView levelViewTwo;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;

    /**
     * Stores each view the subclass passes under the field of the same name, with no checks. A
     * null argument leaves that field null, and the parameter order must match the subclass call
     * exactly.
     */
    protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutRoot, DrawableTextView tvName, CircleImageView civAvatar, ImageView ivOne,
        ImageView ivTwo, ImageView ivThree, VipTagView vipTag, LevelView levelView,
        LevelView levelViewTwo, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvName = tvName;
        this.civAvatar = civAvatar;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.vipTag = vipTag;
        this.levelView = levelView;
        this.levelViewTwo = levelViewTwo;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
    }
}
