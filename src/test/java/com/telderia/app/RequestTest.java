/*
 * Covers the film-request flow. A search shows results in a dialog; tapping one opens
 * MovieDetailsActivity, whose button submits a request. A bottom sheet takes films the search does
 * not know, and RequestReportsActivity lists what was sent. Tests sign in by writing PrefManager
 * keys, read results through ShadowDialog and ShadowToast, and restore server failures in finally
 * blocks. The last two tests check SupportWithAdsActivity through its log lines: that its reward
 * button runs to its callback, and that a destroyed instance leaves no listener behind.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.activity.LoginActivity;
import com.telderia.app.activity.SupportWithAdsActivity;
import com.telderia.app.activity.requestMovieFromUser.MovieDetailsActivity;
import com.telderia.app.activity.requestMovieFromUser.RequestReportsActivity;
import com.telderia.app.activity.requestMovieFromUser.SearchMovieActivity;
import com.telderia.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Film requests (search, details, submit, manual sheet, reports) and the support-with-ads screen. */
public class RequestTest extends ServerTestBase {

    /**
     * Writes the preference keys that mark the user as signed in as user 2 with an email address.
     */
    static void signIn() {
        PrefManager prf = new PrefManager(RuntimeEnvironment.getApplication());
        prf.setBoolean("LOGGED", true);
        prf.setString("USER_COLUMN_USER_ID", "2");
        prf.setString("USER_COLUMN_EMAIL", "maryam@example.com");
    }

    /**
     * Returns null when no toast has been shown. Otherwise it reads the text from R.id.message in
     * the toast's custom view.
     */
    static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    /** Texts of the TextViews inside a list's rows. */
    static List<String> texts(View v) {
        // Unlike HomeTest's helper, this one includes hidden TextViews and builds a fresh list at
        // each level.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static SearchMovieActivity search(String text) {
        // Opens the search screen, types the name and taps search. It returns without waiting for
        // the answer.
        SearchMovieActivity a = open(new Intent(RuntimeEnvironment.getApplication(), SearchMovieActivity.class));
        ((EditText) a.findViewById(R.id.edit_text_home_activity_search_movies)).setText(text);
        a.findViewById(R.id.text_view_btn_search_movies).performClick();
        return a;
    }

    @Test
    public void searchPickSubmitAndManualRequestAppearInReports() {
        signIn();
        SearchMovieActivity search = search("paper kingdom");
        // The results arrive in a dialog. The wait is first for the dialog to show, then for its
        // single result row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler_view);
        waitFor(() -> results.getChildCount() == 1);
        assertTrue(texts(results).contains("Paper Kingdom"));
        // Tapping the result starts MovieDetailsActivity with that film's title in "movie_title".
        results.getChildAt(0).performClick();

        Intent details = awaitStarted();
        assertEquals("Paper Kingdom", details.getStringExtra("movie_title"));
        MovieDetailsActivity d = open(details);
        View add = d.findViewById(R.id.addRequestTv);
        // The add button becomes VISIBLE only once the details have loaded, so the director line
        // can be checked after this wait.
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        assertEquals("کارگردان: Nora Blake", ((TextView) d.findViewById(R.id.movie_details_director)).getText().toString());
        add.performClick();
        // Right after the tap, a ProgressDialog must be showing. Once the request succeeds, the
        // screen finishes, shows the "request sent" toast and closes that dialog.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog && waiting.isShowing());
        waitFor(d::isFinishing);
        assertEquals("درخواست ارسال شد.", toastText());
        assertTrue(!waiting.isShowing());

        // A film the lookup does not know goes through the manual sheet.
        search.findViewById(R.id.requestMovieOutOfOmdbTv).performClick();
        // The sheet's fragment is added by a transaction, so its tag is waited for before its view
        // is used.
        waitFor(() -> search.getSupportFragmentManager().findFragmentByTag("MovieRequestBottomSheet") != null);
        View sheet = search.getSupportFragmentManager().findFragmentByTag("MovieRequestBottomSheet").requireView();
        ((EditText) sheet.findViewById(R.id.movieNameEditText)).setText("Desert Rain 1987");
        ((EditText) sheet.findViewById(R.id.messageEditText)).setText("نسخه‌ی کامل");
        sheet.findViewById(R.id.sendButton).performClick();
        // The sheet removes itself once the request is sent. Its tag disappearing is the sign the
        // send finished.
        waitFor(() -> search.getSupportFragmentManager().findFragmentByTag("MovieRequestBottomSheet") == null);

        search.findViewById(R.id.reportsTv).performClick();
        Intent reportsIntent = awaitStarted();
        assertEquals(RequestReportsActivity.class.getName(), reportsIntent.getComponent().getClassName());
        RequestReportsActivity reports = open(reportsIntent);
        // Waits until both the manual request and the picked film are listed. rows then also holds
        // the pending status and the request's message, with its label.
        waitFor(() -> texts(reports.recyclerView).contains("Desert Rain 1987") && texts(reports.recyclerView).contains("Paper Kingdom"));
        List<String> rows = texts(reports.recyclerView);
        assertTrue(rows.contains("در انتظار"));
        assertTrue(rows.contains("متن درخواست : نسخه‌ی کامل"));
    }

    @Test
    public void reportsTheServerRefusesEndTheLoadingState() {
        signIn();
        // Makes the movie_requests endpoint answer 500. The screen must still end its loading
        // state: empty view shown, shimmer gone, refresh stopped.
        server.setFailure("v130/movie_requests", 500);
        try {
            RequestReportsActivity reports = open(new Intent(RuntimeEnvironment.getApplication(), RequestReportsActivity.class));
            waitFor(() -> reports.coordinatorLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, reports.shimmerFrameLayout.getVisibility());
            assertTrue(!reports.swipeRefreshLayout.isRefreshing());
        } finally {
            server.setFailure("v130/movie_requests", null);
        }
    }

    @Test
    public void resultsArrivingAfterTheSearchScreenClosedOpenNoDialog() {
        // Finishes the screen before the search answer can arrive. The wait on the progress bar
        // shows the answer was handled, and no results dialog may exist afterwards.
        SearchMovieActivity a = search("paper kingdom");
        a.finish();
        waitFor(() -> a.findViewById(R.id.progress_bar_movies).getVisibility() == View.GONE);
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void searchRejectsEmptyAndShortNames() {
        // An empty name and a two-letter name each get their own toast, and the progress bar never
        // shows.
        SearchMovieActivity a = search("");
        assertEquals("لطفا یک نام وارد نمایید", toastText());
        ((EditText) a.findViewById(R.id.edit_text_home_activity_search_movies)).setText("ab");
        a.findViewById(R.id.text_view_btn_search_movies).performClick();
        assertEquals("لطفا یک نام با معنی وارد نمایید", toastText());
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar_movies).getVisibility());
    }

    @Test
    public void titleNotFoundShowsErrorView() {
        // A film the search does not find shows the error layout, with no results dialog open.
        SearchMovieActivity a = search("no such film here");
        waitFor(() -> a.findViewById(R.id.errorLl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar_movies).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signedOutRequestsOpenLogin() {
        // No sign-in here. The add button must open LoginActivity with a toast and leave the
        // details screen open.
        MovieDetailsActivity d = open(new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movie_title", "Iron Harbor"));
        View add = d.findViewById(R.id.addRequestTv);
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("ابتدا وارد حساب کاربری شوید", toastText());
        assertTrue(!d.isFinishing());

        // The manual sheet's send button also redirects a signed-out user to LoginActivity.
        SearchMovieActivity s = open(new Intent(RuntimeEnvironment.getApplication(), SearchMovieActivity.class));
        s.findViewById(R.id.requestMovieOutOfOmdbTv).performClick();
        waitFor(() -> s.getSupportFragmentManager().findFragmentByTag("MovieRequestBottomSheet") != null);
        View sheet = s.getSupportFragmentManager().findFragmentByTag("MovieRequestBottomSheet").requireView();
        ((EditText) sheet.findViewById(R.id.movieNameEditText)).setText("Desert Rain");
        sheet.findViewById(R.id.sendButton).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void supportWithAdsRewardButtonRunsToItsCallback() {
        AppCompatActivity a = open(new Intent(RuntimeEnvironment.getApplication(), SupportWithAdsActivity.class));
        a.findViewById(R.id.btnRewardAd).performClick();
        // Waits for the reward flow's error log line. The test environment loads no ad, so this
        // line shows the tap reached the load callback.
        waitFor(() -> ShadowLog.getLogsForTag("TapsellReward").stream()
                .anyMatch(l -> l.msg.startsWith("Error loading rewarded ad")));
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSupportScreenOpenedAgainLeavesNoListenerOfTheClosedOne() {
        ActivityController<SupportWithAdsActivity> closed = Robolectric.buildActivity(SupportWithAdsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the ad-listener log lines written by one screen on its own.
        long heard = ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.startsWith("Adivery said")).count();
        closed.pause().stop().destroy();

        // Logs are cleared after the first screen is destroyed, so the count below covers only
        // what happens while the second screen opens. A listener still attached from the closed
        // screen would log as well and raise the count.
        ShadowLog.clear();
        Robolectric.buildActivity(SupportWithAdsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(heard, ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.startsWith("Adivery said")).count());
    }
}
