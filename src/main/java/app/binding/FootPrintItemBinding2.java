/*
 * Declares the view references for a footprint list item and the contract for binding one
 * FootPrintBean to it. A concrete subclass passes the seven views into the protected constructor
 * and implements setFootPrint. The shared state is only these final view fields plus the protected
 * footPrint item.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.data.bean.FootPrintBean;

public abstract class FootPrintItemBinding2 extends ViewDataBinding {

    public final ImageView imageIcon;
    public final RoundedImageView avatarView;
    public final LinearLayout layoutTags;
    public final ConstraintLayout layoutRoot;
    public final TextView textName;
    public final TextView textTime;
    public final TextView textDesc;

    /**
     * Protected so that a subclass's setFootPrint can keep the current item for its binding pass.
     * It is null until set.
     */
    protected FootPrintBean footPrint;

    protected FootPrintItemBinding2(Object bindingComponent, View root, int localFieldCount,
                                    ImageView imageIcon, RoundedImageView avatarView, LinearLayout layoutTags,
                                    ConstraintLayout layoutRoot, TextView textName, TextView textTime,
                                    TextView textDesc) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.avatarView = avatarView;
        this.layoutTags = layoutTags;
        this.layoutRoot = layoutRoot;
        this.textName = textName;
        this.textTime = textTime;
        this.textDesc = textDesc;
    }

    /**
     * Implemented by the concrete binding, which decides how the item reaches the views above.
     */
    public abstract void setFootPrint(FootPrintBean footPrint);
}
