/*
 * Shows one catalog title, live channel or continue-watching entry, and plays its video in an
 * ExoPlayer held in static fields. onCreate picks the path from the intent: a continue-watching
 * entry starts at its saved position, a title is fetched through Retrofit and showDetails fills
 * the page and its server, download and trailer buttons, and a channel's stream extras play at
 * once. Playable choices run through initMoviePlayer, which sends embed, vimeo and gdrive links to
 * WebViewActivity and hands others, after an optional ad step, to initVideoPlayer; that method
 * rebuilds the player, records the title for continue watching and resumes a stored position.
 * playerListener copies state and position into shared static fields, and its error path either
 * swaps in a server-side error clip or polls the network with timers to resume. Full screen, the
 * description panel and back handling share the activeMovie and activeSeries flags, so
 * onBackPressed first undoes playback or full screen before it leaves.
 */
package com.telderia.app.activity;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.adapters.CastCrewAdapter;
import com.telderia.app.adapters.CompanyAdapterDetails;
import com.telderia.app.adapters.EpisodeAdapter;
import com.telderia.app.adapters.GenreAdapterDetails;
import com.telderia.app.adapters.HomePageAdapter;
import com.telderia.app.adapters.ServerAdapter;
import com.telderia.app.adapters.SesonAdapter;
import com.telderia.app.database.continueWatching.ContinueWatchingDao;
import com.telderia.app.database.continueWatching.ContinueWatchingDatabase;
import com.telderia.app.database.continueWatching.ContinueWatchingModel;
import com.telderia.app.database.continueWatching.ContinueWatchingViewModel;
import com.telderia.app.database.downlaod.DownloadRepository;
import com.telderia.app.dialog.CommentsDialog;
import com.telderia.app.dialog.TeldeRiaAdsDialog;
import com.telderia.app.models.CastCrew;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.DownloadInfo;
import com.telderia.app.models.EpiModel;
import com.telderia.app.models.GetCommentsModel;
import com.telderia.app.models.SesonModel;
import com.telderia.app.models.SubtitleModel;
import com.telderia.app.models.single_details.SingleDetails;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.SingleDetailsApi;
import com.telderia.app.utils.DetailsDialogs;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.PreferenceUtils;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;
import com.telderia.app.utils.TrackSelectionDialog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.orhanobut.hawk.Hawk;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.sdk.TapsellShowOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsActivity extends AppCompatActivity implements EpisodeAdapter.OnTVSeriesEpisodeItemClickListener {

    /**
     * Static and reassigned by each initViews call, so it points at the player view of whichever
     * details screen last ran initViews.
     */
    public static PlayerView simpleExoPlayerView;
    public static RelativeLayout lPlay;
    public static ProgressBar progressBar;
    /**
     * Static; showDetails overwrites it with the fetched trailer link or "", and an empty value
     * keeps the trailer button hidden.
     */
    static String trailerUrl = "";
    public int pageCount = 1;
    /**
     * Content id of the shown item, replaced from the content_id or ID extra; it keys the
     * continue-watching row, the poster_watch list, the comments dialog and the share link.
     */
    public String id_2 = "123";
    public boolean isFromContinueWatching;
    public ImageView imgBack, vlcplayer, mxplayer;
    private TextView releasdate;
    public ProgressBar add_fav_progress;
    public LinearLayout aspectRatioIv;
    String castImageUrl;
    private RecyclerView castRv;
    /**
     * Lower-cased vType such as movie, tvseries or tv; it chooses the list layout in showDetails,
     * the share link path and which Hawk key initVideoPlayer reads a saved position from.
     */
    public String categoryType = "";
    private EditText etComment;
    List<GetCommentsModel> listComment = new ArrayList<>();
    private TextView tv_detai45ls, tv_detai45ls2;
    /**
     * Mirrors whether the comment button is currently slid away, so animateFab can ignore repeated
     * requests in the same direction.
     */
    boolean isFabHide = false;
    private TextView playbacktext;
    TextView dialog_count;
    public AudioManager mAudioManager;
    /**
     * Set while the no-internet dialog is on screen so check_internet does not open another one on
     * every tick; the dialog's own timer clears it when the network returns.
     */
    public boolean internet_dialog;
    String audioReport = "", subtitleReport = "", videoReport = "";
    List<CommonModels> listDownload = new ArrayList<>();
    public String mediaUrl;
    String messageReport = "";
    public String title = "";
    /**
     * Holds "trailer" while the trailer plays and "" otherwise; the marker keeps trailers out of
     * continue watching and saved positions, and hides the server and bozorg buttons.
     */
    public String trailer = "";
    TextView user_like_count, user_dislike_count;
    private ImageView backIv;
    private ImageView descriptionContatainer;
    private RelativeLayout descriptionLayout;
    Runnable runnable;
    private CardView watchNowBt;
    public ImageView downloadBt;
    private LinearLayout downloadAndTrailerBtContainer, downloadlayout;
    LinearLayout seen_count;
    public static LinearLayout share_applicarion;
    public RelativeLayout controller_xcreen;
    TextView pepol_liked, neveshte1;
    public static ProgressBar progress_comment;
    public ImageView lock_open;
    public ImageView img_back1, imgFull;
    Handler handler = new Handler();
    LinearLayout bozorg;
    private Button gologin1;
    private RecyclerView rvComment, serverRv;
    private ImageView shareIv2, floating_action_button_activity_movie_comment, imgAddFav;
    ImageView image_view_comment_dialog_empty;
    List<CommonModels> listRelated = new ArrayList<>();
    List<CommonModels> listServer = new ArrayList<>();
    int liked = 2;
    private LinearLayout likes;
    public ProgressBar like_progress;
    private RelativeLayout shimmerlayout;
    private RelativeLayout swipeRefreshLayout;
    private RelativeLayout exoplayerLayout;
    private LinearLayout serverIv;
    public RelativeLayout movie_buy;
    public LinearLayout playbackspeed;
    public RelativeLayout playback;
    private ImageView playbackneg, playbackplus;
    /**
     * Playback speed shown in playbacktext and applied to the player; the plus and minus buttons
     * move it in steps of 0.1.
     */
    double spd = 1.0;
    int delay = 10000;
    /**
     * True while controlFullScreenPlayer has put the player in full screen; onBackPressed checks
     * it so the first back press leaves full screen instead of the screen.
     */
    private boolean activeSeries = false;
    List<SubtitleModel> listSub = new ArrayList<>();
    /**
     * Seasons of a series as returned by the details call; seasonList holds their names in the
     * same order.
     */
    final List<SesonModel> Listseason = new ArrayList<>();
    final List<String> seasonList = new ArrayList<>();
    final List<String> seasonListForDownload = new ArrayList<>();

    /**
     * Static playback snapshot: playerListener copies position and duration on every state change,
     * and check_internet replays from playerCurrentPosition after an error.
     */
    public static long mediaDuration;
    public static long playerCurrentPosition;
    /**
     * isPlaying is true only while the player is ready with playWhenReady set; onPause reads it.
     * isVideo is false when the item went to the web view.
     */
    public static boolean isPlaying, isVideo = true, isFullScr;

    LinearLayout llBottom;
    public LinearLayout llBottomParent;

    int maxBrightness;
    LinearLayout brightnessLayout, volumeLayout;

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the listener last saw the player actually playing; a player that is
        // buffering or already paused is left as it is.
        if (isPlaying) {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

    }
    RelativeLayout playerlay;

    public LinearLayout external_player_move;
    /**
     * Raised by onPlayerError; the check_internet poll replays once the network is back and clears
     * it again.
     */
    public boolean player_error;

    /**
     * Network poll used after a playback error; check_internet cancels and replaces it on each
     * call, so only one poll runs at a time.
     */
    Timer timer_error = new Timer();

    private final boolean isFav = false;

    /**
     * True from a server tap or the trailer until back is pressed; it lets the controller listener
     * show the server button and stops hideDescriptionLayout from padding the lists.
     */
    private boolean activeMovie;

    @Override
    public void onStart() {
        super.onStart();
        // Looks up the views and reattaches their listeners on every start, so the static view
        // fields point at this screen again once it becomes visible.
        initViews();
    }

    /**
     * Static timer that closes the no-internet dialog; internet_not_connected replaces it and
     * onDestroy cancels whichever one is current.
     */
    public static Timer timer_check = new Timer();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable and stops all three timers so none of them touches views or
        // the player after the screen is gone.
        handler.removeCallbacks(runnable);
        if (timer_check != null) {
            timer_check.cancel();
        }

        if (timer_error != null) {
            timer_error.cancel();
        }
        // timer is the intro fallback countdown started by play.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // the player is static: release it unless another details screen has since taken it over
        if (((PlayerView) findViewById(R.id.video_view)).getPlayer() == player) {
            releasePlayer();
        }
    }

    private final String genres = "";

    private final String studio = "";
    private LinearLayout tvTopLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with the dark details style.
        setTheme(R.style.DetailsActivityDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Keeps the display on for as long as this window is shown, playing or not.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String streamType = getIntent().getStringExtra("stream_Type");
        String streamUrl = getIntent().getStringExtra("stream_url");
        String streamTitle = getIntent().getStringExtra("stream_title");
        // initViews must run before anything below reads the view fields or prf.
        initViews();
        // result becomes the status bar height in pixels, or 0 when the dimension does not exist;
        // with a 63 px status bar the top bar gets 73 px of top padding, and lPlay gets result
        // back when full screen ends.
        result = 0;
        int resourceIndex = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceIndex > 0) {
            result = getResources().getDimensionPixelSize(resourceIndex);
        }
        findViewById(R.id.top_bar_add).setPadding(0, result + 10, 0, 0);
        tvTopLayout.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        descriptionContatainer.setBackground(getResources().getDrawable(R.drawable.gradient_black_transparent));
        // Captures the player container's layout height before any full-screen switch replaces its
        // layout params, so the normal size can be restored later.
        playerHeight = lPlay.getLayoutParams().height;
        progressBar.setMax(100);
        progressBar.setProgress(50);
        imgBack.setOnClickListener(v -> onBackPressed());
        img_back1.setOnClickListener(v -> onBackPressed());
        playerlay = findViewById(R.id.playerlay);
        // A continue-watching entry carries everything needed to resume: id, title, image,
        // category, server type, stream URL and position in milliseconds.
        isFromContinueWatching = getIntent().getBooleanExtra("continue_watching_bool", false);
        if (isFromContinueWatching) {
            try {
                id_2 = getIntent().getStringExtra("content_id");
                title = getIntent().getStringExtra("title");
                castImageUrl = getIntent().getStringExtra("image_url");
                categoryType = getIntent().getStringExtra("category_type");
                serverType = getIntent().getStringExtra("server_type");
                mediaUrl = getIntent().getStringExtra("stream_url");
                playerCurrentPosition = getIntent().getLongExtra("position", 0L);
                filmname.setText(title);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        videoview = findViewById(R.id.preview);
        previewlayout = findViewById(R.id.previewlayout);
        videoview.setDrawingCacheEnabled(true);

        prf.getString("USER_COLUMN_USER_ID");
        bozorg.setOnClickListener(view -> controlFullScreenPlayer());
        // Opens the track selection dialog with the side-loaded subtitles and the current
        // trackSelector; that selector is only created by initVideoPlayer, and the button stays
        // disabled until the listener sees a ready player.
        imgAudio.setOnClickListener(view ->

                TrackSelectionDialog.createForTrackSelector(
                        listSub, trackSelector, dialog -> {
                        }).show(getSupportFragmentManager(), null)
        );

        // Only warns; the screen still goes on to load or play.
        if (!isNetworkAvailable()) {
            new ToastMsg(this).toastIconError(getString(R.string.no_internet));
        }

        // A continue-watching entry plays full screen straight away from its stored URL and server
        // type; anything else fetches the title's details, and a NullPointerException here falls
        // back to fetching as well.
        try {
            if (isFromContinueWatching) {
                releasePlayer();
                setPlayerFullScreen();
                progressBar.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                lPlay.setVisibility(View.VISIBLE);
                imgFull.setVisibility(View.GONE);
                bozorg.setVisibility(View.GONE);
                serverIv.setVisibility(View.GONE);
                initVideoPlayer(mediaUrl, this, serverType, id_2);
            } else {
                initGetData();
            }
        } catch (NullPointerException e) {
            initGetData();
        }
        // Hawk holds these screen switches as the strings "true" and "false".
        if (Hawk.get("SHARE_VISIBLE").equals("true")) {
            share_applicarion.setVisibility(View.VISIBLE);
        }
        if (Hawk.get("COUNTING_VISIBLE").equals("true")) {
            seen_count.setVisibility(View.VISIBLE);
        }

        // aspectClickCount alternates: at 1 a tap switches to fill, cropping the video to the
        // frame, and sets 2; at 2 it returns to fit and sets 1.
        aspectRatioIv.setOnClickListener(v -> {
            if (aspectClickCount == 1) {
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                aspectClickCount = 2;
            } else if (aspectClickCount == 2) {
                simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                aspectClickCount = 1;
            }
        });

        // The speed panel fades over 500 ms; it becomes GONE only when the fade-out ends, and is
        // made VISIBLE before fading in so the fade can be seen.
        playbackspeed.setOnClickListener(v -> {
            if (playback.getVisibility() == View.VISIBLE) {
                playback.animate()
                        .alpha(0.0f)
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                playback.setVisibility(View.GONE);
                            }
                        });
            } else if (playback.getVisibility() == View.GONE) {
                playback.setVisibility(View.VISIBLE);
                playback.animate()
                        .alpha(1.0f)
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }
                        });
            }
        });

        playbacktext.setText(Double.toString(spd));

        // Raises the speed by 0.1 only while it is below 3 and pushes it to the player
        // immediately; from 1.0, five taps give about 1.5.
        playbackplus.setOnClickListener(v -> {
            if (spd < 3) {
                spd = spd + 0.1;
                playbacktext.setText(Double.toString(spd));
                player.setPlaybackParameters(new PlaybackParameters((float) spd));
            }
        });
        // Lowers the speed by 0.1 only while it is above 0.2, again applying it at once.
        playbackneg.setOnClickListener(v -> {
            if (spd > 0.2) {
                spd = spd - 0.1;
                playbacktext.setText(Double.toString(spd));
                player.setPlaybackParameters(new PlaybackParameters((float) spd));
            }
        });

        // The external player row is hidden when the EXTERNAL_PLAYER switch is "false".
        if (Hawk.get("EXTERNAL_PLAYER").equals("false")) {
            external_player_move.setVisibility(View.GONE);
        }

        // Pauses playback and asks before handing the current mediaUrl to an external player app;
        // the hand-off needs both isActivePlan and PreferenceUtils.isValid, otherwise an error
        // toast is shown and playback stays paused.
        mxplayer.setOnClickListener(v -> {
            if (mediaUrl != null) {
                player.setPlayWhenReady(false);
                new AlertDialog.Builder(this)
                        .setMessage("آیا می خواهید تصویر را به اپلیکیشن MX Player انتقال دهید؟")
                        .setPositiveButton("بله", (dialog, which) -> {
                            // appInstalledOrNot looks the package up by name with the package
                            // manager.
                            boolean isAppInstalled = appInstalledOrNot("com.mxtech.videoplayer.ad");

                            if (!isActivePlan()) {
                                new ToastMsg(MyAppClass.getContext()).toastIconError("این قابلیت نیازمند خرید اشتراک است.");
                            } else if (!PreferenceUtils.isValid(DetailsActivity.this)) {
                                new ToastMsg(MyAppClass.getContext()).toastIconError("این قابلیت نیازمند خرید اشتراک است.");
                            } else {
                                if (isAppInstalled) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The stream is passed with the HLS MIME type whatever the
                                    // server type was, and the title goes in a title extra.
                                    intent.setDataAndType(Uri.parse(String.valueOf(Uri.parse(mediaUrl))), "application/x-mpegURL");
                                    intent.putExtra("title", title);
                                    intent.setPackage("com.mxtech.videoplayer.ad");
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(this, "اپلیکیشن MX Player \u200cنصب نیست.", Toast.LENGTH_SHORT).show();
                                    try {
                                        // When the app is missing, the store app is opened through
                                        // a market: link, falling back to the store's web page if
                                        // no app handles that link.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                                    }
                                }
                            }

                        })
                        .setNegativeButton("خیر", (dialog, which) -> {
                            // Declining resumes playback unless the screen is already finishing.
                            dialog.cancel();
                            if (!isFinishing()) {
                                player.setPlayWhenReady(true);
                            }
                        }).create().show();
            }
        });


        vlcplayer.setOnClickListener(v -> {
            if (mediaUrl != null) {
                player.setPlayWhenReady(false);
                new AlertDialog.Builder(this)
                        .setMessage("آیا می خواهید تصویر را به اپلیکیشن VLC انتقال دهید؟")
                        .setPositiveButton("بله", (dialog, which) -> {
                            boolean isAppInstalled = appInstalledOrNot("org.videolan.vlc");

                            if (!isActivePlan()) {
                                new ToastMsg(MyAppClass.getContext()).toastIconError("این قابلیت نیازمند خرید اشتراک است.");
                            } else if (!PreferenceUtils.isValid(DetailsActivity.this)) {
                                new ToastMsg(MyAppClass.getContext()).toastIconError("این قابلیت نیازمند خرید اشتراک است.");
                            } else {
                                if (isAppInstalled) {
                                    Uri uri = (Uri.parse((Uri.parse(mediaUrl)).toString()));
                                    Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                                    vlcIntent.setPackage("org.videolan.vlc");
                                    vlcIntent.putExtra("title", title);
                                    vlcIntent.setDataAndTypeAndNormalize(uri, "video/*");
                                    vlcIntent.putExtra("from_start", false);
                                    startActivityForResult(vlcIntent, 42);
                                } else {
                                    Toast.makeText(this, "اپلیکیشن VLC \u200cنصب نیست.", Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                                    }
                                }
                            }

                        })
                        .setNegativeButton("خیر", (dialog, which) -> {
                            dialog.cancel();
                            if (!isFinishing()) {
                                player.setPlayWhenReady(true);
                            }
                        }).create().show();
            }

        });

        shareIv2.setOnClickListener(view -> {
            if (title == null) {
                new ToastMsg(this).toastIconError("عنوان نباید خالی باشد");
            } else {
                String link = categoryType.equals("movie") ?

                        "نام فیلم : " + title +
                                "\n" + "سال ساخت : " + releasdate.getText().toString() +
                                "\n" + "امتیاز IMDB : " + imdbrating.getText().toString() +
                                "\n" + "مدت زمان : " + qualityvideo.getText().toString() +
                                "\n" + "محصول : \n" +
                                "ژانر : " + "\n" +
                                "درباره فیلم : " + tvDes.getText().toString() +
                                "\n" + "مشاهده فیلم : " + "https://" + getString(R.string.share_url) + "/share/movie/" + id_2 + ".html"
                        :

                        "نام فیلم : " + title +
                                "\n" + "سال ساخت : " + releasdate.getText().toString() +
                                "\n" + "امتیاز IMDB : " + imdbrating.getText().toString() +
                                "\n" + "مدت زمان هر قسمت : " + qualityvideo.getText().toString() +
                                "\n" + "محصول : \n" +
                                "ژانر : " + "\n" +
                                "درباره فیلم : " + tvDes.getText().toString() +
                                "\n" + "مشاهده فیلم : " + "https://" + getString(R.string.share_url) + "/share/series/" + id_2 + ".html";
                Tools.share(this, link);
            }
        });

        // Runs each time the player controls appear or hide: the back arrow follows them; a series
        // shows the full-screen button and, outside the trailer, bozorg, while other categories
        // show the volume and brightness sliders instead.
        simpleExoPlayerView.setControllerVisibilityListener(visibility -> {
            if (visibility == View.VISIBLE) {
                imgBack.setVisibility(View.VISIBLE);
                if (categoryType.equals("tvseries")) {
                    imgFull.setVisibility(View.VISIBLE);
                    if (!trailer.equals("trailer")) {
                        bozorg.setVisibility(View.VISIBLE);
                    } else {
                        bozorg.setVisibility(View.GONE);
                    }
                } else {
                    imgFull.setVisibility(View.GONE);
                    bozorg.setVisibility(View.GONE);
                    volumeLayout.setVisibility(View.VISIBLE);
                    brightnessLayout.setVisibility(View.VISIBLE);
                }
                // The server button is only touched during server or trailer playback; otherwise
                // the early return leaves it as it was.
                if (!activeMovie) return;
                if (!trailer.equals("trailer")) {
                    serverIv.setVisibility(View.VISIBLE);
                } else {
                    serverIv.setVisibility(View.GONE);
                }
            } else {
                imgBack.setVisibility(View.GONE);
            }
        });
        backIv.setOnClickListener(v -> onBackPressed());
        // Only a channel (ChannelAdapter's stream extras) plays here; a title plays from initGetData's servers,
        // and a continue-watching entry has already started above.
        if (streamType == null || isFromContinueWatching) return;
        // Any previous player is released and the channel plays full screen under the current
        // id_2, which initVideoPlayer parses as an integer.
        releasePlayer();
        setPlayerFullScreen();
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        lPlay.setVisibility(View.VISIBLE);
        imgFull.setVisibility(View.GONE);
        bozorg.setVisibility(View.GONE);
        serverIv.setVisibility(View.GONE);
        shimmerlayout.setVisibility(View.GONE);
        initVideoPlayer(streamUrl, this, streamType, id_2);
        filmname.setText(streamTitle);
    }

    /**
     * Returns early when the button is already in the requested state; hiding slides it down by
     * twice its height, so a 56 px button moves 112 px, and showing moves it back to 0.
     */
    private void animateFab(final boolean hide) {
        if (isFabHide && hide || !isFabHide && !hide) return;
        isFabHide = hide;
        int moveY = hide ? (2 * floating_action_button_activity_movie_comment.getHeight()) : 0;
        floating_action_button_activity_movie_comment.animate().translationY(moveY).setStartDelay(100).setDuration(300).start();
    }

    /**
     * Binds the view fields, wires the comment button, description expand and collapse, screen
     * lock and the volume and brightness sliders, and applies the saved subtitle style; both
     * onCreate and onStart call it, so every step here has to be repeatable.
     */
    public void initViews() {
        floating_action_button_activity_movie_comment = findViewById(R.id.floating_action_button_activity_movie_comment);
        // title and id_2 are read when the button is tapped, so the dialog gets whatever
        // showDetails has set by then.
        floating_action_button_activity_movie_comment.setOnClickListener(v -> new CommentsDialog(title, id_2).show(getSupportFragmentManager(), "CommentsDialog"));
        NestedScrollView nestedScrollView = findViewById(R.id.nested_content);
        // hide the comment button while scrolling down, show it again when scrolling up
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY < oldScrollY) {
                animateFab(false);
            }
            if (scrollY > oldScrollY) {
                animateFab(true);
            }
        });
        // prf is created here and onCreate reads SERVER_URL and other settings through it after
        // this call.
        prf = new PrefManager(getApplicationContext());
        // The view model is scoped to this activity and writes continue-watching rows for
        // initVideoPlayer and playerListener.
        viewModel = new ViewModelProvider(this).get(ContinueWatchingViewModel.class);
        img_back1 = findViewById(R.id.img_back1);
        tvDes = findViewById(R.id.tv_details);
        TextView textName = findViewById(R.id.text_name);

        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        llBottom = findViewById(R.id.llbottom);
        tv_detai45ls = findViewById(R.id.tv_detai45ls);
        tv_detai45ls2 = findViewById(R.id.tv_detai45ls2);
        imgAddFav = findViewById(R.id.add_fav);
        add_fav_progress = findViewById(R.id.add_fav_progress);
        RecyclerView genresRv = findViewById(R.id.recycle_view_activity_movie_genres);
        RecyclerView companyRv = findViewById(R.id.recycle_view_activity_movie_company);
        downloadlayout = findViewById(R.id.downloadlayout);

        imgBack = findViewById(R.id.img_back);
        lock_open = findViewById(R.id.lock_open);
        controller_xcreen = findViewById(R.id.controller_xcreen);
        progressBar = findViewById(R.id.progressBar);
        llBottomParent = findViewById(R.id.llbottomparent);
        lPlay = findViewById(R.id.play);
        TextView tvRelated = findViewById(R.id.tv_related);
        qualityvideo = findViewById(R.id.qualityvideo);
        releasdate = findViewById(R.id.releasdate);
        imdbrating = findViewById(R.id.imdbrating);
        simpleExoPlayerView = findViewById(R.id.video_view);
        exoplayerLayout = findViewById(R.id.exoPlayerLayout);
        playerLayout = findViewById(R.id.player_layout);
        imgFull = findViewById(R.id.img_full_scr);
        bozorg = findViewById(R.id.bozorg);
        aspectRatioIv = findViewById(R.id.aspect_ratio_iv);
        share_applicarion = findViewById(R.id.share_applicarion);
        playbackspeed = findViewById(R.id.playbackspeed);
        playback = findViewById(R.id.playback);
        playbackneg = findViewById(R.id.playbackneg);
        playbacktext = findViewById(R.id.playbacktext);
        playbackplus = findViewById(R.id.playbackplus);
        mxplayer = findViewById(R.id.mxplayer);
        external_player_move = findViewById(R.id.external_player_move);
        vlcplayer = findViewById(R.id.vlcplayer);
        shimmerlayout = findViewById(R.id.shimmerlayout);
        movie_buy = findViewById(R.id.movie_buy);
        neveshte1 = findViewById(R.id.neveshte1);
        pepol_liked = findViewById(R.id.pepol_liked);
        user_like_count = findViewById(R.id.user_like_count);
        user_dislike_count = findViewById(R.id.user_dislike_count);
        user_dislike_count = findViewById(R.id.user_dislike_count);
        ImageView user_dislike = findViewById(R.id.user_dislike);
        ImageView user_like = findViewById(R.id.user_like);
        gologin1 = findViewById(R.id.gologin1);
        castRv = findViewById(R.id.cast_rv);
        imgAudio = findViewById(R.id.img_audio);
        // The track button starts disabled and hidden; showDetails shows it and playerListener
        // enables it once the player is ready.
        imgAudio.setEnabled(false);
        imgAudio.setVisibility(View.GONE);
        LinearLayout tvLayout = findViewById(R.id.tv_layout);
        seen_count = findViewById(R.id.seen_count);
        likes = findViewById(R.id.likes);
        like_progress = findViewById(R.id.like_progress);
        tvTopLayout = findViewById(R.id.tv_top_layout);

        // Embedded subtitle sizes and styles are ignored so the saved TXT_SIZE in sp and the
        // TXT_COLOR and BG_COLOR values decide how subtitles look.
        Objects.requireNonNull(simpleExoPlayerView.getSubtitleView()).setApplyEmbeddedFontSizes(false);
        simpleExoPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
        simpleExoPlayerView.getSubtitleView().setFixedTextSize(Dimension.SP, prf.getInt("TXT_SIZE"));
        simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(prf.getInt("TXT_COLOR"), prf.getInt("BG_COLOR"), Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, null));

        backIv = findViewById(R.id.des_back_iv);
        descriptionLayout = findViewById(R.id.description_layout);
        descriptionContatainer = findViewById(R.id.lyt_parent);
        watchNowBt = findViewById(R.id.watch_now_bt);
        downloadBt = findViewById(R.id.download_bt);
        ImageView trailerBt = findViewById(R.id.trailer_bt);
        downloadAndTrailerBtContainer = findViewById(R.id.downloadBt_container);

        ImageView posterIv = findViewById(R.id.poster_iv);
        ImageView posterIv2 = findViewById(R.id.poster_iv2);
        volumeLayout = findViewById(R.id.volumeLayout);
        brightnessLayout = findViewById(R.id.brightnessLayout);
        ImageView imageThumb = findViewById(R.id.image_thumb);

        serverIv = findViewById(R.id.img_server);
        shareIv2 = findViewById(R.id.share_iv2);
        ImageButton reportIv = findViewById(R.id.report_iv);
        filmname = findViewById(R.id.filmname);
        film_details = findViewById(R.id.film_details);
        film_details2 = findViewById(R.id.film_details2);
        TextView textView19 = findViewById(R.id.textView19);
        View screen_lock = findViewById(R.id.screen_lock_btn);

        // Locking fades the player controls out over 500 ms, then hides them and shows the unlock
        // icon in their place.
        screen_lock.setOnClickListener(v -> controller_xcreen.animate()
                .alpha(0.0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controller_xcreen.setVisibility(View.GONE);
                        lock_open.setVisibility(View.VISIBLE);
                    }
                }));
        // Unlocking reverses it: the icon goes away and the controls are made visible before
        // fading back in.
        lock_open.setOnClickListener(v -> {
            lock_open.setVisibility(View.GONE);
            controller_xcreen.setVisibility(View.VISIBLE);
            controller_xcreen.animate()
                    .alpha(1.0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
        });

        // Expanding lets the description grow to 100 lines; the collapse button below sets it back
        // to 3.
        tv_detai45ls.setOnClickListener(v -> {
            tvDes.setMaxLines(100);
            tv_detai45ls2.setVisibility(View.VISIBLE);
            tv_detai45ls.setVisibility(View.GONE);
        });

        tv_detai45ls2.setOnClickListener(v -> {
            tvDes.setMaxLines(3);
            tv_detai45ls2.setVisibility(View.GONE);
            tv_detai45ls.setVisibility(View.VISIBLE);
        });

        // The slider works in tenths of a volume step: with a stream maximum of 15 it runs 0 to
        // 150, and a slider value of 73 sets volume round(7.3) = 7.
        BoxedVertical vertical = findViewById(R.id.volume);
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            vertical.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10);
            vertical.setValue(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 10);
        }

        vertical.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
            @Override
            public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                int des = Math.round(points / 10f);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, des, 0);
            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedPoints) {
            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedPoints) {
            }
        });

        // The slider starts at the system brightness and drives only this window through
        // setBrightness; the system setting itself is not written.
        BoxedVertical vertical1 = findViewById(R.id.brightness);
        maxBrightness = getMaxBrightness(this);
        vertical1.setMax(maxBrightness);
        vertical1.setValue(getBrightness(this));
        setBrightness(getBrightness(this));

        vertical1.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
            @Override
            public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                setBrightness(boxedPoints.getValue());
            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedPoints) {
            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedPoints) {
            }
        });
    }

    /**
     * Window brightness is a 0 to 1 fraction, b divided by maxBrightness, so 128 of 255 gives
     * about 0.50.
     */
    public void setBrightness(int b) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = (float) b / (float) maxBrightness;
        getWindow().setAttributes(layoutParams);
    }

    // reads the hidden PowerManager.BRIGHTNESS_ON value, falling back to 255, the top of the system brightness setting
    public int getMaxBrightness(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        try {
            if (powerManager != null) {
                Class cls = powerManager.getClass();
                Field[] fields = cls.getDeclaredFields();
                for (Field field : fields) {
                    if (field.getName().equals("BRIGHTNESS_ON")) {
                        field.setAccessible(true);
                        return (int) field.get(powerManager);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            return 255;
        }
        return 255;
    }

    /**
     * Reads the system brightness setting and returns 0 when the setting is not found.
     */
    public static int getBrightness(Context context) {
        int brightness;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            brightness = 0;
        }
        return brightness;
    }

    /**
     * Toggles full screen with isFullScr as the state: leaving restores portrait, the saved
     * playerHeight, the status bar padding and the page, while entering fills the window in sensor
     * landscape with immersive sticky system UI and shows the sliders.
     */
    public void controlFullScreenPlayer() {
        if (isFullScr) {
            activeSeries = false;
            isFullScr = false;
            floating_action_button_activity_movie_comment.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Portrait is requested first to rotate back, and orientation is released to
            // UNSPECIFIED a few lines later.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isVideo) {
                lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
            } else {
                lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
            }
            volumeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            imgFull.setImageDrawable(getDrawable(R.drawable.ic_full));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            lPlay.setPadding(0, result, 0, 0);
        } else {
            activeSeries = true;
            isFullScr = true;
            lPlay.setPadding(0, 0, 0, 0);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            volumeLayout.setVisibility(View.VISIBLE);
            brightnessLayout.setVisibility(View.VISIBLE);
            imgFull.setImageDrawable(getDrawable(R.drawable.ic_baseline_fullscreen_exit_24));
            swipeRefreshLayout.setVisibility(View.GONE);
            floating_action_button_activity_movie_comment.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name, which yields
     * false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Used by back after a server or trailer playback: the page returns, lPlay is hidden and
     * shrunk back to playerHeight, and orientation is held in portrait.
     */
    public void setPlayerNormalScreen() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        floating_action_button_activity_movie_comment.setVisibility(View.VISIBLE);
        lPlay.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
    }

    private int playerHeight;

    /**
     * Unlike controlFullScreenPlayer it leaves isFullScr and activeSeries untouched, so back
     * handling sees this as server playback through activeMovie.
     */
    public void setPlayerFullScreen() {
        swipeRefreshLayout.setVisibility(View.GONE);
        floating_action_button_activity_movie_comment.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ContinueWatchingViewModel viewModel;
    private LinearLayoutManager linearLayoutManagerCompany;
    private LinearLayoutManager linearLayoutManagerGenre;
    public GridLayoutManager gridLayoutManager;
    /**
     * Whether id_2 is already in the poster_watch list; recomputed on every initVideoPlayer call.
     */
    Boolean exist;

    /** Fetches the title named by the vType and ID extras and fills the screen with it. */
    private void initGetData() {
        String vType = getIntent().getStringExtra("vType");
        String id = getIntent().getStringExtra("ID");
        if (vType == null || id == null) {
            return; // a channel: its stream extras are played at the end of onCreate
        }
        // The type is lower-cased before use, so "Movie" becomes "movie" both for the request and
        // for the branches in showDetails.
        categoryType = vType.toLowerCase(Locale.ROOT);
        id_2 = id;
        shimmerlayout.setVisibility(View.VISIBLE);
        SingleDetailsApi api = RetrofitClient.getRetrofitInstance().create(SingleDetailsApi.class);
        // The call runs asynchronously; the shimmer placeholder shows until either callback hides
        // it.
        api.getSingleDetails(AppConfig.API_KEY, categoryType, id).enqueue(new Callback<SingleDetails>() {
            @Override
            public void onResponse(@NonNull Call<SingleDetails> call, @NonNull Response<SingleDetails> response) {
                // The response can arrive after the screen has been destroyed, in which case its
                // views are left alone.
                if (isDestroyed()) return;
                shimmerlayout.setVisibility(View.GONE);
                // Only a 200 response with a body fills the screen; any other result shows the
                // fetch error toast.
                if (response.code() == 200 && response.body() != null) {
                    showDetails(response.body());
                } else {
                    new ToastMsg(DetailsActivity.this).toastIconError(getString(R.string.fetch_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SingleDetails> call, @NonNull Throwable t) {
                if (isDestroyed()) return;
                shimmerlayout.setVisibility(View.GONE);
                new ToastMsg(DetailsActivity.this).toastIconError(getString(R.string.fetch_error));
            }
        });
    }

    /**
     * Lets showDetails hand adapters and addAll a list even when the response leaves a field out.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Copies the fetched title into the screen and refills the server, download, subtitle, cast
     * and related lists in place with clear then addAll, so adapters and dialogs holding those
     * lists see the new data.
     */
    private void showDetails(SingleDetails details) {
        title = details.getTitle();
        castImageUrl = details.getThumbnailUrl();
        trailerUrl = details.getTrailerUrl() != null ? details.getTrailerUrl() : "";
        filmname.setText(title);
        tvDes.setText(details.getDescription());
        releasdate.setText(details.getRelease());
        imdbrating.setText(details.getimdbrating());
        // the share text reads this view as the running time
        qualityvideo.setText(details.getRuntime() == null || details.getRuntime().isEmpty() ? "" : details.getRuntime() + " دقیقه");
        film_details.setText(details.getVideoQuality() == null ? "" : "کیفیت: " + details.getVideoQuality());
        ((TextView) findViewById(R.id.textView19)).setText(details.gettotal_view());
        Glide.with(this).load(details.getPosterUrl()).placeholder(R.drawable.poster_placeholder).into((ImageView) findViewById(R.id.poster_iv));
        Glide.with(this).load(details.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into((ImageView) findViewById(R.id.poster_iv2));

        RecyclerView genresRv = findViewById(R.id.recycle_view_activity_movie_genres);
        linearLayoutManagerGenre = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        genresRv.setLayoutManager(linearLayoutManagerGenre);
        genresRv.setAdapter(new GenreAdapterDetails(orEmpty(details.getGenre())));
        RecyclerView companyRv = findViewById(R.id.recycle_view_activity_movie_company);
        linearLayoutManagerCompany = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        companyRv.setLayoutManager(linearLayoutManagerCompany);
        companyRv.setAdapter(new CompanyAdapterDetails(orEmpty(details.getCountry()), this));

        // castCrews is final and handed to the adapter, so it is refilled rather than replaced.
        castCrews.clear();
        castCrews.addAll(orEmpty(details.getCastAndCrew()));
        castRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castRv.setAdapter(new CastCrewAdapter(this, castCrews));

        listServer.clear();
        listServer.addAll(orEmpty(details.getVideos()));
        listDownload.clear();
        listDownload.addAll(orEmpty(details.getDownloadLinks()));
        listSub.clear();
        listSub.addAll(orEmpty(details.getSubtitle()));
        listRelated.clear();
        // Related items are converted to CommonModels for the home page adapter; the related
        // header disappears when there are none.
        listRelated.addAll(DetailsDialogs.toCommonModels(orEmpty(details.getRelated())));
        RecyclerView relatedRv = findViewById(R.id.rv_related);
        relatedRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedRv.setAdapter(new HomePageAdapter(this, listRelated, "main"));
        findViewById(R.id.tv_related).setVisibility(listRelated.isEmpty() ? View.GONE : View.VISIBLE);

        RecyclerView listRv = findViewById(R.id.rv_server_list2);
        // A series lists its seasons inline and has no watch button; seasonList keeps the season
        // names in list order.
        if (categoryType.equals("tvseries")) {
            Listseason.clear();
            Listseason.addAll(orEmpty(details.getSeason()));
            seasonList.clear();
            for (SesonModel season : Listseason) {
                seasonList.add(season.getName());
            }
            listRv.setLayoutManager(new LinearLayoutManager(this));
            listRv.setAdapter(new SesonAdapter(this, Listseason));
            listRv.setVisibility(View.VISIBLE);
            watchNowBt.setVisibility(View.GONE);
        } else if (categoryType.equals("tv")) {
            ServerAdapter tvAdapter = new ServerAdapter(this, this, listServer, "tv");
            tvAdapter.setOnItemClickListener(serverClickListener(null));
            listRv.setLayoutManager(new LinearLayoutManager(this));
            listRv.setAdapter(tvAdapter);
            listRv.setVisibility(View.VISIBLE);
            watchNowBt.setVisibility(View.GONE);
        } else {
            watchNowBt.setOnClickListener(v -> showServerDialog());
        }
        serverIv.setOnClickListener(v -> showServerDialog());
        // The download button is hidden when the title has no download links.
        downloadBt.setVisibility(listDownload.isEmpty() ? View.GONE : View.VISIBLE);
        downloadBt.setOnClickListener(v -> showDownloadDialog());
        View trailerBt = findViewById(R.id.trailer_bt);
        // The trailer button is shown only when a trailer URL came back.
        trailerBt.setVisibility(trailerUrl.isEmpty() ? View.GONE : View.VISIBLE);
        trailerBt.setOnClickListener(v -> playTrailer());
        // The track button becomes visible here but stays disabled until playback is ready.
        imgAudio.setVisibility(View.VISIBLE);
    }

    /** layout_server_dialog with the title's servers; a tap plays that server. */
    private void showServerDialog() {
        // With no servers, a toast is shown instead of an empty dialog.
        if (listServer.isEmpty()) {
            new ToastMsg(this).toastIconError(getString(R.string.no_video_found));
            return;
        }
        Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_server_dialog);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        serverRv = dialog.findViewById(R.id.serverRv);
        serverRv.setLayoutManager(new LinearLayoutManager(this));
        ServerAdapter adapter = new ServerAdapter(this, this, listServer, "server");
        // The dialog is passed along so a tap on a server closes it before playing.
        adapter.setOnItemClickListener(serverClickListener(dialog));
        serverRv.setAdapter(adapter);
        dialog.findViewById(R.id.close_iv).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The three server types that open in WebViewActivity instead of ExoPlayer; initMoviePlayer
     * tests the same three strings.
     */
    private static boolean opensInWebView(String type) {
        return type.equals("embed") || type.equals("vimeo") || type.equals("gdrive");
    }

    private ServerAdapter.OnItemClickListener serverClickListener(Dialog dialog) {
        return new ServerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CommonModels obj, int pos, ServerAdapter.OriginalViewHolder holder) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // For a playable type the screen switches to full-screen playback, marks the URL
                // current and clears the trailer marker; web types skip this and only open the web
                // view.
                if (!opensInWebView(obj.getServerType())) {
                    trailer = "";
                    mediaUrl = obj.getStremURL();
                    activeMovie = true;
                    setPlayerFullScreen();
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Every tap reaches initMoviePlayer, which decides between the web view, the ad
                // step and direct playback.
                initMoviePlayer(obj.getStremURL(), obj.getServerType(), DetailsActivity.this, obj.getId());
            }

            @Override
            public void getFirstUrl(String url) {
                // The adapter reports the first server's URL so mediaUrl is set before anything is
                // tapped.
                mediaUrl = url;
            }

            @Override
            public void hideDescriptionLayout() {
                DetailsActivity.this.hideDescriptionLayout();
            }
        };
    }

    /**
     * The trailer plays as mp4 under the title's id; trailer is set to "trailer" first so
     * initVideoPlayer skips the continue-watching row and the saved-position lookup.
     */
    private void playTrailer() {
        trailer = "trailer";
        activeMovie = true;
        setPlayerFullScreen();
        hideDescriptionLayout();
        initMoviePlayer(trailerUrl, "mp4", this, id_2);
    }

    /** An episode tap (EpisodeAdapter): embed episodes open the web view, the others play here. */
    @Override
    public void onEpisodeItemClickTvSeries(String type, View view, EpiModel obj, int position, EpisodeAdapter.OriginalViewHolder holder) {
        // Non-embed episodes become the current mediaUrl and show the spinner before
        // initMoviePlayer decides how to play them.
        if (!type.equals("embed")) {
            trailer = "";
            mediaUrl = obj.getStreamURL();
            progressBar.setVisibility(View.VISIBLE);
        }
        initMoviePlayer(obj.getStreamURL(), obj.getServerType(), this, obj.getid());
    }

    /** Names what is playing: the episode (or server) title and its season ("" for a film). */
    public void setepisode(String title, String season) {
        episodename = title;
        seasonname = season;
    }

    /** A live title's first server plays in place of the description. */
    public void initServerTypeForTv(String type) {
        serverType = type;
        if (!opensInWebView(type)) {
            hideDescriptionLayout();
        }
    }

    /** Stores how far the playing stream got in this title's continue-watching row. */
    public void updateContinueWatchingData() {
        // Does nothing without a player or while the trailer plays.
        if (player == null || "trailer".equals(trailer)) return;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Progress is a whole percent of the duration: 30 000 ms into 120 000 ms stores 25, while
        // an unknown duration, which ExoPlayer reports as a negative C.TIME_UNSET, stores 0.
        float progress = duration > 0 ? calculateProgress(position, duration) : 0f;
        ContinueWatchingModel model = new ContinueWatchingModel(id_2, title, castImageUrl, progress, position, mediaUrl, categoryType, serverType);
        ContinueWatchingDao dao = ContinueWatchingDatabase.getInstance(getApplicationContext()).continueWatchingDao();
        // The row is written on the database's executor, off the main thread.
        ContinueWatchingDatabase.databaseWriteExecutor.execute(() -> dao.updateInfo(model));
    }

    /** The counterpart of showDescriptionLayout: the player takes the description's place. */
    public void hideDescriptionLayout() {
        lPlay.setVisibility(View.VISIBLE);
        if (!activeMovie) {
            // a series or live title plays above the lists, which stay on screen below it
            llBottomParent.setPadding(0, playerHeight, 0, llBottomParent.getPaddingBottom());
        }
        // The panel slides up by its own height over 300 ms and is made GONE only when the slide
        // has finished.
        descriptionLayout.animate().translationY(-descriptionLayout.getHeight()).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                descriptionLayout.setVisibility(View.GONE);
            }
        });
    }

    /** Another episode takes over: the track button waits until its player is ready. */
    public void setdesable() {
        // The button stays disabled unless the current player is already ready; the listener
        // enables it later.
        if (player == null || player.getPlaybackState() != Player.STATE_READY) {
            imgAudio.setEnabled(false);
        }
    }

    /** Plays the chosen side-loaded subtitle together with the playing source, from the same position. */
    public void setSelectedSubtitle(MediaSource mediaSource, String url, Context context) {
        if (player == null || mediaSource == null || url == null) return;
        // The subtitle format comes from the URL ending: ".vtt" in any case gives WebVTT, so
        // "ep1.VTT" is VTT, and everything else, such as "ep1.srt", is treated as SubRip.
        String mimeType = url.toLowerCase(Locale.ROOT).endsWith(".vtt") ? MimeTypes.TEXT_VTT : MimeTypes.APPLICATION_SUBRIP;
        MediaItem.Subtitle subtitle = new MediaItem.Subtitle(Uri.parse(url), mimeType, null, C.SELECTION_FLAG_DEFAULT);
        MediaSource subtitleSource = new SingleSampleMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, "exoplayer")))
                .createMediaSource(subtitle, C.TIME_UNSET);
        long position = player.getCurrentPosition();
        // The position is read before re-preparing with the merged source and sought to
        // afterwards, so video and subtitle continue from the same point.
        player.prepare(new MergingMediaSource(mediaSource, subtitleSource), false, false);
        player.seekTo(position);
        player.setPlayWhenReady(true);
    }

    /** dialog_download with the title's download links; a tap downloads it through downloaddialog. */
    private void showDownloadDialog() {
        // The adapter runs in "download" mode over listDownload; a tap ends in downloaddialog.
        Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView downloadRv = dialog.findViewById(R.id.rv_download);
        downloadRv.setLayoutManager(new LinearLayoutManager(this));
        downloadRv.setAdapter(new ServerAdapter(this, this, listDownload, "download"));
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Hands the file to Android's DownloadManager (into Downloads) and records it in download_table. */
    public void downloaddialog(String fileName, String url) {
        Uri uri = Uri.parse(url);
        String last = uri.getLastPathSegment();
        // The extension is the last path segment's text from its last dot, dot included, or ""
        // when the segment has none.
        String extension = last != null && last.contains(".") ? last.substring(last.lastIndexOf('.')) : "";
        // Path separators, reserved characters and whitespace runs each become one underscore: "My
        // Film: Part 2" with ".../video.mp4" gives "My_Film_Part_2.mp4".
        String name = fileName.replaceAll("[\\\\/:*?\"<>|\\s]+", "_") + extension;
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(fileName)
                .setDescription(getString(R.string.app_name))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is stored with the file name and 0 through DownloadRepository
        // so the download can be found again later.
        long downloadId = downloadManager.enqueue(request);
        new DownloadRepository(getApplication()).insert(new DownloadInfo(downloadId, name, 0));
        new ToastMsg(this).toastIconSuccess(getString(R.string.download_started_on_notification_bar));
    }

    /**
     * Last source built by initVideoPlayer; play and setSelectedSubtitle re-prepare from it.
     */
    public static MediaSource mediaSource;

    PrefManager prf;

    private int aspectClickCount = 1;

    /**
     * Created anew for every player in initVideoPlayer; the track dialog always reads the current
     * one.
     */
    private DefaultTrackSelector trackSelector;

    /**
     * The single player shared by every details screen; initVideoPlayer releases and replaces it
     * and releasePlayer sets it to null.
     */
    public static SimpleExoPlayer player;

    public static View playerLayout;
    public static LinearLayout imgAudio;

    private final List<CastCrew> castCrews = new ArrayList<>();
    /**
     * Type of the current stream; stored in continue-watching rows and passed back when an entry
     * resumes.
     */
    public static String serverType;


    /**
     * Numeric id of the playing item: reset to 0 by initMoviePlayer and set from idm when
     * initVideoPlayer runs.
     */
    int player_episode_id = 0;

    public int get_player_episode_id() {
        return player_episode_id;
    }

    public void initMoviePlayer(String url, String type, Context context, String idm) {
        player_episode_id = 0;
        serverType = type;
        // Web types only open WebViewActivity and mark isVideo false; no player is built for them.
        if (type.equals("embed") || type.equals("vimeo") || type.equals("gdrive")) {
            isVideo = false;
            openWebActivity(url);
        } else {
            isVideo = true;
            String adsType = Hawk.get("adsType");
            // An adsType of "company" goes through a rewarded ad, "teldeRia" shows the in-app
            // dialog whose callback starts playback, and a missing or other value plays at once.
            if (adsType != null && adsType.equals("company")) {
                showAd(url, type, context, idm);
            } else if (adsType != null && adsType.equals("teldeRia")) {
                String text_show = Hawk.get("go_for_more_text");
                String link_show = Hawk.get("go_for_more");
                TeldeRiaAdsDialog dialog = new TeldeRiaAdsDialog(this, text_show, link_show, () -> initVideoPlayer(url, context, type, idm));
                dialog.show();
            } else {
                initVideoPlayer(url, context, type, idm);
            }
        }
    }

    /**
     * Starts WebViewActivity from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * set; the link travels in the URL extra.
     */
    private void openWebActivity(String link) {
        Intent intent = new Intent(MyAppClass.getContext(), WebViewActivity.class);
        intent.putExtra("URL", link);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        MyAppClass.getContext().startActivity(intent,
                ActivityOptions.makeCustomAnimation(MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle()
        );
    }

    /**
     * sourceid is set to the playing item's id by initVideoPlayer.
     */
    String sourceid = "0", seasonname = "0";
    /**
     * Saved resume position for the current source, or null when none was read.
     */
    Long positionl = null;
    List<String> poster_watched = new ArrayList<>(), poster_watched_initial = new ArrayList<>();

    /**
     * Builds and starts a new player for one stream; idm must be a decimal integer string, since
     * Integer.parseInt reads it into player_episode_id.
     */
    public void initVideoPlayer(String url, Context context, String type, String idm) {
        progressBar.setVisibility(View.VISIBLE);
        player_episode_id = Integer.parseInt(idm);
        if (!"trailer".equals(trailer)) {
            // Outside the trailer, a continue-watching row with 0 progress is inserted first, and
            // the title id is added once to the Hawk poster_watch list.
            ContinueWatchingModel continueWatchingModel = new ContinueWatchingModel(id_2, title, castImageUrl, 0.0f, 0, url, categoryType, type);
            viewModel.insert(continueWatchingModel);
            List<String> posterList = Hawk.get("poster_watch");
            exist = false;
            if (posterList != null) {
                for (String string : posterList) {
                    if (string.equals(id_2)) {
                        exist = true;
                        break;
                    }
                }
            } else {
                // The first time, the list is seeded with "0" and then gets this id appended
                // below, so id 42 yields ["0", "42"]; later calls append only ids not already
                // present.
                poster_watched_initial.add("0");
                Hawk.put("poster_watch", poster_watched_initial);
            }
            if (!exist) {
                poster_watched = Hawk.get("poster_watch");
                poster_watched.add(id_2);
                Hawk.put("poster_watch", poster_watched);

            }
        }
        // The old player is stopped and released before a new one is built, since the field holds
        // only one.
        if (player != null) {
            player.stop();
            player.release();
        }
        playerLayout.setVisibility(View.VISIBLE);
        exoplayerLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        // Adaptive track selection with extension renderers on; the same selector feeds the track
        // dialog.
        trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        player = new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).build();
        simpleExoPlayerView.setPlayer(player);
        simpleExoPlayerView.setVisibility(View.VISIBLE);

        // A null URL plays the error clip from SERVER_URL + "uploads/error.mp4" instead.
        Uri uri = url != null ? Uri.parse(url) : Uri.parse(prf.getString("SERVER_URL") + "uploads/error.mp4");
        // A null type is treated as "", which falls to the default progressive HTTP source; "hls"
        // and "m3u8" use the HLS source, and "rtmp" a progressive source over the default data
        // source.
        switch (type != null ? type : "") {
            case "rtmp" -> mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, "exoplayer")))
                    .createMediaSource(MediaItem.fromUri(uri));
            case "hls", "m3u8" -> mediaSource = hlsMediaSource(uri, context);
            default -> mediaSource = mediaSource(uri);
        }
        // Cleared first so a stream without a saved position never inherits the previous one.
        positionl = null;
        // اگر لینک یوتیوب یا یوتیوب لایو یا تریلر بود ثبت نشود
        if (!"youtube".equalsIgnoreCase(type) && !"youtube_live".equalsIgnoreCase(type) && !"trailer".equals(trailer)) {
            sourceid = idm;
            // Saved positions are keyed by category and item: movie id 7 reads "m_7" and a series
            // item reads "s_7"; other categories read nothing.
            if ("movie".equals(categoryType)) {
                positionl = Hawk.get("m_" + idm);
            } else if ("tvseries".equals(categoryType)) {
                positionl = Hawk.get("s_" + idm);
            }
        }

        // The listener is attached before preparing so the first buffering and ready states reach
        // it.
        player.addListener(playerListener);
        player.prepare(mediaSource);
        player.prepare();
        // resume where this stream stopped: its stored position, or the one a continue-watching entry passed
        if (positionl != null) {
            player.seekTo(positionl);
        } else if (isFromContinueWatching) {
            player.seekTo(playerCurrentPosition);
        }
        // Playback starts as soon as the source is ready.
        player.setPlayWhenReady(true);
    }

    /**
     * Requests and shows a rewarded video, then plays: playback starts after the reward and after
     * every init, request or show error, each with the free-use toast, while closing the ad
     * without a reward does not start it.
     */
    private void showAd(String url, String type, Context context, String idm) {
        TapsellPlus.initialize(this,
                "YOUR_TAPSELL_APP_KEY",
                new TapsellPlusInitListener() {
                    @Override
                    public void onInitializeSuccess(AdNetworks adNetwork) {
                        Log.d("onInitializeSuccess", adNetwork.name());
                        TapsellPlus.requestRewardedVideoAd(DetailsActivity.this, "YOUR_TAPSELL_ZONE_ID",
                                new AdRequestCallback() {
                                    @Override
                                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                                        Log.d("Tapsell", "Ad is ready to show");
                                        TapsellShowOptions tapsellShowOptions = new TapsellShowOptions();
                                        // Back is disabled during the ad and the SDK's own dialog
                                        // is shown.
                                        tapsellShowOptions.setBackDisabled(true);
                                        tapsellShowOptions.setShowDialog(true);
                                        TapsellPlus.showRewardedVideoAd(
                                                DetailsActivity.this,
                                                tapsellPlusAdModel.getResponseId(),
                                                new AdShowListener() {
                                                    @Override
                                                    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                                        new ToastMsg(getApplicationContext()).toastIconSuccess(getString(R.string.ad_text));
                                                    }

                                                    @Override
                                                    public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                                                    }

                                                    @Override
                                                    public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                                                        new ToastMsg(getApplicationContext()).toastIconSuccess(getString(R.string.use_content_for_free));
                                                        initVideoPlayer(url, context, type, idm);
                                                    }

                                                    @Override
                                                    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                                        Log.e("TapsellError", tapsellPlusErrorModel.getErrorMessage());
                                                        new ToastMsg(getApplicationContext()).toastIconSuccess(getString(R.string.use_content_for_free));
                                                        initVideoPlayer(url, context, type, idm);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void error(String message) {
                                        Log.e("TapsellRequestError", message);
                                            new ToastMsg(getApplicationContext()).toastIconSuccess(getString(R.string.use_content_for_free));
                                            initVideoPlayer(url, context, type, idm);
                                    }
                                });
                    }

                    @Override
                    public void onInitializeFailed(AdNetworks adNetwork, AdNetworkError adNetworkError) {
                        Log.e("onInitializeFailed", "ad network: " + adNetwork.name() + ", error: " + adNetworkError.getErrorMessage());
                        new ToastMsg(getApplicationContext()).toastIconSuccess(getString(R.string.use_content_for_free));
                        initVideoPlayer(url, context, type, idm);
                    }
                });
    }

    /**
     * HLS source over a default data source with the "oxoo" user agent and a bandwidth meter.
     */
    private MediaSource hlsMediaSource(Uri uri, Context context) {
        HlsMediaSource.Factory dataSourceFactory = new HlsMediaSource.Factory(
                new DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(context, "oxoo"),
                        new DefaultBandwidthMeter())
        );
        return dataSourceFactory.createMediaSource(uri);
    }

    /**
     * Shows the intro clip from the INTRO_VIDEO setting before the main stream in play.
     */
    VideoView videoview;
    public RelativeLayout previewlayout;

    /**
     * The intro branch of play runs only while pre is 1; play then increments it, so the intro
     * plays once until pre is set back to 1.
     */
    int pre = 3;
    /**
     * Five-second fallback that hands over from the intro to the player.
     */
    CountDownTimer timer;

    /**
     * Re-prepares mediaSource at watchPosition: in the intro branch the player waits behind the
     * intro clip and starts when it completes or the fallback fires, otherwise playback resumes at
     * once.
     */
    public void play(long watchPosition) {
        if (pre == 1) {
            // Prepared and sought while the intro covers it, so the stream is ready when the intro
            // ends.
            player.prepare(mediaSource, true, false);
            player.seekTo(watchPosition);
            playerlay.setVisibility(View.GONE);
            previewlayout.setVisibility(View.VISIBLE);
            videoview.animate().alpha(1);
            videoview.setVideoURI(Uri.parse(prf.getString("INTRO_VIDEO")));
            videoview.start();
            videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playerlay.setVisibility(View.VISIBLE);
                    simpleExoPlayerView.showController();
                    simpleExoPlayerView.setPlayer(player);
                    videoview.animate().translationY(videoview.getHeight()).alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            previewlayout.setVisibility(View.GONE);
                        }
                    });
                    if (!isFinishing()) {
                        player.setPlayWhenReady(true);
                    }
                }
            });
            // After 5 s the same hand-over runs if the intro is not playing, so the player is not
            // left waiting behind it.
            timer = new CountDownTimer(5000, 100) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (!videoview.isPlaying()) {
                        simpleExoPlayerView.setPlayer(player);
                        playerlay.setVisibility(View.VISIBLE);
                        videoview.animate().translationY(videoview.getHeight()).alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                previewlayout.setVisibility(View.GONE);
                            }
                        });
                        if (!isFinishing()) {
                            player.setPlayWhenReady(true);
                        }
                    }
                }
            }.start();
            pre++;
        } else {
            playerlay.setVisibility(View.VISIBLE);
            player.prepare(mediaSource, true, false);
            simpleExoPlayerView.setPlayer(player);
            if (!isFinishing()) {
                player.setPlayWhenReady(true);
            }
            simpleExoPlayerView.showController();
            // A position of 0 or less starts from the beginning without a seek.
            if (watchPosition > 0) {
                player.seekTo(watchPosition);
                if (!isFinishing()) {
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    // polls every second: shows the no-internet dialog, or replays once the network is back
    public void check_internet() {
        // A cancelled java.util.Timer cannot schedule again, so each call replaces it with a fresh
        // one.
        timer_error.cancel();
        timer_error = new Timer();
        timer_error.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer thread; the dialog and the player are touched only
                // inside runOnUiThread.
                if (!internet_dialog && !isNetworkAvailable()) {
                    runOnUiThread(() -> {
                        internet_dialog = true;
                        if (!isFinishing()) {
                            internet_not_connected(DetailsActivity.this);
                            player.setPlayWhenReady(false);
                        }
                    });
                }
                // Once the network returns after an error, the stream is re-prepared at the last
                // known position but left paused, and the poll stops.
                if (player_error && isNetworkAvailable()) {
                    runOnUiThread(() -> {
                        player_error = false;
                        play(playerCurrentPosition);
                        player.setPlayWhenReady(false);
                        timer_error.cancel();
                    });
                }
            }
        }, 0, 1000);
    }


    /**
     * Keeps the spinner, the track button and isPlaying in step with ExoPlayer's state and
     * snapshots position and duration after every change.
     */
    private final Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Ready with playWhenReady means playing; ready without it is paused; buffering shows
            // the spinner and disables the track button until ready again.
            if ((playWhenReady) && (playbackState == Player.STATE_READY)) {
                isPlaying = true;
                progressBar.setVisibility(View.GONE);
                imgAudio.setEnabled(true);
            } else if (playbackState == Player.STATE_READY) {
                progressBar.setVisibility(View.GONE);
                imgAudio.setEnabled(true);
                isPlaying = false;
            } else if (playbackState == Player.STATE_BUFFERING) {
                isPlaying = false;
                progressBar.setVisibility(View.VISIBLE);
                imgAudio.setEnabled(false);
            } else if (playbackState == Player.STATE_ENDED) {
                isPlaying = false;
                if (!trailer.equals("trailer")) {
                    viewModel.delete(new ContinueWatchingModel(
                            id_2, title, castImageUrl, 0.0f, 0, mediaUrl, categoryType, serverType)
                    );
                }
            }
            // Copied on every change so check_internet and onPause act on the latest values.
            playerCurrentPosition = player.getCurrentPosition();
            mediaDuration = player.getDuration();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            player.setPlayWhenReady(false);
            player_error = true;
            isPlaying = false;
            progressBar.setVisibility(View.VISIBLE);
            // Cleared so later initVideoPlayer calls do not seek to playerCurrentPosition as if
            // resuming an entry.
            isFromContinueWatching = false;
            // With progress made, the player waits for the network and resumes; at position 0 with
            // the network up, the error clip plays through initMoviePlayer, which can run the ad
            // step again; with no network it polls.
            if (playerCurrentPosition > 0) {
                check_internet();
            } else {
                if (isNetworkAvailable()) {
                    initMoviePlayer(prf.getString("SERVER_URL") + "uploads/error.mp4", "mp4", DetailsActivity.this, id_2);
                    mediaUrl = prf.getString("SERVER_URL") + "uploads/error.mp4";
                } else {
                    check_internet();
                }
            }
            lPlay.setVisibility(View.VISIBLE);
            simpleExoPlayerView.showController();
            // Renderer errors also show a toast saying the device cannot play this quality.
            if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                Toast.makeText(DetailsActivity.this, "دستگاه شما این کیفیت را پشتیبانی نمی کند.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Progressive source over plain HTTP with the "exoplayer" user agent, the default for unlisted
     * server types.
     */
    private MediaSource mediaSource(Uri uri) {
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer");
        return new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting already counts as available.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Reverses hideDescriptionLayout: the panel slides back to 0, the player area is hidden and
     * the panel is made visible again if it was GONE.
     */
    public void showDescriptionLayout() {
        descriptionLayout.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        lPlay.setVisibility(View.GONE);
        if (descriptionLayout.getVisibility() == View.GONE) {
            descriptionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press undoes one layer: server or trailer playback stops and the description
        // returns, else full screen from controlFullScreenPlayer is left, and only after that does
        // the screen close.
        if (activeMovie) {
            if (player != null) {
                player.setPlayWhenReady(false);
                // The player is stopped but kept, so the next server tap builds on
                // initVideoPlayer's release of it.
                player.stop();
            }
            setPlayerNormalScreen();
            showDescriptionLayout();

            activeMovie = false;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (activeSeries) {
            activeSeries = false;
            isFullScr = false;
            floating_action_button_activity_movie_comment.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isVideo) {
                lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
            } else {
                lPlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight));
            }
            volumeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            imgFull.setImageDrawable(getDrawable(R.drawable.ic_full));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            lPlay.setPadding(0, result, 0, 0);
        } else if (from != null) {
            Intent newIntent = new Intent(this, MainActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else {
            // The static player is released before leaving so it does not keep playing behind the
            // previous screen.
            releasePlayer();
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private final String from = null;

    /**
     * Does nothing when there is no player; otherwise stops, releases, sets the field to null and
     * detaches the view so the next initVideoPlayer starts fresh.
     */
    public void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
            simpleExoPlayerView.setPlayer(null);
        }
    }

    /**
     * Clearing the trailer marker makes the series stream count for continue watching and saved
     * positions.
     */
    public void setMediaUrlForTvSeries(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        trailer = "";
    }

    private TextView tvDes, qualityvideo, filmname, imdbrating, film_details, film_details2;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    String episdid = "0", episodename = "0";

    /**
     * Status bar height in pixels from onCreate, restored as top padding when full screen ends.
     */
    int result;

    /**
     * Integer percent, truncated: 59 999 of 120 000 gives 49; the total must be positive, which
     * updateContinueWatchingData checks before calling.
     */
    private long calculateProgress(long currentDuration, long totalDuration) {
        return (currentDuration * 100) / totalDuration;
    }

    /**
     * Shows a non-cancelable, transparent, bottom-anchored dialog over this screen and polls every
     * second to close it once the network returns.
     */
    public void internet_not_connected(Context context) {
        // The context is cast to DetailsActivity, so callers must pass this screen.
        final DetailsActivity activity = (DetailsActivity) context;
        final Dialog dialog = new Dialog(activity, R.style.Dialogplayerror);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        activity.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        // The activity leaves full screen while the dialog is up; the poll below puts
        // FLAG_FULLSCREEN back when isFullScr is set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.setContentView(R.layout.dialog_internet_not_connected);
        // Both playback flags are cleared first so onBackPressed skips the playback and
        // full-screen layers and closes the screen.
        dialog.findViewById(R.id.close_app).setOnClickListener(view -> {
            activeMovie = false;
            activeSeries = false;
            onBackPressed();
        });

        // dismiss the dialog as soon as the network is available again
        timer_check = new Timer();
        timer_check.schedule(new TimerTask() {
            public void run() {
                if (activity.isNetworkAvailable()) {
                    if (isFullScr) {
                        // The window flag changes on the UI thread; the poll itself runs on the
                        // timer thread.
                        activity.runOnUiThread(() -> getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN));
                    }
                    activity.internet_dialog = false;
                    dialog.dismiss();
                    timer_check.cancel();
                }
            }
        }, 0, 1000);
        dialog.show();
    }

    /**
     * The subscription counts as active only when SUBS_COLUMN_STATUS is exactly "active", and a
     * missing value means inactive; being static and using the application context, it needs no
     * screen instance.
     */
    public static boolean isActivePlan() {
        String s = new PrefManager(MyAppClass.getContext()).getString("SUBS_COLUMN_STATUS");
        if (s != null) {
            return s.equals("active");
        } else {
            return false;
        }
    }


}
