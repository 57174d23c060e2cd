/*
 * Abstract base that holds a toolbar screen's views as public final fields: top, body, content,
 * bottom and footer containers, a toolbar, five icons, a timer and two titles. It also keeps a
 * protected click listener that subclasses store through setClickListener. The constructor only
 * assigns the references it receives and binds no data.
 */
package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public final FrameLayout layoutBody;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutTop;
    /**
     * Subclasses write this in setClickListener; nothing in this class reads or sets it.
     */
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Parameter order differs from the field order, so subclasses must pass views in this
     * sequence: layoutTop and layoutBody first, then the five icons, then the remaining
     * containers, the toolbar, the timer and the two texts.
     */
    protected ToolbarContentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout layoutTop, android.widget.FrameLayout layoutBody, android.widget.ImageView ivBack, android.widget.ImageView ivRight, android.widget.ImageView ivLeft, android.widget.ImageView ivExtra, android.widget.ImageView ivMore, android.widget.LinearLayout layoutBottom, android.widget.LinearLayout layoutFooter, com.renlabex.library_ui.widget.AppToolBar toolbar, android.widget.LinearLayout layoutContent, android.widget.Chronometer timer, android.widget.TextView tvTitle, android.widget.TextView tvSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBody = layoutBody;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.ivLeft = ivLeft;
        this.ivExtra = ivExtra;
        this.ivMore = ivMore;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.toolbar = toolbar;
        this.layoutContent = layoutContent;
        this.timer = timer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Each subclass decides how the listener reaches its views.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final ImageView ivLeft;
    public final ImageView ivExtra;
    public final ImageView ivMore;
    public final AppToolBar toolbar;
    public final Chronometer timer;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
}
