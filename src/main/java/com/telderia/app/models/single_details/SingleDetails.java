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
public class SingleDetails {

    @SerializedName("videos_id")
    private String videosId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("slug")
    private String slug;
    @SerializedName("release")
    private String release;
    @SerializedName("runtime")
    private String runtime;
    @SerializedName("video_quality")
    private String videoQuality;
    @SerializedName("is_tvseries")
    private String isTvseries;
    @SerializedName("imdb_rating")
    private String imdbRating;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("poster_url")
    private String posterUrl;
    @SerializedName("trailer_url")
    private String trailerUrl;
    @SerializedName("total_view")
    private String totalView;
    @SerializedName("is_persian")
    private String isPersian;
    @SerializedName("genre")
    private List<Genre> genre;
    @SerializedName("country")
    private List<Country> country;
    @SerializedName("cast_and_crew")
    private List<CastCrew> castAndCrew;
    @SerializedName("videos")
    private List<CommonModels> videos;
    @SerializedName("download_links")
    private List<CommonModels> downloadLinks;
    @SerializedName("subtitle")
    private List<SubtitleModel> subtitle;
    @SerializedName("season")
    private List<SesonModel> season;
    @SerializedName("related")
    private List<Movie> related;

    public String getVideosId() {
        return videosId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    public String getRelease() {
        return release;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getIsTvseries() {
        return isTvseries;
    }

    public String getimdbrating() {
        return imdbRating;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String gettotal_view() {
        return totalView;
    }

    public String getisPersian() {
        return isPersian;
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
