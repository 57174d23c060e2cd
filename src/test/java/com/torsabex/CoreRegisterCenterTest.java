/*
 * Robolectric tests of ServiceManager's registry as filled by CoreRegisterCenter when the
 * application starts. getService returns one instance per bound interface and null for an unbound
 * one, and wraps a failing constructor's exception as the cause of an IllegalStateException. A
 * binding registered before registerCore outlives it. notifyClients picks handlers by the
 * @CoreEvent client class, the method name and the argument type. A call made off the main thread
 * is posted to the main looper.
 */
package com.torsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.SafeJson;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.GiftServiceImpl;
import com.torsabex.gift.IGiftService;
import com.torsabex.gift.IGiftServiceClient;
import com.torsabex.user.AppInfoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The service registry as the application's start fills it through CoreRegisterCenter: one
 * instance per service, bindings made first kept, the errors of an unbound or unbuildable service,
 * and the events handed to the clients that declare them.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRegisterCenterTest {

    /**
     * A do-nothing BanConfigService, used only to show that a binding made before registerCore is
     * kept.
     */
    public static class OwnBan implements BanConfigService {
        @Override
        public void checkBanned(boolean showTip) {
        }

        @Override
        public SafeJson getBannedMap() {
            return new SafeJson();
        }
    }

    /**
     * Its constructor always throws, so any attempt by getService to build it fails and call() is
     * never reached.
     */
    public static class Broken implements Callable<Object> {
        public Broken() {
            throw new UnsupportedOperationException("no backend");
        }

        @Override
        public Object call() {
            return null;
        }
    }

    /** A screen's listener: gift events only, and only with a gift's answer. */
    public static class Client {
        /**
         * Records each delivered event in arrival order, so the assertions also check order and
         * count.
         */
        final List<String> calls = new ArrayList<>();

        @CoreEvent(coreClientClass = IGiftServiceClient.class)
        public void onSendGiftSuc(GiftReceiveInfo info) {
            calls.add("gift " + info.getGiftId());
        }

        /**
         * Has a matching method name but declares Runnable as its client class, so notifications
         * sent for IGiftServiceClient must never reach it.
         */
        @CoreEvent(coreClientClass = Runnable.class)
        public void onSendPersonalGiftFail(int code) {
            calls.add("wrong client " + code);
        }
    }

    @Test
    public void theStartBindsEachServiceToOneInstance() {
        IGiftService gifts = ServiceManager.getService(IGiftService.class);
        // The same object is returned on the second lookup, so the service is built once and then
        // reused.
        assertTrue(gifts instanceof GiftServiceImpl);
        assertSame(gifts, ServiceManager.getService(IGiftService.class));
        assertTrue(ServiceManager.getService(BanConfigService.class) instanceof AppInfoImpl);
    }

    @Test
    public void aBindingMadeFirstIsKept() {
        // OwnBan is bound first and registerCore runs after it; the assertion shows registerCore
        // does not replace it with AppInfoImpl.
        ServiceManager.register(BanConfigService.class, OwnBan.class);
        CoreRegisterCenter.registerCore();
        assertTrue(ServiceManager.getService(BanConfigService.class) instanceof OwnBan);
    }

    @Test
    public void anUnboundServiceIsNullAndAFailingOneSaysWhy() {
        // An interface with no binding yields null rather than an exception.
        assertNull(ServiceManager.getService(Runnable.class));
        ServiceManager.register(Callable.class, Broken.class);
        try {
            ServiceManager.getService(Callable.class);
            fail("created");
        } catch (IllegalStateException e) {
            // The constructor's own message survives as the cause of the IllegalStateException.
            assertEquals("no backend", e.getCause().getMessage());
        }
    }

    @Test
    public void eventsReachTheDeclaredClientOnTheMainThread() throws Exception {
        Client client = new Client();
        ServiceManager.addClient(client);
        GiftReceiveInfo info = new GiftReceiveInfo();
        info.setGiftId(7);

        // Only the first call delivers: the second matches by name only on a handler for another
        // client class, and the third passes a String where a GiftReceiveInfo is expected.
        ServiceManager.notifyClients(IGiftServiceClient.class, "onSendGiftSuc", info);
        ServiceManager.notifyClients(IGiftServiceClient.class, "onSendPersonalGiftFail", 3);
        ServiceManager.notifyClients(IGiftServiceClient.class, "onSendGiftSuc", "not a gift");
        assertEquals(List.of("gift 7"), client.calls);

        // A call from a worker thread is not delivered at once: after join there is still one
        // entry, and idling the main looper adds the second.
        Thread worker = new Thread(() -> ServiceManager.notifyClients(IGiftServiceClient.class, "onSendGiftSuc", info));
        worker.start();
        worker.join();
        assertEquals(1, client.calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("gift 7", "gift 7"), client.calls);
        // Removes the client so it collects no events from later tests.
        ServiceManager.removeClient(client);
    }
}
