package com.telderia.app.network.apis;

import com.telderia.app.models.Movie;
import com.telderia.app.models.home_content.AllCountry;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The countries and the titles of one country.
 */
public interface CountryApi {

    @GET("rest-api/v130/all_country")
    Call<List<AllCountry>> getAllCountry(@Query("API-KEY") String apiKey);

    /** Titles of country id, 20 per page. */
    @GET("rest-api/v130/content_by_country")
    Call<List<Movie>> getContentByCountry(@Query("API-KEY") String apiKey,
                                          @Query("id") String id,
                                          @Query("page") int page);
}
