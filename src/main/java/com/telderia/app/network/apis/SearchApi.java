package com.telderia.app.network.apis;

import com.telderia.app.network.model.SearchModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Title search with filters. Each bound or id 0 means "no filter"; type joins the selected kinds
 * ("movie", "tvseries", "live"), for example "movietvseries".
 */
public interface SearchApi {

    @GET("rest-api/v130/search")
    Call<SearchModel> getSearchData(@Query("API-KEY") String apiKey,
                                    @Query("q") String query,
                                    @Query("page") int page,
                                    @Query("type") String type,
                                    @Query("range_to") int yearTo,
                                    @Query("range_from") int yearFrom,
                                    @Query("tv_category_id") int tvCategoryId,
                                    @Query("genre_id") int genreId,
                                    @Query("country_id") int countryId,
                                    @Query("imdb_to") int imdbTo,
                                    @Query("imdb_from") int imdbFrom);
}
