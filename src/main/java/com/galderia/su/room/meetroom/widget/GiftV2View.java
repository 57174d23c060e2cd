/*
 * Plays the room's gift effects one at a time. Each gift reported through IGiftServiceClient joins
 * a first-in-first-out queue, and playNext starts the gift at the head in the single
 * GiftEffectView only when that view is idle. The view's finish callback calls playNext again, so
 * the queue drains one effect after another. The view listens for gift events only while attached,
 * and detaching drops whatever is still waiting.
 */
package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.IGiftServiceClient;

import java.util.ArrayDeque;

/**
 * The layer of the room screen that gift effects are drawn in: the gifts the room reports wait in
 * turn, and each plays in the GiftEffectView once the one before has finished.
 */
public class GiftV2View extends FrameLayout implements GiftEffectView.EffectListener {

    private final GiftEffectView effectView;
    private final ArrayDeque<GiftReceiveInfo> waiting = new ArrayDeque<>();

    public GiftV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        effectView = new GiftEffectView(context, null);
        effectView.setGiftEffectListener(this);
        addView(effectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ServiceManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceManager.unregister(this);
        waiting.clear();
    }

    @CoreEvent(coreClientClass = IGiftServiceClient.class)
    public void onRecieveGiftMsg(GiftReceiveInfo info) {
        if (info != null) {
            waiting.add(info);
            playNext();
        }
    }

    @Override
    public void onFinished() {
        playNext();
    }

    private void playNext() {
        // Example: gifts A and B arrive together. A starts at once, B stays queued because the
        // view is busy, and when A finishes, onFinished polls B.
        if (effectView.isIdle() && !waiting.isEmpty()) {
            effectView.startGiftEffect(waiting.poll());
        }
    }
}
