/*
 * View binding for the jewel box dialog layout. inflate builds the view tree from
 * R.layout.dialog_get_jewel_box, optionally adds it to a parent, and hands the result to bind.
 * bind looks up six required child views by id and returns a binding holding them together with
 * the FrameLayout root. The lookups run in a fixed order and stop at the first missing view, which
 * is named by resource in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

public final class GetJewelBoxBinding {
    @NonNull
    public final ImageView ivCloseBox;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llTreasureReward;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Private and reachable only through getRoot, so callers cannot swap the root that the other
     * fields were found in.
     */
    @NonNull
    private final FrameLayout rootLayout;

    private GetJewelBoxBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView ivCloseBox, @NonNull ImageView ivTop, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTreasureReward, @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.ivCloseBox = ivCloseBox;
        this.ivTop = ivTop;
        this.llEmpty = llEmpty;
        this.llTreasureReward = llTreasureReward;
        this.progressLoading = progressLoading;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static GetJewelBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetJewelBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new view itself rather than
        // the parent, so bind always receives the dialog's own root even when the view is attached
        // below.
        View rootView = inflater.inflate(R.layout.dialog_get_jewel_box, root, false);
        if (attachToParent) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GetJewelBoxBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // that was not found. For example, if ll_empty is absent, the message names ll_empty even
        // though iv_close_box and iv_top were found.
        int id = R.id.iv_close_box;
        ImageView ivCloseBox = ViewBindings.findChildViewById(rootView, id);
        if (ivCloseBox != null) {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop != null) {
                id = R.id.ll_empty;
                LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
                if (llEmpty != null) {
                    id = R.id.ll_treasure_reward;
                    LinearLayout llTreasureReward = ViewBindings.findChildViewById(rootView, id);
                    if (llTreasureReward != null) {
                        id = R.id.loading_progress;
                        ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
                        if (progressLoading != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                // The root is cast to FrameLayout, so a layout whose top element
                                // is another type fails here with ClassCastException instead of
                                // the missing-view error.
                                return new GetJewelBoxBinding((FrameLayout) rootView, ivCloseBox, ivTop, llEmpty, llTreasureReward, progressLoading, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved numeric id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
