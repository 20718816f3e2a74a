/*
 * Retrofit calls on the base path: one searches by the s query parameter, one fetches details by
 * title t.
 */
package com.telderia.app.activity.requestMovieFromUser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MovieApi {
    @GET("/")
    Call<MovieListResponse> searchMovies(@Query("apikey") String apiKey, @Query("s") String movieName);

    @GET("/")
    Call<MovieDetails> getMovieDetails(@Query("apikey") String apiKey, @Query("t") String title);
}
