/*
 * PagerAdapter that forwards every overridden call, including item lifecycle, state saving and
 * observer registration, unchanged to a wrapped adapter. On its own it behaves exactly like the
 * wrapped adapter. Subclasses can override single methods to change one behavior while the rest
 * still reach the delegate. Because observers are registered on the delegate, a ViewPager using
 * this wrapper is notified whenever the delegate's data changes.
 */
package com.galderia.su.ui.widget.rtlview;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager Adapter wrapper that delegates to another wrapped adapter.
 */
class DelegatingPagerAdapter extends PagerAdapter {
    private final PagerAdapter delegate;

    /**
     * The delegate is fixed for the wrapper's lifetime, and every forwarded call goes to it.
     */
    protected DelegatingPagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    public PagerAdapter getDelegate() {
        return delegate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return delegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return delegate.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return delegate.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return delegate.isViewFromObject(view, o);
    }

    /**
     * The notification is not raised on this wrapper's own observer list; it goes to the delegate,
     * which holds the registered observers.
     */
    @Override
    public void notifyDataSetChanged() {
        delegate.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
