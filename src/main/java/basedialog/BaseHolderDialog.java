/*
 * A dialog fragment base that inflates the subclass's layout, passes the inflated root to bindView
 * wrapped in a ViewHolder, and on start sizes the window from getDefaultWidth and
 * getDefaultLayout, which both default to WRAP_CONTENT.
 */
package basedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import viewholder.ViewHolder;

/**
 * Dialog base for the finger-guessing dialogs: inflates getLayoutId(), hands the root to
 * bindView through a ViewHolder and sizes the window with getDefaultWidth/getDefaultLayout.
 */
public abstract class BaseHolderDialog extends AppCompatDialogFragment {

    /**
     * Inflated in onCreateView each time the view is made.
     */
    public abstract int getLayoutId();

    public abstract void bindView(ViewHolder holder);

    /** Window height in px. */
    protected int getDefaultLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Window width in px. */
    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no title bar; theme 0 lets the style pick its default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because the dialog fragment places the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is made, so a recreated view is bound again.
        bindView(ViewHolder.wrap(view));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is built, so it is sized here rather than when
        // the view is created.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(getDefaultWidth(), getDefaultLayout());
        }
    }
}
