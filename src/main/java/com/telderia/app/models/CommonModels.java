/*
 * Holds one display item as plain strings, with no checks or conversions. Every field starts as
 * null, so readers must handle a value that was never set. The five annotated fields are filled
 * when the details answer is parsed. The rest are written by screens through the setters.
 */
package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * The item the lists and grids show (a title, a genre or country tile, a server or download link).
 * Screens fill it with the setters from the server's own models. The details answer also sends its
 * servers and download links in this shape (id, title, stream_url, server_type, tv_name).
 */
public class CommonModels {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key stream_url maps to the field stremURL, and the accessors keep that spelling.
     * Renaming the field or its accessors does not change the key.
     */
    @SerializedName("stream_url")
    private String stremURL;
    @SerializedName("server_type")
    private String serverType;
    @SerializedName("tv_name")
    private String tvName;

    /**
     * The fields from here down have no SerializedName. If Gson parsed them, it would match only
     * keys equal to their Java names, for example imageUrl.
     */
    private String imageUrl;
    private String posterUrl;
    private String videoType;
    private String releaseDate;
    private String imdb;
    private String isPersian;
    private String brief;
    private String description;
    private String slug;
    private String runtime;
    /**
     * Reached through gettotal_view and settotal_view, although the field itself is totalView.
     */
    private String totalView;
    private String isPaid;
    private String quality;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStremURL() {
        return stremURL;
    }

    public void setStremURL(String stremURL) {
        this.stremURL = stremURL;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    /**
     * The value is kept as text, and nothing here parses it into a number.
     */
    public String getimdb() {
        return imdb;
    }

    public void setimdb(String imdb) {
        this.imdb = imdb;
    }

    public String getisPersian() {
        return isPersian;
    }

    public void setisPersian(String isPersian) {
        this.isPersian = isPersian;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public String getslug() {
        return slug;
    }

    public void setslug(String slug) {
        this.slug = slug;
    }

    public String getruntime() {
        return runtime;
    }

    public void setruntime(String runtime) {
        this.runtime = runtime;
    }

    public String gettotal_view() {
        return totalView;
    }

    public void settotal_view(String totalView) {
        this.totalView = totalView;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
