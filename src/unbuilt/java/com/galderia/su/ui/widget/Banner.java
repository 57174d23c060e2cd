/*
 * Wraps a carousel so that it keeps horizontal swipes from its parent, while letting the parent
 * take vertical scrolls and gestures that start near the left edge. dispatchTouchEvent records the
 * down position and sums the absolute movement on each axis since that down. On every move it
 * decides again whether the parent may intercept. The carousel is paused or resumed as its
 * visibility changes.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import carousel.CarouselView;

public class Banner extends CarouselView {
    private float lastX;
    private float lastY;
    private float downX;
    private float horizontalDistance; // 水平距离 自上次down后
    private float verticalDistance; // 竖直距离 自上次down后

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event first blocks parent interception; only the move branch can lift it again.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalDistance = 0;
                horizontalDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                horizontalDistance += Math.abs(currentX - lastX);
                verticalDistance += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                // 起点靠左或以竖直滑动为主时允许父布局拦截
                if (downX < 100 || horizontalDistance < verticalDistance) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, whether INVISIBLE or GONE, pauses the carousel.
        if (visibility != VISIBLE) {
            pause();
        } else {
            resume();
        }
    }
}
