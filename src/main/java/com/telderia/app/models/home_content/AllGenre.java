/*
 * Read-only Gson holder for one genre tile. FeaturesGenreAndMovie extends it, so each home row
 * parses genre_id, name, description and image_url the same way. Every value stays a string, null
 * when its key is absent.
 */
package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

/**
 * A genre tile: id, name, short description and image.
 */
public class AllGenre {

    @SerializedName("genre_id")
    private String genreId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;

    public String getGenreId() {
        return genreId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
