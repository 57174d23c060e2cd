package com.renlabex.framework.util.liveeventbus;

import com.renlabex.framework.util.liveeventbus.liveevent.LiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event bus: one {@link LiveEvent} channel per key, shared by all who post to it or
 * observe it.
 */
public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, LiveEvent<Object>> channels = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public synchronized LiveEvent<Object> with(String key) {
        LiveEvent<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new LiveEvent<>();
            channels.put(key, channel);
        }
        return channel;
    }

    /** The channel of key, for values of type. */
    @SuppressWarnings("unchecked")
    public <T> LiveEvent<T> with(String key, Class<T> type) {
        return (LiveEvent<T>) (LiveEvent<?>) with(key);
    }
}
