/*
 * A linear layout manager whose smooth scrolls run at a fixed speed set by speedFactor, using one
 * LinearSmoothScroller created in the constructor and reused for every call. Starting a new smooth
 * scroll while the last one is still running first jumps to the last target, so the two scrolls
 * don't overlap.
 */
package com.galderia.su.room.meetroom.other;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * describe：自定义 layoutManager,实现滑动调速
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {


    private Context context;
    private LinearSmoothScroller smoothScroller;

    /**
     * 滑动速度系数,毫秒/像素
     */
    private float speedFactor = 0.2f;

    /**
     * 记录目标位置
     */
    private int mPendingPosition = RecyclerView.NO_POSITION;


    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returned as milliseconds per pixel regardless of screen density; at 0.2, a
                // 1000-pixel scroll takes about 200 ms.
                return speedFactor;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

        };
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // mPendingPosition is never cleared, so isRunning alone decides whether the jump happens.
        if (smoothScroller.isRunning() && mPendingPosition != RecyclerView.NO_POSITION) {
            // 上次滚动未结束，先直接跳到其目标位置
            scrollToPosition(mPendingPosition);
        }
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        mPendingPosition = position;
    }
}
