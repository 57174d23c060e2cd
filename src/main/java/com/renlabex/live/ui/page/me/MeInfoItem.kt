/*
 * Holds one row of a user's profile page as a flat set of nullable fields, and itemType decides
 * which fields matter. The companion builds every row of the first page from a PropertyAllBean and
 * the UserInfo currently held in a LiveData, in a fixed section order. It also turns gift wall
 * entries into gift rows, so that later pages can be appended to the list. Header rows carry only
 * a title and a count. Content rows carry the ids, names, media URLs and day counts of photos, the
 * couple, supporters, medals, cars and gifts.
 */
package com.renlabex.live.ui.page.me

import androidx.lifecycle.MutableLiveData
import com.linkedaudio.channel.R
import com.renlabex.live.LiveApplication
import com.renlabex.live.data.bean.me.PropertyAllBean
import com.renlabex.live.data.bean.me.SupporterBean
import com.torsabex.user.bean.GiftWallInfo
import com.torsabex.user.bean.UserInfo
import com.torsabex.user.bean.UserPhoto

class MeInfoItem {
    var itemId = 0// 单纯标识
    /**
     * Holds one of the TYPE_ constants below. itemId is not unique across rows, because every
     * header, the support row and the in-room row all use -1.
     */
    var itemType = 0
    var name: String? = null // name or title
    var imageUrl: String? = null
    /**
     * vggUrl, pagUrl and vapUrl hold the extra media URLs copied from medals (vgg, pag) and cars
     * (vgg, pag, vap). Other rows leave them null.
     */
    var vggUrl: String? = null
    var pagUrl: String? = null
    var vapUrl: String? = null
    var desc: String? = null
    var daysRemaining: String? = null // 剩余天数
    var receiveCount = 0 // 礼物总数
    var medalDate = 0
    var medalType: Byte? = null
    /**
     * On header rows this is the section's count: the list size for photos, medals and cars, and
     * totalReciveCount for gifts. Other rows leave it at 0.
     */
    var count = 0
    var photos: List<UserPhoto>? = null
    var supporters: List<SupporterBean>? = null


    var rightAvatar: String? = null // cp 对方头像
    var rightName: String? = null // cp 对方姓名
    var level: Int = 0
    var dateDiff: String? = null
    var remark: String? = null
    var experience: Long = 0
    var cpExperience: String? = null
    var diffExperience: Long = 0
    var uid: Long = 0
    /**
     * Holds the couple's right-hand uid on a couple card and the room number on the in-room row.
     */
    var targetUid: Int = 0

    companion object MeInfoItemFactory {

        const val TYPE_GIFT_RECEIVE = 0
        const val TYPE_SUPPORT = 1
        const val TYPE_MEDAL = 2
        const val TYPE_CAR = 4
        const val TYPE_HEADER = 5
        const val TYPE_PHOTO = 8
        const val TYPE_CPINFO = 9
        const val TYPE_IN_ROOM = 10

        /**
         * 数据转换 GiftWallInfo to MeInfoItem
         */
        fun fromGiftWallInfos(giftWallInfos: List<GiftWallInfo>) =
            giftWallInfos.map { giftWallInfo ->
                MeInfoItem().apply {
                    // Each gift becomes one TYPE_GIFT_RECEIVE row, in input order, so an empty
                    // input gives an empty list.
                    itemId = giftWallInfo.giftId
                    name = giftWallInfo.giftName
                    receiveCount = giftWallInfo.reciveCount
                    imageUrl = giftWallInfo.picUrl
                    itemType = TYPE_GIFT_RECEIVE
                }
            }.toList()


        /**
         * 组装数据
         */
        fun buildPropertyItems(
            userAllDate: PropertyAllBean,
            isSelf: Boolean,
            queryUid: Long,
            userInfoLiveData: MutableLiveData<UserInfo>
        ): MutableList<MeInfoItem> {

            val meInfoList = mutableListOf<MeInfoItem>()
            // The user info is read once from the LiveData, so the caller must store the fresh
            // UserInfo before this call, as LoadPropertyCallback does. If the value is null, the
            // headers, the couple card and the support row are still built, with empty data.
            val userInfo = userInfoLiveData.value
            //在房间
            userInfo?.userInRoom?.let {
                // The in-room row comes first and is added only when the user is in a room.
                meInfoList.add(
                    MeInfoItem().apply {
                        itemId = -1
                        itemType = TYPE_IN_ROOM
                        uid = it.uid
                        targetUid = it.roomNo.toInt()
                        imageUrl = it.avatar
                        name = it.title
                    }
                )
            }

            // photo
            meInfoList.add(MeInfoItem().apply {
                itemId = -1
                itemType = TYPE_HEADER
                name = LiveApplication.getAppContext().getString(R.string.userinfo_photo)
                // The photo header is always added, with a count of 0 when there are no photos.
                // The single row that holds all the photos follows only for a non-empty list.
                count = userInfo?.privatePhoto?.size ?: 0
            })
            userInfo?.privatePhoto?.toList()?.let { photoList ->
                if (photoList.isNotEmpty()) {
                    meInfoList.add(MeInfoItem().apply {
                        itemId = 0
                        itemType = TYPE_PHOTO
                        photos = photoList
                    })
                }
            }

            if (userAllDate.couple == null) {
                //没有cp时 cpId 与uid相同
                val myCpInfo = MeInfoItem().apply {
                    itemId = queryUid.toInt()
                    name = userInfo?.nick
                    imageUrl = userInfo?.avatar

                    // Without a couple, the card keeps the user's own nick and avatar on the left.
                    // Its right-hand strings are empty, targetUid is 0 and level is -1.
                    rightAvatar = ""
                    targetUid = 0
                    rightName = ""
                    level = -1
                    dateDiff = ""
                    remark = ""
                    cpExperience = ""
                    experience = 0
                    diffExperience = 0
                    itemType = TYPE_CPINFO
                }
                meInfoList.addAll(listOf(myCpInfo))
            } else {
                userAllDate.couple.run {
                    val myCpInfo = MeInfoItem().apply {
                        itemId = leftUid
                        // The this@run qualifiers are needed because apply's receiver, MeInfoItem,
                        // has properties with the same names, such as rightAvatar, level and
                        // remark. Without them the item would copy its own values onto itself.
                        // leftUid and rightUid have no twin in MeInfoItem, so they resolve to the
                        // couple.
                        name = this@run.leftName
                        imageUrl = this@run.leftAvatar
                        rightAvatar = this@run.rightAvatar
                        targetUid = rightUid

                        rightName = this@run.rightName
                        level = this@run.level
                        dateDiff = this@run.dateDiff.toString()
                        remark = this@run.remark
                        cpExperience = this@run.cpExperience.toString()
                        experience = 0
                        diffExperience = this@run.diffExperience
                        itemType = TYPE_CPINFO
                    }
                    meInfoList.addAll(listOf(myCpInfo))
                }
            }

            // support
            meInfoList.add(MeInfoItem().apply {
                // The support row is always added, even when supporters is null.
                itemId = -1
                itemType = TYPE_SUPPORT
                supporters = userAllDate.supporter?.toList()
            })

            // medal
            meInfoList.add(MeInfoItem().apply {
                itemId = -1
                itemType = TYPE_HEADER
                name = LiveApplication.getAppContext().getString(R.string.goods_medal)
                count = userAllDate.medal?.size ?: 0
            })
            userAllDate.medal?.run {
                meInfoList.addAll(map {
                    MeInfoItem().apply {
                        itemId = it.medalId
                        name = it.name
                        vggUrl = it.vggUrl
                        pagUrl = it.pagUrl
                        imageUrl = it.imageUrl
                        itemType = TYPE_MEDAL
                        desc = it.desc
                        daysRemaining = "${it.validDay}"
                        medalDate = it.medalDate
                        medalType = it.medalType
                    }
                }.toList()
                )
            }

            // car
            meInfoList.add(MeInfoItem().apply {
                itemId = -1
                itemType = TYPE_HEADER
                name = LiveApplication.getAppContext().getString(R.string.goods_car)
                count = userAllDate.giftCar?.size ?: 0
            })
            userAllDate.giftCar?.run {
                meInfoList.addAll(map {
                    MeInfoItem().apply {
                        itemId = it.carId
                        name = it.carName
                        imageUrl = it.picUrl
                        vggUrl = it.vggUrl
                        pagUrl = it.pagUrl
                        vapUrl = it.vapUrl
                        daysRemaining = it.daysRemaining
                        itemType = TYPE_CAR
                    }
                }.toList()
                )
            }

            // gift
            meInfoList.add(MeInfoItem().apply {
                itemId = -1
                itemType = TYPE_HEADER
                name = LiveApplication.getAppContext().getString(R.string.userinfo_give_gift)
                // The gift header uses totalReciveCount rather than the number of rows on this
                // page, so the two can differ.
                count = userAllDate.totalReciveCount.toInt()
            })
            // Example: 3 photos, no room, no couple, 2 medals, no cars and 5 gifts give 14 rows.
            // In order these are the photo header, the photo row, the couple card, the support
            // row, the medal header, 2 medals, the car header, the gift header and 5 gifts.
            userAllDate.gift?.apply {
                fromGiftWallInfos(this).run {
                    meInfoList.addAll(this)
                }
            }
            return meInfoList
        }
    }

}
