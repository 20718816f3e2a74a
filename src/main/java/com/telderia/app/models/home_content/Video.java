package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

/**
 * A film or series in a home-screen row. is_tvseries is "0" for a film and "1" for a series.
 */
public class Video {

    @SerializedName("videos_id")
    private String videosId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("slug")
    private String slug;
    @SerializedName("release")
    private String release;
    @SerializedName("runtime")
    private String runtime;
    @SerializedName("video_quality")
    private String videoQuality;
    @SerializedName("is_tvseries")
    private String isTvseries;
    @SerializedName("is_paid")
    private String isPaid;
    @SerializedName("imdb_rating")
    private String imdbRating;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("poster_url")
    private String posterUrl;
    @SerializedName("total_view")
    private String totalView;
    @SerializedName("is_persian")
    private String isPersian;

    public String getVideosId() {
        return videosId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    public String getRelease() {
        return release;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getIsTvseries() {
        return isTvseries;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getimdbrating() {
        return imdbRating;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String gettotal_view() {
        return totalView;
    }

    public String getisPersian() {
        return isPersian;
    }
}
