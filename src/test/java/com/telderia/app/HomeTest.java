/*
 * Starts the app at the splash screen under Robolectric and lands on MainActivity with its home
 * tab loaded. It then checks what that tab shows and which screen each tap starts, by reading the
 * started Intent's component and extras; some tests also open that screen and check its content.
 * All tests but titleListAppendsItsPagesInOrder begin with main(). Every test waits through
 * waitFor on conditions built from item, which returns null until a RecyclerView has bound a
 * holder, so no test reads a row before it exists.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.activity.SplashScreenActivity;
import com.telderia.app.activity.WebPlayActivity;
import com.telderia.app.adapters.NotifAdapter;
import com.telderia.app.adapters.SliderAdapterNew;
import com.telderia.app.fragments.HomeFragment;
import com.telderia.app.models.home_content.Slide;
import com.telderia.app.nav_fragments.CountryFragment;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's home tab after the splash, and the screens its taps open. */
public class HomeTest extends ServerTestBase {

    /**
     * Grants the notification permission before each test, so no test starts with that permission
     * denied.
     */
    @Before
    public void notificationsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Runs the splash and opens the screen it routes to (the main screen), waiting for the home rows. */
    private static MainActivity main() {
        // setup() takes the splash through create, start and resume. awaitStarted returns the
        // Intent the splash started, and open launches that Intent as the activity this method
        // returns.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        MainActivity main = open(awaitStarted());
        RecyclerView rows = main.findViewById(R.id.recyclerView_by_genre);
        // The home tab counts as ready only when there are exactly four rows and the last one, at
        // position 3, has a bound holder. Those four rows carry the four headings checked in
        // homeTabShowsTheServersRows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4 && item(rows, 3) != null);
        return main;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * returns null until the row is bound or scrolled into view. The waitFor conditions rely on
     * that null to mean "not ready yet".
     */
    private static View item(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the view lacks that id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth-first and collects the text of every TextView that isShown. isShown is
     * false when the view or any ancestor is not VISIBLE, so text under hidden parents is left
     * out. The same list is passed down and returned, so a caller can start it with new
     * ArrayList<>() inline.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Titles shown by a grid of CommonGridAdapter cells, once count cells are bound. */
    private static List<String> gridTitles(RecyclerView rv, int count) {
        // Waits for exactly count items and a bound last cell before reading. A position without a
        // holder would make text() throw.
        waitFor(() -> rv.getAdapter().getItemCount() == count && item(rv, count - 1) != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(text(item(rv, i), R.id.name));
        return titles;
    }

    @Test
    public void homeTabShowsTheServersRows() {
        MainActivity main = main();
        // Gathers every visible string in the window, so the checks below cover all rows at once
        // instead of searching each row.
        List<String> shown = texts(main.getWindow().getDecorView(), new ArrayList<>());

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(shown.containsAll(Arrays.asList("جدیدترین فیلم‌ها", "جدیدترین سریال‌ها", "درام", "پیشنهاد ویژه")));
        assertTrue(shown.containsAll(Arrays.asList("ایران", "آمریکا", "شبکه خبر", "شبکه ورزش")));
        assertTrue(shown.containsAll(Arrays.asList("باران پاییزی", "شهر سایه‌ها", "پرونده‌ی سیاه")));
        // Five countries are in the adapter, although only two country names appear among the
        // visible texts checked above.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.country_rv)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.livetv_text_rv)).getAdapter().getItemCount());
    }

    @Test
    public void seriesRowTitleOpensDetailsWithItsIdAndType() {
        RecyclerView rows = main().findViewById(R.id.recyclerView_by_genre);
        // Row 1's heading is checked before the tap, so a reordered row list fails here and not
        // later with confusing extras.
        View seriesRow = item(rows, 1);
        assertEquals("جدیدترین سریال‌ها", text(seriesRow, R.id.tv_name));
        RecyclerView titles = seriesRow.findViewById(R.id.recyclerView);
        item(titles, 0).findViewById(R.id.clickd).performClick();

        // DetailsActivity gets the tapped title's id and its kind. Here that is id 11 with kind
        // "tvseries", which tells it the title is a series.
        Intent details = nextStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("11", details.getStringExtra("ID"));
        assertEquals("tvseries", details.getStringExtra("vType"));
    }

    @Test
    public void aRowsArrowHidesAtTheEndOfItsTitlesAndComesBackOnRefresh() {
        MainActivity main = main();
        RecyclerView rows = main.findViewById(R.id.recyclerView_by_genre);
        RecyclerView titles = item(rows, 0).findViewById(R.id.recyclerView);
        // Relies on the row layout placing the arrow as the second child of the titles list's
        // parent. Reordering that layout would point this at another view.
        View arrow = ((ViewGroup) titles.getParent()).getChildAt(1);     // the row's own R.id.image
        int last = titles.getAdapter().getItemCount() - 1;

        // Position 4 is partway along the row, so the arrow must still show. The two-second idle
        // lets the smooth scroll and its scroll callbacks run on the paused main looper.
        titles.smoothScrollToPosition(4);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // At the last title the arrow goes GONE.
        titles.smoothScrollToPosition(last);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, arrow.getVisibility());

        // Keeps the old adapter so the wait below can tell when the refresh has rebound row 0 with
        // a new one.
        RecyclerView.Adapter<?> before = titles.getAdapter();
        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getHomeContentDataFromServer();
        waitFor(() -> item(rows, 0) != null && ((RecyclerView) item(rows, 0).findViewById(R.id.recyclerView)).getAdapter() != before);
        // Looks the arrow up again from the rebound row, because the view held in arrow may no
        // longer be the one on screen. The alpha check catches an arrow that is VISIBLE but fully
        // transparent.
        View shown = ((ViewGroup) item(rows, 0).findViewById(R.id.recyclerView).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(shown.getAlpha() > 0);
    }

    @Test
    public void countryOpensItsTitleList() {
        RecyclerView countries = main().findViewById(R.id.country_rv);
        // Tapping the first country card opens the title list with type "country" and that
        // country's id.
        item(countries, 0).findViewById(R.id.card_view).performClick();

        Intent list = nextStarted();
        assertEquals(ItemMovieActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("country", list.getStringExtra("type"));
        assertEquals("1", list.getStringExtra("ID"));
        // Opens the list the tap asked for and checks its heading and its four titles, in order.
        ItemMovieActivity screen = open(list);
        assertEquals("ایران", text(screen.getWindow().getDecorView(), R.id.title));
        assertEquals(Arrays.asList("کوچه‌ی بهار", "شب‌های تهران", "روزهای روشن", "خنده‌های کوچک"),
                gridTitles(screen.findViewById(R.id.recyclerView), 4));
    }

    @Test
    public void channelsOpenThePlayerOrTheWebPlayer() {
        RecyclerView channels = main().findViewById(R.id.livetv_text_rv);
        // The first channel is an HLS stream. It plays in DetailsActivity, with the stream URL
        // built on the test server's base URL.
        item(channels, 0).findViewById(R.id.image).performClick();
        Intent player = nextStarted();
        assertEquals(DetailsActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("hls", player.getStringExtra("stream_Type"));
        assertEquals(server.url() + "uploads/live/1/index.m3u8", player.getStringExtra("stream_url"));
        assertEquals("شبکه خبر", player.getStringExtra("stream_title"));

        // The fourth channel may be off screen, so the list is scrolled and its holder awaited
        // before the tap. That channel opens WebPlayActivity with an embed page instead of a
        // stream.
        channels.scrollToPosition(3);
        waitFor(() -> item(channels, 3) != null);
        item(channels, 3).findViewById(R.id.image).performClick();
        Intent web = nextStarted();
        assertEquals(WebPlayActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "uploads/embed/live-4.html", web.getStringExtra("url"));
    }

    @Test
    public void bellListsTheNotifications() {
        MainActivity main = main();
        // The bell shows a DialogFragment in the home fragment's child fragment manager. Showing
        // it commits a fragment transaction that runs later on the main thread, so the tag lookup
        // is retried until the dialog is found.
        main.findViewById(R.id.notif_btn).performClick();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("NotificationDialog") != null);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("NotificationDialog");
        RecyclerView list = dialog.requireDialog().findViewById(R.id.recyclerView);
        // Waits until the third notification is bound, so all three rows can be read.
        waitFor(() -> list.getAdapter() != null && item(list, 2) != null);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("فیلم جدید: باران پاییزی", text(item(list, 0), R.id.name));
        assertEquals("به‌روزرسانی برنامه", text(item(list, 2), R.id.name));
    }

    @Test
    public void shareSlideAndUnopenableNotificationLinkDoNotCrash() {
        MainActivity main = main();
        SliderView slider = main.findViewById(R.id.imageSlider);
        // Swaps the slider's adapter for one slide with action "share". Tapping its button must
        // start a system chooser.
        slider.setSliderAdapter(new SliderAdapterNew(new ArrayList<>(List.of(slide("share", "")))));
        slider.findViewById(R.id.go).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        main.findViewById(R.id.notif_btn).performClick();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("NotificationDialog") != null);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("NotificationDialog");
        RecyclerView list = dialog.requireDialog().findViewById(R.id.recyclerView);
        // Swaps the notification list for a single item whose action is "external_browser" with an
        // empty URL.
        list.setAdapter(new NotifAdapter(dialog.requireContext(), new ArrayList<>(List.of(slide("external_browser", "")))));
        waitFor(() -> item(list, 0) != null);
        item(list, 0).findViewById(R.id.tv_replay).performClick();
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the Intent. The tap on goinapp in the dialog that follows must
        // therefore end in the error toast instead of a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);     // no app opens the link
        ShadowDialog.getLatestDialog().findViewById(R.id.goinapp).performClick();
        // The toast's text is read from R.id.message in its custom view.
        assertEquals(main.getString(R.string.error_toast),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
    }

    /** A slide or notification as the server sends it. */
    private static Slide slide(String actionType, String actionUrl) {
        // Builds the JSON by plain concatenation, so actionType and actionUrl must not contain
        // quotes or backslashes.
        return new Gson().fromJson("{\"id\":\"9\",\"title\":\"اطلاع\",\"description\":\"\",\"image_link\":\"\","
                + "\"action_type\":\"" + actionType + "\",\"action_id\":\"\",\"action_url\":\"" + actionUrl + "\"}", Slide.class);
    }

    @Test
    public void moreCountriesListsEveryCountry() {
        // CountryFragment is started as an activity here: the Intent names it as its component,
        // and open returns it with findViewById.
        main().findViewById(R.id.more_countrys).performClick();
        Intent intent = nextStarted();
        assertEquals(CountryFragment.class.getName(), intent.getComponent().getClassName());
        CountryFragment screen = open(intent);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Waits for all five countries to be bound; Iran comes first and Turkey last.
        waitFor(() -> grid.getAdapter().getItemCount() == 5 && item(grid, 4) != null);
        assertEquals("ایران", text(item(grid, 0), R.id.genre_name_tv));
        assertEquals("ترکیه", text(item(grid, 4), R.id.genre_name_tv));
    }

    @Test
    public void titleListAppendsItsPagesInOrder() {
        // With a page size of three, the test expects its eight titles to arrive in three requests
        // (3 + 3 + 2). The finally block puts the page size back to 20 for the tests that follow.
        server.setPageSize(3);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemMovieActivity.class)
                    .putExtra("title", "جدید ترین سینمایی ها").putExtra("type", "Movie");
            RecyclerView grid = ((ItemMovieActivity) open(intent)).findViewById(R.id.recyclerView);
            // A scroll to the end of the grid asks for the next page.
            waitFor(() -> {
                // The condition scrolls down each time it is checked once any items exist. Each
                // scroll to the end asks for the next page, until eight items are there.
                if (grid.getAdapter().getItemCount() > 0) grid.scrollBy(0, 2000);
                return grid.getAdapter().getItemCount() == 8;
            });
            List<String> titles = new ArrayList<>();
            // Each position is scrolled into view before it is read, because rows scrolled off
            // screen have no holder. position is copied into an effectively final local so the
            // lambda can use it.
            for (int i = 0; i < 8; i++) {
                int position = i;
                grid.scrollToPosition(position);
                waitFor(() -> item(grid, position) != null);
                titles.add(text(item(grid, position), R.id.name));
            }
            assertEquals(Arrays.asList("باران پاییزی", "گربه‌ی ماجراجو", "سفر به ستاره‌ها", "شب‌های تهران",
                    "آخرین نگهبان", "خنده‌های کوچک", "رود خاموش", "پرونده‌ی سیاه"), titles);
        } finally {
            server.setPageSize(20);
        }
    }

    @Test
    public void accountTabOpensTheUsersScreens() {
        MainActivity main = main();
        main.findViewById(R.id.acc_nav).performClick();
        // Idles so the tab switch's fragment transaction has run before the account rows are
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] rows = {R.id.profile, R.id.settings, R.id.conwhch, R.id.fav, R.id.invite, R.id.reports, R.id.support};
        List<String> opened = new ArrayList<>();
        // Taps each account row in turn and records the short class name of the screen it starts.
        // The expected list is ordered the same way as rows.
        for (int row : rows) {
            main.findViewById(row).performClick();
            opened.add(awaitStarted().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".activity.LoginActivity", ".activity.SettingsActivity", ".nav_fragments.Activitywhatch",
                ".nav_fragments.FavoriteFragment", ".activity.InviteActivity",
                ".activity.requestMovieFromUser.SearchMovieActivity", ".activity.SupportWithAdsActivity"), opened);
    }
}
