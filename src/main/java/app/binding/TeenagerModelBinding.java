/*
 * View binding for the teenager mode screen layout. inflate builds the view tree from
 * R.layout.activity_teenager_model, optionally adds it to a parent, and passes the result to bind.
 * bind finds one image and three text views by id and wraps them with the LinearLayout root. The
 * lookups run in a fixed order, and the first missing view ends the search with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

public final class TeenagerModelBinding {
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final TextView tvCloseTeenagerModel;
    @NonNull
    public final TextView tvIKnown;
    @NonNull
    public final TextView tvOpenText;
    /**
     * Private and exposed only through getRoot, so the root stays the view the other fields were
     * looked up in.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private TeenagerModelBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivOpen, @NonNull TextView tvCloseTeenagerModel, @NonNull TextView tvIKnown, @NonNull TextView tvOpenText) {
        this.rootLayout = rootLayout;
        this.ivOpen = ivOpen;
        this.tvCloseTeenagerModel = tvCloseTeenagerModel;
        this.tvIKnown = tvIKnown;
        this.tvOpenText = tvOpenText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TeenagerModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root element's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenagerModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated view itself; attaching is done
        // separately so bind never receives the parent.
        View rootView = inflater.inflate(R.layout.activity_teenager_model, root, false);
        if (attachToParent) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TeenagerModelBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that a failure reports the right view. For
        // example, if tv_i_known is absent, the message names tv_i_known after iv_open and
        // tv_close_teenager_model were already found.
        int id = R.id.iv_open;
        ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
        if (ivOpen != null) {
            id = R.id.tv_close_teenager_model;
            TextView tvCloseTeenagerModel = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseTeenagerModel != null) {
                id = R.id.tv_i_known;
                TextView tvIKnown = ViewBindings.findChildViewById(rootView, id);
                if (tvIKnown != null) {
                    id = R.id.tv_open_text;
                    TextView tvOpenText = ViewBindings.findChildViewById(rootView, id);
                    if (tvOpenText != null) {
                        // The root is cast to LinearLayout, so a layout whose root is another type
                        // fails here with ClassCastException.
                        return new TeenagerModelBinding((LinearLayout) rootView, ivOpen, tvCloseTeenagerModel, tvIKnown, tvOpenText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the saved numeric id
        // into the name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
