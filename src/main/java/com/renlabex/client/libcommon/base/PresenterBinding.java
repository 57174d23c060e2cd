package com.renlabex.client.libcommon.base;

/**
 * MVP presenter base: holds the view it reports to. The view is attached when its screen is
 * created and detached when it is destroyed, so a late result finds getMvpView() null.
 */
public abstract class PresenterBinding<V> {

    private V mMvpView;

    public void attachMvpView(V view) {
        mMvpView = view;
    }

    public void detachMvpView() {
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void onCreatePresenter() {
    }

    public void onDestroyPresenter() {
        detachMvpView();
    }
}
