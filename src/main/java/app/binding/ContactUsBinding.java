/*
 * Plain view binding for the contact-us layout. inflate builds the tree from
 * R.layout.activity_contact_us_view and hands it to bind, which finds the progress bar, toolbar
 * and web view by ID and wraps them together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

public final class ContactUsBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final AppToolBar toolbar;

    public final WebView webView;

    private ContactUsBinding(LinearLayout rootView,
                             ProgressBar progressBar,
                             AppToolBar toolbar,
                             WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached to anything.
     */
    public static ContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and then adds the root by hand, so parent must be
        // non-null whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_contact_us_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactUsBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before checking the result, so breaking out leaves id
        // naming the first missing view. For example, a missing toolbar makes the message carry
        // the resource name of R.id.toolbar.
        missingId: {
            id = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new ContactUsBinding((LinearLayout) rootView, progressBar, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
