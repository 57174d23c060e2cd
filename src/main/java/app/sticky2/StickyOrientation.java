/*
 * Lets sticky-header code ask a RecyclerView for its scroll orientation and whether its layout
 * runs reversed.
 */
package app.sticky2;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyOrientation {
    int getOrientation(RecyclerView parent);

    boolean isReverseLayout(RecyclerView parent);
}
