package com.galderia.su.room.meetroom.widget.gift

/**
 * One gift waiting for, or shown in, a frame of the room's gift queue (GiftControl): who sent
 * which gift, how many and when. Gifts with the same key (sender, gift and type) sent within
 * [ACTIVE_MILLIS] of each other are shown as one frame with the counts added up.
 */
class PkWinItemAdapter private constructor() {

    var giftType = 1
        private set
    var senderUid = ""
        private set
    var senderNick = ""
        private set
    var senderAvatar: String? = null
        private set
    var giftIdText = ""
        private set
    var giftPicUrl: String? = null
        private set
    var luckySignNum = 0
        private set
    var count = 0
    var comboCount = 0
    var sendTime = 0L

    val giftKey: String
        get() = "$senderUid-$giftIdText-$giftType"

    val isActive: Boolean
        get() = System.currentTimeMillis() - sendTime < ACTIVE_MILLIS

    fun setType(type: Int) { giftType = type }
    fun setUid(uid: String) { senderUid = uid }
    fun setNick(nick: String) { senderNick = nick }
    fun setAvatar(avatar: String?) { senderAvatar = avatar }
    fun setGiftId(giftId: String) { giftIdText = giftId }
    fun setGiftPic(giftPic: String?) { giftPicUrl = giftPic }
    fun setSignNum(signNum: Int) { luckySignNum = signNum }
    fun setTime(time: Long) { sendTime = time }
    fun setGiftNum(giftNum: Int) { count = giftNum }

    companion object {
        const val ACTIVE_MILLIS = 3000L

        @JvmStatic
        fun obtain(): PkWinItemAdapter = PkWinItemAdapter()
    }
}
