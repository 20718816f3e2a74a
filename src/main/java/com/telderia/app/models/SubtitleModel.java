package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * A subtitle file the player can load: its language label and the file's address.
 */
public class SubtitleModel {

    @SerializedName("language")
    private String language;
    @SerializedName("url")
    private String url;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }
}
