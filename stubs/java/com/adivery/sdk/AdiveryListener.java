// Stand-in for the Adivery ad SDK (com.adivery.sdk), not the real one: plain classes with the
// members the app calls; callbacks are delivered, no ad is ever loaded or shown, no reward is given.
package com.adivery.sdk;

public class AdiveryListener {
    public void onAppOpenAdLoaded(String placementId) {
    }

    public void onInterstitialAdLoaded(String placementId) {
    }

    public void onRewardedAdLoaded(String placementId) {
    }

    public void onRewardedAdClosed(String placementId, boolean isRewarded) {
    }

    public void log(String placementId, String message) {
    }
}
