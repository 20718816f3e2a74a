// Stand-in for the Adivery ad SDK (com.adivery.sdk), not the real one: plain classes with the
// members the app calls; callbacks are delivered, no ad is ever loaded or shown, no reward is given.
package com.adivery.sdk;

public class AdiveryAdListener {
    public void onAdLoaded() {
    }

    public void onError(String reason) {
    }

    public void onAdClicked() {
    }
}
