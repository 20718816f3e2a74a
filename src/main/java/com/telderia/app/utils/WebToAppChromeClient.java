/*
 * Handles WebView browser events for an AdvancedWebView: pop-up windows open in a new WebView
 * added to the browser's parent while the browser is hidden, and closing reverses that. It also
 * drives a progress bar and answers JavaScript alerts and permission requests with AlertDialogs.
 * onCreateWindow, onCloseWindow and onProgressChanged use browser and progressBar, which only the
 * two-argument constructor sets; onPermissionRequest denies when browser is null.
 */
package com.telderia.app.utils;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

public class WebToAppChromeClient extends WebChromeClient {

    /**
     * Set only by onCreateWindow and read by onCloseWindow.
     */
    protected WebView popupView;
    public ProgressBar progressBar;
    public WebChromeClient.CustomViewCallback mCustomViewCallback;
    protected AdvancedWebView browser;

    public WebToAppChromeClient(AdvancedWebView browser, ProgressBar progressBar) {
        this.browser = browser;
        this.progressBar = progressBar;
    }
    public WebToAppChromeClient() {
    }
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {


        browser.setVisibility(View.GONE);
        // The pop-up shares this client, so its own pop-ups, alerts and progress come back here.
        popupView = new WebView(view.getContext());
        ((ViewGroup) browser.getParent()).addView(popupView);
        final WebSettings settings = popupView.getSettings();
        settings.setJavaScriptEnabled(true);
        popupView.setWebChromeClient(this);
        popupView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Handing the new view to the transport and sending the message makes WebView load the new
        // window into it; returning true reports that a window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
        transport.setWebView(popupView);
        resultMsg.sendToTarget();

        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {

        // Hides the pop-up and shows the browser again; the pop-up view stays attached to the
        // parent.
        popupView.setVisibility(View.GONE);
        browser.setVisibility(View.VISIBLE);

    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // incrementProgressBy then adds the same amount again, so a report of 40 shows 80 on a bar
        // whose max is 100, capped at the max.
        progressBar.setProgress(progress);

        progressBar.incrementProgressBy(progress);
        // Hidden only once loading reports 100.
        if(progress>99){
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only the callback is kept; onHideCustomView calls and clears it.
        mCustomViewCallback = callback;
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
@Override
public boolean onJsAlert(WebView view, String url, String message, JsResult result ) {
        new AlertDialog.Builder(view.getContext())
        .setMessage(message)
        .setPositiveButton("باشه", null)

        .create()
        .show();
        // Confirmed at once, so page script continues without waiting for the button.
        result.confirm();
        return true;
        }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (browser == null) {
            request.deny();
            return;
        }
        // Message lists the origin, then each requested resource on its own line.
        StringBuilder message = new StringBuilder(String.valueOf(request.getOrigin()));
        for (String resource : request.getResources()) {
            message.append('\n').append(resource);
        }
        // Positive grants every requested resource; negative or cancel denies.
        new AlertDialog.Builder(browser.getContext())
        .setMessage(message.toString())
        .setPositiveButton("باشه", (dialog, which) -> request.grant(request.getResources()))
        .setNegativeButton("لغو", (dialog, which) -> request.deny())
        .setOnCancelListener(dialog -> request.deny())
        .create()
        .show();
    }
    @Override
    public void onHideCustomView() {
        // Requires onShowCustomView to have stored a callback first.
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Returning null leaves the poster to WebView's default.
        return null;
    }
}
