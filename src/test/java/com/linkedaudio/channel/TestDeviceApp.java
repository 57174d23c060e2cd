package com.linkedaudio.channel;

import android.provider.Settings;

import com.bumptech.glide.request.target.ViewTarget;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.utils.InvitePopupManager;
import com.galderia.su.utils.NotificationBannerManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app's own application class as Robolectric's host runs it (robolectric.properties): the
 * device gives it an ANDROID_ID as every real device does, and what one process keeps from the
 * previous test's application (Robolectric starts one per test in the same JVM) is cleared first:
 * the singletons' EventBus registrations and Glide's record that its view tag was used.
 */
public class TestDeviceApp extends RenlaBexApplication {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        unregister(NotificationBannerManager.getInstance());
        unregister(InvitePopupManager.getInstance());
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
