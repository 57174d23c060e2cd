/*
 * Binding helpers for RecyclerView: one attaches a ListAdapter and feeds it lists, one trims item
 * animations, and one forces a full redraw. bindRecyclerList keeps no state of its own; the
 * adapter attached on the first call makes every later call a plain list update.
 */
package app.binding.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * <p> RecyclerView绑定 </p>
 *
 */
public class RecyclerViewBindingAdapters {

    /**
     * A null view or list returns before the adapter is touched. The setup branch runs only while
     * the view has no adapter, so the scroll observer is registered once per view, and later calls
     * only submitList, which ListAdapter diffs against the previous list.
     */
    public static void bindRecyclerList(final RecyclerView recyclerView, final ListAdapter adapter, List list, final boolean toTopScroll, final boolean toBottomScroll) {
        if (recyclerView == null || list == null) {
            return;
        }
        if (recyclerView.getAdapter() == null) {
            // The layout manager is swapped for a fresh instance that copies the span count and
            // orientation, with reverse layout turned off for the linear case. GridLayoutManager
            // must be tested before LinearLayoutManager because it extends it; otherwise grids
            // would turn into plain lists.
            if (recyclerView.getLayoutManager() != null) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    int spanCount = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    int orientation = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, orientation));
                }
            }
            recyclerView.setAdapter(adapter);
            // On any insert, top scroll wins when both flags are set. Bottom scroll targets the
            // current item count minus one; for example, 10 items scrolls to position 9.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    if (toTopScroll) {
                        recyclerView.scrollToPosition(0);
                    } else if (toBottomScroll) {
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }
                }
            });
        }
        adapter.submitList(list);
    }

    /**
     * Only a true flag changes the animator: adds animate over 500 ms, while changes, moves and
     * removals become instant, and change crossfades are switched off. The cast needs the animator
     * to be a SimpleItemAnimator.
     */
    public static void setNoItemAnimation(RecyclerView recyclerView, boolean yesAnim) {
        if (yesAnim) {
            recyclerView.getItemAnimator().setAddDuration(500);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Runs only when the flag is true and an adapter is attached. Attached child views are removed
     * first, and then a full data change is signalled, so every visible row is bound again.
     */
    public static void clearAndRefresh(RecyclerView recyclerView, boolean clearRefresh) {
        if (clearRefresh && recyclerView != null && recyclerView.getAdapter() != null) {
            boolean haveViews = recyclerView.getChildCount() > 0;
            if (haveViews) {
                recyclerView.removeAllViews();
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
