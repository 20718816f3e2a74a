package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A home-screen row: a genre (or "movies" / "series" / "nomore" in description) with its titles.
 */
public class FeaturesGenreAndMovie extends AllGenre {

    @SerializedName("videos")
    private List<Video> videos;

    public String getimage_url() {
        return getImageUrl();
    }

    public List<Video> getVideos() {
        return videos;
    }
}
