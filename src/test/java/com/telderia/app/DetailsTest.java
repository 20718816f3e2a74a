/*
 * Exercises DetailsActivity with Robolectric against the test server: film and series details, the
 * server picker and playback, subtitles, an ad before the film, state restore, watch history,
 * comments, live channels, shared links, embeds, the cast dialog, paid-feature refusal and
 * downloads. openTitle starts the screen with the vType and ID extras and waits for the title, and
 * tapServer opens the server dialog from the watch button and clicks one entry. The screen keeps
 * its player, media source and track button in static fields, which the tests read directly and
 * which releaseThePlayer releases after each test. awaitPlayer advances the main looper in 50 ms
 * steps, since ExoPlayer progresses only as Robolectric's clock does.
 */
package com.telderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.SplashScreenActivity;
import com.telderia.app.activity.WebViewActivity;
import com.telderia.app.adapters.ChannelAdapter;
import com.telderia.app.database.downlaod.DownloadDatabase;
import com.telderia.app.dialog.TeldeRiaAdsDialog;
import com.telderia.app.models.DownloadInfo;
import com.telderia.app.network.model.Channel;
import com.telderia.app.utils.TrackSelectionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The details screen: a title's details, servers, seasons and episodes, the player, downloads. */
public class DetailsTest extends ServerTestBase {

    /**
     * Configuration values the splash would otherwise store, put before each test opens a screen.
     */
    @Before
    public void splashSettings() {
        Hawk.put("SHARE_VISIBLE", "true");
        Hawk.put("COUNTING_VISIBLE", "true");
        Hawk.put("EXTERNAL_PLAYER", "true");
    }

    /** The screen keeps its player in a static field: stop it, as the process ending would, so it posts no more. */
    @After
    public void releaseThePlayer() {
        // The field is null when a test never started playback.
        if (DetailsActivity.player != null) DetailsActivity.player.release();
    }

    /** Opens a title as the lists do (vType, ID) and waits for the stand-in's details. */
    private static DetailsActivity openTitle(String vType, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("vType", vType);
        intent.putExtra("ID", id);
        DetailsActivity activity = open(intent);
        // The title is set only once the details response has arrived.
        waitFor(() -> !activity.title.isEmpty());
        return activity;
    }

    private static View item(RecyclerView rv, int position) {
        // A holder exists only once that position is laid out, so the lookup waits for it instead
        // of failing on null.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String playing() {
        // The URI of the media item in the static mediaSource, i.e. the link last prepared for
        // playback.
        return DetailsActivity.mediaSource.getMediaItem().playbackProperties.uri.toString();
    }

    /** The film's server list (watch button), then a tap on one server. */
    private static void tapServer(DetailsActivity film, int position) {
        film.findViewById(R.id.watch_now_bt).performClick();
        // The server list is shown as a dialog, so the latest dialog holds it.
        RecyclerView servers = ShadowDialog.getLatestDialog().findViewById(R.id.serverRv);
        item(servers, position).performClick();
    }

    @Test
    public void filmShowsItsDetailsAndPlaysTheTappedServer() {
        DetailsActivity film = openTitle("movie", "1");

        assertEquals("سفر به ستاره‌ها", text(film.findViewById(R.id.details_root), R.id.filmname));
        assertEquals("7.8", text(film.findViewById(R.id.details_root), R.id.imdbrating));
        film.findViewById(R.id.watch_now_bt).performClick();
        RecyclerView servers = ShadowDialog.getLatestDialog().findViewById(R.id.serverRv);
        // Position 1 is the second of the film's three servers, the HLS one.
        assertEquals("سرور 2 (HLS)", text(item(servers, 1), R.id.name));
        assertEquals(3, servers.getAdapter().getItemCount());

        // The stored value is read when that server starts.
        Hawk.put("m_32", 2000L); // where this server stopped before
        item(servers, 1).performClick();
        assertEquals(server.url() + "uploads/videos/1/hls/index.m3u8", playing());
        // Playback resumes at the stored 2000 ms.
        assertEquals(2000, DetailsActivity.player.getCurrentPosition());
        // An .m3u8 link gives an HlsMediaSource, and mediaUrl records the same link.
        assertTrue(DetailsActivity.mediaSource instanceof HlsMediaSource);
        assertEquals(server.url() + "uploads/videos/1/hls/index.m3u8", film.mediaUrl);
    }

    /** ExoPlayer's thread moves on only when Robolectric's clock does. */
    private static void awaitPlayer(BooleanSupplier condition) {
        // A wall-clock deadline of 20 s, since each step only moves the looper's virtual clock and
        // costs little real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the player");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The player reached READY: the app enables the track button only then. (The clip may play through
     * to its end within one step of the clock, so the state itself can be past READY.)
     */
    private static boolean ready() {
        return DetailsActivity.imgAudio.isEnabled();
    }

    @Test
    public void filmPlaysAndTheTrackButtonAddsAChosenSubtitle() {
        DetailsActivity film = openTitle("movie", "1");
        tapServer(film, 0);
        awaitPlayer(DetailsTest::ready);
        // A positive duration shows the media was loaded.
        assertTrue(DetailsActivity.player.getDuration() > 0);

        DetailsActivity.imgAudio.performClick();
        // The dialog is added as a fragment without a tag, so it is found by type.
        waitFor(() -> film.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrackSelectionDialog));
        TrackSelectionDialog tracks = (TrackSelectionDialog) film.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrackSelectionDialog).findFirst().get();
        RecyclerView subtitles = tracks.requireView().findViewById(R.id.recyclerView_subs);
        // Two rows, the English subtitle second.
        assertEquals(2, subtitles.getAdapter().getItemCount());
        assertEquals("English", text(item(subtitles, 1), R.id.name));

        // The click goes to the row's lyt_parent view, not to the item view itself.
        item(subtitles, 1).findViewById(R.id.lyt_parent).performClick();
        // Choosing the subtitle adds a WebVTT text track while the raw audio track stays.
        awaitPlayer(() -> hasTrack(MimeTypes.TEXT_VTT));
        assertTrue(hasTrack(MimeTypes.AUDIO_RAW));
    }

    private static boolean hasTrack(String mimeType) {
        // Only the first format of each group is compared with the MIME type.
        TrackGroupArray groups = DetailsActivity.player.getCurrentTrackGroups();
        for (int i = 0; i < groups.length; i++) {
            if (mimeType.equals(groups.get(i).getFormat(0).sampleMimeType)) return true;
        }
        return false;
    }

    @Test
    public void teldeRiaAdPlaysBeforeTheFilm() {
        // The splash stores the ad's settings from the configuration.
        server.setConfig("app_config", "ads_type", "teldeRia");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            // Waiting for the splash to start its next screen means it has finished with the
            // configuration.
            awaitStarted();
        } finally {
            server.setConfig("app_config", "ads_type", null);
        }
        DetailsActivity film = openTitle("movie", "1");
        tapServer(film, 0);
        // Tapping a server shows the ad dialog first, and the film's player has not reached READY
        // yet.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof TeldeRiaAdsDialog);
        assertFalse(ready());

        // The ad ends (an error would show a toast and skip it), then the film plays.
        awaitPlayer(() -> !ad.isShowing());
        assertNull(ShadowToast.getLatestToast());
        awaitPlayer(DetailsTest::ready);
        // After the ad, server 0's mp4 link of film 1 is what plays.
        assertEquals(server.url() + "uploads/videos/1/movie.mp4", playing());
    }

    @Test
    public void adWithoutItsLinksClosesAndTheFilmPlays() {
        // Sets only the ad type directly, not through the splash, so none of the ad's other
        // settings are present; the dialog still shows, then is closed by the time the film
        // reaches READY.
        Hawk.put("adsType", "teldeRia");
        DetailsActivity film = openTitle("movie", "1");
        tapServer(film, 0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof TeldeRiaAdsDialog);
        awaitPlayer(DetailsTest::ready);
        assertFalse(ad.isShowing());
    }

    @Test
    public void trackDialogRestoredAfterTheProcessEndedClosesItself() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("vType", "movie").putExtra("ID", "1");
        // A controller is kept here, unlike openTitle, so that state can be saved and restored.
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity film = controller.get();
        waitFor(() -> !film.title.isEmpty());
        tapServer(film, 0);
        awaitPlayer(DetailsTest::ready);
        DetailsActivity.imgAudio.performClick();
        waitFor(() -> film.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrackSelectionDialog));

        Bundle state = new Bundle();
        // Saving state, stopping and building a fresh activity from that bundle mimics the process
        // ending: the fragment manager restores the track dialog too.
        controller.pause().saveInstanceState(state).stop();
        DetailsActivity restored = Robolectric.buildActivity(DetailsActivity.class, intent).setup(state).get();
        // Passes only once no TrackSelectionDialog remains in the restored activity.
        waitFor(() -> restored.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TrackSelectionDialog));
    }

    @Test
    public void serverWatchedForFiveMinutesIsAddedToTheEarlierWatchedOnes() {
        tapServer(openTitle("movie", "2"), 0);
        // Five minutes of looper time on server 0 of film 2 records 34 in the movie_watch list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(List.of("34"), Hawk.get("movie_watch"));

        tapServer(openTitle("movie", "1"), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Film 1's entry is appended after film 2's, not put in its place.
        assertEquals(List.of("34", "31"), Hawk.get("movie_watch"));
    }

    @Test
    public void commentButtonOpensTheShownTitlesComments() {
        DetailsActivity series = openTitle("tvseries", "11");
        series.findViewById(R.id.floating_action_button_activity_movie_comment).performClick();

        waitFor(() -> series.getSupportFragmentManager().findFragmentByTag("CommentsDialog") != null);
        View dialog = series.getSupportFragmentManager().findFragmentByTag("CommentsDialog").requireView();
        // The heading is built from the shown series' title.
        assertEquals("نظرات شهر سایه‌ها", text(dialog, R.id.dialog_count));
        RecyclerView comments = dialog.findViewById(R.id.allcomments);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0);
        assertEquals("بهترین سریال جنایی امسال.", text(item(comments, 0), R.id.comments));
    }

    @Test
    public void seriesListsSeasonsAndPlaysTheTappedEpisode() {
        DetailsActivity series = openTitle("tvseries", "11");
        // rv_server_list2 lists the seasons; each season row holds its own episode RecyclerView.
        RecyclerView seasons = series.findViewById(R.id.rv_server_list2);
        assertEquals(2, seasons.getAdapter().getItemCount());
        View first = item(seasons, 0);
        assertEquals("فصل 1", text(first, R.id.tv_name));
        RecyclerView episodes = first.findViewById(R.id.recyclerView);
        assertEquals(3, episodes.getAdapter().getItemCount());

        // Tapping episode index 1 plays its link, sets episode id 502 and marks that row as
        // playing.
        item(episodes, 1).findViewById(R.id.play_episode).performClick();
        assertEquals(server.url() + "uploads/series/11/s1e2.mp4", playing());
        assertEquals(502, series.get_player_episode_id());
        assertEquals("درحال پخش", text(item(episodes, 1), R.id.play_status_tv));
        awaitPlayer(DetailsTest::ready);
    }

    @Test
    public void channelTapPlaysItsStream() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A channel built from JSON as the API would send it, with its HLS stream on the test
        // server.
        Channel channel = new Gson().fromJson("{\"live_tv_id\":\"1\",\"tv_name\":\"شبکه خبر\",\"thumbnail_url\":\"\","
                + "\"stream_from\":\"hls\",\"stream_url\":\"" + server.url() + "uploads/live/1/index.m3u8\"}", Channel.class);
        ChannelAdapter adapter = new ChannelAdapter(ctx, Collections.singletonList(channel), "page");
        FrameLayout parent = new FrameLayout(ctx);
        // The holder is created and bound by hand in a bare FrameLayout; clicking its image starts
        // the details screen.
        ChannelAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.image).performClick();

        // The intent the click started is opened as the player screen.
        DetailsActivity player = open(awaitStarted());
        assertEquals(server.url() + "uploads/live/1/index.m3u8", playing());
        assertTrue(DetailsActivity.mediaSource instanceof HlsMediaSource);
        assertEquals("شبکه خبر", text(player.findViewById(R.id.details_root), R.id.filmname));
        awaitPlayer(DetailsTest::ready);

        // A second channel with an rtmp URL, which must be played as given.
        Channel rtmp = new Gson().fromJson("{\"live_tv_id\":\"5\",\"tv_name\":\"شبکه ورزش\",\"thumbnail_url\":\"\","
                + "\"stream_from\":\"rtmp\",\"stream_url\":\"rtmp://127.0.0.1/live/5\"}", Channel.class);
        adapter = new ChannelAdapter(ctx, Collections.singletonList(rtmp), "page");
        holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.image).performClick();
        open(awaitStarted());
        assertEquals("rtmp://127.0.0.1/live/5", playing());
    }

    @Test
    public void sharedLinkOpensTheAppAtThatTitle() {
        DetailsActivity film = openTitle("movie", "2");
        film.findViewById(R.id.share_iv2).performClick();
        // The share click starts a chooser, and the send intent sits in its EXTRA_INTENT.
        Intent sent = awaitStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The first https link in the shared text.
        Matcher link = Pattern.compile("https://\\S+").matcher(sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(link.find());

        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group())).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the link as a browsable VIEW intent checks that the manifest routes it to the
        // splash.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashScreenActivity.class.getName(), target.activityInfo.name);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The splash opened with that intent must start the details screen with the same ID and
        // vType.
        open(view.setClassName(app, target.activityInfo.name));
        Intent details = awaitStarted();
        assertEquals("2", details.getStringExtra("ID"));
        assertEquals("movie", details.getStringExtra("vType"));
        DetailsActivity shared = open(details);
        waitFor(() -> !shared.title.isEmpty());
        assertEquals("شب‌های تهران", shared.title);
    }

    @Test
    public void embedServerOpensTheWebView() {
        // Position 2 is the embed server, which opens a WebViewActivity instead of playing.
        tapServer(openTitle("movie", "1"), 2);

        Intent web = awaitStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "uploads/embed/1.html", web.getStringExtra("URL"));
    }

    @Test
    public void actorDialogListsThatPersonsTitles() {
        DetailsActivity film = openTitle("movie", "1");
        View actor = item(film.findViewById(R.id.cast_rv), 0);
        assertEquals("جان کارتر", text(actor, R.id.crew_name_tv));
        // Clicking the cast entry opens a dialog with that person's titles.
        actor.findViewById(R.id.cast_crew_layout).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("جان کارتر", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        RecyclerView titles = dialog.findViewById(R.id.rv_related);
        // The person's titles load after the dialog shows, so the wait is for all three.
        waitFor(() -> titles.getAdapter().getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(text(item(titles, i), R.id.name));
        assertEquals(List.of("سفر به ستاره‌ها", "آخرین نگهبان", "فرمانروایان فضا"), names);
    }

    @Test
    public void paidFeaturesAreRefusedWithoutAnActivePlan() {
        DetailsActivity film = openTitle("movie", "1");
        tapServer(film, 0);
        // The two external-player buttons, each tried in turn after a server has been tapped.
        int[] players = {R.id.mxplayer, R.id.vlcplayer};
        for (int i = 0; i < players.length; i++) {
            film.findViewById(players[i]).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // shown is a fresh final per pass so the lambda can use it: after i + 1 presses, i + 1
            // toasts must have appeared.
            int shown = i + 1;
            waitFor(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("این قابلیت نیازمند خرید اشتراک است.", text(ShadowToast.getLatestToast().getView(), R.id.message));
            // No activity is started, so the external player is never launched.
            assertNull(nextStarted());
        }
    }

    @Test
    public void downloadChoiceIsEnqueuedAndRecorded() throws Exception {
        DetailsActivity film = openTitle("movie", "2");
        film.findViewById(R.id.download_bt).performClick();
        RecyclerView links = ShadowDialog.getLatestDialog().findViewById(R.id.rv_download);
        item(links, 0).performClick();

        assertEquals(1, shadowOf(downloads()).getRequestCount());
        long id = 0; // ShadowDownloadManager numbers requests from 0
        // Request 0 points at the 720 link, the first choice in the list.
        assertEquals(server.url() + "uploads/download/2-720.mp4", shadowOf(shadowOf(downloads()).getRequest(id)).getUri().toString());
        // Runs the DAO lookup on the database's write executor and blocks on get() for its result.
        DownloadInfo row = DownloadDatabase.databaseWriteExecutor.submit(
                () -> DownloadDatabase.getInstance((Application) RuntimeEnvironment.getApplication()).downloadDao().getDownloadById(id)).get();
        // The file name joins the title with underscores, the quality and a number.
        assertEquals("شب‌های_تهران_کیفیت_720_63.mp4", row.getFileName());
    }

    private static DownloadManager downloads() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
