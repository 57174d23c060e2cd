/*
 * Resolves the views of one car item layout from an inflated root and keeps them as final fields,
 * in the view-binding style. bind walks the expected child ids in a fixed order and stops at the
 * first one that findChildViewById cannot find. It turns that id into a resource name for the
 * NullPointerException message. When every lookup succeeds it hands the views to the private
 * constructor, which only stores them, so the object never changes after it is built.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.linkedaudio.channel.R;


/**
 * Instances come only from bind, since the constructor is private, and every public field is
 * non-null once bind returns.
 */
public final class CarGoldItemBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout; containerLayout refers to the same
     * object.
     */
    private final @NonNull RelativeLayout rootView;

    public final @NonNull ImageView carTagIcon;

    public final @NonNull ImageView carStyleImage;

    public final @NonNull ImageView goldTipsImage;

    public final @NonNull LinearLayout oldGoldLayout;

    public final @NonNull RelativeLayout containerLayout;

    public final @NonNull FrameLayout timeLayout;

    public final @NonNull TextView carNameText;

    public final @NonNull TextView carPriceText;

    public final @NonNull TextView carTimeText;

    public final @NonNull ImageView carTypeImage;

    public final @NonNull TextView goldOldText;

    public final @NonNull View vTips;

    /**
     * Parameter names follow the layout ids while the fields use other names, so pairing is by
     * position: for example tvCarType, an ImageView, is stored in carTypeImage.
     */
    private CarGoldItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCarTag,
            @NonNull ImageView ivCarStyle, @NonNull ImageView ivGoldTips, @NonNull LinearLayout llOldGold,
            @NonNull RelativeLayout rootLayout, @NonNull FrameLayout timeLayout,
            @NonNull TextView tvCarName, @NonNull TextView tvCarPrice, @NonNull TextView tvCarTime,
            @NonNull ImageView tvCarType, @NonNull TextView tvGoldOld, @NonNull View vTips) {
        this.rootView = rootView;
        this.carTagIcon = icCarTag;
        this.carStyleImage = ivCarStyle;
        this.goldTipsImage = ivGoldTips;
        this.oldGoldLayout = llOldGold;
        this.containerLayout = rootLayout;
        this.timeLayout = timeLayout;
        this.carNameText = tvCarName;
        this.carPriceText = tvCarPrice;
        this.carTimeText = tvCarTime;
        this.carTypeImage = tvCarType;
        this.goldOldText = tvGoldOld;
        this.vTips = vTips;
    }

    public static @NonNull CarGoldItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below, with id
        // still holding the id that failed; only a complete set of views reaches the return inside
        // it.
        missingId: {
            id = R.id.ic_car_tag;
            // The cast throws ClassCastException if the id belongs to a view of another type,
            // before the null check can run.
            ImageView icCarTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icCarTag == null) {
                break missingId;
            }

            id = R.id.iv_car_style;
            ImageView ivCarStyle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCarStyle == null) {
                break missingId;
            }

            id = R.id.iv_gold_tips;
            ImageView ivGoldTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoldTips == null) {
                break missingId;
            }

            id = R.id.ll_old_gold;
            LinearLayout llOldGold = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOldGold == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so bind throws ClassCastException,
            // not the missing-view error, if the layout root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // This id comes from the com.galbetro.aes R class rather than the app's own, so the
            // layout must give the time frame that id.
            id = com.galbetro.aes.R.id.time;
            FrameLayout timeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_car_price;
            TextView tvCarPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarPrice == null) {
                break missingId;
            }

            id = R.id.tv_car_time;
            TextView tvCarTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarTime == null) {
                break missingId;
            }

            id = R.id.tv_car_type;
            ImageView tvCarType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarType == null) {
                break missingId;
            }

            id = R.id.tv_gold_old;
            TextView tvGoldOld = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoldOld == null) {
                break missingId;
            }

            id = R.id.v_tips;
            // Kept as a plain View, so any view type carrying this id is accepted.
            View vTips = ViewBindings.findChildViewById(rootView, id);
            if (vTips == null) {
                break missingId;
            }

            // rootLayout is passed twice: once as the private root and once as the public
            // containerLayout.
            return new CarGoldItemBinding(rootLayout, icCarTag, ivCarStyle, ivGoldTips, llOldGold,
                    rootLayout, timeLayout, tvCarName, tvCarPrice, tvCarTime, tvCarType, tvGoldOld, vTips);
        }
        // Reached only through a break, so id is the first id that had no view; getResourceName
        // gives its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
