package com.telderia.app.models.single_details;

import com.google.gson.annotations.SerializedName;

/**
 * A country (production country of a title, or an entry of the configuration's country list).
 */
public class Country {

    @SerializedName("country_id")
    private String countryId;
    @SerializedName("name")
    private String name;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }
}
