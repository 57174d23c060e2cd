/*
 * Holds typed references to a layout's views for Android data binding: a Banner2, a container,
 * three text views, a RecyclerView, a footer text view and a FrameLayout. A subclass supplies them
 * through the protected constructor, which stores each one in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.widget.banner.Banner2;

public abstract class BannerPageBinding extends ViewDataBinding {

    @NonNull
    public final Banner2 banner;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The last three parameters fill fields declared after the constructor; Java lets a
     * constructor assign final fields wherever they are declared, so their position in the file
     * has no effect.
     */
    protected BannerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Banner2 banner, LinearLayout containerLayout,
                                TextView firstText, TextView secondText, TextView thirdText,
                                RecyclerView itemList, TextView footerText, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.containerLayout = containerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.itemList = itemList;
        this.footerText = footerText;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final FrameLayout contentFrame;
}
