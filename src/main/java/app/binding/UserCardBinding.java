/*
 * Abstract binding base for a user card layout that holds only view references. A subclass maps
 * the layout's views and passes them to the constructor, which stores each one in a public final
 * field of the same name. There are no variables, setters or binding logic here, so any binding
 * behaviour belongs to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.DrawableTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

public abstract class UserCardBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final DrawableTextView drawableTextView;
    public final FrameLayout frameLayout;
    /**
     * The avatar is a CircleImageView, which draws its image clipped to a circle.
     */
    public final CircleImageView avatarView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final VipTagView vipTagView;
    /**
     * Two LevelView slots share a type and are told apart only by constructor position.
     */
    public final LevelView levelView;
    public final LevelView levelView2;
    public final LinearLayout linearLayout2;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * Arguments are matched by position. Several share a type (four ImageView, two LevelView, four
     * TextView), so two of them swapped still compile but bind the wrong views.
     */
    protected UserCardBinding(
            Object bindingComponent, View root, int localFieldCount,
            LinearLayout linearLayout,
            DrawableTextView drawableTextView,
            FrameLayout frameLayout,
            CircleImageView avatarView,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            VipTagView vipTagView,
            LevelView levelView,
            LevelView levelView2,
            LinearLayout linearLayout2,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4) {
        // The parent constructor runs first and gets the root and localFieldCount before any view
        // field is set.
        super(bindingComponent, root, localFieldCount);

        // Each argument is copied into its field as given; a null view is stored as null without a
        // check.
        this.linearLayout = linearLayout;
        this.drawableTextView = drawableTextView;
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.vipTagView = vipTagView;
        this.levelView = levelView;
        this.levelView2 = levelView2;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
