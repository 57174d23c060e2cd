/*
 * View binding for a dialog layout with a close image, a RecyclerView and a SmartRefreshLayout.
 * bind looks up each child by id under the given root and returns a holder with all three, or
 * throws if any is absent. The root itself is kept private.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for a specific layout.
 */
public final class ListDialogBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ListDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Lookups run in the order iv_close, recycler_view, swipe_refresh, and id always holds the one
     * being tried. A break therefore leaves the first missing id for the error message. The root
     * must be a FrameLayout, since it is cast before the constructor runs.
     */
    @NonNull
    public static ListDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ListDialogBinding((FrameLayout) rootView, closeButton, recyclerView,
                    refreshLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
