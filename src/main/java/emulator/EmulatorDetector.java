package emulator;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs in an emulator, from the build properties that emulator images set.
 */
public class EmulatorDetector {

    /** Told the answer when the check is done. */
    public interface Listener {
        void onResult(boolean isEmulator);
    }

    public static boolean isEmulator(Context context, Listener listener) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        if (listener != null) {
            listener.onResult(emulator);
        }
        return emulator;
    }
}
