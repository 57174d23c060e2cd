/*
 * Looks up three required child views of a dialog root and holds them as final fields. The static
 * bind method searches the root for each id in turn. On the first id it cannot find, it leaves the
 * block and throws an exception that names that id's resource. The private constructor is reached
 * only once all three views are found, so every field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

/**
 * View binding of the dialog_truntable_setting layout: the list of turntable options, the gold
 * count and the start button.
 */
public final class DialogTurntableBinding implements ViewBinding {
    private final @NonNull View rootView;

    public final @NonNull RecyclerView rvTurntable;

    public final @NonNull TextView tvTurntableNum;

    public final @NonNull TextView tvTurntableStart;

    private DialogTurntableBinding(@NonNull View rootView, @NonNull RecyclerView rvTurntable,
            @NonNull TextView tvTurntableNum, @NonNull TextView tvTurntableStart) {
        this.rootView = rootView;
        this.rvTurntable = rvTurntable;
        this.tvTurntableNum = tvTurntableNum;
        this.tvTurntableStart = tvTurntableStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurntableBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first missing view, leaving id set to that view's id: if
        // rv_turntable is found but tv_turntable_num is not, id holds R.id.tv_turntable_num when
        // the block ends.
        missingId: {
            id = R.id.rv_turntable;
            RecyclerView rvTurntable = ViewBindings.findChildViewById(rootView, id);
            if (rvTurntable == null) {
                break missingId;
            }
            id = R.id.tv_turntable_num;
            TextView tvTurntableNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTurntableNum == null) {
                break missingId;
            }
            id = R.id.tv_turntable_start;
            TextView tvTurntableStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTurntableStart == null) {
                break missingId;
            }
            // Reached only when all three lookups returned a view.
            return new DialogTurntableBinding(rootView, rvTurntable, tvTurntableNum, tvTurntableStart);
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
