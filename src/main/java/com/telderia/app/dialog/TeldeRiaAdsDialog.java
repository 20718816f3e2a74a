/*
 * A full-screen dialog that cannot be cancelled plays one video ad from a URL with ExoPlayer, and
 * opens a click-through URL when the video is tapped. onCreate builds the player, attaches a
 * progressive HTTP source and starts playback. A player listener hides the spinner when the video
 * is ready, and on end or error dismisses the dialog and calls OnAdCompletedListener. That
 * listener is the caller's signal for a finished, failed or missing ad, and onStop releases the
 * player.
 */
package com.telderia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telderia.app.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class TeldeRiaAdsDialog extends Dialog {
    private static final String TAG = "TeldeRiaAdsDialog";
    /**
     * Either URL may be null; onCreate checks both before building anything.
     */
    private final String adVideoUrl;
    private final String clickUrl;
    private SimpleExoPlayer player;
    /**
     * May be null; every call site checks it before use.
     */
    private final OnAdCompletedListener adCompletedListener;

    /**
     * Called when playback ends, when the player reports an error, and when a URL is missing.
     */
    public interface OnAdCompletedListener {
        void onAdCompleted();
    }


    public TeldeRiaAdsDialog(@NonNull Context context, String adVideoUrl, String clickUrl, OnAdCompletedListener listener) {
        // A full-screen theme with no title bar, so the player covers the whole display.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.adVideoUrl = adVideoUrl;
        this.clickUrl = clickUrl;
        this.adCompletedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_telderia_ads);
        // The back key and outside touches are ignored; the dialog closes only on end, error or a
        // missing URL.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        PlayerView playerView = findViewById(R.id.playerViewAd);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        // With either URL missing, the dialog reports completion at once so the caller is not
        // blocked. It returns before any player is created, so onStop finds player null. The
        // dismiss is posted: during onCreate the dialog is not showing yet, so dismiss would do nothing.
        if (adVideoUrl == null || clickUrl == null) {
            Toast.makeText(getContext(), "لینک‌های ویدیو یا کلیک ارائه نشده‌اند", Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            if (adCompletedListener != null) {
                adCompletedListener.onAdCompleted();
            }
            return;
        }

        Log.d(TAG, "Attempting to play video URL: " + adVideoUrl);

        // Created here and released in onStop; the field stays null if onCreate returned early.
        player = new SimpleExoPlayer.Builder(getContext()).build();
        playerView.setPlayer(player);

        // The user agent is built from the app name and a fixed product label, and every request
        // of this factory sends the Accept header set below.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), "TeldeRiaAds"));
        dataSourceFactory.getDefaultRequestProperties().set("Accept", "*/*");

        // A progressive source reads one media file over HTTP rather than an adaptive stream.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(adVideoUrl));
        player.setMediaSource(mediaSource);

        // A tap anywhere on the player opens clickUrl with ACTION_VIEW, through the dialog's
        // context.
        playerView.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
            getContext().startActivity(browserIntent);
        });

        // Shown until the player first reports STATE_READY, or until an error hides it.
        progressBar.setVisibility(View.VISIBLE);

        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "Player state changed: " + playbackState);
                // READY can arrive more than once, for example after rebuffering; each time the
                // spinner is hidden and playWhenReady is kept on.
                if (playbackState == Player.STATE_READY) {
                    progressBar.setVisibility(View.GONE);
                    player.setPlayWhenReady(true);
                } else if (playbackState == Player.STATE_ENDED) {
                    Log.d(TAG, "Video playback completed");
                    // The dialog is dismissed before the listener runs, so whatever the caller
                    // does next happens once the ad is closing.
                    dismiss();
                    if (adCompletedListener != null) {
                        adCompletedListener.onAdCompleted();
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                progressBar.setVisibility(View.GONE);
                String errorMessage;
                // Maps the error type to a user message. getSourceException() is called only in
                // the TYPE_SOURCE case because ExoPlayer throws IllegalStateException from it for
                // any other type.
                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        errorMessage = "خطا در بارگذاری ویدیو (مشکل شبکه یا URL)";
                        Log.e(TAG, "SOURCE ERROR: " + error.getSourceException().getMessage(), error.getSourceException());
                        break;
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        errorMessage = "خطای غیرمنتظره در پخش";
                        break;
                    case ExoPlaybackException.TYPE_RENDERER:
                        errorMessage = "فرمت ویدیو پشتیبانی نمی‌شود";
                        break;
                    default:
                        errorMessage = "خطا در پخش تبلیغ: " + error.getMessage();
                        break;
                }
                Log.e(TAG, "Player error: " + errorMessage, error);
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                dismiss();
                if (adCompletedListener != null) {
                    adCompletedListener.onAdCompleted();
                }
            }
        });

        // prepare starts loading the source; with playWhenReady true, playback begins as soon as
        // the player reaches READY.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the player and nulling the field makes a second onStop do nothing; the
        // early-return path never created a player.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
