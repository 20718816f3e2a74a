/*
 * Gson target for the search answer, where the "Search" JSON array becomes a list of MovieItem
 * holding the four fields MovieAdapter shows. getSearch returns null rather than an empty list
 * when the key is missing. It must be checked before being given to MovieAdapter, whose
 * getItemCount calls size on it.
 */
package com.telderia.app.activity.requestMovieFromUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The film-lookup service's search answer. Search is absent when nothing matched.
 */
public class MovieListResponse {

    @SerializedName("Search")
    private List<MovieItem> search;

    public List<MovieItem> getSearch() {
        return search;
    }

    /**
     * One search hit.
     */
    public static class MovieItem {

        /**
         * MovieItem is a static nested class, so Gson can build it without an enclosing
         * MovieListResponse.
         */
        @SerializedName("Title")
        private String title;
        @SerializedName("Year")
        private String year;
        @SerializedName("imdbID")
        private String imdbID;
        @SerializedName("Poster")
        private String poster;

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getImdbID() {
            return imdbID;
        }

        public String getPoster() {
            return poster;
        }
    }
}
