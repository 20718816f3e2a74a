package com.telderia.app.network.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * The newest release of the app. version_code is compared with the installed versionCode; a higher
 * one shows the update dialog, which can be skipped only when is_skipable is true.
 */
public class ApkUpdateInfo {

    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("whats_new")
    private String whatsNew;
    @SerializedName("apk_url")
    private String apkUrl;
    @SerializedName("is_skipable")
    private boolean skipable;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public boolean isSkipable() {
        return skipable;
    }
}
