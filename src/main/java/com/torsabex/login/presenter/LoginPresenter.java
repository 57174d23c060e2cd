package com.torsabex.login.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.torsabex.login.view.ILoginView;

/**
 * Presenter of the phone log-in screen; the screen logs in through IAuthService itself.
 */
public class LoginPresenter extends PresenterBinding<ILoginView> {
}
