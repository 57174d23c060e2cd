/*
 * Delivers received one-to-one IM messages two ways. The first instance created registers one SDK
 * observer that notifies IIMMessageServiceClient listeners, and later instances skip this. Each
 * instance also registers its own observer while it holds at least one IMMsgListener: the observer
 * is added when the first listener arrives and removed when the last one leaves.
 */
package com.torsabex.im.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.framework.service.BaseService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM's received one-to-one messages: the registered service hands them to
 * IIMMessageServiceClient; any instance also hands them to its own IMMsgListeners.
 */
public class IMMessageServiceImpl extends BaseService implements IIMMessageService {

    public static final int MSG_RECEIVED = 0;

    /**
     * Static so it spans all instances; the first constructor sets it, so only that instance
     * registers the client-notifying observer.
     */
    private static boolean clientsObserved;

    /**
     * Copy-on-write, so listeners can be added or removed while a delivery loop is iterating over
     * them.
     */
    private final List<IMMsgListener> listeners = new CopyOnWriteArrayList<>();

    private final Observer<List<IMMessage>> listenerObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMsgListener listener : listeners) {
                listener.onIMMsg(MSG_RECEIVED, messages);
            }
        }
    };

    public IMMessageServiceImpl() {
        // The check and the set happen under the class lock, so two constructors running at once
        // cannot both register.
        synchronized (IMMessageServiceImpl.class) {
            if (clientsObserved) {
                return;
            }
            clientsObserved = true;
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                notifyClients(IIMMessageServiceClient.class, IIMMessageServiceClient.METHOD_ON_RECEIVE_PERSONAL_MESSAGES, messages);
            }
        }, true);
    }

    public void addIMMsgListener(IMMsgListener listener) {
        // Registers only on the step from empty to one listener. Adding the same listener twice
        // keeps it in the list twice, so it is called twice per delivery.
        if (listeners.isEmpty()) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(listenerObserver, true);
        }
        listeners.add(listener);
    }

    public void removeIMMsgListener(IMMsgListener listener) {
        listeners.remove(listener);
        // Unregisters once the list becomes empty. remove takes out only one occurrence of a
        // listener that was added twice.
        if (listeners.isEmpty()) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(listenerObserver, false);
        }
    }
}
