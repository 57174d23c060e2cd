/*
 * Builds the fixed list of room-setting rows and publishes it through settingItems. Each row is a
 * RoomSettingItemBean with a key string, a label read from the application context, a boolean
 * state and an int. The six caller flags fill the chat, car_ef, gift_ef, redpack, open_charm and
 * prompt rows, each with 0. The refresh_charm, exchange_mic and exchange_game rows are always
 * false with 1. Each call replaces the whole list, and setValue must run on the main thread.
 */
package app.room.extras

import androidx.lifecycle.MutableLiveData
import com.linkedaudio.channel.R
import com.renlabex.live.data.bean.room.RoomSettingItemBean
import com.galderia.su.RenlaBexApplication

/**
 * 房间设置视图模型
 * 负责管理房间设置项的状态和加载逻辑
 * 
 * @property settingItems 房间设置项列表
 */
class RoomSettingViewModel {

    // 存储设置项列表
    val settingItems: MutableLiveData<List<RoomSettingItemBean>> = MutableLiveData()

    /**
     * 加载房间设置项
     * 根据传入的参数初始化不同的设置项
     * 
     * @param isEnableChat 是否启用聊天
     * @param isEnableCarEf 是否启用车辆效果
     * @param isEnableGiftEf 是否启用礼物效果
     * @param isEnableRedpack 是否启用红包
     * @param isOpenCharm 是否启用魅力
     * @param isEnablePrompt 是否启用提示
     */
    fun loadSettings(
        isEnableChat: Boolean,
        isEnableCarEf: Boolean,
        isEnableGiftEf: Boolean,
        isEnableRedpack: Boolean,
        isOpenCharm: Boolean,
        isEnablePrompt: Boolean
    ) {
        // 创建聊天设置项
        val chatItem =
            RoomSettingItemBean(
                "chat",
                RenlaBexApplication.getAppContext().getString(R.string.room_item_chat),
                isEnableChat,
                0
            )

        // 创建车辆效果设置项
        val carItem = RoomSettingItemBean(
            "car_ef",
            RenlaBexApplication.getAppContext().getString(R.string.room_car_ef),
            isEnableCarEf,
            0
        )

        // 创建礼物效果设置项
        val giftEfItem = RoomSettingItemBean(
            "gift_ef",
            RenlaBexApplication.getAppContext().getString(R.string.room_setting_gift_effect),
            isEnableGiftEf,
            0
        )

        // 创建红包设置项
        val redpackItem = RoomSettingItemBean(
            "redpack",
            RenlaBexApplication.getAppContext().getString(R.string.room_item_repack),
            isEnableRedpack,
            0
        )

        // 创建魅力设置项
        val openCharm = RoomSettingItemBean(
            "open_charm",
            RenlaBexApplication.getAppContext().getString(R.string.room_function_charm_open),
            isOpenCharm,
            0
        )

        // 创建刷新魅力设置项
        val refreshCharm = RoomSettingItemBean(
            "refresh_charm",
            RenlaBexApplication.getAppContext().getString(R.string.room_function_charm_refresh),
            false,
            1
        )

        // 创建交换麦位设置项
        val exchangeMic = RoomSettingItemBean(
            "exchange_mic",
            RenlaBexApplication.getAppContext().getString(R.string.exchange_mic_num),
            false,
            1
        )

        // 创建交换游戏模式设置项
        val exchangeGame = RoomSettingItemBean(
            "exchange_game",
            RenlaBexApplication.getAppContext().getString(R.string.exchange_game_mode),
            false,
            1
        )

        // 创建提示设置项
        val promptData =
            RoomSettingItemBean(
                "prompt",
                RenlaBexApplication.getAppContext().getString(R.string.room_item_prompt),
                isEnablePrompt,
                0
            )

        // 将所有设置项添加到列表中
        val data = mutableListOf<RoomSettingItemBean>()
        // The list order differs from the build order. The six flag-driven rows come first, ending
        // with prompt even though it is built last. After them come exchange_mic, exchange_game
        // and then refresh_charm. Observers see rows in this order, so reordering these adds
        // changes what they see.
        data.add(chatItem)
        data.add(carItem)
        data.add(giftEfItem)
        data.add(redpackItem)
        data.add(openCharm)
        data.add(promptData)
        data.add(exchangeMic)
        data.add(exchangeGame)
        // refresh_charm is built before exchange_mic but added last, so it becomes the ninth and
        // final row.
        data.add(refreshCharm)

        // 更新设置项列表
        settingItems.setValue(data)
    }
}
