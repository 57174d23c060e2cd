/*
 * Reports the row under each finger-down on a RecyclerView to a Callback, with the row's view and
 * adapter position. The listener sees every touch only to feed its GestureDetector and always
 * returns false, so scrolling and row click listeners still get the event. It remembers the
 * RecyclerView from the latest intercepted event, which onDown then reads.
 */
package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which row of a RecyclerView a finger went down on, before the row's own click listeners
 * run; touches are never consumed.
 */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        void onItemTouched(View view, int position);
    }

    private final GestureDetector detector;
    private final Callback callback;
    private RecyclerView recyclerView;

    public ItemTouchListener(Context context, Callback callback) {
        this.callback = callback;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // recyclerView is set in onInterceptTouchEvent just before the detector runs, so
                // it is not null here.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION, -1, for a row being removed;
                    // the callback receives it as is.
                    ItemTouchListener.this.callback.onItemTouched(child, recyclerView.getChildAdapterPosition(child));
                }
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        recyclerView = rv;
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
