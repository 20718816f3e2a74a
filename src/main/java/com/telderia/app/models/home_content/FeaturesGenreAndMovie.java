package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A home-screen row: a genre (or "movies" / "series" / "nomore" in description) with its titles.
 */
public class FeaturesGenreAndMovie {

    @SerializedName("genre_id")
    private String genreId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("videos")
    private List<Video> videos;

    public String getGenreId() {
        return genreId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getimage_url() {
        return imageUrl;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
