/*
 * Reads display resources from the application context and converts dp to pixels, rounding to the
 * nearest pixel.
 */
package app.titleview;

import android.content.Context;
import android.content.res.Resources;

import com.galderia.su.RenlaBexApplication;

public class ScreenUtil2 {
    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static Context getAppContext() {
        return RenlaBexApplication.getAppContext();
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) ((getResources().getDisplayMetrics().density * ((float) dp)) + 0.5f);
    }

}
