/*
 * Presenter bound to IIndexHeatView that only creates a HomeModel at construction. It issues no
 * requests and calls no view method.
 */
package com.galderia.su.presenter.index;

import com.renlabex.client.libcommon.base.PresenterBinding;

import home.HomeModel;

public class IndexHeatPresenter extends PresenterBinding<IIndexHeatView> {
    private static final String TAG = "HomeHotPresenter";


    private HomeModel homeModel;

    public IndexHeatPresenter() {
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
    }


}
