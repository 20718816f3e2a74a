/*
 * Hosts a screen that loads banner ads from two ad SDKs, Tapsell Plus and Adivery, and offers a
 * rewarded video on a button press. onCreate sets the layout, wires the back and reward buttons,
 * and calls showAds, which configures both SDKs and starts each banner request. The results arrive
 * later through callbacks that write into the activity's fields and views. showRewardAd requests a
 * Tapsell rewarded video and shows it from the load callback, reporting each stage with a toast or
 * a log line. A global Adivery listener registered in showAds is removed in onDestroy, so those
 * two calls must stay paired.
 */
package com.telderia.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryAdListener;
import com.adivery.sdk.AdiveryBannerAdView;
import com.adivery.sdk.AdiveryListener;
import com.telderia.app.R;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.sdk.TapsellShowOptions;

public class SupportWithAdsActivity extends AppCompatActivity {
    /**
     * Containers for the two Tapsell standard banners; the banner request callback in showAds
     * reads them when its response arrives, not when showAds runs.
     */
    private RelativeLayout standardTapsellBanner,standardTapsellBanner1;
    private RecyclerView tapsellRecyclerView,adiveryRecyclerView;
    /**
     * Response ids of the shown Tapsell banners; both are set from the same ad model within one
     * response, so they always hold the same id.
     */
    private String standardBannerResponseId,standardBannerResponseId1;
    /**
     * Kept in a field so onDestroy can pass to Adivery.removeGlobalListener the same instance that
     * showAds registered.
     */
    private AdiveryListener openAppAdListener;
    private CardView tapsellView,adiveryView, tapsellView1,adiveryView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_with_ads);
        LinearLayout btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> {
            finish();
        });
        // showAds starts requests whose callbacks run later; the banner fields assigned below are
        // read by those callbacks, not by showAds itself.
        showAds();
        Button btnReward = findViewById(R.id.btnRewardAd);
        btnReward.setOnClickListener(v->showRewardAd());
        standardTapsellBanner = findViewById(R.id.standard_tapsell_banner);
        standardTapsellBanner1 = findViewById(R.id.standard_tapsell_banner1);
        
        tapsellView1 = findViewById(R.id.advertisment_tapsell1);
        tapsellView = findViewById(R.id.advertisment_tapsell);
        adiveryView1 = findViewById(R.id.advertisment_adivery1);
        adiveryView = findViewById(R.id.advertisment_adivery);
    }

    /**
     * Requests a rewarded video from Tapsell Plus and shows it only once the request succeeds,
     * using the response id from the returned model; a failed request or a failed show is only
     * logged.
     */
    private void showRewardAd() {
        // Request rewarded video ad
        String ZONE_ID = "YOUR_TAPSELL_REWARDED_ZONE_ID";
        TapsellPlus.requestRewardedVideoAd(this, ZONE_ID, new AdRequestCallback() {
            @Override
            public void response(TapsellPlusAdModel adModel) {
                // Show the ad once loaded
                TapsellShowOptions showOptions = new TapsellShowOptions();
                showOptions.setBackDisabled(true);
                showOptions.setShowDialog(true);

                // The response id ties this show call to the ad that was just loaded, so no show
                // is attempted without a successful request.
                TapsellPlus.showRewardedVideoAd(SupportWithAdsActivity.this, adModel.getResponseId(), new AdShowListener() {
                    @Override
                    public void onOpened(TapsellPlusAdModel adModel) {
                        Toast.makeText(getApplicationContext(), "تبلیغ آغاز شد", Toast.LENGTH_SHORT).show();
                    }

                    // Fires when the viewer has earned the reward; here it only shows a long toast
                    // and grants nothing else.
                    @Override
                    public void onRewarded(TapsellPlusAdModel adModel) {
                        Toast.makeText(getApplicationContext(), "جایزه دریافت شد!", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onClosed(TapsellPlusAdModel adModel) {
                        Toast.makeText(getApplicationContext(), "تبلیغ تمام شد", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(TapsellPlusErrorModel errorModel) {
                        Log.e("TapsellReward", "Error: " + errorModel.getErrorMessage());
                    }
                });
            }

            // Load failures end here, so no show call is made and the user sees no message, only a
            // log entry.
            @Override
            public void error(String error) {
                Log.e("TapsellReward", "Error loading rewarded ad: " + error);
            }
        });
    }
    /**
     * Unregisters the global listener before the activity is torn down, so Adivery stops calling
     * into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        Adivery.removeGlobalListener(openAppAdListener);
        super.onDestroy();
    }

    /**
     * Sets up both ad SDKs and starts every ad load on this screen. Adivery is configured before
     * any other Adivery call is made. Tapsell Plus banners are requested only from its
     * initialization success callback.
     */
    private void showAds(){
        Adivery.configure(getApplication(), "YOUR_ADIVERY_APP_ID");
        Adivery.prepareInterstitialAd(this, "YOUR_ADIVERY_INTERSTITIAL_PLACEMENT_ID");
        // This listener is global, so it receives events for every Adivery placement, not only
        // this screen's. It is removed again when the screen is destroyed.
        openAppAdListener = new AdiveryListener() {
            @Override
            public void onAppOpenAdLoaded(String placementId) {}
            @Override
            public void onInterstitialAdLoaded(String placementId) {
                Log.d("TAG", "Interstitial Ad has been loaded");
            }
            @Override
            public void onRewardedAdLoaded(String placementId) {
                Log.d("TAG", "Rewarded Ad has been loaded");
                // A rewarded ad from any placement is shown as soon as it loads; isLoaded is
                // checked first so that showAd is only called for a placement Adivery reports as
                // ready.
                if (Adivery.isLoaded(placementId))
                    Adivery.showAd(placementId);
            }
            @Override
            public void onRewardedAdClosed(String placementId, boolean rewarded) {
            }
            @Override
            public void log(final String placementId, final String message) {
                Log.i("TAG", "Adivery said " + message + "\nPlacementId: " + placementId);
            }

        };
        Adivery.addGlobalListener(openAppAdListener);
        
        // Banner requests wait for initialization to succeed; if it fails, only the network name
        // and the error message are logged and no Tapsell banner is requested.
        TapsellPlus.initialize(this,
                "YOUR_TAPSELL_KEY",
                new TapsellPlusInitListener() {
                    @Override
                    public void onInitializeSuccess(AdNetworks adNetworks) {
                        Log.d("onInitializeSuccess", adNetworks.name());
                        // Consent is set before the banner request below, so the flag is already
                        // in place when that request is made.
                        TapsellPlus.setGDPRConsent(SupportWithAdsActivity.this, true);

                        TapsellPlus.requestStandardBannerAd(SupportWithAdsActivity.this,
                                "YOUR_TAPSELL_BANNER_ZONE_ID",
                                TapsellPlusBannerType.BANNER_320x50,
                                new AdRequestCallback() {
                                    @Override
                                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                                        super.response(tapsellPlusAdModel);
                                        // One response id is shown in two containers: both show
                                        // calls below use the id taken from this same model.
                                        standardBannerResponseId = tapsellPlusAdModel.getResponseId();
                                        TapsellPlus.showStandardBannerAd(
                                                SupportWithAdsActivity.this,
                                                standardBannerResponseId,
                                                standardTapsellBanner,
                                                new AdShowListener() {
                                                    @Override
                                                    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                                        super.onOpened(tapsellPlusAdModel);
                                                    }

                                                    @Override
                                                    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                                        super.onError(tapsellPlusErrorModel);
                                                    }
                                                });
                                        standardBannerResponseId1 = tapsellPlusAdModel.getResponseId();
                                        TapsellPlus.showStandardBannerAd(
                                                SupportWithAdsActivity.this,
                                                standardBannerResponseId1,
                                                standardTapsellBanner1,
                                                new AdShowListener() {
                                                    @Override
                                                    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                                        super.onOpened(tapsellPlusAdModel);
                                                    }

                                                    @Override
                                                    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                                        super.onError(tapsellPlusErrorModel);
                                                    }
                                                });
                                    }

                                    // A failed banner request is ignored; nothing is shown and
                                    // nothing is logged.
                                    @Override
                                    public void error(String error) {
                                    }
                                });
                    }
                    @Override
                    public void onInitializeFailed(AdNetworks adNetworks,
                                                   AdNetworkError adError) {
                        Log.e("onInitializeFailed", "ad network: " + adNetworks.name()
                                + ", error: " + adError.getErrorMessage());
                    }
                });
        
        AdiveryBannerAdView adsAdivery = findViewById(R.id.adivery_banner_ad);
        // The listener is set before loadAd so the load result reaches it; both Adivery banners
        // log identical messages, so the log alone does not tell them apart.
        adsAdivery.setBannerAdListener(new AdiveryAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("TAG", "Adivery banner has been loaded.");
            }

            @Override
            public void onError(String message) {
                Log.e("TAG", "Error at adivery banner loading -> " + message);
            }

            @Override
            public void onAdClicked() {
            }
        });
        adsAdivery.loadAd();
        AdiveryBannerAdView adsAdivery1 = findViewById( R.id.adivery_banner_ad1 );
        adsAdivery1.setBannerAdListener( new AdiveryAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("TAG", "Adivery banner has been loaded.");
            }

            @Override
            public void onError(String message) {
                Log.e("TAG", "Error at adivery banner loading -> " + message);
            }

            @Override
            public void onAdClicked() {
            }
        } );
        adsAdivery1.loadAd();
        // Enables debug-level Tapsell Plus logging; it is set last, after initialization has
        // already been started above.
        TapsellPlus.setDebugMode(Log.DEBUG);
    }
}
