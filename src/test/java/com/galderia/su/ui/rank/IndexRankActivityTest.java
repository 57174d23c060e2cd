package com.galderia.su.ui.rank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** The ranking screen, opened on a list as Home does, loads that list by its period. */
@RunWith(RobolectricTestRunner.class)
public class IndexRankActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aRankingListIsLoadedForItsTypeAndPeriod() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexRankActivity.class).putExtra("INDEX", 1);
        IndexRankActivity activity = Robolectric.buildActivity(IndexRankActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // tab 1 is the charm list (type 1 on the wire), its first period the day list
        boolean asked = false;
        for (BackendStandIn.Request request : BackendStandIn.requests()) {
            asked |= request.path.equals("/allrank/geth5") && "1".equals(request.params.get("type"))
                    && "1".equals(request.params.get("datetype"));
        }
        assertTrue(asked);
        // the first of the list is shown at the top
        assertTrue(shows(activity.getWindow().getDecorView(), "Dana"));
    }
}
