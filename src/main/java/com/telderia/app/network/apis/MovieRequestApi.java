/*
 * Declares one Retrofit POST that sends the API key in the URL query and the user, film and
 * message values as a form-encoded body.
 */
package com.telderia.app.network.apis;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Sends a user's request for a film the catalogue lacks.
 */
public interface MovieRequestApi {

    @FormUrlEncoded
    @POST("rest-api/v130/movie_request")
    Call<ResponseBody> submitRequest(@Query("API-KEY") String apiKey,
                                     @Field("user_id") String userId,
                                     @Field("imdb_id") String imdbId,
                                     @Field("email") String email,
                                     @Field("movie_name") String movieName,
                                     @Field("message") String message);
}
