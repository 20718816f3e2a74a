/*
 * Covers two screens: continue watching (Activitywhatch), read from a local database through
 * ContinueWatchingViewModel, and FavoriteFragment, which loads the signed-in user's favourites
 * from the server one page at a time. Continue-watching rows are inserted through the view model
 * and written before the screen opens. A sign-in is simulated by writing PrefManager keys. shown()
 * lays a grid out at a fixed size so its holders exist before titles are read. Page size and
 * request failures changed in a test are reset in finally blocks.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.database.continueWatching.ContinueWatchingDatabase;
import com.telderia.app.database.continueWatching.ContinueWatchingModel;
import com.telderia.app.database.continueWatching.ContinueWatchingViewModel;
import com.telderia.app.nav_fragments.Activitywhatch;
import com.telderia.app.nav_fragments.FavoriteFragment;
import com.telderia.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Continue watching (local Room table) and favourites (stand-in server). */
public class LibraryTest extends ServerTestBase {

    /** The titles a grid shows, top to bottom, once it holds count items. */
    private static List<String> shown(RecyclerView rv, int count) {
        // Waits for exactly count items, then measures and lays out the grid at 1080 by 1600, so
        // the holders for those positions are created before they are read.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++)
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        return names;
    }

    @Test
    public void continueWatchingListsNewestFirstAndDeletesAndClears() throws Exception {
        // rows as the player writes them when it starts a title (DetailsActivity.initVideoPlayer)
        ContinueWatchingViewModel player = new ViewModelProvider(new ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()))
                .get(ContinueWatchingViewModel.class);
        // The movie (id 3) is inserted before the series (id 11), so newest first means 11 must
        // appear on top.
        player.insert(new ContinueWatchingModel("3", "آخرین نگهبان", "", 0f, 0, "http://x/3.mp4", "movie", "mp4"));
        player.insert(new ContinueWatchingModel("11", "شهر سایه‌ها", "", 0f, 0, "http://x/11.mp4", "tvseries", "mp4"));
        // Blocks until an empty task, submitted to the same write executor after both inserts, has
        // run. The test relies on this so both rows are stored before the screen queries them.
        ContinueWatchingDatabase.databaseWriteExecutor.submit(() -> { }).get();   // both written

        Activitywhatch screen = Robolectric.buildActivity(Activitywhatch.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertEquals(List.of("شهر سایه‌ها", "آخرین نگهبان"), shown(rv, 2));

        // Position 1 is the older movie. Its tap must pass its id and "movie" kind to
        // DetailsActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent details = awaitStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("ID"));
        assertEquals("movie", details.getStringExtra("vType"));

        // Deleting position 0, the series, leaves only the movie.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertEquals(List.of("آخرین نگهبان"), shown(rv, 1));

        // Clearing asks for confirmation; the positive button confirms. The screen then shows its
        // empty state and turns the clear button INVISIBLE.
        screen.findViewById(R.id.continue_watching_clear_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView empty = screen.findViewById(R.id.tv_noitem);
        waitFor(() -> screen.findViewById(R.id.coordinator_lyt).getVisibility() == View.VISIBLE);
        assertEquals("چیزی پیدا نشد", empty.getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.continue_watching_clear_btn).getVisibility());
    }

    @Test
    public void aSignedInUserSeesTheirFavourites() {
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // These two preference keys are all that marks the user as signed in as user 2.
        prefs.setString("USER_COLUMN_USER_ID", "2");     // as LoginActivity stores a login
        prefs.setBoolean("LOGGED", true);
        FavoriteFragment screen = Robolectric.buildActivity(FavoriteFragment.class).setup().get();
        List<String> titles = shown(screen.findViewById(R.id.recyclerView), 2);
        // Expected in the order the test data holds them, newest first.
        assertEquals(List.of("فرمانروایان فضا", "رود خاموش"), titles);   // data.json, newest first
    }

    @Test
    public void aFavouritesPageThatFailedIsAskedForAgain() {
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        prefs.setString("USER_COLUMN_USER_ID", "2");
        prefs.setBoolean("LOGGED", true);
        // One favourite per page, so the second title needs a second request.
        server.setPageSize(1);
        try {
            FavoriteFragment screen = Robolectric.buildActivity(FavoriteFragment.class).setup().get();
            RecyclerView rv = screen.findViewById(R.id.recyclerView);
            View progress = screen.findViewById(R.id.item_progress_bar);
            assertEquals(List.of("فرمانروایان فضا"), shown(rv, 1));
            // While this failure is set, the request for page 2 fails. The wait for the progress
            // bar to reach GONE confirms that request has finished.
            server.setFailure("favorite", 0);
            try {
                toTheBottom(rv);                          // page 2 is lost on the way
                waitFor(() -> progress.getVisibility() == View.GONE);
            } finally {
                server.setFailure("favorite", null);
            }
            // With the failure cleared, scrolling to the bottom again must request page 2 once
            // more, and its title is appended after the first.
            toTheBottom(rv);
            assertEquals(List.of("فرمانروایان فضا", "رود خاموش"), shown(rv, 2));
        } finally {
            server.setPageSize(20);
        }
    }

    private static void toTheBottom(RecyclerView rv) {
        // Scrolls far past any content, then idles two seconds so the smooth scroll and any page
        // load queued on the main looper can finish.
        rv.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void signedOutAsksToSignIn() {
        // No sign-in keys are set here, so the screen shows its login prompt in the empty-state
        // layout.
        FavoriteFragment screen = Robolectric.buildActivity(FavoriteFragment.class).setup().get();
        assertEquals(screen.getString(R.string.please_login_first_to_see_favorite_list),
                ((TextView) screen.findViewById(R.id.tv_noitem)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coordinator_lyt).getVisibility());
    }
}
