package com.telderia.app.network.model.config;

import com.google.gson.annotations.SerializedName;
import com.telderia.app.models.single_details.Country;
import com.telderia.app.models.single_details.Genre;

import java.util.List;

/**
 * The app's configuration as the splash screen loads it: app settings, payment settings, the
 * current release, and the genre, country and live-TV category lists.
 */
public class Configuration {

    @SerializedName("app_config")
    private AppConfig appConfig;
    @SerializedName("payment_config")
    private PaymentConfig paymentConfig;
    @SerializedName("apk_version_info")
    private ApkUpdateInfo apkUpdateInfo;
    @SerializedName("genre")
    private List<Genre> genre;
    @SerializedName("country")
    private List<Country> country;
    @SerializedName("tv_category")
    private List<TvCategory> tvCategory;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    public ApkUpdateInfo getApkUpdateInfo() {
        return apkUpdateInfo;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public List<Country> getCountry() {
        return country;
    }

    public List<TvCategory> getTvCategory() {
        return tvCategory;
    }
}
