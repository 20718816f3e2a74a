/*
 * Receives one episode from the details answer through Gson and exposes it read-only. There are no
 * setters, so values change only by parsing. Several JSON keys map to fields with other names
 * (name to epi, season to seson, download to down, locked to ghofl), and the getters follow the
 * field names.
 */
package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * One episode of a series season. download "0" hides its download button; locked "0" lets it be
 * downloaded without a subscription.
 */
public class EpiModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String epi;
    @SerializedName("season")
    private String seson;
    @SerializedName("serial")
    private String serial;
    @SerializedName("stream_url")
    private String streamURL;
    @SerializedName("server_type")
    private String serverType;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("thumbnail_url")
    private String tumbnail;
    /**
     * Kept as a string, so compare it as text with "0". A missing key leaves it null, and
     * "0".equals(null) is false.
     */
    @SerializedName("download")
    private String down;
    /**
     * Read through getghofl. As with download, a missing key gives null, not "0".
     */
    @SerializedName("locked")
    private String ghofl;

    public String getid() {
        return id;
    }

    public String getEpi() {
        return epi;
    }

    public String getSeson() {
        return seson;
    }

    public String getserial() {
        return serial;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public String getServerType() {
        return serverType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String gettumbnail() {
        return tumbnail;
    }

    public String getdown() {
        return down;
    }

    public String getghofl() {
        return ghofl;
    }
}
