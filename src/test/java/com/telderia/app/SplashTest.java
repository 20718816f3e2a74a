/*
 * Drives the splash activity against the shared server from ServerTestBase and checks each way it
 * can end. It may open MainActivity with the server address and configuration stored, show a retry
 * button after refusals or failed requests, show a blocking dialog, or show an update dialog. Each
 * test changes the server's answers through setProbeStatus, setFailure or setConfig and restores
 * them in a finally block, because that server is one static instance shared by every test, so a
 * leftover switch would change the next test's outcome.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.hawk.Hawk;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.activity.SplashScreenActivity;
import com.telderia.app.models.single_details.Country;
import com.telderia.app.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The splash job: probe the server, store it and the configuration, route into the app. */
public class SplashTest extends ServerTestBase {

    @Before
    public void notificationsAllowed() {
        // Runs before every test, so each launch already holds the notification permission when
        // the splash starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * setup() takes the activity through create, start and resume, which starts the splash work;
     * it returns at once, so callers wait for results with waitFor.
     */
    private static SplashScreenActivity launch() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * Polls until the latest dialog exists and is showing, then returns that dialog.
     */
    private static Dialog awaitDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void probeChoosesServerStoresConfigurationAndOpensMain() {
        SplashScreenActivity splash = launch();
        Intent next = awaitStarted();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        PrefManager prf = new PrefManager(RuntimeEnvironment.getApplication());
        // The stored address must be this server's own URL, as it is the only one the app is
        // pointed at.
        assertEquals(server.url(), prf.getString("SERVER_URL"));
        assertEquals("0", prf.getString("LOGIN_CHECK"));
        // PrefManager and Hawk hold these values as text, so "0", "6" and "true" are compared as
        // strings.
        assertEquals("6", prf.getString("VERSION_CODE"));
        assertEquals("true", Hawk.get("COUNTRY_VISIBLE"));
        assertEquals(server.url() + "uploads/pages/terms.html", Hawk.get("TERMS"));
        List<Country> countries = Hawk.get("COUNTRY_LIST");
        assertEquals(5, countries.size());
        assertEquals("ایران", countries.get(0).getName());
    }

    @Test
    public void everyServerRefusingShowsRetryWhichProbesAgain() {
        // With every probe answered "false", no server is accepted; the finally block clears this
        // even if an assertion fails.
        server.setProbeStatus("false");
        try {
            SplashScreenActivity splash = launch();
            View retry = splash.findViewById(R.id.tryagain);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals("خطا در اتصال به سرور", ((TextView) splash.findViewById(R.id.serverlog)).getText().toString());
            assertNull(nextStarted());
            // No server was chosen, so no address is stored.
            assertNull(new PrefManager(RuntimeEnvironment.getApplication()).getString("SERVER_URL"));

            // Clearing the status before the click lets the retry's new probe succeed and route to
            // MainActivity.
            server.setProbeStatus(null);
            retry.performClick();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        } finally {
            server.setProbeStatus(null);
        }
    }

    @Test
    public void aFailedConfigurationOrStatusRequestOffersRetryWhichGoesOn() {
        PrefManager prf = new PrefManager(RuntimeEnvironment.getApplication());
        try {
            // The config request fails with status 500 until it is cleared just before the retry
            // click.
            server.setFailure("rest-api/v130/config", 500);
            View retry = launch().findViewById(R.id.tryagain);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            server.setFailure("rest-api/v130/config", null);
            retry.performClick();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());

            // A signed-in user's subscription status request fails.
            prf.setString("USER_COLUMN_USER_ID", "1");
            server.setFailure("active_status_app", 0);
            View statusRetry = launch().findViewById(R.id.tryagain);
            waitFor(() -> statusRetry.getVisibility() == View.VISIBLE);
            server.setFailure("active_status_app", null);
            statusRetry.performClick();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            // After the retried status request, the stored subscription status is expected to read
            // inactive.
            assertEquals("inactive", prf.getString("SUBS_COLUMN_STATUS"));
        } finally {
            server.setFailure("rest-api/v130/config", null);
            server.setFailure("active_status_app", null);
        }
    }

    @Test
    public void configurationForAnotherPackageBlocksTheApp() {
        // Points app_config's free_sub_edu_link at a package other than the app's, which the
        // splash answers with the blocking dialog checked below.
        server.setConfig("app_config", "free_sub_edu_link", "com.other.app");
        try {
            SplashScreenActivity splash = launch();
            AlertDialog dialog = (AlertDialog) awaitDialog();
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("دستکاری"));
            // The positive button only closes the app: the splash finishes and no next activity is
            // started.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(splash::isFinishing);
            assertNull(nextStarted());
        } finally {
            server.setConfig("app_config", "free_sub_edu_link", null);
        }
    }

    @Test
    public void newerVersionShowsUpdateDialogThatCanBeSkipped() {
        // Version code 7 in the server's version info makes the splash show the update dialog
        // instead of routing.
        server.setConfig("apk_version_info", "version_code", "7");
        try {
            launch();
            Dialog dialog = awaitDialog();
            assertEquals("رفع اشکالات و بهبود کارایی", ((TextView) dialog.findViewById(R.id.change_logs)).getText().toString());
            assertEquals("2.2", ((TextView) dialog.findViewById(R.id.dfjhg)).getText().toString());
            assertNull(nextStarted());

            // goinapp acts as the skip button and continues to MainActivity without updating.
            dialog.findViewById(R.id.goinapp).performClick();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        } finally {
            server.setConfig("apk_version_info", "version_code", null);
        }
    }
}
