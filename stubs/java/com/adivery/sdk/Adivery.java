// Stand-in for the Adivery ad SDK (com.adivery.sdk), not the real one: plain classes with the
// members the app calls; callbacks are delivered, no ad is ever loaded or shown, no reward is given.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Adivery {

    static final String NO_AD = "No ad available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<AdiveryListener> LISTENERS = new ArrayList<>();

    private Adivery() {
    }

    public static void configure(Application application, String appId) {
    }

    public static void addGlobalListener(AdiveryListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void removeGlobalListener(AdiveryListener listener) {
        LISTENERS.remove(listener);
    }

    /** No ad is ever available: global listeners hear it through log, never a loaded callback. */
    public static void prepareInterstitialAd(Context context, String placementId) {
        MAIN.post(() -> {
            for (AdiveryListener listener : new ArrayList<>(LISTENERS)) {
                listener.log(placementId, NO_AD);
            }
        });
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public static void showAd(String placementId) {
    }
}
