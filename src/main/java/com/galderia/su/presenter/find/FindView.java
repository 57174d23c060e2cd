/*
 * View callbacks that the find-screen presenter drives: the match-init data on success, and
 * message strings for failed match-init loads and for follow requests.
 */
package com.galderia.su.presenter.find;

import com.renlabex.client.libcommon.base.BaseView;
import com.galderia.su.bean.response.FindBean;

public interface FindView extends BaseView {

    void onGetFindMatchInitFailView(String message);

    void onGetFindMatchInitSuccessView(FindBean response);

    void onAttentionFailView(String message);
}
