/*
 * Normalizes PK info that arrives as one of three message or bean types into a single
 * RoomPkInfoBean, so callers can read the same fields whatever the source. toRoomPkInfo is the
 * only entry point; it holds no state and builds a new bean on each matching call.
 */
package pkinfo

import com.renlabex.live.data.bean.room.PkInfoChangeBean
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.torsabex.im.custom.bean.PkInfoAttachment
import com.torsabex.im.custom.bean.PkInfoIMAttachment

/**
 * Accepts Any so callers can pass an attachment straight through. An object of none of the three
 * handled types yields null rather than an exception, so callers must treat null as unrecognized
 * input. Adding a new source type means adding a branch here that fills every constructor
 * argument.
 */
fun toRoomPkInfo(attachment: Any): RoomPkInfoBean? {
    // Branches are tried in order, and the first matching type wins. Most fields copy across by
    // name. The PkInfoChangeBean branch converts creatorRoomUid, creatorUid, receiverRoomUid and
    // receiverUid with toLong() and reads createTime and updateTime. Both attachment branches
    // instead pass those four ids unchanged and map createTimeMill and updateTimeMill into
    // createTime and updateTime. Every branch converts both scores with toFloat() and copies
    // endTime and the headwear, Pag and Vgg URLs as they are. The two attachment branches are
    // otherwise identical, so a field change must be made in both.
    return when (attachment) {
        is PkInfoChangeBean -> RoomPkInfoBean(
            createTime = attachment.createTime,
            creatorAvatar = attachment.creatorAvatar,
            creatorErBanNo = attachment.creatorErBanNo,
            creatorNick = attachment.creatorNick,
            creatorRoomUid = attachment.creatorRoomUid.toLong(),
            creatorUid = attachment.creatorUid.toLong(),
            giftId = attachment.giftId,
            pkRecordId = attachment.pkRecordId,
            pkStatus = attachment.pkStatus,
            receiverAvatar = attachment.receiverAvatar,
            receiverErBanNo = attachment.receiverErBanNo,
            receiverNick = attachment.receiverNick,
            receiverRoomUid = attachment.receiverRoomUid.toLong(),
            receiverUid = attachment.receiverUid.toLong(),
            creatorScore = attachment.creatorScore.toFloat(),
            receiverScore = attachment.receiverScore.toFloat(),
            updateTime = attachment.updateTime,
            endTime = attachment.endTime,
            receiverHeadwearUrl = attachment.receiverHeadwearUrl,
            receiverPagUrl = attachment.receiverPagUrl,
            receiverVggUrl = attachment.receiverVggUrl,
            creatorHeadwearUrl = attachment.creatorHeadwearUrl,
            creatorPagUrl = attachment.creatorPagUrl,
            creatorVggUrl = attachment.creatorVggUrl
        )

        is PkInfoAttachment -> RoomPkInfoBean(
            createTime = attachment.createTimeMill,
            creatorAvatar = attachment.creatorAvatar,
            creatorErBanNo = attachment.creatorErBanNo,
            creatorNick = attachment.creatorNick,
            creatorRoomUid = attachment.creatorRoomUid,
            creatorUid = attachment.creatorUid,
            giftId = attachment.giftId,
            pkRecordId = attachment.pkRecordId,
            pkStatus = attachment.pkStatus,
            receiverAvatar = attachment.receiverAvatar,
            receiverErBanNo = attachment.receiverErBanNo,
            receiverNick = attachment.receiverNick,
            receiverRoomUid = attachment.receiverRoomUid,
            receiverUid = attachment.receiverUid,
            creatorScore = attachment.creatorScore.toFloat(),
            receiverScore = attachment.receiverScore.toFloat(),
            updateTime = attachment.updateTimeMill,
            endTime = attachment.endTime,
            receiverHeadwearUrl = attachment.receiverHeadwearUrl,
            receiverPagUrl = attachment.receiverPagUrl,
            receiverVggUrl = attachment.receiverVggUrl,
            creatorHeadwearUrl = attachment.creatorHeadwearUrl,
            creatorPagUrl = attachment.creatorPagUrl,
            creatorVggUrl = attachment.creatorVggUrl
        )

        is PkInfoIMAttachment -> RoomPkInfoBean(
            createTime = attachment.createTimeMill,
            creatorAvatar = attachment.creatorAvatar,
            creatorErBanNo = attachment.creatorErBanNo,
            creatorNick = attachment.creatorNick,
            creatorRoomUid = attachment.creatorRoomUid,
            creatorUid = attachment.creatorUid,
            giftId = attachment.giftId,
            pkRecordId = attachment.pkRecordId,
            pkStatus = attachment.pkStatus,
            receiverAvatar = attachment.receiverAvatar,
            receiverErBanNo = attachment.receiverErBanNo,
            receiverNick = attachment.receiverNick,
            receiverRoomUid = attachment.receiverRoomUid,
            receiverUid = attachment.receiverUid,
            creatorScore = attachment.creatorScore.toFloat(),
            receiverScore = attachment.receiverScore.toFloat(),
            updateTime = attachment.updateTimeMill,
            endTime = attachment.endTime,
            receiverHeadwearUrl = attachment.receiverHeadwearUrl,
            receiverPagUrl = attachment.receiverPagUrl,
            receiverVggUrl = attachment.receiverVggUrl,
            creatorHeadwearUrl = attachment.creatorHeadwearUrl,
            creatorPagUrl = attachment.creatorPagUrl,
            creatorVggUrl = attachment.creatorVggUrl
        )

        else -> null
    }
}
