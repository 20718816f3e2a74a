package com.telderia.app.models.single_details;

import com.google.gson.annotations.SerializedName;

/**
 * A genre (of a title, or an entry of the configuration's genre list). The season list also uses
 * it for its page buttons, with the page index as id.
 */
public class Genre {

    @SerializedName("genre_id")
    private String genreId;
    @SerializedName("name")
    private String name;

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getName() {
        return name;
    }
}
