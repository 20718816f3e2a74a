package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One season of a series with its episodes, as the details answer sends it.
 */
public class SesonModel {

    @SerializedName("name")
    private String name;
    @SerializedName("episodes")
    private List<EpiModel> list;

    public String getName() {
        return name;
    }

    public List<EpiModel> getList() {
        return list;
    }
}
