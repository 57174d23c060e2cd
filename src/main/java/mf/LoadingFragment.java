/*
 * Builds the loading view in code from two resource ids that newInstance stores in the arguments.
 * For either id, 0 means that part keeps its default or is left out.
 */
package mf;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Status page while a screen loads: a spinner, or the given picture, over an optional text.
 */
public class LoadingFragment extends Fragment {

    private static final String KEY_IMAGE = "image";
    private static final String KEY_TEXT = "text";

    public static LoadingFragment newInstance(int drawablePic, int textId) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, drawablePic);
        args.putInt(KEY_TEXT, textId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, both ids read as 0, which gives a plain spinner with no text.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // The clickable root takes the touches that land on it, so the views below it don't get
        // them while the page shows.
        root.setClickable(true);
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        // A nonzero drawable id replaces the spinner's indeterminate drawable; the ProgressBar is
        // still added, and the picture is drawn in its place.
        if (args.getInt(KEY_IMAGE) != 0) {
            progressBar.setIndeterminateDrawable(inflater.getContext().getResources().getDrawable(args.getInt(KEY_IMAGE)));
        }
        root.addView(progressBar);
        // The text id is a string resource; with 0, no TextView is added.
        if (args.getInt(KEY_TEXT) != 0) {
            TextView textView = new TextView(inflater.getContext());
            textView.setText(args.getInt(KEY_TEXT));
            root.addView(textView);
        }
        return root;
    }
}
