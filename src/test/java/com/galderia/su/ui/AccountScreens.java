/*
 * Helpers shared by the account screen tests. setUp hands a data file to the backend and prepares
 * the device id, config, MMKV, FooTools and the network layer, then registers the auth, user,
 * version and ban services; it has to run before any screen or logIn. logIn waits on an event
 * listener for the login result, and awaitTrue drives the main looper while answers arrive on
 * other threads. The other helpers type, click, find text and pick a gallery picture as a user
 * would. unreadableTexts draws the window to a bitmap and measures each text's contrast against
 * its background.
 */
package com.galderia.su.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galbetro.aes.FooTools;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.AuthServiceImpl;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.AppInfoImpl;
import com.torsabex.user.IUserDbService;
import com.torsabex.user.IUserService;
import com.torsabex.user.UserDbServiceImpl;
import com.torsabex.user.UserServiceImpl;
import com.torsabex.user.VersionsService;
import com.torsabex.user.VersionsServiceImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.StandInTestSupport;

/**
 * The account screens' surroundings as the application's start sets them up: the backend
 * stand-in with a data file, the network layer and the services those screens call.
 */
public final class AccountScreens {

    private AccountScreens() {
    }

    public static void setUp(String dataFile) {
        // The data file is given as the backend.data property before the network layer is set up.
        System.setProperty("backend.data", dataFile);
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-account");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        FooTools.init(app);
        StandInTestSupport.setUpNetwork();
        // Each call binds an interface to the class the service manager supplies for it.
        // BanConfigService is served by AppInfoImpl.
        ServiceManager.register(IAuthService.class, AuthServiceImpl.class);
        ServiceManager.register(IUserService.class, UserServiceImpl.class);
        ServiceManager.register(IUserDbService.class, UserDbServiceImpl.class);
        ServiceManager.register(VersionsService.class, VersionsServiceImpl.class);
        ServiceManager.register(BanConfigService.class, AppInfoImpl.class);
    }

    /** Hears the end of a log-in, as the screens do. */
    public static class LogInListener {
        /**
         * The reference is atomic because the event may come on a thread other than the one
         * waiting in await.
         */
        final AtomicReference<AccountInfo> account = new AtomicReference<>();

        /**
         * The annotation ties this method to IAuthClient's login event once the listener is added
         * as a client.
         */
        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLogin(AccountInfo accountInfo) {
            account.set(accountInfo);
        }
    }

    /** Logs the test user in and waits until the log-in has ended, as a finished log-in leaves the app. */
    public static void logIn() throws InterruptedException {
        LogInListener listener = new LogInListener();
        // The listener is added before login is called, so a fast answer is not missed. It is
        // removed afterwards so that later tests do not keep it.
        ServiceManager.addClient(listener);
        ServiceManager.getService(IAuthService.class).login("5550100", "secret1", "");
        StandInTestSupport.await(listener.account);
        ServiceManager.removeClient(listener);
    }

    /** Whether the view shows whole on the window's screen, unclipped by a scrolling parent. */
    public static boolean onFirstScreen(View view) {
        Rect visible = new Rect();
        // getGlobalVisibleRect yields only the visible part, so equal heights mean nothing is cut.
        // A 48 px row clipped to 20 px by a scrolling parent fails.
        return view.isShown() && view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own thread). */
    public static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds with a 10 ms sleep each, about 20 s of real time, before the final
        // assert fails.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view showing the text, as a user taps a menu row. */
    public static boolean clickText(View view, String text) {
        // Depth-first, in child order, so the first matching view is clicked. The looper is
        // drained so that the click's posted work runs.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** In the photo menu that the last tap opened, picks a new picture from the gallery, as a user does. */
    public static void pickFromGallery(Activity activity) throws IOException {
        // The row is found by the text of the string resource inside the window of the last dialog
        // shown.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.photo_local)));
        // The menu must have started an ACTION_PICK activity for result. Its intent is reused so
        // that the result answers that request.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 160 by 120 PNG in a temp file is the picked picture, and its file URI goes back as
            // the result's data.
            Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * The texts shown on the window that stand out from what is drawn behind them by less than 3:1
     * (WCAG contrast: the text's colour against the commonest pixel of its box), each as
     * "text: colour on colour". Needs {@code GraphicsMode.NATIVE}.
     */
    public static List<String> unreadableTexts(View window) {
        // The window is drawn once, and every text's box is read from the same bitmap.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        List<String> found = new ArrayList<>();
        collectUnreadable(window, shot, found);
        return found;
    }

    private static void collectUnreadable(View view, Bitmap shot, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        // Groups are never measured themselves, only their descendants, since only TextViews are
        // judged.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectUnreadable(((ViewGroup) view).getChildAt(i), shot, found);
            }
            return;
        }
        Rect box = new Rect();
        // The box is clipped to the bitmap, so a view that lies partly off the window is measured
        // only where it is drawn.
        if (!(view instanceof TextView) || !view.getGlobalVisibleRect(box)
                || !box.intersect(0, 0, shot.getWidth(), shot.getHeight())) {
            return;
        }
        TextView text = (TextView) view;
        // An empty field is judged by its hint and hint colour instead.
        boolean hint = text.getText().length() == 0;
        CharSequence words = hint ? text.getHint() : text.getText();
        if (words == null || words.toString().trim().isEmpty()) {
            return;
        }
        Map<Integer, Integer> counts = new HashMap<>();
        // behind holds the commonest colour so far. Each pixel is first laid over white, so
        // translucent pixels count by the colour they show.
        int behind = 0;
        for (int y = box.top; y < box.bottom; y++) {
            for (int x = box.left; x < box.right; x++) {
                int pixel = over(shot.getPixel(x, y), Color.WHITE);
                int count = counts.merge(pixel, 1, Integer::sum);
                // A running mode: behind changes only when this colour's count strictly exceeds
                // behind's count, so on a tie the earlier colour stays.
                if (count > counts.getOrDefault(behind, 0)) {
                    behind = pixel;
                }
            }
        }
        // The text colour is laid over the background it is judged against, so half-transparent
        // black on white counts as grey.
        int colour = over(hint ? text.getCurrentHintTextColor() : text.getCurrentTextColor(), behind);
        if (contrast(colour, behind) < 3) {
            found.add(String.format("%s: #%06x on #%06x", words, colour & 0xffffff, behind & 0xffffff));
        }
    }

    private static int over(int colour, int below) {
        // Per-channel alpha blending: red (255,0,0) at alpha 0.5 over white gives (255,128,128),
        // with 127.5 rounding up.
        float a = Color.alpha(colour) / 255f;
        return Color.rgb(Math.round(Color.red(colour) * a + Color.red(below) * (1 - a)),
                Math.round(Color.green(colour) * a + Color.green(below) * (1 - a)),
                Math.round(Color.blue(colour) * a + Color.blue(below) * (1 - a)));
    }

    private static double contrast(int one, int other) {
        double a = luminance(one);
        double b = luminance(other);
        // The lighter luminance over the darker one, with 0.05 added to each: black on white gives
        // (1 + 0.05) / (0 + 0.05) = 21.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int colour) {
        // Relative luminance from the linear channels, in which green weighs most and blue least.
        return 0.2126 * linear(Color.red(colour)) + 0.7152 * linear(Color.green(colour)) + 0.0722 * linear(Color.blue(colour));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        // Converts an sRGB channel to linear light: low values scale linearly and the rest follow
        // the 2.4 power curve, so 255 gives 1.0.
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    public static void click(Activity activity, int id) {
        // The looper is drained, so the click's posted work has run when the call returns.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
