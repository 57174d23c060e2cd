package com.torsabex.room.bean;

/**
 * <p>  房间功能枚举</p>
 *
 */

public enum RoomFunctionEnum {
    /**
     * Inserting or reordering constants changes ordinal() and compareTo results for every later
     * constant.
     */
    ROOM_REPORT,            //房主/管理员 房间举报
    ROOM_REPORT_NORMAL,     //普通用户 房间举报
    ROOM_SETTING,           //房主/管理员 房间设置
    ROOM_MINIMIZE,          //房主/管理员，最小化
    ROOM_MINIMIZE_NORMAL,   //普通用户，最小化
    /**
     * Open and close are separate constants, so code acting on a switch must handle both.
     */
    ROOM_PUBLIC_CLOSE,      //房主/管理员 房屏开关
    ROOM_PUBLIC_OPEN,       //房主/管理员 房屏开关
    ROOM_VEHICLE_CLOSE,     //房主/管理员 车载开关
    ROOM_VEHICLE_OPEN,      //房主/管理员 车载开关
    ROOM_GIFT_CLOSE,        //房主/管理员 礼物开关
    ROOM_GIFT_OPEN,         //房主/管理员 礼物开关
    ROOM_QUIT,              //房主/管理员 退出房间
    ROOM_QUIT_NORMAL,       //普通用户 退出房间
    ROOM_ANMIN_MANAGER,     //房主 管理员管理
    ROOM_ENTER_HINT,        //房主/管理员 开启或关闭进场特效
    ROOM_CHARM_OPEN,      //房主/管理员 魅力值开关
    ROOM_CHARM_CLOSE,     //房主/管理员 魅力值开关
    ROOM_CHARM_CLEAR,     //房主/管理员 清除魅力值
    ROOM_CHARM_REFRESH,   //房主/管理员 魅力值数据更新
}
