/*
 * Presenter for the init view that takes an InitModel from InitModel.get() when built and hands
 * each of its calls straight to it.
 */
package com.torsabex.initial;

import com.renlabex.client.libcommon.base.PresenterBinding;

import java.io.File;

public class InitPresenter extends PresenterBinding<IInitView> {
    private InitModel model = InitModel.get();

    public InitInfo getLocalSplashVo() {
        return model.getCacheInitInfo();
    }

    public File getPicFile(String url) {
        return model.picFile(url);
    }

    public void init() {
        model.init();
    }
}
