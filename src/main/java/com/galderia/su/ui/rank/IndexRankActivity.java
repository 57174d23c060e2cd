/*
 * Shows four RankListFragment pages in a ViewPager under a tab strip and runs a one-second tick
 * that pages can subscribe to. onCreate inflates the bound layout and calls setupTabs, which
 * builds the tabs, the fragments and the pager, selects the page named by the INDEX extra, and
 * then creates the listener set and starts the timer. Each tick goes from the RxJava interval
 * through dispatchTick to every registered TickListener on the main thread. onDestroy disposes the
 * timer before dropping the listener set.
 */
package com.galderia.su.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.LanguageUtils;
import com.torsabex.home.TabInfo;
import com.galderia.su.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.tabs.TabNavigatorAdapter;

import app.binding.TabPagerBinding2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;

import com.galderia.su.ui.widget.magicindicator.FragmentContainerHelper;

import ui.rank.RankListFragment;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class IndexRankActivity extends BaseActivity implements TabNavigatorAdapter.OnTabClickListener {
    private TabPagerBinding2 binding;
    private RankListFragment[] fragments = new RankListFragment[4];
    private RankPagerAdapter adapter;
    /**
     * This set is guarded by synchronizing on itself. It is null before setupTimer runs and after
     * onDestroy, so add, remove and dispatch are only valid between those two points.
     */
    private HashSet<TickListener> listeners;
    private Disposable timer;

    // Emits a tick every second and forwards it to the registered listeners
    private void startTimer() {
        // This guard stops a second call from starting a parallel interval while one is live.
        // After stopTimer, a new call creates a fresh interval whose count starts again at 0.
        if (this.timer == null || this.timer.isDisposed()) {
            // interval emits 0 at once and then 1, 2, 3 one second apart. Counting runs on the io
            // scheduler, but observeOn delivers each value on the main thread, so listeners may
            // touch views.
            this.timer = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long num) throws Exception {
                    IndexRankActivity.this.dispatchTick(num.longValue());
                }
            });
        }
    }

    /**
     * Copies the set under its lock and then calls listeners from the copy without holding the
     * lock. A listener can therefore add or remove itself inside onTick without a
     * ConcurrentModificationException, and such a change takes effect on the next tick. HashSet
     * gives no fixed calling order.
     */
    private void dispatchTick(long value) {
        HashSet<TickListener> array = new HashSet<>();
        synchronized (this.listeners) {
            array = (HashSet) this.listeners.clone();
        }
        Iterator<TickListener> it = array.iterator();
        while (it.hasNext()) {
            TickListener listener = it.next();
            listener.onTick(value);
        }
    }

    private void stopTimer() {
        if (this.timer != null && !this.timer.isDisposed()) {
            this.timer.dispose();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IndexRankActivity.class);
        context.startActivity(intent);
    }

    /**
     * rankType is stored as the INDEX extra and read back as a pager position, not as the fragment
     * argument. For example, start(context, 1) opens the second page, whose fragment was created
     * with 0.
     */
    public static void start(Context context, int rankType) {
        Intent intent = new Intent(context, IndexRankActivity.class);
        intent.putExtra("INDEX", rankType);
        context.startActivity(intent);
    }

    @Override
    protected boolean blackStatusBar() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (TabPagerBinding2) DataBindingUtil.setContentView(this, R.layout.activity_home_rank);
        setupTabs();
        this.binding.imageView.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is disposed before the set is cleared, so ticks stop before dispatchTick could
        // meet a null set.
        stopTimer();
        this.listeners = null;
    }

    private void setupTabs() {
        List<TabInfo> tabs = new ArrayList<>();
        // TabInfo ids 0 to 3 follow insertion order and match pager positions, because onTabClick
        // passes the position straight to setCurrentItem.
        tabs.add(new TabInfo(0, getString(R.string.rank_money_title)));
        tabs.add(new TabInfo(1, getString(R.string.rank_heart_title)));
        tabs.add(new TabInfo(2, getString(R.string.rank_room_title)));
        tabs.add(new TabInfo(3, getString(R.string.rank_clan_title)));
        TabNavigatorAdapter indicatorAdapter = new TabNavigatorAdapter(this, tabs, true);
        indicatorAdapter.setOnTabClickListener(this);
        indicatorAdapter.setTextSize(18);
        indicatorAdapter.setMinScale(0.8f);
        indicatorAdapter.setNormalColor(R.color.color_ffffffff);
        indicatorAdapter.setSelectedColor(R.color.color_ffffffff);
        indicatorAdapter.setIndicatorColor(R.color.transparent);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(indicatorAdapter);
        this.binding.indicator.setNavigator(commonNavigator);
        // With view state saving off, the pager does not restore its own saved page, which leaves
        // the INDEX extra read below to choose the starting page.
        this.binding.pager.setSaveEnabled(false);
        ViewPagerHelper.bind(this.binding.indicator, this.binding.pager);
        // Positions 0 and 1 receive fragment arguments 1 and 0, while positions 2 and 3 receive 2
        // and 3.
        this.fragments[0] = RankListFragment.newInstance(1);
        this.fragments[1] = RankListFragment.newInstance(0);
        this.fragments[2] = RankListFragment.newInstance(2);
        this.fragments[3] = RankListFragment.newInstance(3);
        this.adapter = new RankPagerAdapter(getSupportFragmentManager());
        // With a limit of 2, page 0 keeps pages 1 and 2 loaded, and page 3 keeps pages 1 and 2.
        // From page 1 or page 2, all four pages stay loaded.
        this.binding.pager.setOffscreenPageLimit(2);
        this.binding.pager.setAdapter(this.adapter);
        // Animates the indicator with an overshoot curve over 300 ms each time the listener added
        // next reports a selected page.
        final FragmentContainerHelper pageHelper = new FragmentContainerHelper(this.binding.indicator);
        pageHelper.setInterpolator(new OvershootInterpolator(2.0f));
        pageHelper.setDuration(300);
        this.binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageHelper.handlePageSelected(position);
            }
        });
        // A missing extra falls back to 0, the first page. The value goes through onTabClick, so
        // an intent and a tab tap take the same path.
        int position = getIntent().getIntExtra("INDEX", 0);
        onTabClick(position);
        setupTimer();
    }

    private  void onBackClick(View v) {
        finish();
    }

    private void setupTimer() {
        this.listeners = new HashSet<>();
        startTimer();
    }

    public void addTickListener(TickListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public void removeTickListener(TickListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public void onTabClick(int position) {
        this.binding.pager.setCurrentItem(position);
    }

    /**
     * onTick receives the interval count: 0 on the first tick, then one higher each second after
     * the timer starts.
     */
    interface TickListener {
        void onTick(long j);
    }

    private class RankPagerAdapter extends FragmentStatePagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for this position instead of creating a new one, so
            // every request for a position yields the same fragment object.
            return IndexRankActivity.this.fragments[position];
        }

        @Override
        public int getCount() {
            return IndexRankActivity.this.fragments == null ? 0 : IndexRankActivity.this.fragments.length;
        }
    }
}
