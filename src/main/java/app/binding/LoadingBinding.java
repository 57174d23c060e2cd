/*
 * Abstract data binding base for a loading layout that keeps final references to its content
 * layout, progress bar and message text, passed in by the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding
{

    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;

    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ProgressBar progressBar, TextView messageText)
    {
        // Views are stored as given, without null checks.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
