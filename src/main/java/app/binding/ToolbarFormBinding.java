/*
 * Abstract data-binding base for a form screen with a toolbar, title and subtitle text, three
 * EditText inputs in three LinearLayout rows, four images and an action text. Its constructor
 * forwards the parent, the root view and the observed-field count to ViewDataBinding, then stores
 * each view in a public final field. Subclasses only need to locate the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;

public abstract class ToolbarFormBinding extends ViewDataBinding {
    // views
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final EditText etFirst;
    public final EditText etSecond;
    public final EditText etThird;
    public final android.widget.ImageView ivFirst;
    public final android.widget.ImageView ivSecond;
    public final android.widget.ImageView ivThird;
    public final android.widget.ImageView ivFourth;
    public final TextView tvAction;
    public final android.widget.LinearLayout llFirst;
    public final android.widget.LinearLayout llSecond;
    public final android.widget.LinearLayout llThird;
    public final AppToolBar toolbar;

    /**
     * Views are stored as given with no null check, so a subclass that passes null leaves that
     * field null.
     */
    protected ToolbarFormBinding(Object parent,
                                 View root,
                                 int localFieldCount,
                                 TextView tvTitle,
                                 TextView tvSubtitle,
                                 EditText etFirst,
                                 EditText etSecond,
                                 EditText etThird,
                                 android.widget.ImageView ivFirst,
                                 android.widget.ImageView ivSecond,
                                 android.widget.ImageView ivThird,
                                 android.widget.ImageView ivFourth,
                                 TextView tvAction,
                                 android.widget.LinearLayout llFirst,
                                 android.widget.LinearLayout llSecond,
                                 android.widget.LinearLayout llThird,
                                 AppToolBar toolbar) {
        // localFieldCount sizes the observer slots; a subclass with no observed data passes 0.
        super(parent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.tvAction = tvAction;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.toolbar = toolbar;
    }
}
