package com.widget.marqueeview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;


/**
 * <p>
 * 跑马灯适配器
 * </p>
 */

public abstract class BaseMarqueeAdapter<T extends View, E> extends Observable {
    /**
     * Cleared on every accepted setData and filled with at most the first item's view.
     */
    protected List<E> data;
    protected List<T> views;
    protected Context context;
    /**
     * Non-null only after attach; it alone decides whether setData notifies observers.
     */
    private MyMarqueeView marqueeView;

    public BaseMarqueeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 适配器是否已经绑定到MyMarqueeView上了
     *
     * @return true表示已绑定
     */
    private boolean isAttached() {
        return marqueeView != null;
    }

    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    private void notifyDataChanged() {
        if (isAttached()) {
            // Observable ignores notifyObservers unless setChanged was called first. Before
            // attach, no notification is sent.
            setChanged();
            notifyObservers("UPDATE_DATA");
        }
    }

    /**
     * add attaching the view the MyMarqueeView
     *
     * @param marqueeView MyMarqueeView
     */
    protected void attach(MyMarqueeView marqueeView) {
        // Only one attach is allowed. A second call throws, even with the same view.
        if (isAttached()) {
            throw new IllegalStateException(String.format("The %s has been attached to the %s!",
                    this.toString(), this.marqueeView.toString()));
        }


        this.marqueeView = marqueeView;
        // Registering the view as observer lets it receive "UPDATE_DATA" from notifyDataChanged.
        addObserver(marqueeView);
    }

    /**
     * Returns the current data set.
     */
    public List<E> getData() {
        return data;
    }

    /**
     * Returns the created views, or an empty list if none were created yet.
     */
    protected List<T> getViews() {
        // Never returns null. Before the first setData this is an immutable empty list.
        return views == null ? Collections.EMPTY_LIST : views;
    }

    /**
     * Creates a new view for the item at the given position.
     *
     * @param position index
     * @return View, or null if it cannot be created
     */
    public T getView(int position) {
        // Any exception, such as null data, an out-of-range index or a failure in createView,
        // becomes a null result.
        try {
            return createView(data.get(position));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If you want to start the new data set or update,
     * you can execute the method.
     *
     * @param data the data set
     */
    public void setData(List<E> data) {
        // A null list is ignored, and the previous data and views are kept.
        if (data == null) return;

        this.data = data;
        this.views = new ArrayList<>();

        //只创建第一个view
        T t1 = getView(0);
        // An empty list or a failed first view stops here. The data is already replaced, views
        // stays empty and observers are not notified.
        if (t1 == null) return;
        views.add(t1);

        notifyDataChanged();

    }


    /**
     * Receives one element of data. Anything it throws is turned into null by getView.
     */
    protected abstract T createView(E data);
}
