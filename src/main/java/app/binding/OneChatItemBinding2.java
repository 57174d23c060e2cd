/*
 * Abstract holder for a chat item's views: four images and two labels, stored as public final
 * fields set by a subclass constructor. It also has a protected item view model that this class
 * never assigns and no setter for it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.onechat.OneChatViewModel;

public abstract class OneChatItemBinding2 extends ViewDataBinding {
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final TextView label1;
    public final TextView label2;
    protected OneChatViewModel item;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed slots.
     */
    protected OneChatItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, TextView label1, TextView label2) {
        super(bindingComponent, root, localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.label1 = label1;
        this.label2 = label2;
    }
}
