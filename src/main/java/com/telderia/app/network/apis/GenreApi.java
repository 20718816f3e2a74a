package com.telderia.app.network.apis;

import com.telderia.app.models.Movie;
import com.telderia.app.models.home_content.AllGenre;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The genres and the titles of one genre.
 */
public interface GenreApi {

    @GET("rest-api/v130/all_genre")
    Call<List<AllGenre>> getGenre(@Query("API-KEY") String apiKey);

    /** Titles of genre id, 20 per page. */
    @GET("rest-api/v130/content_by_genre")
    Call<List<Movie>> getContentByGenre(@Query("API-KEY") String apiKey,
                                        @Query("id") String id,
                                        @Query("page") int page);
}
