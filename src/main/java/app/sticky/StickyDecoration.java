/*
 * Decorates a list with group headers. getItemOffsets opens a gap before the first item of each
 * group. onDrawOver draws that group's header into the gap, and draws the header of the first
 * visible child pinned at the list's start. hasNewHeader decides where groups start, and the
 * header views come from the provider. Each draw pass refills headerRects, which
 * findHeaderPositionUnder reads when ItemClickHelper checks a tap.
 */
package app.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sticky2.LinearStickyOrientation;
import app.sticky2.StickyOrientation;
import app.ui.decor.ItemDecorationHelper;
import offset.ItemOffsetCalculator;

/**
 * Draws a header above the first item of each header group of a LinearLayoutManager list, and
 * keeps the header of the topmost visible group pinned at the top until the next header pushes
 * it out.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    private final StickyOrientation orientation;
    private final HeaderViewProvider headerProvider;
    private final ItemDecorationHelper renderer;
    private final ItemOffsetCalculator offsetCalculator = new ItemOffsetCalculator();
    /** Where each header was drawn last, by adapter position, for finding a tapped header. */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * A scratch rect rewritten by every computeMargins call, so its values are only good until the
     * next header is measured.
     */
    private final Rect margins = new Rect();

    public StickyDecoration(StickyHeaderAdapter adapter) {
        this(adapter, new LinearStickyOrientation());
    }

    private StickyDecoration(StickyHeaderAdapter adapter, StickyOrientation orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
        this.headerProvider = new CachedHeaderProvider(adapter, orientation);
        this.renderer = new ItemDecorationHelper(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only the first item of a group gets a gap; items with a negative header id never get
        // one.
        if (position == RecyclerView.NO_POSITION || !hasNewHeader(position, orientation.isReverseLayout(parent))) {
            return;
        }
        View header = headerProvider.getHeaderView(parent, position);
        offsetCalculator.computeMargins(margins, header);
        if (orientation.getOrientation(parent) == RecyclerView.VERTICAL) {
            // For example, a header 48 high with top and bottom margins of 4 reserves 56 pixels
            // above the item.
            outRect.top = header.getHeight() + margins.top + margins.bottom;
        } else {
            outRect.left = header.getWidth() + margins.left + margins.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Cleared on every pass, so taps only match headers drawn in the current frame.
        headerRects.clear();
        int childCount = parent.getChildCount();
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        boolean reverse = orientation.isReverseLayout(parent);
        boolean vertical = orientation.getOrientation(parent) == RecyclerView.VERTICAL;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The first visible child always draws its group's header, even in mid-group; that is
            // the pinned header.
            boolean pinned = i == 0;
            if (!pinned && !hasNewHeader(position, reverse)) {
                continue;
            }
            if (adapter.getHeaderId(position) < 0) {
                continue;
            }
            View header = headerProvider.getHeaderView(parent, position);
            Rect bounds = headerBounds(parent, child, header, pinned, vertical);
            if (pinned) {
                pushOutByNextHeader(parent, bounds, header, i, vertical, reverse);
            }
            renderer.drawItem(parent, canvas, header, bounds);
            headerRects.put(position, bounds);
        }
    }

    private Rect headerBounds(RecyclerView parent, View child, View header, boolean pinned, boolean vertical) {
        offsetCalculator.computeMargins(margins, header);
        Rect bounds = new Rect();
        if (vertical) {
            int left = child.getLeft() + margins.left;
            // Unpinned headers sit in the gap that getItemOffsets reserved above the child.
            int top = child.getTop() - header.getHeight() - margins.bottom;
            if (pinned) {
                // For example, with the child's top at -100, a header 48 high, zero margins and
                // zero padding, top is -148, clamped to 0, so the bounds are 0 to 48.
                top = Math.max(top, parent.getPaddingTop() + margins.top);
            }
            bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
        } else {
            int top = child.getTop() + margins.top;
            int left = child.getLeft() - header.getWidth() - margins.right;
            if (pinned) {
                left = Math.max(left, parent.getPaddingLeft() + margins.left);
            }
            bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
        }
        return bounds;
    }

    /**
     * Moves the pinned header back as far as the next group's header has come into its place.
     */
    private void pushOutByNextHeader(RecyclerView parent, Rect bounds, View header, int firstIndex,
                                     boolean vertical, boolean reverse) {
        // Looks for the first later child that starts a group and stops there, whether it
        // overlapped or not.
        for (int i = firstIndex + 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(next);
            if (position == RecyclerView.NO_POSITION || !hasNewHeader(position, reverse)) {
                continue;
            }
            View nextHeader = headerProvider.getHeaderView(parent, position);
            if (vertical) {
                int nextHeaderTop = next.getTop() - nextHeader.getHeight();
                // For example, the next child's top at 30 with a header 48 high gives
                // nextHeaderTop -18; against bounds ending at 48, the overlap is 66, so the pinned
                // header moves to -66 through -18.
                int overlap = bounds.bottom - nextHeaderTop;
                if (overlap > 0) {
                    bounds.offset(0, -overlap);
                }
            } else {
                int nextHeaderLeft = next.getLeft() - nextHeader.getWidth();
                int overlap = bounds.right - nextHeaderLeft;
                if (overlap > 0) {
                    bounds.offset(-overlap, 0);
                }
            }
            return;
        }
    }

    /**
     * True when the item at position starts a header group: it has a header id of 0 or more
     * that differs from the item before it (after it, for a reversed layout).
     */
    private boolean hasNewHeader(int position, boolean reverse) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // Worked case with header ids [0, 0, 1]: position 1 is false, position 2 is true, and
        // position 0 is true because it has no item before it.
        int previous = position + (reverse ? 1 : -1);
        if (previous < 0 || previous >= adapter.getItemCount()) {
            return true;
        }
        return adapter.getHeaderId(previous) != headerId;
    }

    /**
     * Returns the adapter position of the header drawn under (x, y), or -1 when there is none.
     */
    public int findHeaderPositionUnder(int x, int y) {
        // SparseArray keeps its keys sorted, so where rects overlap, the lowest adapter position
        // wins.
        for (int i = 0; i < headerRects.size(); i++) {
            if (headerRects.valueAt(i).contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }

    public View getHeaderView(RecyclerView parent, int position) {
        // Returns the same provider view that is drawn for that position.
        return headerProvider.getHeaderView(parent, position);
    }

    public StickyHeaderAdapter getAdapter() {
        return adapter;
    }
}
