package com.torsabex.im.state;

import com.renlabex.framework.service.BaseService;

/**
 * Passes the phone's call state on to IPhoneCallStateClient, so the room can mute while a call
 * goes on.
 */
public class PhoneCallStateServiceImpl extends BaseService implements IPhoneCallStateService {

    @Override
    public void callStateChanged(String phoneState) {
        notifyClients(IPhoneCallStateClient.class, IPhoneCallStateClient.METHOD_ON_PHONE_STATE_CHANGED, phoneState);
    }
}
