/*
 * Shows incoming call invitations one at a time as popups on the top Activity. They arrive through
 * EventBus only after registerEventBus has been called. A new event is queued when a popup is
 * already showing; otherwise it is shown at once. Dismissing a popup shows the next queued event.
 * Invitations older than about 30 seconds are dropped. The popup field and the queue are shared
 * state, and they are changed on the main thread by the subscriber.
 */
package com.galderia.su.utils;

import android.app.Activity;
import android.os.Handler;

import app.activity.ActivityStackManager;

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.renlabex.live.ui.page.onechat.widget.OneChatInvitePopupWindow;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *邀请弹窗管理
 * **/
public class InvitePopupManager {

    public LinkedBlockingQueue<InvitedEvent> pendingEvents = new LinkedBlockingQueue<>();
    Handler handler = new Handler();
    public OneChatInvitePopupWindow popup;

    private static class SingletonHolder {
        static final InvitePopupManager instance = new InvitePopupManager();
    }

    public static InvitePopupManager getInstance() {
        return SingletonHolder.instance;
    }

    // 在当前栈顶Activity上显示邀请弹窗
    private void showOnCurrentActivity(InvitedEvent event) {
        Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
        showInvite(activity, event);
    }


    private void showInvite(Activity activity, InvitedEvent event) {
        if (event == null) return;

        long now = System.currentTimeMillis();
        // The 30-second limit also expires events that waited in the queue or in retries, and it
        // bounds the one-second retry loop below to about 30 attempts.
        if (now - event.getTime() >= 30_000) return;

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Activity 不可用时，1秒后在当前栈顶 Activity 上重试
            handler.postDelayed(() -> showOnCurrentActivity(event), 1000);
            return;
        }
        popup = new OneChatInvitePopupWindow(activity, event);
        // The next queued event goes to the same Activity. An empty queue polls null, and the null
        // check above ends the chain.
        popup.setOnDismissListener(() -> {
            showInvite(activity, pendingEvents.poll());
        });
        if (!activity.isFinishing() && !activity.isDestroyed() && !popup.isPopupShowing()) {
            try {
                popup.show();
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing popup after a failed show means the next event is shown directly
                // instead of being queued behind it.
                popup = null;
            }
        }
    }

    private InvitePopupManager() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChannelCommonEvent(ChannelCommonEvent channelCommonEvent) {
        if (channelCommonEvent == null) return;
        handleChannelEvent(channelCommonEvent);
    }


    public void registerEventBus() {
        // The lab's environment switch runs the application's initCoreModules a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the current popup is dismissed; events already in pendingEvents stay queued.
     */
    public void release() {
        dismissPopup(popup);
        popup = null;
    }

    private void dismissPopup(OneChatInvitePopupWindow popup) {
        if (popup != null) {
            try {
                popup.dismissPopup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void handleChannelEvent(ChannelCommonEvent channelCommonEvent) {
        if (!(channelCommonEvent instanceof InvitedEvent)) return;
        long now = System.currentTimeMillis();
        long eventTime = channelCommonEvent.getTime();
        // Events more than 29 seconds old are dropped on arrival; showInvite applies its own
        // 30-second check later.
        if (now - eventTime > 29_000) return;
        if (popup != null && popup.isPopupShowing()) {
            pendingEvents.offer((InvitedEvent) channelCommonEvent);
        } else {
            showInvite(ActivityStackManager.INSTANCE.getTopActivity(), (InvitedEvent) channelCommonEvent);
        }

    }
}
