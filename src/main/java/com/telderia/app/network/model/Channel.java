/*
 * Gson model of one entry of the live-TV channel list. Each field is filled from the JSON key
 * named in its SerializedName, and a missing key leaves it null. The setters let code build or
 * change a channel without a server answer.
 */
package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live-TV channel. stream_from "embed" plays in a web view; any other value is the player's
 * stream type (for example "hls" or "mp4").
 */
public class Channel {

    /**
     * Held as text as the server sends it and never parsed here, so ids are compared as strings.
     */
    @SerializedName("live_tv_id")
    private String liveTvId;
    @SerializedName("tv_name")
    private String tvName;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("stream_from")
    private String streamFrom;
    @SerializedName("stream_url")
    private String streamUrl;

    public String getLiveTvId() {
        return liveTvId;
    }

    public void setLiveTvId(String liveTvId) {
        this.liveTvId = liveTvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getStreamFrom() {
        return streamFrom;
    }

    public void setStreamFrom(String streamFrom) {
        this.streamFrom = streamFrom;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
