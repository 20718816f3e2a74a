/*
 * Gson model of the app_config object inside Configuration, read through plain getters with no
 * logic, so any rule about a setting lives in the code that reads it. A key missing from the JSON
 * leaves a boolean false and a String null.
 */
package com.telderia.app.network.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * App settings from the configuration. The splash screen stores each value under its own
 * preference or Hawk key (several keys differ from these names); the boolean ones are stored as
 * the text "true" / "false".
 */
public class AppConfig {

    /**
     * For each boolean here, Gson reads a JSON true or false, or a JSON string where only "true"
     * (in any case) gives true. Any other text gives false.
     */
    @SerializedName("mandatory_login")
    private boolean mandatoryLogin;
    /**
     * Kept as text; any code that compares it as a number must parse it first and handle null.
     */
    @SerializedName("login_limit")
    private String loginLimit;
    @SerializedName("support_link")
    private String supportLink;
    @SerializedName("support_type")
    private String supportType;
    @SerializedName("shop_site_url")
    private String shopSiteUrl;
    @SerializedName("adm_download_link")
    private String admDownloadLink;
    @SerializedName("vlc_download_link")
    private String vlcDownloadLink;
    @SerializedName("mx_download_link")
    private String mxDownloadLink;
    @SerializedName("genre_visible")
    private boolean genreVisible;
    @SerializedName("country_visible")
    private boolean countryVisible;
    @SerializedName("program_guide_enable")
    private boolean programGuideEnable;
    @SerializedName("video_not_played")
    private boolean videoNotPlayed;
    /**
     * Declared boolean, so only a truth value reaches the app: a text URL sent here decodes as
     * false.
     */
    @SerializedName("website_url")
    private boolean websiteUrl;
    @SerializedName("trailer_not_played")
    private boolean trailerNotPlayed;
    @SerializedName("downloads_link")
    private boolean downloadsLink;
    @SerializedName("is_show_payment")
    private boolean isShowPayment;
    /**
     * Passed through unchanged; which ads appear is decided by the code that reads it together
     * with the two ads URLs below.
     */
    @SerializedName("ads_type")
    private String adsType;
    @SerializedName("telde_ria_ads_url")
    private String teldeRiaAdsUrl;
    @SerializedName("telde_ria_ads_click_url")
    private String teldeRiaAdsClickUrl;
    @SerializedName("free_sub_edu_link")
    private String freeSubEduLink;

    public boolean getMandatoryLogin() {
        return mandatoryLogin;
    }

    public String getlogin_limit() {
        return loginLimit;
    }

    public String getsupport_link() {
        return supportLink;
    }

    public String getsupport_type() {
        return supportType;
    }

    public String getshop_site_url() {
        return shopSiteUrl;
    }

    public String getadm_download_link() {
        return admDownloadLink;
    }

    public String getvlc_download_link() {
        return vlcDownloadLink;
    }

    public String getmx_download_link() {
        return mxDownloadLink;
    }

    public boolean getGenreVisible() {
        return genreVisible;
    }

    public boolean getCountryVisible() {
        return countryVisible;
    }

    public boolean getProgramGuideEnable() {
        return programGuideEnable;
    }

    public boolean getvideo_not_played() {
        return videoNotPlayed;
    }

    public boolean getwebsite_url() {
        return websiteUrl;
    }

    public boolean gettrailer_not_played() {
        return trailerNotPlayed;
    }

    public boolean getdownloads_link() {
        return downloadsLink;
    }

    public boolean getIsShowPayment() {
        return isShowPayment;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getTeldeRiaAdsUrl() {
        return teldeRiaAdsUrl;
    }

    public String getTeldeRiaAdsClickUrl() {
        return teldeRiaAdsClickUrl;
    }

    /** Must equal the app's package name, or the splash screen refuses to continue. */
    public String getfree_sub_edu_link() {
        return freeSubEduLink;
    }
}
