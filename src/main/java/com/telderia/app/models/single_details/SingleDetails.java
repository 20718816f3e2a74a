/*
 * Extends Movie so the title's basic fields parse from the same keys, and adds the lists that fill
 * the details sections. Play servers and download links both arrive as CommonModels, which maps
 * only five fields from JSON. Each list getter returns null when its key is missing. Code that
 * handles empty sections must check for null as well as a size of zero.
 */
package com.telderia.app.models.single_details;

import com.google.gson.annotations.SerializedName;
import com.telderia.app.models.CastCrew;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.Movie;
import com.telderia.app.models.SesonModel;
import com.telderia.app.models.SubtitleModel;

import java.util.List;

/**
 * Everything the details screen shows for one film, series or live channel: its texts, genres,
 * countries, cast, play servers, download links, subtitles, seasons (series only) and related
 * titles.
 */
public class SingleDetails extends Movie {

    @SerializedName("trailer_url")
    private String trailerUrl;
    @SerializedName("genre")
    private List<Genre> genre;
    @SerializedName("country")
    private List<Country> country;
    @SerializedName("cast_and_crew")
    private List<CastCrew> castAndCrew;
    /**
     * Here the JSON key videos holds play servers. In a home row the same key holds titles.
     */
    @SerializedName("videos")
    private List<CommonModels> videos;
    @SerializedName("download_links")
    private List<CommonModels> downloadLinks;
    @SerializedName("subtitle")
    private List<SubtitleModel> subtitle;
    @SerializedName("season")
    private List<SesonModel> season;
    /**
     * Related titles reuse Movie, so each one carries its own videos_id for opening its details.
     */
    @SerializedName("related")
    private List<Movie> related;

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public List<Country> getCountry() {
        return country;
    }

    public List<CastCrew> getCastAndCrew() {
        return castAndCrew;
    }

    public List<CommonModels> getVideos() {
        return videos;
    }

    public List<CommonModels> getDownloadLinks() {
        return downloadLinks;
    }

    public List<SubtitleModel> getSubtitle() {
        return subtitle;
    }

    public List<SesonModel> getSeason() {
        return season;
    }

    public List<Movie> getRelated() {
        return related;
    }
}
