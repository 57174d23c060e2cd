package com.galderia.su.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renlabex.client.libcommon.base.PresenterBinding;

import app.presenter.PresenterFactory;

/**
 * MVP fragment base: creates the presenter named by the class's
 * {@link app.presenter.CreatePresenter} annotation, attaches this fragment to it as its view, and
 * detaches it when the fragment is destroyed.
 */
public abstract class BaseFragment2<V, P extends PresenterBinding<V>> extends BaseFragment {

    private P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpPresenter();
    }

    @SuppressWarnings("unchecked")
    public P getMvpPresenter() {
        if (mPresenter == null) {
            PresenterFactory<V, P> factory = PresenterFactory.fromAnnotation(getClass());
            if (factory != null) {
                mPresenter = factory.createPresenter();
                mPresenter.attachMvpView((V) this);
                mPresenter.onCreatePresenter();
            }
        }
        return mPresenter;
    }

    public P getPresenter() {
        return getMvpPresenter();
    }

    public void hideLoading() {
        hideStatus();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroyPresenter();
        }
        super.onDestroy();
    }
}
