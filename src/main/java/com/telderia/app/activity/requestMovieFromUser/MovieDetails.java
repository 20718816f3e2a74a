/*
 * Gson maps the service's capitalised JSON keys onto these fields through @SerializedName, and any
 * key absent from the JSON leaves its field null. getFormattedDetails then turns the fields into
 * the multi-line text of a request.
 */
package com.telderia.app.activity.requestMovieFromUser;

import com.google.gson.annotations.SerializedName;

/**
 * The film-lookup service's answer for one title.
 */
public class MovieDetails {

    @SerializedName("Title")
    private String title;
    @SerializedName("Year")
    private String year;
    @SerializedName("Runtime")
    private String runtime;
    @SerializedName("Genre")
    private String genre;
    @SerializedName("Director")
    private String director;
    @SerializedName("Actors")
    private String actors;
    @SerializedName("Plot")
    private String plot;
    @SerializedName("Poster")
    private String poster;
    @SerializedName("imdbRating")
    private String imdbRating;
    @SerializedName("imdbID")
    private String imdbID;

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getDirector() {
        return director;
    }

    public String getPlot() {
        return plot;
    }

    public String getPoster() {
        return poster;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getImdbID() {
        return imdbID;
    }

    /**
     * The film's data as text, one field per line, sent as the request's message. Missing fields
     * are left out.
     */
    public String getFormattedDetails() {
        // Lines come in this fixed order, each as a Persian label, " : " and the value. Runtime,
        // genre and actors reach callers only through this text, since they have no getters. For
        // example, a title and a year with every other field null give exactly two lines, name
        // then year.
        StringBuilder sb = new StringBuilder();
        appendLine(sb, "نام", title);
        appendLine(sb, "سال ساخت", year);
        appendLine(sb, "مدت زمان", runtime);
        appendLine(sb, "ژانر", genre);
        appendLine(sb, "کارگردان", director);
        appendLine(sb, "بازیگران", actors);
        appendLine(sb, "امتیاز IMDB", imdbRating);
        appendLine(sb, "شناسه IMDB", imdbID);
        appendLine(sb, "خلاصه", plot);
        // trim drops the newline after the last line, and the result is an empty string when every
        // field is null or empty.
        return sb.toString().trim();
    }

    /**
     * An empty value counts as missing, so no line is left with a label and nothing after it.
     */
    private static void appendLine(StringBuilder sb, String label, String value) {
        if (value != null && !value.isEmpty()) {
            sb.append(label).append(" : ").append(value).append('\n');
        }
    }
}
