/*
 * Presenter over a plain BaseView that builds one model in its constructor and hands out that
 * model's tab list. getTabInfos returns the list as it is, or null only when the model field is
 * null.
 */
package com.galderia.su.presenter.shopping;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.base.BaseView;
import com.torsabex.home.TabInfo;

import java.util.List;

import pf.SyviNexModel;

public class SyviNexPresenter extends PresenterBinding<BaseView> {

    private SyviNexModel syviNexModel;

    public SyviNexPresenter() {
        if (syviNexModel == null) {
            syviNexModel = new SyviNexModel();
        }
    }

    public List<TabInfo> getTabInfos() {
        if(syviNexModel != null){
            return syviNexModel.getTabInfos();
        }
        return null;
    }
}
