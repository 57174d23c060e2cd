package com.torsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static backend.StandInTestSupport.await;
import static backend.StandInTestSupport.lastRequestTo;

import android.app.Application;
import android.provider.Settings;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.AuthServiceImpl;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.attachmsg.RoomQueueMsgAttachment;
import com.torsabex.im.avroom.AVRoomServiceImpl;
import com.torsabex.im.avroom.IAVRoomService;
import com.torsabex.im.avroom.IAVRoomServiceClient;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.RedPacketAttachment;
import com.torsabex.im.message.IIMMessageServiceClient;
import com.torsabex.redpacket.IRedPacketServiceClient;
import com.torsabex.redpacket.bean.RedPacketInfoV2;
import com.torsabex.im.custom.bean.SocketAttachParser;
import com.torsabex.im.room.IIMRoomService;
import com.torsabex.im.room.IIMRoomServiceClient;
import com.torsabex.im.room.IMRoomServiceImpl;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.IRoomService;
import com.torsabex.room.IRoomServiceClient;
import com.torsabex.room.RoomServiceImpl;
import com.torsabex.room.bean.RoomInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The core services, bound as CoreRegisterCenter binds them, against the backend stand-in and the
 * IM and voice stand-ins: logging in, a refused log-in, entering a room, a room message and a
 * one-to-one message.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    /** Records what the services hand to their clients, as the screens receive it. */
    public static class Listener {
        /**
         * Holds an AccountInfo on success or the error String on failure, so one await serves both
         * outcomes; room works the same way.
         */
        final AtomicReference<Object> login = new AtomicReference<>();
        final AtomicReference<Object> room = new AtomicReference<>();
        /**
         * Atomic references let the test thread read values that the handlers set on the main
         * thread.
         */
        final AtomicReference<String> channel = new AtomicReference<>();
        final AtomicReference<ChatRoomMessage> sent = new AtomicReference<>();
        final AtomicReference<List<IMMessage>> received = new AtomicReference<>();
        final AtomicReference<RedPacketInfoV2> packet = new AtomicReference<>();

        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLogin(AccountInfo accountInfo) {
            login.set(accountInfo);
        }

        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLoginFail(String error) {
            login.set(error);
        }

        @CoreEvent(coreClientClass = IRoomServiceClient.class)
        public void onEnterRoom(RoomInfo roomInfo) {
            room.set(roomInfo);
        }

        @CoreEvent(coreClientClass = IRoomServiceClient.class)
        public void onEnterRoomFail(String error) {
            room.set(error);
        }

        @CoreEvent(coreClientClass = IAVRoomServiceClient.class)
        public void onJoinChannel(String channelId) {
            channel.set(channelId);
        }

        @CoreEvent(coreClientClass = IIMRoomServiceClient.class)
        public void onSendRoomMessageSuccess(ChatRoomMessage message) {
            sent.set(message);
        }

        @CoreEvent(coreClientClass = IIMMessageServiceClient.class)
        public void onReceivePersonalMessages(List<IMMessage> messages) {
            received.set(messages);
        }

        @CoreEvent(coreClientClass = IRedPacketServiceClient.class)
        public void onReceiveNewPacket(RedPacketInfoV2 info) {
            packet.set(info);
        }
    }

    private final Listener listener = new Listener();

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void clearData() {
        StandInTestSupport.stop();
    }

    @Before
    public void setUp() {
        // Default data for every test; the refused-password test swaps in another file after this
        // and before it logs in.
        System.setProperty("backend.data", "src/test/resources/backend-core.json");
        Application app = RuntimeEnvironment.getApplication();
        // The common parameters name the device by its Android id, which a device always has.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The services take the application context from BasicConfig, so it is set before the
        // network and the services are set up.
        BasicConfig.INSTANCE.setAppContext(app);
        StandInTestSupport.setUpNetwork();
        // The bindings that CoreRegisterCenter.registerCore() makes for the services used here;
        // registering again starts each service afresh.
        ServiceManager.register(IAuthService.class, AuthServiceImpl.class);
        ServiceManager.register(IRoomService.class, RoomServiceImpl.class);
        ServiceManager.register(IAVRoomService.class, AVRoomServiceImpl.class);
        ServiceManager.register(IIMRoomService.class, IMRoomServiceImpl.class);
        // Added after the bindings, so this instance receives every event that the freshly
        // registered services send in this test.
        ServiceManager.addClient(listener);
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance per test, so without removal an old Listener would keep
        // collecting events from later tests.
        ServiceManager.removeClient(listener);
    }

    @Test
    public void loginReachesBackendThenIm() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");

        // The result is either the AccountInfo or the failure text, which the assertion message
        // then shows.
        Object result = await(listener.login);
        assertTrue("login failed: " + result, result instanceof AccountInfo);
        assertEquals(100001, ((AccountInfo) result).getUid());
        assertTrue(auth.isLogin());
        assertEquals(100001, auth.getCurrentUid());
        // Values traced through the chain: the password goes to /oauth/token, the access token it
        // returns goes to /oauth/ticket, and the ticket returned there is what getTicket gives.
        assertEquals("ticket-1", auth.getTicket());
        assertEquals("secret", lastRequestTo("/oauth/token").params.get("password"));
        assertEquals("token-1", lastRequestTo("/oauth/ticket").params.get("access_token"));
        // The IM log-in used the backend's account and IM token.
        assertEquals("100001", NIMClient.getCurrentAccount());
    }

    @Test
    public void refusedPasswordHandsOnServerMessage() throws Exception {
        System.setProperty("backend.data", "src/test/resources/backend-refused.json");
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "wrong", "");

        assertEquals("Wrong password, 2 tries left", await(listener.login));
        assertFalse(auth.isLogin());
        // With no log-in the current uid is 0.
        assertEquals(0, auth.getCurrentUid());
    }

    @Test
    public void enteringRoomFillsRoomStateAndJoinsVoice() throws Exception {
        // Room entry sends the logged-in uid, so the log-in must finish first.
        ServiceManager.getService(IAuthService.class).login("5550100", "secret", "");
        await(listener.login);

        ServiceManager.getService(IRoomService.class).userRoomIn(500);

        Object result = await(listener.room);
        assertTrue("enter failed: " + result, result instanceof RoomInfo);
        AvRoomDataManager room = AvRoomDataManager.get();
        assertEquals(9001, room.mCurrentRoomInfo.getRoomId());
        assertEquals("Be kind", room.getRoomRule());
        // Traced from the data: 500 owns the room and 100002 is an admin, while the logged-in
        // 100001 is neither and is not on mic; 100003 sits in seat 2 of the four seats.
        assertTrue(room.isRoomOwner(500));
        assertFalse(room.isRoomOwner());
        assertTrue(room.isRoomAdmin(100002));
        assertFalse(room.isRoomAdmin());
        assertEquals(4, room.mMicQueueMemberMap.size());
        assertEquals(2, room.getMicPosition(100003));
        assertTrue(room.isOwnerOnMic());
        assertFalse(room.isOnMic(100001));
        // Seat 0 is locked, so the first free seat is 1.
        assertEquals(1, room.findFreeMicPosition());
        assertEquals("100001", lastRequestTo("/userroom/in").params.get("uid"));
        assertEquals("500", lastRequestTo("/userroom/in").params.get("roomUid"));
        // The voice channel of the room was joined with the backend's voice project.
        assertEquals("9001", await(listener.channel));

        // release clears the shared room state, which later tests in the class would otherwise
        // inherit.
        room.release();
        assertNull(room.mCurrentRoomInfo);
    }

    @Test
    public void roomMessageTravelsInTheEnvelopeTheParserReads() throws Exception {
        // No log-in is needed here; sending a room message only needs the IM room service.
        RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, 155);
        attachment.setUid("100001");
        attachment.setMicPosition(3);
        ChatRoomMessage message = new ChatRoomMessage();
        message.setRoom_id("9001");
        message.setAttachment(attachment);

        ServiceManager.getService(IIMRoomService.class).sendMessage(message);

        // The success event hands back a message equal to the one sent.
        assertEquals(message, await(listener.sent));
        BackendStandIn.Request request = lastRequestTo("sendMessage");
        assertEquals("9001", request.params.get("room_id"));
        // custom carries the attachment as sent; reading it back with SocketAttachParser gives the
        // same type, second value, uid and mic position, so the sender's envelope is one the
        // parser reads.
        IMCustomAttachment parsed = SocketAttachParser.parse(request.params.get("custom"));
        assertTrue(parsed instanceof RoomQueueMsgAttachment);
        assertEquals(155, parsed.getSecond());
        assertEquals("100001", ((RoomQueueMsgAttachment) parsed).getUid());
        assertEquals(3, ((RoomQueueMsgAttachment) parsed).getMicPosition());
    }

    @Test
    public void p2pMessageReachesTheMessageAndRedPacketClients() throws Exception {
        // The IM log-in makes 100001 the current account that sends the message.
        ServiceManager.getService(IAuthService.class).login("5550100", "secret", "");
        await(listener.login);
        RedPacketInfoV2 info = new RedPacketInfoV2();
        info.setUid(100002);
        info.setPacketName("Eid gift");
        info.setPacketNum(8.5);
        RedPacketAttachment attachment = new RedPacketAttachment(11, 111);
        attachment.setRedPacketInfo(info);

        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage("100002", SessionTypeEnum.P2P, attachment), false);

        IMMessage received = await(listener.received).get(0);
        assertEquals("100001", received.getFromAccount());
        // the IM hands on its own copy, read back by the app's attachment parser
        assertTrue(received.getAttachment() instanceof RedPacketAttachment);
        // The same message also raises the red packet event, carrying the packet's name, amount
        // and uid as they were set before sending.
        RedPacketInfoV2 packet = await(listener.packet);
        assertEquals("Eid gift", packet.getPacketName());
        assertEquals(8.5, packet.getPacketNum(), 0);
        assertEquals(100002, packet.getUid());
    }
}
