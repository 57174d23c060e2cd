/*
 * Feeds the list's touch stream to a GestureDetector while a listener is set. A single tap is
 * checked against the header rects that StickyDecoration stored on its last draw; a hit is
 * reported with the header view, its position and its header id.
 */
package app.sticky;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the headers that a StickyDecoration draws: a header is no child view, so the
 * list itself would not see the tap.
 */
public class ItemClickHelper implements RecyclerView.OnItemTouchListener {
    private final GestureDetector tapDetector;
    private final RecyclerView recyclerView;
    private final StickyDecoration decoration;
    private Listener listener;

    public interface Listener {
        /**
         * itemView is the tapped header, position the adapter position it belongs to and itemId
         * its header id.
         */
        void onItemClick(View itemView, int position, long itemId);
    }

    /**
     * The decoration must be the one drawing on this list, since hits are looked up in its
     * recorded header rects.
     */
    public ItemClickHelper(final RecyclerView recyclerView, final StickyDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                // When no header is under the tap, it is not consumed and the list's children get
                // it as usual.
                if (position == -1) {
                    return false;
                }
                View headerView = decoration.getHeaderView(ItemClickHelper.this.recyclerView, position);
                long headerId = decoration.getAdapter().getHeaderId(position);
                listener.onItemClick(headerView, position, headerId);
                // The header is drawn rather than laid out, so the click sound is played on the
                // list instead.
                ItemClickHelper.this.recyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                // The up event is handed on to the header view itself.
                headerView.onTouchEvent(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Claiming the double tap makes the detector report the second down as handled.
                return true;
            }
        });
    }

    public void setOnItemClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The detector is fed only while a listener is set; this also keeps the listener call in
        // onSingleTapUp from running on null.
        if (listener != null && tapDetector.onTouchEvent(e)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
