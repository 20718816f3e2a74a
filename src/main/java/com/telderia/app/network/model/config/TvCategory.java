package com.telderia.app.network.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * A live-TV category from the configuration (the search screen lists their names).
 */
public class TvCategory {

    @SerializedName("live_tv_category_id")
    private String liveTvCategoryId;
    @SerializedName("live_tv_category")
    private String liveTvCategory;

    public String getLiveTvCategory() {
        return liveTvCategory;
    }
}
