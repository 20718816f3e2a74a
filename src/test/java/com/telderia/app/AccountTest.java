/*
 * Robolectric tests that drive the account screens end to end against the HTTP server from
 * ServerTestBase. Each test seeds preferences, Hawk values and the device's ANDROID_ID, opens an
 * activity and clicks its views. It then checks the toasts, the stored preferences and which
 * activity or intent was started next. Helpers wrap the repeated steps: signIn fills and submits
 * the login form, confirm presses the positive button of the latest AlertDialog, toast reads the
 * latest toast's message and item waits for a RecyclerView row. Asynchronous results are awaited
 * with waitFor and awaitStarted rather than assumed.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.telderia.app.activity.ActiveDeviceActivity;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.InviteActivity;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.activity.SettingsActivity;
import com.telderia.app.activity.SplashScreenActivity;
import com.telderia.app.activity.SubscriptionActivity;
import com.telderia.app.database.continueWatching.ContinueWatchingDao;
import com.telderia.app.database.continueWatching.ContinueWatchingDatabase;
import com.telderia.app.database.continueWatching.ContinueWatchingModel;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.utils.PrefManager;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Account jobs: sign-in, signed-in devices, settings, invitations, the subscription screen. */
public class AccountTest extends ServerTestBase {
    /**
     * PrefManager opens the same SharedPreferences file the app uses, so tests can seed state and
     * inspect what the screens stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final PrefManager prf = new PrefManager(app);

    @Before
    public void splashHasRun() {
        // What the splash stores from the configuration before any of these screens opens.
        prf.setString("LOGIN_LIMIT", "2");
        // The subscribe page link points at the test server, so the subscription test can compare
        // the opened link against server.url().
        prf.setString("SUB_LINK", server.url() + "uploads/pages/subscribe.html");
        Hawk.put("SHARE_VISIBLE", "true");
    }

    private void device(String androidId) {
        // Sets the ANDROID_ID the app reads, so each test chooses which device is signing in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /**
     * Seeds the two preferences of a signed-in user without going through the login screen.
     */
    private void signedIn(String userId) {
        prf.setString("USER_COLUMN_USER_ID", userId);
        prf.setBoolean("LOGGED", true);
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null until a toast has been shown, which lets waitFor poll it. The text comes
        // from the message view of the custom layout that ToastMsg fills.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    private LoginActivity signIn(String email, String password) {
        // Results of the tap arrive asynchronously, so callers wait for them afterwards.
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.signin).performClick();
        return login;
    }

    private static void confirm() {
        // Acts on the most recently shown AlertDialog, so it must follow right after the action
        // that opens the confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signInStoresTheUserAndGoesThroughTheSplashToMain() {
        device("ali-phone-0001");
        signIn("ali@example.com", "secret123");
        // A successful sign-in leads to the splash, not straight to main, and has already stored
        // the user id, email and logged-in flag.
        Intent splash = awaitStarted();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("1", prf.getString("USER_COLUMN_USER_ID"));
        assertEquals("ali@example.com", prf.getString("USER_COLUMN_EMAIL"));
        assertTrue(prf.getBoolean("LOGGED"));

        // The splash ran on this install before (it led to sign-in), so its first-run reset is past.
        app.getSharedPreferences("activity.SplashScreenActivity", Context.MODE_PRIVATE).edit().putBoolean("firstTimee", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open(splash);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(prf.getBoolean("LOGGED"));
        // The splash stores the subscription status from the server's answer; for this user it is
        // inactive.
        assertEquals("inactive", prf.getString("SUBS_COLUMN_STATUS"));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNoUser() {
        device("ali-phone-0001");
        signIn("ali@example.com", "secret124");
        // The refusal arrives asynchronously, so the test waits for any toast before reading it.
        waitFor(() -> toast() != null);
        assertEquals("ایمیل یا رمز عبور اشتباه است", toast());
        assertNull(prf.getString("USER_COLUMN_USER_ID"));
        assertFalse(prf.getBoolean("LOGGED"));
        // A refused sign-in starts no other screen.
        assertNull(nextStarted());
    }

    @Test
    public void pastTheDeviceLimitLoggingADeviceOutLetsSignInFinish() {
        device("acct-new-phone");
        signIn("reza@example.com", "reza2024");
        Intent next = awaitStarted();
        assertEquals(ActiveDeviceActivity.class.getName(), next.getComponent().getClassName());
        // Past the device limit, sign-in goes to the device list with the user id in the extras,
        // and stores neither the user id nor the login password yet.
        assertEquals("login", next.getStringExtra("from"));
        assertEquals("4", next.getStringExtra("user_id"));
        assertNull(prf.getString("USER_COLUMN_USER_ID"));
        assertNull(prf.getString("PASS_LOGIN"));

        ActiveDeviceActivity devices = open(next);
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        // The account's two devices must be listed before their rows are checked.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Xiaomi TV Box", ((TextView) item(list, 1).findViewById(R.id.name1)).getText().toString());
        // Only listing the devices starts nothing.
        assertNull(nextStarted());

        // Logging out the first device and confirming lets sign-in finish, with the user stored
        // and marked logged in.
        item(list, 0).findViewById(R.id.page).performClick();
        confirm();
        assertEquals(SplashScreenActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("4", prf.getString("USER_COLUMN_USER_ID"));
        assertTrue(prf.getBoolean("LOGGED"));
    }

    @Test
    public void aFailedSubscriptionRequestAfterADeviceSignInEndsTheWait() {
        device("ali-phone-0001");
        prf.setString("EMAIL_LOGIN", "ali@example.com");
        // Active-status requests now fail with HTTP 500; the finally block clears the failure so
        // later tests see a normal server.
        server.setFailure("v130/active_status", 500);
        try {
            ActiveDeviceActivity devices = open(new Intent(app, ActiveDeviceActivity.class)
                    .putExtra("from", "login").putExtra("user_id", "1").putExtra("pass", "secret123"));
            // The user id is stored, the failing subscription request shows the error toast, the
            // waiting dialog is closed, and no screen starts.
            waitFor(() -> "1".equals(prf.getString("USER_COLUMN_USER_ID")));
            waitFor(() -> app.getString(R.string.error_toast).equals(toast()));
            assertFalse(devices.dialog.isShowing());
            assertNull(nextStarted());
        } finally {
            server.setFailure("v130/active_status", null);
        }
    }

    @Test
    public void subtitleStyleIsSavedWhereThePlayerReadsIt() {
        // Starting values are size 20 and text colour code 1, so two taps on plus make 22.
        prf.setInt("TXT_SIZE", 20);
        prf.setInt("txt_COLOR_CODE", 1);
        SettingsActivity settings = open(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.sub_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.size_plus).performClick();
        dialog.findViewById(R.id.size_plus).performClick();
        dialog.findViewById(R.id.txt_color_spinner).performClick();
        // Item 6 of the text colour list and item 1 of the background list; the asserts show these
        // store yellow and black.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        dialog.findViewById(R.id.bg_color_spinner).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        dialog.findViewById(R.id.submit_setting).performClick();

        // Both the resolved colour and its list index are stored, each under its own key.
        assertEquals(22, prf.getInt("TXT_SIZE"));
        assertEquals(Color.YELLOW, prf.getInt("TXT_COLOR"));
        assertEquals(Color.BLACK, prf.getInt("BG_COLOR"));
        assertEquals(6, prf.getInt("txt_COLOR_CODE"));
        assertEquals(1, prf.getInt("BG_COLOR_CODE"));
    }

    @Test
    public void clearHistoryEmptiesContinueWatchingAndTheWatchedMarksOnly() throws Exception {
        ContinueWatchingDao dao = ContinueWatchingDatabase.getInstance(app).continueWatchingDao();
        // The row is inserted on the database's write executor, and get() blocks until it is
        // written, so it exists before the settings screen opens.
        ContinueWatchingDatabase.databaseWriteExecutor.submit(() -> dao.insertInfo(
                new ContinueWatchingModel("3", "فیلم", "", 0.5f, 60000L, server.url() + "uploads/v.mp4", "movie", "movie"))).get();
        // Watched marks kept in Hawk, which clearing the history must remove.
        Hawk.put("poster_watch", new ArrayList<>(Arrays.asList(0, 3)));
        Hawk.put("movie_watch", new ArrayList<>(Arrays.asList("0", "501")));
        Hawk.put("EXTERNAL_PLAYER", "true");
        Hawk.put("COUNTING_VISIBLE", "true");

        SettingsActivity settings = open(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.deletemychach2).performClick();
        confirm();
        // The delete runs off the main thread, so the row is polled through the same executor
        // until getContent returns null.
        waitFor(() -> {
            try {
                return ContinueWatchingDatabase.databaseWriteExecutor.submit(() -> dao.getContent("3")).get() == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNull(Hawk.get("poster_watch"));
        assertNull(Hawk.get("movie_watch"));

        // The configuration the splash stored stays: a title still opens.
        DetailsActivity film = open(new Intent(app, DetailsActivity.class).putExtra("vType", "movie").putExtra("ID", "1"));
        waitFor(() -> !film.title.isEmpty());
    }

    @Test
    public void friendsInviteCodeIsAcceptedAndAnUnknownOneRefused() {
        device("acct-invite-phone");
        // The screen first loads the user's own code and shows the field for entering a friend's
        // code, so both are awaited together.
        signedIn("4");
        InviteActivity invite = open(new Intent(app, InviteActivity.class));
        TextView ownCode = invite.findViewById(R.id.invite_code);
        View useLayout = invite.findViewById(R.id.use_invite_code);
        waitFor(() -> ownCode.getText().toString().contains("REZ4004") && useLayout.getVisibility() == View.VISIBLE);

        EditText code = invite.findViewById(R.id.enter_invite_code);
        code.setText("NOPE999");
        invite.findViewById(R.id.use).performClick();
        // An unknown code gives the invalid-code toast and starts nothing.
        waitFor(() -> "کد دعوت نامعتبر است".equals(toast()));
        assertNull(nextStarted());

        // While the use request fails, the error toast appears and the progress dialog is closed;
        // finally clears the failure either way.
        server.setFailure("v130/use_invite_code", 500);
        try {
            invite.findViewById(R.id.use).performClick();
            waitFor(() -> "خطا در دریافت اطلاعات".equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.setFailure("v130/use_invite_code", null);
        }

        // A known code is accepted: the app starts again from the splash and the success toast is
        // shown.
        code.setText("ALI1001");
        invite.findViewById(R.id.use).performClick();
        assertEquals(SplashScreenActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("کد دعوت با موفقیت ثبت شد", toast());
    }

    @Test
    public void rewardButtonsShowAndAClaimedOneIsMarkedReceived() {
        device("acct-reward-phone");
        signedIn("2");
        // Built with an ActivityController rather than open, so this same screen can later be
        // paused, stopped and restarted.
        ActivityController<InviteActivity> screen = Robolectric.buildActivity(InviteActivity.class, new Intent(app, InviteActivity.class)).setup();
        InviteActivity invite = screen.get();
        TextView share = invite.findViewById(R.id.shareapp);
        waitFor(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.gotoinsta).getVisibility());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.gototel).getVisibility());
        // All three reward buttons are shown, and share can still be claimed.
        assertTrue(share.isEnabled());

        share.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().getAction());
        OkHttpClient http = (OkHttpClient) RetrofitClient.getRetrofitInstance().callFactory();
        // Waits until OkHttp has no running calls, so the claim's answer has arrived before the
        // screen comes back.
        waitFor(() -> http.dispatcher().runningCallsCount() == 0);

        // Back from the share sheet with the claim answered, the app starts again from the splash.
        screen.pause().stop().restart().start();
        // Returning to the screen shows the claim's result toast and starts the splash.
        assertEquals("درخواست شما ثبت شد", toast());
        assertEquals(SplashScreenActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // The stand-in has the claim: the screen shows that reward as received.
        TextView again = ((InviteActivity) open(new Intent(app, InviteActivity.class))).findViewById(R.id.shareapp);
        // Reopened, the screen marks that reward as received and disables its button.
        waitFor(() -> "دریافت شده".equals(again.getText().toString()));
        assertFalse(again.isEnabled());
    }

    @Test
    public void subscriptionScreenShowsTheStoredPlanAndOffersTheLink() {
        signedIn("4");
        prf.setString("SUBS_COLUMN_STATUS", "active");
        prf.setString("SUBS_COLUMN_PACKAGE_TITLE", "اشتراک یک ماهه");
        prf.setString("SUBS_COLUMN_EXPIRE_DATE", "1403/05/01");
        // An expiry one day (86400 s) from now, in unix seconds as the server sends it.
        prf.setString("SUBS_COLUMN_EXPIRE_TIME_ST", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        SubscriptionActivity sub = open(new Intent(app, SubscriptionActivity.class));
        assertEquals("اشتراک یک ماهه", ((TextView) sub.findViewById(R.id.plan_tv)).getText().toString());
        assertTrue(((TextView) sub.findViewById(R.id.subscribe_date)).getText().toString().contains("1403/05/01"));

        // The plan button opens the subscribe link stored before the test as a VIEW intent.
        sub.findViewById(R.id.select_sub).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(server.url() + "uploads/pages/subscribe.html"), link.getData());
    }

    @Test
    public void unpaidUserDownloadingALockedEpisodeIsSentToTheSubscriptionScreen() {
        signedIn("4");
        // Downloads are not free and the user has no active subscription.
        prf.setString("IS_DOWNLOAD_FREE", "0");
        prf.setString("SUBS_COLUMN_STATUS", "inactive");
        Hawk.put("EXTERNAL_PLAYER", "true");
        Hawk.put("COUNTING_VISIBLE", "true");
        DetailsActivity series = open(new Intent(app, DetailsActivity.class).putExtra("vType", "tvseries").putExtra("ID", "11"));
        waitFor(() -> !series.title.isEmpty());
        // The episode list sits inside the first row of the season list; the download button of
        // its second episode is tapped.
        RecyclerView episodes = item(series.findViewById(R.id.rv_server_list2), 0).findViewById(R.id.recyclerView);
        item(episodes, 1).findViewById(R.id.episode_download).performClick();

        // The refusal toast is shown and the subscription screen started; that screen then reports
        // no active subscription.
        assertEquals("برای دانلود محتوا باید اشتراک خریداری کنید.", toast());
        SubscriptionActivity sub = open(awaitStarted());
        assertEquals("اشتراک فعالی ندارید", ((TextView) sub.findViewById(R.id.plan_tv)).getText().toString());
    }

    private static View item(RecyclerView rv, int position) {
        // Rows are bound only after layout and data arrive, so the holder stays null until then
        // and is polled for before its view is returned.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
