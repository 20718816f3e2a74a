package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * A person in a title's cast and crew. The id is what the actor dialog asks the server for.
 */
public class CastCrew {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
