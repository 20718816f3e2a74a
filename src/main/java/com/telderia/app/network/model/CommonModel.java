/*
 * Gson model of one search hit, read only through its getters. Every field is a String, so
 * ratings, dates and flags arrive as text. A key absent from the JSON leaves its field null.
 */
package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * A film or series in the search results. is_tvseries is "0" for a film and "1" for a series.
 */
public class CommonModel {

    @SerializedName("videos_id")
    private String videosId;
    @SerializedName("title")
    private String title;
    @SerializedName("release")
    private String release;
    /**
     * Compare this as text: a null value, from a missing key, matches neither "0" nor "1".
     */
    @SerializedName("is_tvseries")
    private String isTvseries;
    @SerializedName("imdb_rating")
    private String imdbRating;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("is_persian")
    private String isPersian;

    public String getVideosId() {
        return videosId;
    }

    public String getTitle() {
        return title;
    }

    public String getRelease() {
        return release;
    }

    public String getIsTvseries() {
        return isTvseries;
    }

    public String getimdb() {
        return imdbRating;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getisPersian() {
        return isPersian;
    }
}
