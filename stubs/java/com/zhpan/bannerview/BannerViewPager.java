/* Stand-in for BannerViewPager (com.zhpan.bannerview, not served): only the members the app calls.
 * A ViewPager2 of pages from a BaseBannerAdapter with a row of indicator dots; while auto-play is on and its lifecycle
 * is resumed it turns to the next page every interval, wrapping from the last page to the first when it may loop.
 * The multi-page style shows the neighbours, scaled down, revealWidth px on each side. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Dots dots;
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener pageClickListener;
    /** The page style that shows the neighbouring pages scaled down. */
    public static final int MULTI_PAGE_SCALE = 8;

    private int interval = 3000;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int pageMargin;
    private int revealWidth;
    private int pageStyle;
    private float pageScale = 1f;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            int next = viewPager.getCurrentItem() + 1;
            // In this stub a loop turns from the last page straight back to the first through next
            // % count (5 pages: from page 4 to page 0), unlike BannerViewPager, which gives a
            // looping banner a far larger item count so the pages keep scrolling in one direction.
            if (count > 1 && (next < count || canLoop)) {
                viewPager.setCurrentItem(next % count, true);
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        applyPageStyle();
        return this;
    }

    private void applyPageStyle() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        View pages = viewPager.getChildAt(0);
        if (pageStyle == MULTI_PAGE_SCALE) {
            final float scale = pageScale;
            transformer.addTransformer((page, position) -> {
                float factor = scale + (1 - scale) * (1 - Math.min(1f, Math.abs(position)));
                page.setScaleY(factor);
            });
            viewPager.setOffscreenPageLimit(1);
            if (pages instanceof RecyclerView) {
                pages.setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0);
                ((RecyclerView) pages).setClipToPadding(false);
            }
        }
        viewPager.setPageTransformer(transformer);
    }

    /** Rounds the corners of the pages by radius px. */
    public BannerViewPager<T> setRoundCorner(final int radius) {
        viewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        viewPager.setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        dots.setVisibility(visibility);
        return this;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    /** The time a page turn takes; ViewPager2 uses its own smooth-scroll time, so this is kept only. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        // The duration is ignored in this stub, unlike BannerViewPager, which applies it to the
        // scroll of each page turn.
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        dots.normalColor = normalColor;
        dots.checkedColor = checkedColor;
        dots.invalidate();
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<? extends T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set mAdapter for BannerViewPager");
        }
        mAdapter.setPageClickListener(pageClickListener);
        viewPager.setAdapter(mAdapter);
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (mAdapter == null) {
            return;
        }
        if (data != null) {
            mAdapter.setData(data);
        }
        if (viewPager.getAdapter() != mAdapter) {
            viewPager.setAdapter(mAdapter);
        }
        dots.invalidate();
        startLoop();
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        stopLoop();
        if (autoPlay && mAdapter != null && mAdapter.getItemCount() > 1) {
            postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        removeCallbacks(turnPage);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** One dot per page, the current one in the checked colour. */
    private final class Dots extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int normalColor = Color.LTGRAY;
        int checkedColor = Color.WHITE;

        Dots(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RecyclerView.Adapter<?> pages = viewPager.getAdapter();
            int count = pages == null ? 0 : pages.getItemCount();
            if (count <= 1) {
                return;
            }
            float radius = getHeight() / 4f;
            float gap = radius * 3;
            float start = (getWidth() - gap * (count - 1)) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == viewPager.getCurrentItem() ? checkedColor : normalColor);
                canvas.drawCircle(start + gap * i, getHeight() / 2f, radius, paint);
            }
        }
    }
}
