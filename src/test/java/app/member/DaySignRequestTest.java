package app.member;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.live.data.bean.DaySignBean;
import com.renlabex.live.data.bean.DaySignResultBean;
import com.torsabex.UriProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import backend.StandInTestSupport;
import viewmodel.SectionData;

/**
 * Daily sign-in through the sign dialog's model against the backend stand-in: the week with the
 * days signed so far, then signing in today.
 */
@RunWith(RobolectricTestRunner.class)
public class DaySignRequestTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a10");
        BasicConfig.INSTANCE.setAppContext(app);
        StandInTestSupport.setUpNetwork();
    }

    @Test
    public void theWeekThenTodaysSignIn() {
        SectionData model = new SectionData();

        ServiceResult<DaySignBean> week = model.repository.fetchSignInfo().blockingGet();
        assertTrue(week.isSuccess());
        assertEquals(7, week.getData().getListMissions().size());
        assertEquals(2, week.getData().getSignNum());
        assertEquals(0, week.getData().getSignStatus());

        ServiceResult<DaySignResultBean> today = model.repository.signIn().blockingGet();
        assertTrue(today.isSuccess());
        assertEquals(30, today.getData().getMcoinAmount());
        lastRequestTo("/mcoin/achieve");
    }
}
