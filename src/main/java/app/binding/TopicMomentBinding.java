/*
 * Abstract data-binding holder for a layout with a MagicIndicator tab strip above an RtlViewPager
 * and a header of a cover image and texts. A subclass supplies eight views through the
 * constructor, which stores them in public final fields. A protected presenter field holds a
 * TopicMomentActivity.ClickHandler.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.moment.act.TopicMomentActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class TopicMomentBinding extends ViewDataBinding {
    public final TextView titleText;

    public final MagicIndicator tabIndicator;

    public final TextView subtitleText;

    public final ImageView coverImage;

    public final RelativeLayout headerLayout;

    public final TextView countText;

    public final View divider;

    public final RtlViewPager pager;

    /**
     * The qualified name resolves to the type nested in TopicMomentActivity, not to the
     * ClickHandler imported from app.binding.callback.
     */
    protected TopicMomentActivity.ClickHandler presenter;

    /**
     * Argument order must match what the subclass casts. The three TextViews could be swapped
     * without a compile error.
     */
    protected TopicMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, MagicIndicator tabIndicator, TextView subtitleText,
        ImageView coverImage, RelativeLayout headerLayout, TextView countText, View divider,
        RtlViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.tabIndicator = tabIndicator;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.divider = divider;
        this.pager = pager;
    }
}
