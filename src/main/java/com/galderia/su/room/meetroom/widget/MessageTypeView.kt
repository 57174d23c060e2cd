/*
 * Shows a scrolling list of room and world broadcast messages, with a floating tip that appears
 * when new items arrive while the user is scrolled away from the bottom. Construction registers
 * the view on the default EventBus, builds the RecyclerView and the tip, and seeds the list with
 * chat-room tips and room-rule messages from SocketNetEaseManager. Each CustomMessageEvent passes
 * through configuration and user-level gates and is mapped by its attachment's `first` code into
 * one MsgWorld. appendMessages then either follows the bottom or reveals the tip. The owner must
 * call unregisterEventBus when done, because registration happens during construction.
 */
package com.galderia.su.room.meetroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.config.BasicConfig
import com.torsabex.auth.IAuthService
import com.torsabex.bean.ChatRoomMessage
import com.torsabex.gift.GiftInfo
import com.torsabex.gift.GiftReceiveInfo
import com.torsabex.gift.IGiftService
import com.torsabex.im.custom.bean.BecomeCpIMAttachment
import com.torsabex.im.custom.bean.BubbleIMAttachment
import com.torsabex.im.custom.bean.CommonNotifyMsgAttachment
import com.torsabex.im.custom.bean.FruitDishAttachment
import com.torsabex.im.custom.bean.FruitSuperNotifyAttachment
import com.torsabex.im.custom.bean.GameCoronaMsgAttachment
import com.torsabex.im.custom.bean.GameGetFishMsgAttachment
import com.torsabex.im.custom.bean.GameVegetablesMsgAttachment
import com.torsabex.im.custom.bean.GiftAttachment
import com.torsabex.im.custom.bean.IMCustomAttachment
import com.torsabex.im.custom.bean.PkInfoIMAttachment
import com.torsabex.im.custom.bean.RoomLuckyRateFreeAttachment
import com.torsabex.im.custom.bean.RoomRuleAttachment
import com.torsabex.im.custom.bean.RoomWholeNotifyMsgAttachment
import com.torsabex.im.custom.bean.WholeNotifyTopAttachment
import com.torsabex.manager.SocketNetEaseManager
import com.torsabex.room.MsgWorld
import com.torsabex.user.IUserService
import com.torsabex.user.VersionsService
import com.galderia.su.room.meetroom.other.ScrollSpeedLinearLayoutManger
import java.util.concurrent.CopyOnWriteArrayList
import decoration.DividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import com.renlabex.framework.util.util.DensityUtil
import utils.CollectionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.CustomMessageEvent

class MessageTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = MessageTypeView::class.java.simpleName
    private lateinit var messageListView: RecyclerView
    private lateinit var layoutManger: ScrollSpeedLinearLayoutManger
    private lateinit var mMessageAdapter: RoomWorldMsgAdapter
    /**
     * Reused as a one-item buffer by iMCustomEvent: it is cleared, then holds at most the single
     * MsgWorld built for the current event before being appended.
     */
    private var messages: MutableList<MsgWorld> = CopyOnWriteArrayList()
    /**
     * True while the tip was raised because messages arrived off-screen; appendMessages sets it,
     * and either a drag in the scroll listener or an append made while at the bottom clears it.
     */
    private var bottomTipShown = false
    private lateinit var tvBottomTip: TextView

    init {
        initView(context)
    }

    /**
     * The order matters: the adapter must exist before loadMessages calls setNewData and addData,
     * and the layout manager must be attached before any position lookups in appendMessages or the
     * scroll listener.
     */
    private fun initView(context: Context) {
        // Registering here, inside construction, means events can arrive as soon as the view
        // exists; each instance must later be unregistered through unregisterEventBus.
        registerEventBus()
        layoutManger = ScrollSpeedLinearLayoutManger(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        messageListView = RecyclerView(context)
        messageListView.layoutParams = layoutParams
        messageListView.overScrollMode = View.OVER_SCROLL_NEVER
        messageListView.isHorizontalScrollBarEnabled = false
        this.addView(messageListView)
        messageListView.layoutManager = layoutManger
        messageListView.addItemDecoration(
            DividerItemDecoration(
                context,
                layoutManger.orientation,
                3,
                R.color.transparent
            )
        )
        mMessageAdapter = RoomWorldMsgAdapter(messageListView, messages)
        messageListView.adapter = mMessageAdapter
        tvBottomTip = TextView(context)
        // The tip is a fixed 140 by 25 dp pill anchored to the bottom-start corner, 5 dp above the
        // bottom edge and 15 dp in from the start edge, drawn over the list because both are
        // children of this FrameLayout.
        val layoutParamsTvBottom = LayoutParams(
            DensityUtil.dp2px(context, 140.0),
            DensityUtil.dp2px(context, 25.0)
        )
        layoutParamsTvBottom.gravity = Gravity.START or Gravity.BOTTOM
        layoutParamsTvBottom.bottomMargin = DensityUtil.dp2px(context, 5.0)
        layoutParamsTvBottom.marginStart = DensityUtil.dp2px(context, 15.0)
        tvBottomTip.setBackgroundResource(R.drawable.bg_has_new_message)
        tvBottomTip.gravity = Gravity.CENTER
        tvBottomTip.text = context.getString(R.string.message_view_bottom_tip)
        tvBottomTip.setPadding(
            DensityUtil.dp2px(context, 12.0),
            0,
            DensityUtil.dp2px(context, 12.0),
            0
        )
        tvBottomTip.setTextColor(BasicConfig.INSTANCE.appContext.resources.getColor(R.color.white))
        tvBottomTip.layoutParams = layoutParamsTvBottom
        tvBottomTip.visibility = View.GONE
        // Tapping the tip jumps straight to the newest row without animation and hides the tip;
        // bottomTipShown stays as it was until the next drag or bottom append.
        tvBottomTip.setOnClickListener {
            tvBottomTip.visibility = View.GONE
            messageListView.scrollToPosition(mMessageAdapter.itemCount - 1)
        }
        addView(tvBottomTip)
        messages = CopyOnWriteArrayList<MsgWorld>()
        loadMessages(true)
        messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The first drag after the tip was raised clears the flag and rebinds every row
                // through notifyDataSetChanged; later drags skip this because the flag is already
                // false.
                if (bottomTipShown && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    bottomTipShown = false
                    mMessageAdapter.notifyDataSetChanged()
                }
                // When scrolling stops with the last row fully visible, the tip hides itself. For
                // example, with 20 items and the last completely visible position at 19, the tip
                // is hidden; at 17 it stays.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisible = layoutManger.findLastCompletelyVisibleItemPosition()
                    if (lastVisible == mMessageAdapter.itemCount - 1) {
                        tvBottomTip.visibility = View.GONE
                    }

                }
            }
        })
    }


    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun iMCustomEvent(msg: CustomMessageEvent) {
        //游戏显示
        val uid = ServiceManager.getService(IAuthService::class.java).currentUid
        val cacheLoginUserInfo = ServiceManager.getService(IUserService::class.java).getUserInfoByUid(uid)
        val worldBroadCastGold =
            ServiceManager.getService(VersionsService::class.java).worldBroadCastGold
        // A null cached user makes isOk false, which blocks every broadcast rather than failing.
        val isOk = cacheLoginUserInfo != null && ServiceManager.getService(VersionsService::class.java)
            .gameShowLevel.toInt() <= cacheLoginUserInfo.experLevel
        if (ServiceManager.getService(VersionsService::class.java).gameShowSwitch && !ServiceManager.getService(
                VersionsService::class.java
            ).checkVersion && isOk
        ) {
            val attachment = msg.attachment
            val msgWorld = MsgWorld()
            // -1 marks a MsgWorld that no branch has filled in; only non-negative types reach the
            // list at the add step below.
            msgWorld.type = -1
            // Each recognised attachment code sets a type and, for some codes, a subType that the
            // adapter presumably renders differently. Codes not listed return without showing
            // anything, and several branches also return early when a gold amount falls below
            // worldBroadCastGold. Those branches need worldBroadCastGold to be non-null.
            when (attachment.first) {
                61 -> {
                    val cpAttachment = attachment as BecomeCpIMAttachment
                    msgWorld.type = 4
                    msgWorld.roomUid = cpAttachment.roomUid
                    msgWorld.nick = cpAttachment.leftName
                    msgWorld.avatar = cpAttachment.leftAvatar
                    msgWorld.uid = cpAttachment.leftUid
                    msgWorld.targetUid = cpAttachment.rightUid
                    msgWorld.targetNick = cpAttachment.rightName
                    msgWorld.targetAvatar = cpAttachment.rightAvatar
                    msgWorld.cpLevel = cpAttachment.cpLevel
                }
                65 -> {
                    val pkAttachment = attachment as PkInfoIMAttachment
                    // PK results without hasNotice set are dropped entirely.
                    if (!pkAttachment.hasNotice) {
                        return
                    }
                    msgWorld.type = 5
                    msgWorld.nick = pkAttachment.winNick
                    msgWorld.avatar = pkAttachment.winAvatar
                    msgWorld.winUid = pkAttachment.winUid
                    msgWorld.roomUid = pkAttachment.creatorRoomUid
                    // the opponent of the winner is shown as the target
                    if (pkAttachment.creatorUid == pkAttachment.winUid) {
                        msgWorld.targetUid = pkAttachment.receiverUid
                        msgWorld.targetAvatar = pkAttachment.receiverAvatar
                        msgWorld.targetNick = pkAttachment.receiverNick
                    } else {
                        msgWorld.targetUid = pkAttachment.creatorUid
                        msgWorld.targetAvatar = pkAttachment.creatorAvatar
                        msgWorld.targetNick = pkAttachment.creatorNick
                    }
                }
                14 -> {
                    //礼物广播
                    val giftAttachment = attachment as GiftAttachment
                    val giftReceInfo: GiftReceiveInfo = giftAttachment.giftRecieveInfo
                    val giftInfo: GiftInfo? =
                        ServiceManager.getService(IGiftService::class.java).findGiftInfoById(giftReceInfo.giftId)
                    // The price carried in the message wins; the catalogue price from IGiftService
                    // is used only when the message price is 0. The total is then multiplied by
                    // the gift count. For example, a message price of 0, a catalogue price of 100
                    // and giftNum 5 give 500, which is dropped when worldBroadCastGold is 1000.
                    var goldPrice: Int = giftReceInfo.goldPrice
                    if (goldPrice == 0 && giftInfo != null) {
                        goldPrice = giftInfo.goldPrice
                    }
                    goldPrice *= giftReceInfo.giftNum
                    if (goldPrice < worldBroadCastGold!!) {
                        return
                    }
                    msgWorld.type = 1
                    msgWorld.nick = giftReceInfo.nick
                    msgWorld.avatar = giftReceInfo.avatar
                    msgWorld.uid = giftReceInfo.uid
                    msgWorld.roomUid = giftReceInfo.roomUid
                    msgWorld.num = giftReceInfo.giftNum
                    msgWorld.targetNick = giftReceInfo.targetNick
                    msgWorld.targetAvatar = giftReceInfo.targetAvatar
                    msgWorld.targetUid = giftReceInfo.targetUid
                    // The catalogue image is preferred whenever the gift is found locally, even if
                    // the message carries its own picUrl.
                    msgWorld.imgUrl = if (giftInfo != null) giftInfo.giftUrl else giftReceInfo.picUrl
                    msgWorld.gold = goldPrice.toLong()
                }
                36 -> {
                    val drawIMAttachment = attachment as BubbleIMAttachment
                    // Unlike the gift branch, no catalogue fallback applies here: a goldPrice of 0
                    // yields a total of 0, which is shown only if the threshold is 0 or less.
                    val gold = drawIMAttachment.goldPrice * drawIMAttachment.giftNum
                    if (gold < worldBroadCastGold!!) {
                        return
                    }
                    msgWorld.type = 2
                    // A drawType of 1 maps to subType 1, and any other drawType, including 0, maps
                    // to subType 2.
                    msgWorld.subType = if (drawIMAttachment.drawType == 1) 1 else 2
                    msgWorld.nick = drawIMAttachment.userName
                    msgWorld.avatar = drawIMAttachment.avatar
                    msgWorld.uid = drawIMAttachment.uid
                    msgWorld.roomUid = drawIMAttachment.roomUid
                    msgWorld.num = drawIMAttachment.giftNum
                    msgWorld.gold = gold.toLong()
                    msgWorld.imgUrl = drawIMAttachment.picUrl
                    msgWorld.round = drawIMAttachment.round
                }
                97 -> {
                    val notifyMsgAttachment = attachment as RoomWholeNotifyMsgAttachment
                    msgWorld.type = 6
                    msgWorld.uid = notifyMsgAttachment.uid
                    msgWorld.avatar = notifyMsgAttachment.avatar
                    msgWorld.nick = notifyMsgAttachment.nick
                    msgWorld.content = notifyMsgAttachment.content
                }
                // These notify codes (97 and 105) skip the gold threshold and are always shown
                // once the gates above pass.
                105 -> {
                    val notifyTopMsgAttachment = attachment as WholeNotifyTopAttachment
                    msgWorld.type = 7
                    msgWorld.uid = notifyTopMsgAttachment.uid
                    msgWorld.avatar = notifyTopMsgAttachment.avatar
                    msgWorld.nick = notifyTopMsgAttachment.nick
                }
                123 -> {
                    val freeLuckyAttachment = attachment as RoomLuckyRateFreeAttachment
                    msgWorld.type = 8
                    msgWorld.nick = freeLuckyAttachment.nick
                    msgWorld.avatar = freeLuckyAttachment.avatar
                    msgWorld.uid = freeLuckyAttachment.uid
                    msgWorld.roomUid = freeLuckyAttachment.roomUid
                    msgWorld.imgUrl = freeLuckyAttachment.picUrl
                    // For this code, num carries the lucky rate rather than a count, and the gift
                    // count goes to giftNum instead.
                    msgWorld.num = freeLuckyAttachment.luckyRate
                    msgWorld.giftNum = freeLuckyAttachment.giftNum
                }
                116 -> {
                    val gameNotifyAttachment = attachment as CommonNotifyMsgAttachment
                    msgWorld.type = 9
                    msgWorld.subType = 1
                    msgWorld.nick = gameNotifyAttachment.nick
                    msgWorld.avatar = gameNotifyAttachment.avatar
                    msgWorld.uid = gameNotifyAttachment.uid
                    // All three content variants are copied so the renderer can choose one later;
                    // none is picked here.
                    msgWorld.contentAr = gameNotifyAttachment.contentAr
                    msgWorld.contentEn = gameNotifyAttachment.contentEn
                    msgWorld.contentTr = gameNotifyAttachment.contentTr
                }
                101, 102, 120 -> {
                    //捕鱼
                    val getFishAttachment = attachment as GameGetFishMsgAttachment
                    // The threshold is compared against the won gold only; there is no
                    // multiplication by a count, and num is fixed at 1.
                    if (getFishAttachment.winGold < worldBroadCastGold!!) {
                        return
                    }
                    msgWorld.type = 2
                    // Each of the three game codes gets its own subType: 101 becomes 6, 102
                    // becomes 5, and 120 becomes 10.
                    when (getFishAttachment.first) {
                        101 -> {
                            msgWorld.subType = 6
                        }
                        102 -> {
                            msgWorld.subType = 5
                        }
                        120 -> {
                            msgWorld.subType = 10
                        }
                        else -> {
                            msgWorld.subType = 5
                        }
                    }

                    msgWorld.nick = getFishAttachment.nick
                    msgWorld.avatar = getFishAttachment.avatar
                    msgWorld.uid = getFishAttachment.uid
                    msgWorld.roomUid = getFishAttachment.inRoomUid
                    msgWorld.num = 1
                    msgWorld.gold = getFishAttachment.winGold
                    msgWorld.imgUrl = getFishAttachment.fishImg
                    msgWorld.round = getFishAttachment.round
                }
                91, 107, 119 -> {
                    //水果
                    val fruitDishAttachment = attachment as FruitDishAttachment
                    if (fruitDishAttachment.winGold < worldBroadCastGold!!) {
                        return
                    }
                    msgWorld.type = 2
                    // Here 91 becomes subType 4, 107 becomes 7, and 119 becomes 11. Type 2 with
                    // these subTypes shares the game-win layout with the fishing, vegetable and
                    // corona branches.
                    when (fruitDishAttachment.first) {
                        91 -> {
                            msgWorld.subType = 4
                        }
                        107 -> {
                            msgWorld.subType = 7
                        }
                        119 -> {
                            msgWorld.subType = 11
                        }
                        else -> {
                            msgWorld.subType = 4
                        }
                    }

                    msgWorld.nick = fruitDishAttachment.nick
                    msgWorld.avatar = fruitDishAttachment.avatar
                    msgWorld.uid = fruitDishAttachment.uid
                    msgWorld.roomUid = fruitDishAttachment.inRoomUid
                    msgWorld.num = 1
                    msgWorld.gold = fruitDishAttachment.winGold
                    msgWorld.imgUrl = fruitDishAttachment.fruitImg
                    msgWorld.round = fruitDishAttachment.round
                }
                99 -> {
                    //蔬菜
                    val vegetablesAttachment = attachment as GameVegetablesMsgAttachment
                    if (vegetablesAttachment.winGold < worldBroadCastGold!!) {
                        return
                    }
                    msgWorld.type = 2
                    msgWorld.subType = 3
                    msgWorld.nick = vegetablesAttachment.nick
                    msgWorld.avatar = vegetablesAttachment.avatar
                    msgWorld.uid = vegetablesAttachment.uid
                    msgWorld.roomUid = vegetablesAttachment.inRoomUid
                    msgWorld.num = 1
                    msgWorld.gold = vegetablesAttachment.winGold
                    msgWorld.imgUrl = vegetablesAttachment.fruitImg
                    msgWorld.round = vegetablesAttachment.round
                }
                125 -> {
                    //电晕
                    val coronaAttachment = attachment as GameCoronaMsgAttachment
                    if (coronaAttachment.winGold < worldBroadCastGold!!) {
                        return
                    }
                    msgWorld.type = 2
                    msgWorld.subType = 12
                    msgWorld.nick = coronaAttachment.nick
                    msgWorld.avatar = coronaAttachment.avatar
                    msgWorld.uid = coronaAttachment.uid
                    msgWorld.roomUid = coronaAttachment.inRoomUid
                    msgWorld.num = 1
                    msgWorld.gold = coronaAttachment.winGold
                    msgWorld.imgUrl = coronaAttachment.fruitImg
                    msgWorld.round = coronaAttachment.round
                }
                122 -> {
                    //超级水果
                    val superFruitAttachment = attachment as FruitSuperNotifyAttachment
                    // Type 0 with subType 3 is not gated by worldBroadCastGold, unlike the other
                    // game results.
                    msgWorld.type = 0
                    msgWorld.subType = 3
                    msgWorld.uid = superFruitAttachment.uid
                    msgWorld.avatar = superFruitAttachment.avatar
                    msgWorld.nick = superFruitAttachment.nick
                    msgWorld.gold = superFruitAttachment.gold
                    msgWorld.num = superFruitAttachment.type
                    msgWorld.roomUid = superFruitAttachment.erbanNo
                    msgWorld.cpLevel = superFruitAttachment.rank
                }
                else -> {
                    return
                }
            }
            // Clearing first keeps exactly one new message per event. Because of the type check,
            // an event that somehow left type at -1 would produce an empty list, which
            // addMessagesIfNotEmpty ignores.
            messages.clear()
            if (msgWorld.type >= 0) messages.add(msgWorld)
            addMessagesIfNotEmpty(messages)
        }
    }


    /**
     * Resets the adapter to an empty list, then loads the first message and rule messages. When
     * isFirstEnterRoom is true and the socket manager holds cached room messages, those messages
     * are appended after the first messages. Either way the source list is filtered through
     * toWorldMessages and the view jumps toward its end.
     */
    private fun loadMessages(isFirstEnterRoom: Boolean) {
        val firstMessage = SocketNetEaseManager.get().provideFirstAndRoomRuleMessage()
        mMessageAdapter.setNewData(CopyOnWriteArrayList<MsgWorld>())
        val messages = SocketNetEaseManager.get().messages
        // With cached messages present but isFirstEnterRoom false, only the first message and rule
        // messages are shown; the cached history is skipped.
        if (!CollectionUtils.isEmpty(messages) && isFirstEnterRoom) {
            firstMessage.addAll(messages)
            mMessageAdapter.addData(toWorldMessages(firstMessage))
            messageListView.scrollToPosition(firstMessage.size - 1)
        } else if (!CollectionUtils.isEmpty(firstMessage)) {
            mMessageAdapter.addData(toWorldMessages(firstMessage))
            messageListView.scrollToPosition(firstMessage.size - 1)
        }
    }



    /**
     * Empty input is ignored so that the tip and scroll state are not touched when an event
     * produced nothing.
     */
    private fun addMessagesIfNotEmpty(msgs: List<MsgWorld>) {
        if (CollectionUtils.isEmpty(msgs)) {
            return
        }
        appendMessages(msgs)
    }

    private fun appendMessages(msgs: List<MsgWorld>) {
        // findLastCompletelyVisibleItemPosition returns -1 when no row is fully on screen, for
        // example while the list is empty or not yet laid out. In that case new rows are added and
        // the view jumps to the end without raising the tip.
        val lastVisible = layoutManger.findLastCompletelyVisibleItemPosition()
        if (lastVisible == -1) {
            tvBottomTip.visibility = View.GONE
            mMessageAdapter.addData(msgs)
            messageListView.scrollToPosition(mMessageAdapter.itemCount - 1)
            return
        }
        // This must be computed before addData, because adding raises itemCount and the comparison
        // would then never match. For example, with 10 rows and the last fully visible row at 9,
        // the view counts as at the bottom, so after adding one row it smooth-scrolls to 10. With
        // the last fully visible row at 6, the tip is shown instead.
        val isAtBottom = lastVisible == mMessageAdapter.itemCount - 1
        mMessageAdapter.addData(msgs)
        if (isAtBottom) {
            bottomTipShown = false
            tvBottomTip.visibility = View.GONE
            messageListView.smoothScrollToPosition(mMessageAdapter.itemCount - 1)
        } else {
            bottomTipShown = true
            tvBottomTip.visibility = View.VISIBLE
        }
    }

    /**
     * Only two kinds of chat-room message survive, matched by route ignoring case. "ChatRoomTip"
     * becomes subType 1 carrying its content. "sendMessageReport" becomes subType 2 carrying the
     * rule text, but only when its attachment has code 4 and is a RoomRuleAttachment. Every other
     * message is dropped, so the output can be shorter than the input.
     */
    private fun toWorldMessages(orieginMessages: MutableList<ChatRoomMessage>): List<MsgWorld> {
        val msgWorldList = CopyOnWriteArrayList<MsgWorld>()
        for (chatRoomMessage in orieginMessages) {
            val msgWorld = MsgWorld(0)
            if (chatRoomMessage.route.equals("ChatRoomTip", true)) {
                msgWorld.subType = 1
                msgWorld.content = chatRoomMessage.content
                msgWorldList.add(msgWorld)
            } else if (chatRoomMessage.route.equals("sendMessageReport", true)) {
                val attachment = chatRoomMessage.attachment
                if (attachment.first == 4 && attachment is RoomRuleAttachment) {
                    val noticeAttachment = attachment
                    msgWorld.subType = 2
                    msgWorld.content = noticeAttachment.getRule()
                    msgWorldList.add(msgWorld)
                }
            }
        }
        return msgWorldList
    }


    /**
     * Public entry point for callers that build MsgWorld items themselves; it uses the same
     * bottom-following and tip logic as incoming events, and empty lists are ignored.
     */
    fun addMessages(msgWorlds: MutableList<MsgWorld>) {
        addMessagesIfNotEmpty(msgWorlds)
    }

    /**
     * Trims the list down to its opening rows. The first row is always kept when the list is not
     * empty. The second row is kept only when it has type 0 and a positive subType, which matches
     * what toWorldMessages produces for tips and rules. For example, [welcome, rule, gift] becomes
     * [welcome, rule], while [welcome, gift] becomes [welcome].
     */
    fun keepWelcomeMessages() {
        val list: MutableList<Any> = ArrayList(2)
        // Every adapter item is cast to MsgWorld here, so the adapter data must hold only MsgWorld
        // instances or this throws a ClassCastException.
        val data = mMessageAdapter.data.map { it as MsgWorld }
        if (data.size > 0) {
            list.add(data[0])
        }
        if (data.size >= 2 && data[1] != null && data[1].type == 0 && data[1].subType > 0) {
            list.add(data[1])
        }
        // The data list is cleared directly and then refilled, and a full notifyDataSetChanged
        // follows so the RecyclerView does not keep stale rows from the cleared items.
        mMessageAdapter.data.clear()
        mMessageAdapter.addData(list)
        mMessageAdapter.notifyDataSetChanged()
    }

    /**
     * Rebinds every visible row without changing the data, for callers that need displayed rows
     * redrawn.
     */
    fun refreshAdapter(){
        mMessageAdapter.notifyDataSetChanged()
    }


    /**
     * Must be called by the owner when the view is discarded; construction registered this
     * instance, and without this call EventBus keeps the subscription alive and keeps delivering
     * events.
     */
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

}
