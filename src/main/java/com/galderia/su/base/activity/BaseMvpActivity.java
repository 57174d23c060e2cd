package com.galderia.su.base.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renlabex.client.libcommon.base.PresenterBinding;

import app.presenter.PresenterFactory;

/**
 * Activity base of the MVP screens: creates the presenter named by the class's
 * {@link app.presenter.CreatePresenter} annotation, attaches this activity to it as its view, and
 * detaches it when the activity is destroyed. A full-screen screen hides the status bar.
 */
public abstract class BaseMvpActivity<V, P extends PresenterBinding<V>> extends BaseActivity {

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        getMvpPresenter();
    }

    /** A screen that returns true hides the status bar. */
    protected boolean isFullScreen() {
        return false;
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

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public void hideLoading() {
        hideStatus();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroyPresenter();
        }
        super.onDestroy();
    }
}
