package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results; films and series come together in "movie".
 */
public class SearchModel {

    @SerializedName("movie")
    private List<CommonModel> movie;

    public List<CommonModel> getMovie() {
        return movie;
    }
}
