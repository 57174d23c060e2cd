/*
 * Abstract binding base for a user profile layout that holds only view references. A subclass maps
 * the views and passes all 43 of them to the constructor, which stores each in a public final
 * field of the same name. The layout includes a circular avatar, four LevelView widgets and a
 * RecyclerView inside a SwipeRefreshLayout. No variables or binding logic live here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;

public abstract class UserProfileBinding extends ViewDataBinding {
    /**
     * The avatar is a CircleImageView, which draws its image clipped to a circle.
     */
    public final CircleImageView avatarImage;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    /**
     * Four LevelView fields of one type, distinguished only by their constructor positions.
     */
    public final LevelView levelView;
    public final LevelView levelView2;
    public final LevelView levelView3;
    public final LevelView levelView4;
    public final ConstraintLayout constraintLayout2;
    public final LinearLayout linearLayout2;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final LinearLayout linearLayout3;
    public final TextView textView10;
    /**
     * The list and its SwipeRefreshLayout are both exposed so callers can set the adapter and
     * refresh callbacks themselves.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout linearLayout4;
    public final TextView textView11;
    public final LinearLayout linearLayout5;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;

    /**
     * All 43 views are matched by position. TextView, ImageView, LevelView, LinearLayout and
     * ConstraintLayout each repeat, so a reordered call still compiles but each field would then
     * hold another view.
     */
    protected UserProfileBinding(
            Object bindingComponent, View root, int localFieldCount,
            CircleImageView avatarImage,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            LinearLayout linearLayout,
            TextView textView,
            ConstraintLayout constraintLayout,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8,
            ImageView imageView9,
            ImageView imageView10,
            LevelView levelView,
            LevelView levelView2,
            LevelView levelView3,
            LevelView levelView4,
            ConstraintLayout constraintLayout2,
            LinearLayout linearLayout2,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            LinearLayout linearLayout3,
            TextView textView10,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh,
            LinearLayout linearLayout4,
            TextView textView11,
            LinearLayout linearLayout5,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TextView textView16,
            TextView textView17,
            TextView textView18,
            TextView textView19) {
        // ViewDataBinding is built with the root and localFieldCount before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);

        // The assignments follow the parameter order, and no argument is checked for null before
        // it is stored.
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.levelView = levelView;
        this.levelView2 = levelView2;
        this.levelView3 = levelView3;
        this.levelView4 = levelView4;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout2 = linearLayout2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.linearLayout3 = linearLayout3;
        this.textView10 = textView10;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.linearLayout4 = linearLayout4;
        this.textView11 = textView11;
        this.linearLayout5 = linearLayout5;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
    }

}
