package mf;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.linkedaudio.channel.R;

/**
 * Status page for a screen without data: an optional picture over a line of text. A click on it
 * goes to the load listener, which screens use to retry.
 */
public class EmptyStateFragment extends Fragment {

    /**
     * These keys are package-private so that EmptyStateFactory can write the arguments under the
     * same names this fragment reads.
     */
    static final String KEY_IMAGE = "image";
    static final String KEY_TEXT = "text";

    private View.OnClickListener loadListener;

    public void setLoadListener(View.OnClickListener listener) {
        loadListener = listener;
    }

    /** The text shown when the arguments give none. */
    protected CharSequence defaultText() {
        return getString(R.string.no_data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment without arguments gets an empty bundle, so the image reads as 0 and the text
        // as null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int image = args.getInt(KEY_IMAGE);
        // An image id of 0 means no picture, and no ImageView is added.
        if (image != 0) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setImageResource(image);
            root.addView(imageView);
        }
        TextView textView = new TextView(inflater.getContext());
        CharSequence text = args.getCharSequence(KEY_TEXT);
        // Both a null and an empty text fall back to defaultText. For example, "" shows the
        // no-data string, or the network-error string in NetworkErrorFragment.
        textView.setText(text != null && text.length() > 0 ? text : defaultText());
        textView.setGravity(Gravity.CENTER);
        root.addView(textView);
        // The loadListener field is read on each click, not captured, so a later setLoadListener
        // call takes effect; while it is null, a click does nothing.
        root.setOnClickListener(v -> {
            if (loadListener != null) {
                loadListener.onClick(v);
            }
        });
        return root;
    }
}
