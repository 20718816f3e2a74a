/*
 * Drives the comments dialog of DetailsActivity under Robolectric against the test server,
 * covering listing, posting with a spoiler flag, replies, errors, signed-out use, rotation,
 * spoiler covers while scrolling and paging. Each test opens a film through openComments, which
 * builds the activity, waits for its title, clicks the comment button and returns the
 * CommentsDialog fragment's view. replySheet does the same for the reply sheet opened from a
 * comment card. The controller and details fields hold the activity for the whole test so that it
 * can be recreated. Comments from another user are posted straight to the server by postComment
 * before the screen opens, so the first page load already includes them.
 */
package com.telderia.app;

import static com.telderia.app.RequestTest.texts;
import static com.telderia.app.RequestTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Comments and replies on a title, through CommentsDialog shown on the details screen. */
public class CommentsTest extends ServerTestBase {

    /**
     * Kept so that the rotation test can recreate the activity; details is reassigned afterwards
     * so that replySheet looks in the new activity's fragment manager.
     */
    private ActivityController<DetailsActivity> controller;
    private DetailsActivity details;

    @Before
    public void configured() {
        // What the splash stores from the configuration before any details screen opens.
        Hawk.put("SHARE_VISIBLE", "false");
        Hawk.put("COUNTING_VISIBLE", "false");
        Hawk.put("EXTERNAL_PLAYER", "true");
    }

    /** Opens a film's details screen as the lists do, then its comments through the comment button. */
    private View openComments(String videoId) {
        // setup drives the activity through create, start and resume; the vType and ID extras pick
        // the title to load.
        controller = Robolectric.buildActivity(DetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailsActivity.class).putExtra("vType", "movie").putExtra("ID", videoId)).setup();
        details = controller.get();
        // The title fills in only after the details response arrives, so the comment button is
        // clicked only after that.
        waitFor(() -> !details.title.isEmpty());
        details.findViewById(R.id.floating_action_button_activity_movie_comment).performClick();
        // The dialog is added by a fragment transaction, which may not have run yet right after
        // the click.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("CommentsDialog") != null);
        return details.getSupportFragmentManager().findFragmentByTag("CommentsDialog").requireView();
    }

    private View replySheet() {
        // Same wait-then-lookup as openComments, on whichever details activity is current, for the
        // sheet a card's reply link opens.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("CommentReplyBottomSheetDialog") != null);
        return details.getSupportFragmentManager().findFragmentByTag("CommentReplyBottomSheetDialog").requireView();
    }

    /** Scrolls to the newest (list start) or oldest comment (list end) and tells whether this text is shown. */
    private static boolean shown(RecyclerView rv, boolean newest, String text) {
        // The scroll decides which end is laid out and so can be matched: with newest false and 12
        // items it scrolls to position 11. On an empty list no scroll is made and only the current
        // children are checked.
        if (rv.getAdapter().getItemCount() > 0) rv.scrollToPosition(newest ? 0 : rv.getAdapter().getItemCount() - 1);
        return texts(rv).contains(text);
    }

    /** The card of the comment with this text. */
    private static View card(RecyclerView rv, String text) {
        // Searches only the RecyclerView's current children, so the card must be on screen, which
        // a preceding shown call arranges; otherwise the AssertionError fails the test.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no card: " + text);
    }

    @Test
    public void listsAndPostsCommentWithSpoiler() {
        RequestTest.signIn();
        View dialog = openComments("1");
        RecyclerView rv = dialog.findViewById(R.id.allcomments);
        // The seeded comment of film 1 at the oldest end shows that the first page has loaded.
        waitFor(() -> shown(rv, false, "جلوه‌های ویژه‌اش فوق‌العاده بود."));

        ((EditText) dialog.findViewById(R.id.et_comment)).setText("نظر تازه با لو رفتن داستان");
        // The spoiler switch (the cards below hold views of the same id).
        for (int i = 0; i < ((ViewGroup) dialog).getChildCount(); i++)
            if (((ViewGroup) dialog).getChildAt(i) instanceof SwitchCompat) ((SwitchCompat) ((ViewGroup) dialog).getChildAt(i)).setChecked(true);
        // Text and switch are set before the click, so the post carries both the text and the
        // spoiler flag.
        dialog.findViewById(R.id.btn_comment).performClick();
        waitFor(() -> shown(rv, true, "نظر تازه با لو رفتن داستان"));
        assertEquals("نظر شما با موفقیت ثبت شد", toastText());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_comment)).getText().toString());
        View mine = card(rv, "نظر تازه با لو رفتن داستان");
        // After shown scrolled to position 0, index 0 among the children means the new comment
        // sits at the top of the list.
        assertEquals(0, rv.indexOfChild(mine));
        // The spoil cover is visible on the new card because the switch was checked before
        // posting.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.spoil).getVisibility());
    }

    @Test
    public void repliesListAndPost() {
        RequestTest.signIn();
        RecyclerView rv = openComments("1").findViewById(R.id.allcomments);
        waitFor(() -> shown(rv, false, "جلوه‌های ویژه‌اش فوق‌العاده بود."));
        card(rv, "جلوه‌های ویژه‌اش فوق‌العاده بود.").findViewById(R.id.tv_replay).performClick();

        View sheet = replySheet();
        RecyclerView replies = sheet.findViewById(R.id.allcomments);
        // Both seeded replies must be listed before posting, so the new reply is added to a loaded
        // list.
        waitFor(() -> texts(replies).contains("کاملاً موافقم.") && texts(replies).contains("ممنون از همراهی شما."));
        ((EditText) sheet.findViewById(R.id.et_comment1)).setText("پاسخ من");
        sheet.findViewById(R.id.btn_comment1).performClick();
        waitFor(() -> texts(replies).contains("پاسخ من"));
        assertEquals("پاسخ شما ثبت شد", toastText());
        // The heading is the adapter's item count followed by a fixed suffix with a trailing
        // space, so it must match however many replies the sheet holds after the post.
        assertEquals(replies.getAdapter().getItemCount() + " پاسخ ",
                ((TextView) sheet.findViewById(R.id.dialog_count)).getText().toString());
    }

    @Test
    public void postAnsweredWithAnErrorShowsAMessage() {
        RequestTest.signIn();
        View dialog = openComments("1");
        RecyclerView rv = dialog.findViewById(R.id.allcomments);
        waitFor(() -> shown(rv, false, "جلوه‌های ویژه‌اش فوق‌العاده بود."));
        // Makes the server answer add_comment with status 500; the reset in finally keeps later
        // tests posting normally even if the wait times out.
        server.setFailure("add_comment", 500);
        try {
            ((EditText) dialog.findViewById(R.id.et_comment)).setText("نظر ثبت‌نشده");
            dialog.findViewById(R.id.btn_comment).performClick();
            // The wait ends once the send button is visible again, taken here as the end of the
            // failed post.
            waitFor(() -> dialog.findViewById(R.id.btn_comment).getVisibility() == View.VISIBLE);
        } finally {
            server.setFailure("add_comment", null);
        }
        assertEquals("خطایی رخ داد، دوباره تلاش کنید", toastText());
        // The typed text is still in the field after the failure.
        assertEquals("نظر ثبت‌نشده", ((EditText) dialog.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void commentsAndReplySheetSurviveRotation() throws Exception {
        // Posted before the screen opens, with spoil 0, so title 5 has a known comment to reply
        // to.
        postComment("5", "نظری برای چرخش", 0);
        RequestTest.signIn();
        View dialog = openComments("5");
        // The heading before rotation, compared with the one after recreation.
        String heading = ((TextView) dialog.findViewById(R.id.dialog_count)).getText().toString();
        RecyclerView rv = dialog.findViewById(R.id.allcomments);
        waitFor(() -> shown(rv, false, "نظری برای چرخش"));
        card(rv, "نظری برای چرخش").findViewById(R.id.tv_replay).performClick();
        View first = replySheet();
        ((EditText) first.findViewById(R.id.et_comment1)).setText("پاسخ پیش از چرخش");
        first.findViewById(R.id.btn_comment1).performClick();
        // The reply must show in the sheet before recreation, so the server already holds it
        // afterwards.
        waitFor(() -> texts(first).contains("پاسخ پیش از چرخش"));

        // recreate destroys and rebuilds the activity with its saved state; details is reassigned
        // so that replySheet searches the new activity.
        details = controller.recreate().get();
        // No wait here: the restored dialog must already be attached right after recreate.
        View again = details.getSupportFragmentManager().findFragmentByTag("CommentsDialog").requireView();
        assertEquals(heading, ((TextView) again.findViewById(R.id.dialog_count)).getText().toString());
        waitFor(() -> shown(again.findViewById(R.id.allcomments), false, "نظری برای چرخش"));
        View sheet = replySheet();
        RecyclerView replies = sheet.findViewById(R.id.allcomments);
        // The recreated sheet must reload the reply posted before rotation and still accept a new
        // one.
        waitFor(() -> texts(replies).contains("پاسخ پیش از چرخش"));
        ((EditText) sheet.findViewById(R.id.et_comment1)).setText("پاسخ پس از چرخش");
        sheet.findViewById(R.id.btn_comment1).performClick();
        waitFor(() -> texts(replies).contains("پاسخ پس از چرخش"));
        assertEquals("پاسخ شما ثبت شد", toastText());
    }

    @Test
    public void revealedSpoilerDoesNotUncoverAnotherOnScroll() throws Exception {
        // Twenty comments, each with spoil 1, so every card starts covered.
        for (int i = 1; i <= 20; i++) postComment("6", "لو رفتن شماره " + i, 1);
        RecyclerView rv = openComments("6").findViewById(R.id.allcomments);
        // At least one child must be laid out before the first card's show button can be clicked.
        waitFor(() -> rv.getAdapter().getItemCount() == 20 && rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.show).performClick();
        // Lets a second pass on the main looper so work posted by the reveal runs before the cover
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.spoil).getVisibility());

        // Scrolls half a list height at a time, at most 10 steps, stopping when the end is
        // reached, so cards are recycled for other comments.
        for (int step = 0; step < 10 && rv.canScrollVertically(1); step++) {
            rv.scrollBy(0, rv.getHeight() / 2);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View cover = rv.getChildAt(i).findViewById(R.id.spoil);
                // A cover passes if it is GONE or fully opaque; a visible cover with alpha below 1
                // fails.
                assertTrue(cover.getVisibility() == View.GONE || cover.getAlpha() == 1f);
            }
        }
    }

    @Test
    public void signedOutPostAsksToSignInAndEmptyCommentIsRefused() {
        // No signIn here, so posting must lead to the login screen.
        View dialog = openComments("1");
        RecyclerView rv = dialog.findViewById(R.id.allcomments);
        waitFor(() -> shown(rv, false, "جلوه‌های ویژه‌اش فوق‌العاده بود."));
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("بدون ورود");
        dialog.findViewById(R.id.btn_comment).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("ابتدا وارد حساب کاربری شوید", toastText());

        card(rv, "جلوه‌های ویژه‌اش فوق‌العاده بود.").findViewById(R.id.tv_replay).performClick();
        View sheet = replySheet();
        ((EditText) sheet.findViewById(R.id.et_comment1)).setText("بدون ورود");
        sheet.findViewById(R.id.btn_comment1).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // Signing in now lets the empty-text check be reached instead of the login redirect.
        RequestTest.signIn();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("");
        dialog.findViewById(R.id.btn_comment).performClick();
        assertEquals("متن نظر خالی است", toastText());
        // The send button stays visible, so no post was started.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_comment).getVisibility());
        // Neither signed-out attempt added a comment to the list.
        assertFalse(texts(rv).contains("بدون ورود"));
    }

    @Test
    public void pagingStopsAfterTheLastPage() throws Exception {
        // 25 comments on title 8, more than the first page of 20 shows.
        for (int i = 1; i <= 25; i++) postComment("8", "نظر شماره " + i, 0);
        View dialog = openComments("8");
        RecyclerView rv = dialog.findViewById(R.id.allcomments);
        View progress = dialog.findViewById(R.id.progress_comment);
        waitFor(() -> rv.getAdapter().getItemCount() == 20 && rv.getChildCount() > 0);

        scrollToEndAndDrag(rv);
        // Reaching the end starts loading the next page, shown by the progress view.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> rv.getAdapter().getItemCount() > 20 && progress.getVisibility() == View.GONE);
        int all = rv.getAdapter().getItemCount();
        // A total not divisible by 20 means the last page came back short.
        assertTrue(all % 20 != 0);

        scrollToEndAndDrag(rv);
        // After that short page another drag must start no load.
        assertEquals(View.GONE, progress.getVisibility());

        // After the user posts, the list starts again from page 1 and pages on to its new end.
        RequestTest.signIn();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("نظر پس از پایان فهرست");
        dialog.findViewById(R.id.btn_comment).performClick();
        // After a post the list is back to its first page of 20.
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 20 && rv.getChildCount() > 0);
        scrollToEndAndDrag(rv);
        // One more drag pages on to the earlier total plus the new comment.
        waitFor(() -> rv.getAdapter().getItemCount() == all + 1);
    }

    /** Shows the list's end and drags it, as a user reaching the bottom does. */
    private static void scrollToEndAndDrag(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // canScrollVertically(1) is false once the last item is fully in view.
        waitFor(() -> !rv.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // A down event at y 300 and a move to y 100 10 ms later form an upward drag against the
        // end of the list, as a finger would make.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
    }

    /** A comment another user posts through the server's own endpoint. */
    private static void postComment(String videoId, String text, int spoil) throws Exception {
        // Posts straight to the server's add_comment endpoint as user 3, outside the app, with a
        // form-encoded body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "rest-api/v130/add_comment?API-KEY=YOUR_API_KEY").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            // The text is URL-encoded as UTF-8 so non-Latin characters survive the form body.
            os.write(("videos_id=" + videoId + "&user_id=3&spoil=" + spoil + "&device_id=x&comment="
                    + URLEncoder.encode(text, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; any status but 200 fails the seeding.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
