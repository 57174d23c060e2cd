package com.galderia.su.ui.me.clan.view;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.binding.ClanActivityBinding;
import app.binding.ClanCenterBinding;
import app.binding.ClanListBinding;
import backend.BackendStandIn;

/**
 * The way to the clan's screens from the program's start: logged in, the main screen's Me tab, its
 * Clan link, then, with the shipped data file, the page of the user's own clan and its centre, or,
 * with a test data file for a user in no clan, the clans to join.
 */
public final class ClanFromMe {

    private ClanFromMe() {
    }

    static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    static void logIn() throws InterruptedException {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        awaitTrue(auth::isLogin);
    }

    /** The screen that the last tap started, once it has been started, set up as Android does. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        awaitTrue(() -> {
            for (Intent i; started[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().visible().get();
    }

    /**
     * Me → Clan: the screen that the answer about the user's clan opens. A data file, if given,
     * answers from the tap on (the shipped file's user has a clan).
     */
    static <T extends Activity> T meClan(Class<T> opens, String dataFile) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the main screen started before
        }
        if (dataFile != null) {
            System.setProperty("backend.data", dataFile);
        }
        View me = main.getSupportFragmentManager().findFragmentByTag("main_fragment_3").requireView();
        assertTrue(AccountScreens.clickText(me, main.getString(R.string.me_link_clan)));
        return next(opens);
    }

    /** Me → Clan: the page of the clan that the user belongs to. */
    static ClanActivity openClan() throws InterruptedException {
        ClanActivity clan = meClan(ClanActivity.class, null);
        ClanActivityBinding binding = (ClanActivityBinding) clan.getBinding();
        awaitTrue(() -> "Night owls".contentEquals(binding.tipText.getText()));
        return clan;
    }

    /** Me → Clan for a user in no clan (a test data file from the tap on): the clans to join. */
    static ClanListActivity openClanList() throws InterruptedException {
        ClanListActivity clans = meClan(ClanListActivity.class, "src/test/resources/backend-clan-none.json");
        RecyclerView list = ((ClanListBinding) clans.getBinding()).recyclerList;
        awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return clans;
    }

    /** The owner's clan centre, from the clan's page, with its figures loaded. */
    static ClanCenterActivity openCentre() throws InterruptedException {
        ((ClanActivityBinding) openClan().getBinding()).iconEightImage.performClick();
        ClanCenterActivity centre = next(ClanCenterActivity.class);
        ClanCenterBinding binding = (ClanCenterBinding) centre.getBinding();
        awaitTrue(() -> "9K".contentEquals(binding.tvAction.getText()));
        return centre;
    }

    /** Lays a list out on a phone's screen, so that its rows can be tapped. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
