package app.sticky;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementations return the view to use as the header for the item at an adapter position.
 */
public interface HeaderViewProvider {
    /**
     * Returns the header view for the item at the given position.
     *
     * @param parent          The RecyclerView which is responsible for showing this header View.
     * @param adapterPosition Position of the item in the adapter.
     *
     * @return A header View for the item at the given position.
     */
    View getHeaderView(RecyclerView parent, int adapterPosition);
}
