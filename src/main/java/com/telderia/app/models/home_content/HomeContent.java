/*
 * Gson target for the whole home answer, with each section mapped to its own field. A key missing
 * from the answer makes that getter return null rather than an empty list. The one field without a
 * JSON name is set from outside through its setter.
 */
package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home screen's content in one answer: slider, genres, countries, featured channels and the
 * per-genre rows of titles.
 */
public class HomeContent {

    /**
     * This field has no SerializedName. Gson would fill it only from a key named homeContentId;
     * otherwise it stays 0 until setHomeContentId is called.
     */
    private int homeContentId;

    /**
     * A single object, not a list, because it carries the slider type together with its slides.
     */
    @SerializedName("slider")
    private Slider slider;
    @SerializedName("all_genre")
    private List<AllGenre> allGenre;
    @SerializedName("all_country")
    private List<AllCountry> allCountry;
    @SerializedName("featured_tv_channel")
    private List<FeaturedTvChannel> featuredTvChannel;
    @SerializedName("features_genre_and_movie")
    private List<FeaturesGenreAndMovie> featuresGenreAndMovie;

    public void setHomeContentId(int homeContentId) {
        this.homeContentId = homeContentId;
    }

    public Slider getSlider() {
        return slider;
    }

    public List<AllGenre> getAllGenre() {
        return allGenre;
    }

    public List<AllCountry> getAllCountry() {
        return allCountry;
    }

    public List<FeaturedTvChannel> getFeaturedTvChannel() {
        return featuredTvChannel;
    }

    public List<FeaturesGenreAndMovie> getFeaturesGenreAndMovie() {
        return featuresGenreAndMovie;
    }
}
