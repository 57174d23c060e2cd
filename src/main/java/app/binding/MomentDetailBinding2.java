/*
 * Abstract data-binding base for a moment detail screen that exposes twenty views as public final
 * fields. Among them are an avatar, several text views, an input box, a MagicIndicator and a
 * ViewPager2. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and stores each view in the order it receives them. A subclass supplies the
 * views and works with the view model and click handler fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.act.MomentDetailActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class MomentDetailBinding2 extends ViewDataBinding {

    public final CircleImageView avatar;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView contentText;
    public final TextView likeText;
    public final TextView commentText;
    public final EditText inputEdit;
    public final LinearLayout inputLayout;
    public final TextView moreText;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final MagicIndicator magicIndicator;
    public final LinearLayout layout1;
    public final TextView titleText;
    public final LinearLayout layout2;
    public final RelativeLayout rootRelative;
    public final View divider;
    public final ViewPager2 viewPager;
    /**
     * viewModel and handler are protected and have no setter in this class. They start as null and
     * are left for subclasses to assign and read in their binding code.
     */
    protected MomentViewModel viewModel;
    protected MomentDetailActivity.ClickHandler handler;

    /**
     * The parameters match the field order one to one, so a subclass must pass all twenty views in
     * exactly this sequence; passing two views of the same type in swapped order still compiles
     * but binds the wrong views.
     */
    protected MomentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar
        , TextView nameText
        , TextView timeText
        , TextView contentText
        , TextView likeText
        , TextView commentText
        , EditText inputEdit
        , LinearLayout inputLayout
        , TextView moreText
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , ImageView icon4
        , MagicIndicator magicIndicator
        , LinearLayout layout1
        , TextView titleText
        , LinearLayout layout2
        , RelativeLayout rootRelative
        , View divider
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.moreText = moreText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.magicIndicator = magicIndicator;
        this.layout1 = layout1;
        this.titleText = titleText;
        this.layout2 = layout2;
        this.rootRelative = rootRelative;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
