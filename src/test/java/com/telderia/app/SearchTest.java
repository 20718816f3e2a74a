/*
 * Drives MainActivity's search and genre tabs from the splash screen onward. Tests type text, set
 * filters through dialogs and touch events on the range bars, or scroll to trigger paging. They
 * then read Searchfragment's fields directly: movieList, pageCount, progressBar, isLoading, and
 * the filter values. RecyclerViews are laid out at fixed sizes so holders exist for taps and so
 * scrolling has a defined end. Page size is set per test and restored in finally.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.activity.SplashScreenActivity;
import com.telderia.app.fragments.Searchfragment;
import com.telderia.app.network.model.CommonModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The search tab (text, filters, paging) and the genre tab of MainActivity, against the stand-in server. */
public class SearchTest extends ServerTestBase {

    @Before
    public void notificationsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The splash routes to MainActivity; a tab chosen through the bottom navigation; returns the tab's fragment. */
    private static Fragment openTab(int tabId) {
        // Same start as HomeTest: the splash's started Intent is opened as MainActivity, then the
        // tab is tapped.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        MainActivity main = open(awaitStarted());
        main.findViewById(tabId).performClick();
        // A one-element array lets the lambda store the fragment it found. For the search tab, the
        // instanceof check makes the wait last until the Searchfragment has replaced the home
        // fragment.
        Fragment[] tab = new Fragment[1];
        waitFor(() -> (tab[0] = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) != null
                && tab[0].getView() != null && (tabId == R.id.search_nav) == (tab[0] instanceof Searchfragment));
        return tab[0];
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return rv;
    }

    /** Waits for the search's answer. */
    private static void answered(Searchfragment f) {
        // The answer counts as handled only when the progress bar is GONE and isLoading is false.
        waitFor(() -> f.progressBar.getVisibility() == View.GONE && !f.isLoading);
    }

    private static Intent tapFirst(Searchfragment f) {
        // Lays out the results first, so position 0 has a holder to tap.
        laidOut(f.movieRv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        return awaitStarted();
    }

    @Test
    public void typedTextListsMatchesAndATapOpensTheirDetails() {
        Searchfragment f = (Searchfragment) openTab(R.id.search_nav);
        TextView query = f.getView().findViewById(R.id.search_text);

        query.setText("تهران");                       // typing searches films
        waitFor(() -> f.movieList.size() == 1);
        Intent film = tapFirst(f);
        assertEquals(DetailsActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("2", film.getStringExtra("ID"));
        assertEquals("movie", film.getStringExtra("vType"));

        // The typed search for this text is awaited first, so its answer cannot replace the result
        // of the button's search. The button search must return the series, id 11.
        query.setText("سایه");                        // a series: found by the search button (all kinds)
        answered(f);
        f.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> f.movieList.size() == 1 && f.movieList.get(0).getVideosId().equals("11"));
        Intent series = tapFirst(f);
        assertEquals("11", series.getStringExtra("ID"));
        assertEquals("tvseries", series.getStringExtra("vType"));
    }

    @Test
    public void genreAndYearBarNarrowTheResults() {
        Searchfragment f = (Searchfragment) openTab(R.id.search_nav);
        View screen = f.getView();
        screen.findViewById(R.id.filters).performClick();

        screen.findViewById(R.id.genre_spinner).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 in the genre picker maps to genre id 2, which the next line checks.
        picker.getListView().performItemClick(null, 2, 2);     // the config's second genre, "درام"
        assertEquals(2, f.selectedGenreId);

        // drag the year bar's lower thumb from its start to 90% of the bar
        View bar = screen.findViewById(R.id.range_seek_bar);
        // The bar is laid out 800 pixels wide. Touching down at x=1 grabs the lower thumb, and
        // releasing at x=720 puts it at 90% of the width. The year this gives depends on the bar's
        // range, so the test checks only that it falls inside the range asserted below.
        bar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 800, 60);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 720, 30, 0));
        int from = Integer.parseInt(f.year_min.getText().toString());
        int to = Integer.parseInt(f.year_max.getText().toString());
        assertTrue("year bar moved: " + from, from > 2018 && from < 2024);

        screen.findViewById(R.id.search_btn).performClick();
        waitFor(() -> !f.movieList.isEmpty());
        // Every result must be one of the drama ids and lie within the chosen years. Fewer results
        // than drama titles shows the year range excluded some.
        Set<String> drama = Set.of("2", "5", "7", "8", "11", "14");
        for (CommonModel m : f.movieList) {
            assertTrue(m.getVideosId(), drama.contains(m.getVideosId()));
            int year = Integer.parseInt(m.getRelease());
            assertTrue(m.getRelease(), year >= from && year <= to);
        }
        assertTrue(f.movieList.size() < drama.size());
    }

    @Test
    public void laterPagesKeepTheImdbRange() {
        // One result per page, so the second match is only found if the second request keeps the
        // IMDb range.
        server.setPageSize(1);
        try {
            Searchfragment f = (Searchfragment) openTab(R.id.search_nav);
            View screen = f.getView();
            screen.findViewById(R.id.filters).performClick();
            // drag the IMDb bar's lower thumb from its start to 80% of the bar: 8 and up
            View bar = screen.findViewById(R.id.range_seek_bar1);
            bar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 800, 60);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 30, 0));
            // Releasing at x=640 on the 800-pixel bar puts the lower thumb at 80% of the width,
            // which the next line expects to read as 8.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 640, 30, 0));
            assertEquals("8", f.imdb_min.getText().toString());

            screen.findViewById(R.id.search_btn).performClick();
            waitFor(() -> f.movieList.size() == 1);
            answered(f);
            scrollToEnd(laidOut(f.movieRv));          // page 2
            answered(f);
            // Page 2's result is appended after page 1's, in that order.
            assertEquals(List.of("11", "7"), f.movieList.stream().map(CommonModel::getVideosId).collect(Collectors.toList()));
        } finally {
            server.setPageSize(20);
        }
    }

    @Test
    public void editingTheTextWhileResultsShowKeepsTheGridConsistent() {
        Searchfragment f = (Searchfragment) openTab(R.id.search_nav);
        TextView query = f.getView().findViewById(R.id.search_text);
        // A single letter matches more than three titles. The grid is laid out only 100 pixels
        // tall, so one row shows and there is room to scroll.
        query.setText("ه");
        waitFor(() -> f.movieList.size() > 3);
        answered(f);
        RecyclerView rv = f.movieRv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);                   // one row of the results shows

        // Scrolls while the new text's answer is still pending. After it arrives, the list must
        // hold only film 2.
        query.setText("تهران");                       // its answer has not arrived yet
        rv.scrollBy(0, 300);
        waitFor(() -> f.movieList.size() == 1);
        assertEquals("2", f.movieList.get(0).getVideosId());
    }

    @Test
    public void pullingTheGenresWhileOfflineStopsTheSpinner() throws ReflectiveOperationException {
        View screen = openTab(R.id.genre_nav).getView();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the genre tab's refresh takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_layout);
        swipe.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 1080, 1600);
        // A drag from y=100 to y=900 at x=500 pulls the swipe layout far enough to start
        // refreshing.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}})
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 500, e[1], 0));
        assertTrue(swipe.isRefreshing());
        // The spinner's animation ends by calling the screen's listener; Robolectric draws no frames to end it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        // After the offline refresh, the adapter is empty, the empty view is VISIBLE and the
        // spinner has stopped.
        assertEquals(0, rv.getAdapter().getItemCount());      // the refresh ran
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coordinator_lyt).getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void anEmptyPageEndsPaging() {
        Searchfragment f = (Searchfragment) openTab(R.id.search_nav);
        ((TextView) f.getView().findViewById(R.id.search_text)).setText("ه");
        waitFor(() -> !f.movieList.isEmpty());
        answered(f);
        // A copy of page 1, so the list can be checked unchanged after the empty page.
        List<CommonModel> firstPage = List.copyOf(f.movieList);
        RecyclerView rv = laidOut(f.movieRv);

        // The first scroll requests page 2, which comes back empty, leaving pageCount at 2. The
        // second scroll must send no request, so pageCount stays at 2.
        scrollToEnd(rv);                              // asks for page 2, which is empty
        answered(f);
        assertEquals(2, f.pageCount);
        scrollToEnd(rv);                              // paging has ended: no further request
        answered(f);
        assertEquals(2, f.pageCount);
        assertEquals(firstPage, f.movieList);
    }

    private static void scrollToEnd(RecyclerView rv) {
        rv.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A scroll still running after the idle would fail here, before any paging check.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, rv.getScrollState());
    }

    @Test
    public void aGenreOpensItsTitles() {
        RecyclerView rv = openTab(R.id.genre_nav).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Tapping the first genre opens the title list with type "genre", id 1 and that genre's
        // name as its title.
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.backcolors).performClick();
        Intent intent = awaitStarted();
        assertEquals(ItemMovieActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("genre", intent.getStringExtra("type"));
        assertEquals("1", intent.getStringExtra("ID"));
        assertEquals("اکشن", intent.getStringExtra("title"));
    }
}
