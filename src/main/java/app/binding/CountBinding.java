/*
 * Abstract data-binding holder that keeps three views in public final fields; a concrete subclass
 * supplies them through the constructor, which first passes the component, root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

public abstract class CountBinding extends ViewDataBinding {
    public final TextView titleText;

    public final RTextView tvOk;

    public final TextView valueText;

    protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RTextView actionText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        // tvOk receives the actionText argument, so that view is reached under the name tvOk.
        this.tvOk = actionText;
        this.valueText = valueText;
    }
}
