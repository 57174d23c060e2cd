/*
 * Shows a room's chat as a scrolling list that follows the newest message unless the user has
 * scrolled up. On attach it subscribes to the message and room-event streams of
 * SocketNetEaseManager. Incoming batches and single events pass shouldSkipMessage and then
 * addMessages, which runs filterMessages before the adapter gets them. appendMessages uses the
 * last fully visible row to choose between scrolling to the end and showing a tip that jumps
 * there, and the scroll listener hides the tip once the end is reached. A repeating timer, started
 * on attach and stopped on detach or release, asks the manager to send gift tips.
 */
package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.SafeJson;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.gift.MultiGiftReceiveInfo;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.MultiGiftAttachment;
import com.torsabex.im.custom.bean.RoomWholeGiftAttachment;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.user.VersionsService;
import com.galderia.su.room.meetroom.other.ScrollSpeedLinearLayoutManger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import utils.CollectionUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import decoration.DividerItemDecoration;
import com.renlabex.framework.util.util.DensityUtil;

/**
 * 消息滚动视图：
 * 1、滚动顺序
 * 2、特殊消息字符过滤
 */

public class MessageView extends FrameLayout {
    private String logTag = getClass().getSimpleName();

    /**
     * onRoomEvent reuses this list to wrap each received message in a one-element list. Because it
     * is copy-on-write, it can be cleared and refilled while another iterator still reads its
     * earlier snapshot.
     */
    private List<ChatRoomMessage> pendingMessages = new CopyOnWriteArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RoomMsgAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set when messages arrive while the user is scrolled away from the bottom. The first drag
     * after that clears it and refreshes every row once.
     */
    private boolean hasUnread = false;
    private TextView tipView;
    private ScrollSpeedLinearLayoutManger layoutManager;

    /**
     * Handle of the gift-tip interval. startTimer checks it, so only one interval runs at a time.
     */
    private Disposable timerDisposable;

    public MessageView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MessageView(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
    }

    /**
     * Only messages routed as sendMessageReport are checked. First 15 is always skipped, and first
     * 2 is skipped unless second is 21. It assumes these messages carry an
     * IMCustomAttachment.
     */
    private boolean shouldSkipMessage(ChatRoomMessage chatRoomMessage){
        if ("sendMessageReport".equalsIgnoreCase(chatRoomMessage.getRoute())) {
            IMCustomAttachment attachment = chatRoomMessage.getAttachment();
            if (attachment.getFirst() == 2) {
                if (attachment.getSecond() != 21) {
                    return true;
                }
            } else if (attachment.getFirst() == 15) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the first message of a batch goes through shouldSkipMessage. If it is skipped, the
     * whole batch is dropped. Otherwise every message goes on to addMessages, where filterMessages
     * still checks each one. An empty batch returns at once.
     */
    private void onMessagesReceived(List<ChatRoomMessage> messages) throws Exception {
        if (messages.size() == 0) {
            return;
        }
        ChatRoomMessage check = messages.get(0);
        if (shouldSkipMessage(check))
            return;
        addMessages(messages);
    }

    private void onRoomEvent(RoomEvent event) throws Exception {
        if (event == null) {
            return;
        }

        // RECONNECT reloads the list and keeps the manager's cached messages. RECEIVE_MSG sends
        // its single message through the same skip check, and all other events are ignored.
        if (event.getEvent() == RoomEvent.RECONNECT) {
            loadMessages(true);
        }

        switch (event.getEvent()) {
            case RoomEvent.RECEIVE_MSG:
                ChatRoomMessage message = event.getChatRoomMessage();
                if (shouldSkipMessage(message))
                    return;
                // The buffer is cleared first so addMessages sees only this message and none left
                // from an earlier event.
                pendingMessages.clear();
                pendingMessages.add(message);
                addMessages(pendingMessages);
                break;

            default:
                break;
        }
    }

    /**
     * 刷新消息列表
     * preserve 是否保留上屏消息
     */
    private void loadMessages(boolean preserve) {
        // Rebuilds the adapter contents from the manager. The first and room-rule messages come
        // first, and the manager's cached messages follow when preserve is true and that cache is
        // non-empty. The combined list is filtered, then the view jumps to its last row without
        // animation. If both sources are empty, the adapter keeps an empty list.
        List<ChatRoomMessage> firstAndRoomRuleMessage = SocketNetEaseManager.get().provideFirstAndRoomRuleMessage();
        // Emptying the adapter before adding means a reload after RECONNECT does not append a
        // second copy of the rows already shown.
        adapter.setNewData(new CopyOnWriteArrayList<ChatRoomMessage>());

        List<ChatRoomMessage> list = SocketNetEaseManager.get().messages;
        if (!CollectionUtils.isEmpty(list) && preserve) {
            firstAndRoomRuleMessage.addAll(list);
            List<ChatRoomMessage> filterMessages = filterMessages(firstAndRoomRuleMessage);
            adapter.addData(filterMessages);
            // filterMessages.size() - 1 is the last row only because the adapter was emptied just
            // before the add.
            recyclerView.scrollToPosition(filterMessages.size() - 1);
        } else if (!CollectionUtils.isEmpty(firstAndRoomRuleMessage)) {
            List<ChatRoomMessage> filterMessages = filterMessages(firstAndRoomRuleMessage);
            adapter.addData(filterMessages);
            recyclerView.scrollToPosition(filterMessages.size() - 1);
        }
    }

    /**
     * Builds the views in code: a full-size RecyclerView with a transparent divider, and on top of
     * it a 140x25 dp tip in the bottom-start corner that scrolls to the newest message when
     * tapped.
     */
    private void initViews(Context context) {
        layoutManager = new ScrollSpeedLinearLayoutManger(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        addView(recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(context, layoutManager.getOrientation(), 3, R.color.transparent);
        recyclerView.addItemDecoration(divider);
        adapter = new RoomMsgAdapter(recyclerView, pendingMessages);
        recyclerView.setAdapter(adapter);

        tipView = new TextView(context);
        FrameLayout.LayoutParams tip = new LayoutParams(DensityUtil.dp2px(context, 140), DensityUtil.dp2px(context, 25));
        tip.gravity = Gravity.START | Gravity.BOTTOM;
        tip.bottomMargin = DensityUtil.dp2px(context, 5);
        tip.setMarginStart(DensityUtil.dp2px(context, 15));
        tipView.setBackgroundResource(R.drawable.bg_has_new_message);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(context.getString(R.string.message_view_bottom_tip));
        tipView.setPadding(DensityUtil.dp2px(context, 12), 0, DensityUtil.dp2px(context, 12), 0);
        tipView.setTextColor(BasicConfig.INSTANCE.getAppContext().getResources().getColor(R.color.white));
        tipView.setLayoutParams(tip);
        tipView.setVisibility(GONE);
        tipView.setOnClickListener(this::scrollToLatest);
        addView(tipView);

        pendingMessages = new CopyOnWriteArrayList<>();
        // Filling the list here shows the current chat before the view is attached, which is when
        // the stream subscriptions begin.
        loadMessages(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Later drags skip this refresh until appendMessages sets hasUnread again.
                if (hasUnread && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasUnread = false;
                    adapter.notifyDataSetChanged();
                }
                // When scrolling stops with the last row fully visible, the tip hides. This covers
                // the user dragging back down to the newest message by hand.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == adapter.getItemCount() - 1) {
                        tipView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void scrollToLatest(View view) {
        tipView.setVisibility(View.GONE);
        // Jumps without animation, so a long backlog is passed at once.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is null after onDetachedFromWindow has disposed it; in that case a new one is
        // created.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Both subscriptions go into one container so onDetachedFromWindow can end them together.
        // Each attach makes a new pair and restarts the timer.
        compositeDisposable.add(SocketNetEaseManager.get().getChatRoomMsgFlowable()
                .subscribe((messages) -> {
                    onMessagesReceived(messages);
                }));

        compositeDisposable.add(SocketNetEaseManager.get().getChatRoomEventObservable()
                .subscribe((roomEvent) -> {
                    onRoomEvent(roomEvent);
                }));

        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.debug("Messages", "==conDetachedFromWindow=");
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // A disposed CompositeDisposable disposes anything added to it later. Nulling it makes
            // the next attach build a new container.
            compositeDisposable = null;
        }
        stopTimer();
    }

    /**
     * Public entry for appending messages. Lists that CollectionUtils reports as empty are ignored
     * before any layout lookup.
     */
    public void addMessages(List<ChatRoomMessage> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        appendMessages(messages);
    }

    private void appendMessages(List<ChatRoomMessage> messages) {
        // The last fully visible row is read before the add, so it describes the list the user is
        // looking at.
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // -1 means no row is fully visible, for example while the list is empty or not laid out
        // yet. The messages are then added and the view jumps to the end without showing the tip.
        if (lastVisibleItemPosition == -1) {
            tipView.setVisibility(View.GONE);
            List<ChatRoomMessage> filterMessages = filterMessages(messages);
            adapter.addData(filterMessages);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            // At-bottom is judged against the count before the add. With 20 rows and row 19 fully
            // visible, the list smooth-scrolls to the new end. If row 12 is the last visible one,
            // it stays put, sets hasUnread and shows the tip.
            boolean atBottom = lastVisibleItemPosition == adapter.getItemCount() - 1;
            List<ChatRoomMessage> filterMessages = filterMessages(messages);
            adapter.addData(filterMessages);
            if (atBottom) {
                hasUnread = false;
                tipView.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            } else {
                hasUnread = true;
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 过滤房间内不予显示的消息
     */
    private List<ChatRoomMessage> filterMessages(List<ChatRoomMessage> messages) {
        // Returns a new list in the original order. Messages whose attachment is not an
        // IMCustomAttachment always pass. The rest can be dropped by the rules below, keyed on the
        // attachment's first and second values.
        List<ChatRoomMessage> filteredMessages = new CopyOnWriteArrayList<>();
        for (ChatRoomMessage message : messages) {
            if (message.getAttachment() instanceof IMCustomAttachment) {
                // First 15 is always dropped, and first 2 passes only with second 21. This is the
                // same rule as shouldSkipMessage.
                if (message.getAttachment().getFirst() == 15) {
                    continue;
                }
                if (message.getAttachment().getFirst() == 2 &&
                        message.getAttachment().getSecond() != 21) {
                    continue;
                }
                if (message.getAttachment().getFirst() == 2 &&
                        message.getAttachment().getSecond() != 22 &&
                        message.getAttachment().getSecond() != 21) {
                    continue;
                }
                if (message.getAttachment().getFirst() == 109 ||
                        (34 == message.getAttachment().getFirst()) ||
                        96 == message.getAttachment().getFirst() ||
                        122 == message.getAttachment().getFirst() ||

                        16 == message.getAttachment().getFirst() ||
                        124 == message.getAttachment().getFirst()) {

                    // These first values pass only while VersionsService reports getShowGameStatus
                    // as true.
                    if (!ServiceManager.getService(VersionsService.class).getShowGameStatus()) {
                        continue;
                    }

                }
                // For first 3 the total is gold price times gift count, compared with the
                // sendBigGiftMinPrice config entry, which counts as 0 when the config or entry is
                // missing. For example, a price of 50 sent 4 times is 200 and is dropped when the
                // minimum is 300. A missing receive info or an unknown gift id also drops the
                // message.
                if (message.getAttachment().getFirst() == 3) {
                    // The cast assumes first 3 always comes with a GiftAttachment.
                    GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
                    GiftReceiveInfo giftReceiveInfo = giftAttachment.getGiftRecieveInfo();
                    if (giftReceiveInfo == null) {
                        continue;
                    }
                    IGiftService service = ServiceManager.getService(IGiftService.class);
                    GiftInfo giftInfo = service.findGiftInfoById(giftReceiveInfo.getGiftId());


                    int sendBingGiftMinPrice = 0;
                    VersionsService versionsService = ServiceManager.getService(VersionsService.class);
                    SafeJson data = versionsService.getConfigData();
                    if (data != null) {
                        sendBingGiftMinPrice = data.getIntOrDefault("sendBigGiftMinPrice", 0);
                    }

                    if (giftInfo == null || ((giftInfo.getGoldPrice() * giftReceiveInfo.getGiftNum()) < sendBingGiftMinPrice)) {
                        continue;
                    }
                }
                // Gifts to several targets also multiply by the number of target uids. So 50 gold
                // sent 2 times to 3 users counts as 300 against the same minimum.
                if (message.getAttachment().getFirst() == 12 ||
                        message.getAttachment().getFirst() == 112) {
                    MultiGiftReceiveInfo info = null;
                    if (message.getAttachment().getFirst() == 12) {
                        MultiGiftAttachment giftAttachment = (MultiGiftAttachment) message.getAttachment();
                        info = giftAttachment.getMultiGiftRecieveInfo();
                    } else if (message.getAttachment().getFirst() == 112) {
                        RoomWholeGiftAttachment giftAttachment = (RoomWholeGiftAttachment) message.getAttachment();
                        info = giftAttachment.getMultiGiftRecieveInfo();
                    }
                    if (info == null) {
                        continue;
                    }
                    int sendBingGiftMinPrice = 0;
                    VersionsService versionsService = ServiceManager.getService(VersionsService.class);
                    SafeJson data = versionsService.getConfigData();
                    if (data != null) {
                        sendBingGiftMinPrice = data.getIntOrDefault("sendBigGiftMinPrice", 0);
                    }
                    IGiftService service = ServiceManager.getService(IGiftService.class);
                    GiftInfo giftInfo = service.findGiftInfoById(info.getGiftId());
                    if (giftInfo == null || giftInfo.getGoldPrice() * info.getGiftNum() * info.getTargetUids().size() < sendBingGiftMinPrice) {
                        continue;
                    }
                }
            }
            filteredMessages.add(message);

        }
        return filteredMessages;
    }

    public void refresh() {
        // Redraws every row without changing the data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void release() {
        // Stops only the gift-tip timer. The stream subscriptions stay until detach.
        stopTimer();
    }

    // 定时发送礼物提示
    private void startTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        }

        // The first tick comes 1 minute after subscribe, then one every 15 minutes. Each tick is
        // handled on the main thread.
        timerDisposable = Observable.interval(1, 15, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendGiftTips();
                    }
                });
    }

    private void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void sendGiftTips() {
        SocketNetEaseManager.get().sendGiftTips(590);
    }

    /**
     * 只保留欢迎语和聊天室规则
     */
    public void keepTopMessages() {
        if (adapter != null) {
            // 只保留最上
            List<ChatRoomMessage> newMessages = new ArrayList<>(2);
            // Item 0 is kept unconditionally. Item 1 is kept only when its attachment's first is
            // 4.
            List<ChatRoomMessage> data = (List<ChatRoomMessage>) (List<?>) adapter.getData();
            if (data.size() > 0) {
                newMessages.add(data.get(0));
            }

            if (data.size() >= 2) {
                IMCustomAttachment attachment = data.get(1).getAttachment();
                if (attachment != null && attachment.getFirst() == 4) {
                    newMessages.add(data.get(1));
                }
            }
            // The adapter's own list is cleared and refilled in place. If the adapter was empty,
            // it stays empty.
            adapter.getData().clear();
            adapter.addData(newMessages);
            adapter.notifyDataSetChanged();
        }
    }
}
