/*
 * Decides which room menu functions to show and builds a display bean for each one. Call
 * resolveFunctions first: it stores the three switches in fields, and createFunctionBean then
 * copies them into every bean it builds. The returned function list is the same whatever the role:
 * minimize first, then quit.
 */
package dialog;

import com.linkedaudio.channel.R;
import com.torsabex.room.bean.RoomFunctionBean;
import com.torsabex.room.bean.RoomFunctionEnum;
import com.galderia.su.RenlaBexApplication;

public class RoomFunctionHelper {

    /**
     * These hold the last values passed to resolveFunctions and are 0 until it is called.
     */
    private int vehicleSwitch;//座驾开关
    private int giftSwitch;//礼物开关
    private int publicChatSwitch;//公屏开关

    /**
     * Each bean gets the current switches and its function type, then an icon and a title from the
     * app's string resources, chosen by the function.
     */
    public RoomFunctionBean createFunctionBean(RoomFunctionEnum function) {
        RoomFunctionBean bean = new RoomFunctionBean();
        bean.setPublicChatSwitch(publicChatSwitch);
        bean.setVehicleSwitch(vehicleSwitch);
        bean.setGiftSwitch(giftSwitch);
        bean.setFunctionType(function);
        // The NORMAL and plain variants of report, quit and minimize share an icon and a title.
        switch (function) {
            case ROOM_REPORT_NORMAL:
            case ROOM_REPORT:
                bean.setImgRes(R.drawable.ic_room_report);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_report));
                break;


            case ROOM_QUIT_NORMAL:
            case ROOM_QUIT:
                bean.setImgRes(R.drawable.ic_quit_room);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_quit));
                break;
            case ROOM_MINIMIZE_NORMAL:
            case ROOM_MINIMIZE:
                bean.setImgRes(R.drawable.ic_room_minimize);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_mini));
                break;
            case ROOM_SETTING:
                bean.setImgRes(R.drawable.ic_room_setting);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_setting));
                break;
            case ROOM_PUBLIC_CLOSE:
                bean.setImgRes(R.drawable.ic_public_screen_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_screen_close));
                break;
            // The open and close variants share one icon and differ only in title; the vehicle,
            // gift and charm pairs below work the same way.
            case ROOM_PUBLIC_OPEN:
                bean.setImgRes(R.drawable.ic_public_screen_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_screen_open));
                break;
            case ROOM_VEHICLE_CLOSE:
                bean.setImgRes(R.drawable.ic_vehicle_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_vehicle_close));
                break;
            case ROOM_VEHICLE_OPEN:
                bean.setImgRes(R.drawable.ic_vehicle_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_vehicle_open));
                break;
            case ROOM_GIFT_CLOSE:
                bean.setImgRes(R.drawable.ic_gift_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_gift_close));
                break;
            case ROOM_GIFT_OPEN:
                bean.setImgRes(R.drawable.ic_gift_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_gift_open));
                break;
            case ROOM_ANMIN_MANAGER:
                bean.setImgRes(R.drawable.ic_admin_manager);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_manager));
                break;
            case ROOM_ENTER_HINT:
                bean.setImgRes(R.drawable.ic_enter_room_hint);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_enter_room));
                break;
            case ROOM_CHARM_OPEN:
                bean.setImgRes(R.drawable.room_charm_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_charm_open));
                break;
            case ROOM_CHARM_CLOSE:
                bean.setImgRes(R.drawable.room_charm_close);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_charm_close));
                break;
            case ROOM_CHARM_CLEAR:
                bean.setImgRes(R.drawable.icon_room_charm_clear);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_charm_clear));
                break;
            case ROOM_CHARM_REFRESH:
                bean.setImgRes(R.drawable.icon_room_charm_refresh);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_charm_refresh));
                break;
            // Any other function falls back to the quit icon with a separate quit-room title.
            default:
                bean.setImgRes(R.drawable.ic_quit_room);
                bean.setTitle(RenlaBexApplication.getAppContext().getString(R.string.room_function_quit_room));
                break;
        }
        return bean;
    }

    /**
     * The switches are stored before the role check, so a later createFunctionBean sees them. Role
     * 0, role 1 and any other value, such as -1, all get the same two entries: minimize, then
     * quit.
     */
    public RoomFunctionEnum[] resolveFunctions(int role, int publicScreen, int vehicle, int gift) {

        publicChatSwitch = publicScreen;
        vehicleSwitch = vehicle;
        giftSwitch = gift;

        if (role == 0 || role == 1) {
            return new RoomFunctionEnum[]{RoomFunctionEnum.ROOM_MINIMIZE_NORMAL, RoomFunctionEnum.ROOM_QUIT_NORMAL};
        } else {
            return new RoomFunctionEnum[]{RoomFunctionEnum.ROOM_MINIMIZE_NORMAL, RoomFunctionEnum.ROOM_QUIT_NORMAL};
        }
    }

}
