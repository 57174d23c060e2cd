package com.torsabex.im.login;

import com.renlabex.framework.service.IService;

/**
 * Watches the IM's log-in status for the app.
 */
public interface IIMLoginService extends IService {

    void registAuthServiceObserver(boolean register);
}
