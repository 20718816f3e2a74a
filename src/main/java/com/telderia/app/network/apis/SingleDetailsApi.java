package com.telderia.app.network.apis;

import com.telderia.app.models.Movie;
import com.telderia.app.models.single_details.SingleDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The details of one title, and the titles of one person of a cast.
 */
public interface SingleDetailsApi {

    /** type is "movie", "tvseries" or "tv"; id is the title's (or channel's) id. */
    @GET("rest-api/v130/single_details")
    Call<SingleDetails> getSingleDetails(@Query("API-KEY") String apiKey,
                                         @Query("type") String type,
                                         @Query("id") String id);

    /** Titles the cast member id appears in. */
    @GET("rest-api/v130/content_by_star")
    Call<List<Movie>> getContentByStar(@Query("API-KEY") String apiKey,
                                       @Query("id") String id);
}
