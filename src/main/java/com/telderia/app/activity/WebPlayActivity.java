/*
 * Shows a web page full screen in landscape inside a WebView, taking its address from the intent's
 * "url" extra. A progress bar is hidden once the page finishes or a load error is reported, and
 * the back controls close the screen with a slide animation. The nested Chrome client handles
 * HTML5 full-screen content by hiding the WebView and placing the page's custom view over the
 * window's decor view.
 */
package com.telderia.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.telderia.app.R;

public class WebPlayActivity extends AppCompatActivity {
	public WebView browser;
	ProgressBar progress_bar;
LinearLayout noconnection;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition( R.anim.slide_in_left,R.anim.slide_out_right );
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_play_view);
		this.browser = findViewById(R.id.webView);
		progress_bar = findViewById(R.id.progress_bar);

		String url_e = getIntent().getStringExtra("url");
		this.noconnection = findViewById(R.id.noconnection);

		this.browser.requestFocus();
		this.browser.getSettings().setJavaScriptEnabled(true);
		// Media in the page only starts playing after a user gesture, never automatically on load.
		this.browser.getSettings().setMediaPlaybackRequiresUserGesture(true);
		this.browser.getSettings().setBuiltInZoomControls(false);
		this.browser.getSettings().setUseWideViewPort(true);
		this.browser.setWebChromeClient(new MyChrome());
		this.browser.getSettings().setLoadWithOverviewMode(true);
		this.browser.getSettings().setDatabaseEnabled(true);
		this.browser.getSettings().setDomStorageEnabled(true);
		this.browser.getSettings().setPluginState(WebSettings.PluginState.ON);
		this.browser.loadUrl(url_e);

		// The window is made full screen and locked to landscape, with the sensor choosing between
		// the two landscape orientations.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		this.browser.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Nothing makes the progress bar visible again, so once the first page finishes it
				// stays hidden for later navigations.
				progress_bar.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				progress_bar.setVisibility(View.GONE);
			}
		});

		findViewById(R.id.back).setOnClickListener(view -> {
			finish();
			overridePendingTransition( R.anim.slide_in_left,R.anim.slide_out_right );
		});

		findViewById(R.id.img_back).setOnClickListener(view -> {
			finish();
			overridePendingTransition( R.anim.slide_in_left,R.anim.slide_out_right );
		});
		
	}
	/**
	 * Tracks the single custom view currently shown for full-screen content, so a new one replaces
	 * the previous one rather than stacking on top of it.
	 */
	private class MyChrome extends WebChromeClient {
		View fullscreen = null;

		@Override
		public void onHideCustomView() {
			// The custom view is only hidden here, not removed; it stays attached until the next
			// onShowCustomView removes it.
			this.fullscreen.setVisibility(View.GONE);
			browser.setVisibility(View.VISIBLE);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			browser.setVisibility(View.GONE);
			// Removing the earlier view first keeps at most one custom view attached to the decor
			// view.
			if (this.fullscreen != null) {
				((FrameLayout) getWindow().getDecorView()).removeView(this.fullscreen);
			}
			this.fullscreen = view;
			((FrameLayout) getWindow().getDecorView()).addView(this.fullscreen, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			this.fullscreen.setVisibility(View.VISIBLE);
		}
	}
}
