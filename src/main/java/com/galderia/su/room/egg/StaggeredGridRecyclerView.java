/*
 * RecyclerView that gives grid row and column positions to layout animations, so a
 * GridLayoutAnimationController can stagger children across rows and columns. It does this only
 * when the layout manager is a GridLayoutManager or StaggeredGridLayoutManager and an adapter is
 * set. Otherwise it keeps the default parameters.
 */
package com.galderia.su.room.egg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridRecyclerView extends RecyclerView {

    public StaggeredGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();
        // Without an adapter or a grid-type layout manager, the base class supplies the
        // parameters.
        if (getAdapter() == null || !(lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager)) {
            super.attachLayoutAnimationParameters(child, params, index, count);
            return;
        }
        GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

        // Parameters already attached to the child's LayoutParams are reused and are created only
        // on the first pass.
        if (animationParams == null) {
            animationParams = new GridLayoutAnimationController.AnimationParameters();
            params.layoutAnimationParameters = animationParams;
        }
        int columnsCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm)
                .getSpanCount() : ((StaggeredGridLayoutManager) lm).getSpanCount();

        animationParams.count = count;
        animationParams.index = index;
        animationParams.columnsCount = columnsCount;
        animationParams.rowsCount = count / columnsCount;

        // Positions are counted back from the last child, so the final item lands in the
        // bottom-right cell. With 9 children and 3 spans, index 0 gives inverted 8, column 0, row
        // 0, and index 8 gives inverted 0, column 2, row 2.
        final int invertedIndex = count - 1 - index;
        animationParams.column = columnsCount - 1 - (invertedIndex % columnsCount);
        animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columnsCount;
    }
}
