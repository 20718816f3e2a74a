/*
 * Loads the page given in the "URL" extra in an in-app WebView with JavaScript and DOM storage on.
 * A progress bar is shown between each page's start and finish callbacks. Back first walks the
 * WebView's own history and leaves the activity only when none is left.
 */
package com.telderia.app.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.telderia.app.R;

/**
 * Shows the page of the "URL" extra inside the app.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Without these two settings, pages that rely on scripts or localStorage would not work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient also keeps link clicks inside this WebView instead of handing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("URL");
        // Without the extra the WebView stays blank, and no page callback fires to change the
        // progress bar.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
