/*
 * Declares two unpaged Retrofit GET calls that read lists for one user. Both send the API key, the
 * user id and the asking device id as query parameters, and each answer holds the whole list.
 */
package com.telderia.app.network.apis;

import com.telderia.app.activity.requestMovieFromUser.Request;
import com.telderia.app.models.GetActiveDeviceModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's film requests and the devices signed in to the user's account.
 */
public interface ReportsApi {

    /**
     * Gson decodes each item straight into the Request class of the film-request screen package,
     * so that screen gets its own type back.
     */
    @GET("rest-api/v130/movie_requests")
    Call<List<Request>> getUserRequestReport(@Query("API-KEY") String apiKey,
                                             @Query("user_id") String userId,
                                             @Query("device_id") String deviceId);

    @GET("rest-api/v130/active_devices")
    Call<List<GetActiveDeviceModel>> gettuseractivedevice(@Query("API-KEY") String apiKey,
                                                          @Query("user_id") String userId,
                                                          @Query("device_id") String deviceId);
}
