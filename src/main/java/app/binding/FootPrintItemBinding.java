/*
 * Declares the view references and the FootPrintBean variable for a footprint list item. A
 * concrete subclass supplies the views from the layout and implements setFootPrint.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.data.bean.FootPrintBean;

public abstract class FootPrintItemBinding extends ViewDataBinding {

    // field
    public final RoundedImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    // arg
    protected FootPrintBean footPrint;

    /**
     * localFieldCount is handed straight to ViewDataBinding and sets how many observable fields
     * the subclass can register.
     */
    protected FootPrintItemBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatarImage, ConstraintLayout rootLayout, TextView title, TextView subTitle, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.titleText = title;
        this.subtitleText = subTitle;
        this.valueText = value;
    }

    public abstract void setFootPrint(FootPrintBean footPrint);
}
