/*
 * Service contract that is told of each phone call state change as a string.
 */
package com.torsabex.im.state;

import com.renlabex.framework.service.IService;

public interface IPhoneCallStateService extends IService {

    void callStateChanged(String phoneState);
}
