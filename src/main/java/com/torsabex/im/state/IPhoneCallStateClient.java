/*
 * Client contract whose single constant names the phone-state-changed callback.
 */
package com.torsabex.im.state;

import com.renlabex.framework.service.ServiceClient;

public interface IPhoneCallStateClient extends ServiceClient {
    String METHOD_ON_PHONE_STATE_CHANGED = "onPhoneStateChanged";
}
