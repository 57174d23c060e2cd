/*
 * Abstract binding for a row with an icon, an arrow image, a label, a tag and a value text. The
 * constructor stores each view in a public final field, and the class declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

/**
 * ViewDataBinding 基类
 */
public abstract class ItemTagBinding extends ViewDataBinding {

    public final ImageView ivIcon;

    public final ImageView ivArrow;

    public final TextView tvLabel;

    /**
     * Typed as RTextView from an outside widget library, so code that uses this field depends on
     * that class.
     */
    public final RTextView tvTag;

    public final TextView tvValue;

    protected ItemTagBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView ivIcon, ImageView ivArrow, TextView tvLabel, RTextView tvTag,
                             TextView tvValue) {
        // Only stores the views given by the subclass, after handing localFieldCount to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.tvLabel = tvLabel;
        this.tvTag = tvTag;
        this.tvValue = tvValue;
    }
}
