/*
 * Read-only Gson holder for one country tile of the home answer. country_id maps to countryId, and
 * every value stays a string, null when its key is absent.
 */
package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

/**
 * A country tile: id, name and image.
 */
public class AllCountry {

    @SerializedName("country_id")
    private String countryId;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
