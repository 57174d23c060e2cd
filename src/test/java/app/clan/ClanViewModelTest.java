package app.clan;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.UriProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan screens' model against the backend stand-in: the list, a clan's page, applying to
 * join (and a refused application), managing applications and members, editing the clan, and the
 * income totals and by member.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanViewModelTest {

    private static final String CLAN = "500001";

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a10");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        CoreRegisterCenter.registerCore();
    }

    @After
    public void defaultData() {
        System.clearProperty("backend.data");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theListAndAClansPageWithItsRooms() throws Exception {
        ClanViewModel model = new ClanViewModel();
        model.loadValidUnions(1, 1000);
        waitFor(() -> model.getClanList().getValue() != null);
        assertEquals("Sunrise singers", model.getClanList().getValue().get(1).getUnionName());

        model.loadClanData(CLAN, 1, 1000);
        waitFor(() -> model.getClanAllData().getValue() != null && model.getUnionRooms().getValue() != null);
        assertEquals("Night owls", model.getClanAllData().getValue().getUnionInfo().getUnionName());
        assertEquals(2, model.getUnionRooms().getValue().size());
        assertEquals(CLAN, lastRequestTo("/union/v2/home").params.get("unionId"));
    }

    @Test
    public void applyingToJoinSendsTheContactAndShowsTheAnswer() throws Exception {
        ClanViewModel model = new ClanViewModel();
        model.applyUnion(CLAN, "5550123");
        waitFor(() -> model.getListLiveData().getValue() != null);
        assertEquals(200, model.getListLiveData().getValue().getResultType());
        assertEquals("Application sent", model.getListLiveData().getValue().getData());
        assertEquals("5550123", lastRequestTo("/union/v2/applyUnion").params.get("phone"));
    }

    @Test
    public void aRefusedApplicationCarriesTheServerMessage() throws Exception {
        System.setProperty("backend.data", "src/test/resources/backend-a10-refused.json");
        ClanViewModel model = new ClanViewModel();
        model.applyUnion(CLAN, "5550123");
        waitFor(() -> model.getListLiveData().getValue() != null);
        assertEquals(100, model.getListLiveData().getValue().getResultType());
        assertEquals("you are already in a clan", model.getListLiveData().getValue().getData());
    }

    @Test
    public void theOwnerAcceptsAnApplicationAndRemovesAMember() throws Exception {
        ClanViewModel model = new ClanViewModel();
        model.loadClanApply(CLAN);
        model.loadMemberList(CLAN, 1, 1000, 20);
        waitFor(() -> model.getClanApplyList().getValue() != null && model.getClanMemberList().getValue() != null);
        assertEquals("Dana", model.getClanApplyList().getValue().get(0).getNick());
        assertEquals(2, model.getClanMemberList().getValue().size());

        model.reviewApply(CLAN, 100005, 2);
        waitFor(() -> "Done".equals(model.getToastMessage().getValue()));
        assertEquals(Integer.valueOf(200), model.getStatusLiveData().getValue());
        assertEquals("2", lastRequestTo("/union/review").params.get("applyStatus"));

        model.kickOutMember(CLAN, "100003");
        waitFor(() -> "Member removed".equals(model.getToastMessage().getValue()));
        assertEquals("100003", lastRequestTo("/union/delMember").params.get("unionUid"));
    }

    @Test
    public void editingTheClanSendsOnlyTheChangedFields() throws Exception {
        ClanViewModel model = new ClanViewModel();
        Map<String, String> changed = new HashMap<>();
        changed.put("unionName", "Night owls club");
        model.updateClan(CLAN, changed);
        waitFor(() -> model.getListLiveData().getValue() != null);
        assertEquals(200, model.getListLiveData().getValue().getResultType());
        BackendStandIn.Request request = lastRequestTo("/union/update");
        assertEquals("Night owls club", request.params.get("unionName"));
        assertTrue(!request.params.containsKey("remark"));
    }

    @Test
    public void incomeTotalsAndIncomeByMember() throws Exception {
        ClanViewModel model = new ClanViewModel();
        model.loadUnionData(CLAN);
        model.loadUnionMemberIncome(CLAN, 1765152000000L, 1765756800000L, 1, 1000);
        waitFor(() -> model.getClanIncome().getValue() != null && model.getUnionMemberIncome().getValue() != null);
        assertEquals(9000, model.getClanIncome().getValue().getTotalGold());
        assertEquals(5200, model.getUnionMemberIncome().getValue().get(0).getTotalGold());
        assertEquals("1765152000000", lastRequestTo("/union/v3/findUnionEveryBodyData").params.get("startTime"));
    }
}
