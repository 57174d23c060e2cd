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

    private static boolean asked() {
        return BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/allrank/geth5")
                && "1".equals(r.params.get("type")) && "1".equals(r.params.get("datetype")));
    }

    @Test
    public void aRankingListIsLoadedForItsTypeAndPeriod() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexRankActivity.class).putExtra("INDEX", 1);
        IndexRankActivity activity = Robolectric.buildActivity(IndexRankActivity.class, intent).setup().get();
        // tab 1 is the charm list (type 1 on the wire), its first period the day list;
        // the first of the list is shown at the top
        for (int i = 0; i < 2000 && !(asked() && shows(activity.getWindow().getDecorView(), "Dana")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(asked());
        assertTrue(shows(activity.getWindow().getDecorView(), "Dana"));
    }
}
