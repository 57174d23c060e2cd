package app.sticky;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky2.StickyOrientation;


/**
 * An implementation of {@link HeaderViewProvider} that caches the header view for every
 * header id.
 */
public class CachedHeaderProvider implements HeaderViewProvider {

    /**
     * Keyed by the adapter's header id. Entries are never removed or replaced here, so a cached
     * header keeps its first binding and layout.
     */
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();
    private final StickyHeaderAdapter adapter;
    private final StickyOrientation directionHelper;

    public CachedHeaderProvider(StickyHeaderAdapter adapter, StickyOrientation directionHelper) {
        this.adapter = adapter;
        this.directionHelper = directionHelper;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int adapterPosition) {
        // The cache key is the header id, not the position, so every position that reports the
        // same id gets the same view.
        long headerId = adapter.getHeaderId(adapterPosition);
        View headerView = viewCache.get(headerId);
        if (headerView == null) {
            // Creating, binding, measuring and laying out happen only on a cache miss. A hit
            // returns the view exactly as it was laid out the first time.
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, adapterPosition);
            headerView = holder.itemView;

            // A label could not have set any width or height params
            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            // getChildMeasureSpec below reads width and height from these params, so they must be
            // non-null first.
            if (layoutParams == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // We give as parameter the widthSpec and heightSpec of the RecyclerView
            // that is the largest visual space for a label
            int widthSpec;
            int heightSpec;
            // The cross axis gets the list's exact size and the scroll axis is unspecified. A
            // vertical list's header therefore spans the full width and takes whatever height it
            // needs.
            if (directionHelper.getOrientation(parent) == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else { // Horizontal
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Save how much space our label wants using layout params
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

            // Measure the label with the computed specs
            headerView.measure(childWidth, childHeight);

            // Get how much space that label will use and allocate it in the view
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

            viewCache.put(headerId, headerView);
        }
        return headerView;
    }
}
