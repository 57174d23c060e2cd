package com.torsabex.im.state;

import com.renlabex.framework.service.Logger2;

public interface IPhoneCallStateService extends Logger2 {

    /**
     * The phone state arrives as a String, not a numeric code.
     */
    void callStateChanged(String phoneState);
}
