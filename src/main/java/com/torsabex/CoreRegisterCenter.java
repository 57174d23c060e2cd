/*
 * Binds the app's service interfaces to their implementation classes in the framework's
 * ServiceManager, so other code can look services up by interface. registerCore is the single
 * entry point; it walks a fixed list of interface and implementation pairs and registers each one
 * only if that interface has no binding yet. Because of that guard, a binding made before this
 * method runs takes precedence and is kept, and calling registerCore more than once leaves the
 * bindings unchanged. Implementations are passed as Class objects, so building the instances is
 * left to ServiceManager.
 */
package com.torsabex;

import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.activity.ActivityServiceImpl;
import com.torsabex.activity.IActivityService;
import com.torsabex.auth.AuthServiceImpl;
import com.torsabex.auth.IAuthService;
import com.torsabex.bills.BillsServiceImpl;
import com.torsabex.bills.IBillsService;
import com.torsabex.file.FileServiceImpl;
import com.torsabex.file.IFileService;
import com.torsabex.gift.GiftServiceImpl;
import com.torsabex.gift.IGiftService;
import com.torsabex.im.avroom.AVRoomServiceImpl;
import com.torsabex.im.avroom.IAVRoomService;
import com.torsabex.im.friend.IIMFriendService;
import com.torsabex.im.friend.IMFriendServiceImpl;
import com.torsabex.im.login.IIMLoginService;
import com.torsabex.im.login.IMLoginServiceImpl;
import com.torsabex.im.message.IIMMessageService;
import com.torsabex.im.message.IMMessageServiceImpl;
import com.torsabex.im.notification.INotificationService;
import com.torsabex.im.notification.NotificationServiceImpl;
import com.torsabex.im.room.IIMRoomService;
import com.torsabex.im.room.IMRoomServiceImpl;
import com.torsabex.im.state.IPhoneCallStateService;
import com.torsabex.im.state.PhoneCallStateServiceImpl;
import com.torsabex.im.sysmsg.ISysMsgService;
import com.torsabex.im.sysmsg.SysMsgServiceImpl;
import com.torsabex.pay.IPayService;
import com.torsabex.pay.PayServiceImpl;
import com.torsabex.player.IPlayerDbService;
import com.torsabex.player.IPlayerService;
import com.torsabex.player.PlayerDbServiceImpl;
import com.torsabex.player.PlayerServiceImpl;
import com.torsabex.praise.IPraiseService;
import com.torsabex.praise.PraiseServiceImpl;
import com.torsabex.realm.IRealmService;
import com.torsabex.realm.RealmServiceImpl;
import com.torsabex.redpacket.IRedPacketService;
import com.torsabex.redpacket.RedPacketServiceImpl;
import com.torsabex.room.IRoomService;
import com.torsabex.room.RoomServiceImpl;
import com.torsabex.room.face.Face3ServiceImpl;
import com.torsabex.room.face.FaceServiceImpl;
import com.torsabex.room.face.FaceVipServiceImpl;
import com.torsabex.room.face.IFace3Service;
import com.torsabex.room.face.IFaceService;
import com.torsabex.room.face.IFaceVipService;
import com.torsabex.room.lotterybox.ILotteryBoxService;
import com.torsabex.room.lotterybox.LotteryBoxServiceImpl;
import com.torsabex.user.AppInfoImpl;
import com.torsabex.user.AttentionService;
import com.torsabex.user.AttentionServiceImpl;
import com.torsabex.user.IUserDbService;
import com.torsabex.user.IUserService;
import com.torsabex.user.UserDbServiceImpl;
import com.torsabex.user.UserServiceImpl;
import com.torsabex.user.VersionsService;
import com.torsabex.user.VersionsServiceImpl;

/**
 * Holds no state of its own; all registrations live in the static ServiceManager.
 */
public class CoreRegisterCenter {

    /**
     * Each pair is checked and registered in turn in the order written, covering realm, auth,
     * user, IM, room, face, player, payment, activity and lottery services; to add a service,
     * append another guarded pair in the same form.
     */
    public static void registerCore() {
        // The isRegistered check lets a binding made earlier, for example a different
        // implementation registered before this call, stay in place instead of being overwritten
        // by the default one here.
        if (!ServiceManager.isRegistered(IRealmService.class)) {
            ServiceManager.register(IRealmService.class, RealmServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IAuthService.class)) {
            ServiceManager.register(IAuthService.class, AuthServiceImpl.class);
        }
        // User services come as a pair, IUserService and IUserDbService, each with its own
        // implementation, so both must be bound for lookups of either interface to succeed.
        if (!ServiceManager.isRegistered(IUserService.class)) {
            ServiceManager.register(IUserService.class, UserServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IUserDbService.class)) {
            ServiceManager.register(IUserDbService.class, UserDbServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IIMLoginService.class)) {
            ServiceManager.register(IIMLoginService.class, IMLoginServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IIMFriendService.class)) {
            ServiceManager.register(IIMFriendService.class, IMFriendServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IIMMessageService.class)) {
            ServiceManager.register(IIMMessageService.class, IMMessageServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IRoomService.class)) {
            ServiceManager.register(IRoomService.class, RoomServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IIMRoomService.class)) {
            ServiceManager.register(IIMRoomService.class, IMRoomServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IAVRoomService.class)) {
            ServiceManager.register(IAVRoomService.class, AVRoomServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IFileService.class)) {
            ServiceManager.register(IFileService.class, FileServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IGiftService.class)) {
            ServiceManager.register(IGiftService.class, GiftServiceImpl.class);
        }
        // Three separate face interfaces are bound to three separate implementations; they are
        // independent keys, so removing one does not affect lookups of the others.
        if (!ServiceManager.isRegistered(IFaceService.class)) {
            ServiceManager.register(IFaceService.class, FaceServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IFaceVipService.class)) {
            ServiceManager.register(IFaceVipService.class, FaceVipServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IFace3Service.class)) {
            ServiceManager.register(IFace3Service.class, Face3ServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(ISysMsgService.class)) {
            ServiceManager.register(ISysMsgService.class, SysMsgServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IPraiseService.class)) {
            ServiceManager.register(IPraiseService.class, PraiseServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IPlayerService.class)) {
            ServiceManager.register(IPlayerService.class, PlayerServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IPlayerDbService.class)) {
            ServiceManager.register(IPlayerDbService.class, PlayerDbServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IPhoneCallStateService.class)) {
            ServiceManager.register(IPhoneCallStateService.class, PhoneCallStateServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(INotificationService.class)) {
            ServiceManager.register(INotificationService.class, NotificationServiceImpl.class);
        }
        // AttentionService and VersionsService break the I-prefix naming used elsewhere, so when
        // searching for bindings go by the class names exactly as written.
        if (!ServiceManager.isRegistered(AttentionService.class)) {
            ServiceManager.register(AttentionService.class, AttentionServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(VersionsService.class)) {
            ServiceManager.register(VersionsService.class, VersionsServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IPayService.class)) {
            ServiceManager.register(IPayService.class, PayServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IBillsService.class)) {
            ServiceManager.register(IBillsService.class, BillsServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IRedPacketService.class)) {
            ServiceManager.register(IRedPacketService.class, RedPacketServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(IActivityService.class)) {
            ServiceManager.register(IActivityService.class, ActivityServiceImpl.class);
        }
        if (!ServiceManager.isRegistered(ILotteryBoxService.class)) {
            ServiceManager.register(ILotteryBoxService.class, LotteryBoxServiceImpl.class);
        }
        // BanConfigService comes from the framework package rather than this app, and its
        // implementation here is AppInfoImpl from the user package, not a class named after the
        // interface.
        if (!ServiceManager.isRegistered(BanConfigService.class)) {
            ServiceManager.register(BanConfigService.class, AppInfoImpl.class);
        }
    }
}
