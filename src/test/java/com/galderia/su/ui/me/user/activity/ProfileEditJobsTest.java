/*
 * Exercises the profile editing screens under Robolectric against a BackendStandIn started once
 * for the class, whose URL is passed on through the backend.url property. Before every case it
 * logs in through IAuthService and keeps the current uid in me, which open puts into each screen's
 * userId extra. Cases act on a screen, then wait with the private waitFor and compare request
 * counts from count before and after. They also read the parameters of the last request to a path
 * through lastRequestTo. The photo viewer cases check only what ShowPhotoActivity shows from its
 * intent extras.
 */
package com.galderia.su.ui.me.user.activity;

import static backend.StandInTestSupport.lastRequestTo;
import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.UserPhoto;
import com.galderia.su.ui.AccountScreens;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Editing one's profile against the backend stand-in (stubs/backend/data.json): nickname,
 * birthday, the album and the photo viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditJobsTest {

    /**
     * Uid of the logged-in user, set anew by logIn before each case.
     */
    private long me;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Cleared before the start, so a value left by an earlier test class cannot change what is
        // served here.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Removes any backend.data override still set when the class ends.
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
        // Read only after isLogin holds, so it is the uid of the new session.
        me = auth.getCurrentUid();
    }

    /**
     * Polls up to 2000 rounds of 20 ms virtual looper time and 10 ms real sleep, so a wait gives
     * up after about 20 s of real time, which is 40 s on the looper clock.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition met in the last round still passes, and
        // a timeout fails with a message.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Every screen gets the logged-in uid as userId, so each screen works on the logged-in user.
     */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("userId", me);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private UserInfoModifyActivity openEditor() throws InterruptedException {
        UserInfoModifyActivity activity = open(UserInfoModifyActivity.class);
        TextView nick = activity.findViewById(R.id.tv_nick);
        // This nickname comes from the served user data; waiting for it ensures the profile has
        // loaded before any edit.
        waitFor(() -> "Stand-in user".contentEquals(nick.getText()));
        return activity;
    }

    @Test
    public void aNewNicknameTypedInTheEditorIsSent() throws Exception {
        UserInfoModifyActivity activity = openEditor();
        activity.findViewById(R.id.ll_nick).performClick();
        // The nickname row starts ModifyInfoActivity for a result; Robolectric records it instead
        // of launching it.
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ModifyInfoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(activity.getString(R.string.user_info_tips_01), editor.getStringExtra("title"));

        int before = count("/user/update");
        // The editor's answer is fed back by hand; a contentNick extra in an OK result is enough
        // to trigger the update.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("contentNick", "Rain"));
        waitFor(() -> count("/user/update") > before);
        assertEquals("Rain", lastRequestTo("/user/update").params.get("nick"));
    }

    /**
     * The qualifiers fix a 360 by 780 dp screen for this case, the size at which the picker's
     * texts are checked.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aPickedBirthdayIsSent() throws Exception {
        UserInfoModifyActivity activity = openEditor();
        int before = count("/user/update");
        activity.findViewById(R.id.ll_birthday).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so (1999, 0, 2) is 2 January 1999.
        dialog.updateDate(1999, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // No text in the picker may be one that AccountScreens.unreadableTexts reports.
        assertEquals(List.of(), AccountScreens.unreadableTexts(dialog.getWindow().getDecorView()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count("/user/update") > before);
        // birth is epoch milliseconds; only the year and the day of month are read back, in the
        // default time zone.
        long birth = Long.parseLong(lastRequestTo("/user/update").params.get("birth"));
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.setTimeInMillis(birth);
        assertEquals(1999, picked.get(java.util.Calendar.YEAR));
        assertEquals(2, picked.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Test
    public void anEmptyNicknameIsRefusedWithTheEditorsTip() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyInfoActivity.class);
        intent.putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.user_info_tips_01));
        ModifyInfoActivity editor = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
        ((TextView) editor.findViewById(R.id.et_content_nick)).setText("  ");
        // The save button is taken by position: the toolbar's third child, then that group's
        // second child, so any change to the toolbar's child order moves this lookup.
        ViewGroup end = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.toolbar)).getChildAt(2);
        // the save button of the toolbar
        end.getChildAt(1).performClick();
        waitFor(() -> showsText(editor.getWindow().getDecorView(), editor.getString(R.string.user_info_tips)));
        // A refused save leaves the editor open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theAlbumShowsThePhotosAndDeletesTheConfirmedOne() throws Exception {
        UserModifyPhotosActivity album = open(UserModifyPhotosActivity.class);
        RecyclerView photos = album.findViewById(R.id.rv_photos);
        // The two photos come from the served album data.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        int before = count("/photo/delPhoto");
        waitFor(() -> photos.findViewHolderForAdapterPosition(1) != null);
        // A tap on the second photo opens the delete confirmation.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count("/photo/delPhoto") > before);
        // pid 2 is the second photo's id in the served data.
        assertEquals("2", lastRequestTo("/photo/delPhoto").params.get("pid"));
    }

    @Test
    public void aDeleteTheServerRefusesEndsTheWaitWithItsMessage() throws Exception {
        JsonObject data = shippedData();
        data.add("/photo/delPhoto", JsonParser.parseString("{\"code\": 500, \"message\": \"Photo not deleted\"}"));
        // Only this case serves a code 500 answer for /photo/delPhoto.
        useData(data);

        UserModifyPhotosActivity album = open(UserModifyPhotosActivity.class);
        RecyclerView photos = album.findViewById(R.id.rv_photos);
        waitFor(() -> photos.findViewHolderForAdapterPosition(1) != null);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Read right after confirming; the case expects the latest dialog here to be the progress
        // dialog shown while the delete runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "Photo not deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The failure must both show the server's message and close the waiting dialog.
        assertFalse(progress.isShowing());
        // Cleared here so later cases in the class are served the shipped data again.
        System.clearProperty("backend.data");
    }

    @Test
    public void thePhotoViewerStartsAtTheTappedPhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivity.class);
        // Position 1 is the second of two photos, so the pager starts there and the index reads
        // "2/2".
        intent.putExtra("position", 1);
        intent.putExtra("photoList", new ArrayList<>(Arrays.asList(new UserPhoto(1, "a"), new UserPhoto(2, "b"))));
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager2) viewer.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void thePhotoViewerReadsTheJsonFormToo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivity.class);
        // Keys "0" to "2" each hold a JSON string with a photoUrl, so three entries give three
        // pages.
        intent.putExtra("photoJsonData", "{\"0\":\"{\\\"photoUrl\\\":\\\"a\\\"}\",\"1\":\"{\\\"photoUrl\\\":\\\"b\\\"}\",\"2\":\"{\\\"photoUrl\\\":\\\"c\\\"}\"}");
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();
        assertNotNull(((ViewPager2) viewer.findViewById(R.id.view_pager)).getAdapter());
        assertEquals(3, ((ViewPager2) viewer.findViewById(R.id.view_pager)).getAdapter().getItemCount());
    }

    /**
     * Counts the requests recorded by BackendStandIn whose path equals the given one exactly.
     */
    private static int count(String path) {
        int n = 0;
        for (BackendStandIn.Request request : BackendStandIn.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly; contentEquals
     * compares the CharSequence without turning it into a String first.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
