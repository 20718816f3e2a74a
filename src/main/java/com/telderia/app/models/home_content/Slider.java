package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home slider: its type ("disable" hides it) and its slides.
 */
public class Slider {

    @SerializedName("slider_type")
    private String sliderType;
    @SerializedName("slide")
    private List<Slide> slide;

    public String getSliderType() {
        return sliderType;
    }

    public List<Slide> getSlideArrayList() {
        return slide;
    }
}
