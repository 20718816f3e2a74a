// Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), not the real one: plain classes with the
// members the app calls; callbacks are delivered, no ad is ever loaded or shown, no reward is given.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

public class TapsellPlus {

    static final String NO_AD = "No ad available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TapsellPlus() {
    }

    /** Initialisation itself succeeds: the listener hears onInitializeSuccess. */
    public static void initialize(Context context, String appKey, TapsellPlusInitListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onInitializeSuccess(AdNetworks.TAPSELL));
        }
    }

    public static void setGDPRConsent(Context context, boolean consent) {
    }

    public static void setDebugMode(int logLevel) {
    }

    /** No ad is ever available: the callback hears error. */
    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        deliverNoAd(callback);
    }

    /** No ad is ever available: the callback hears error. */
    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType,
                                               AdRequestCallback callback) {
        deliverNoAd(callback);
    }

    /** Nothing was loaded, so there is nothing to show: the listener hears onError. */
    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        deliverShowError(listener);
    }

    /** Nothing was loaded, so there is nothing to show: the listener hears onError. */
    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup container,
                                            AdShowListener listener) {
        deliverShowError(listener);
    }

    private static void deliverNoAd(AdRequestCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.error(NO_AD));
        }
    }

    private static void deliverShowError(AdShowListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(new TapsellPlusErrorModel(NO_AD)));
        }
    }
}
