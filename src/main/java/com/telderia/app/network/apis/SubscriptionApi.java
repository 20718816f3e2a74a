/*
 * Declares three Retrofit calls about the user's subscription. Both status reads decode into
 * ActiveStatusNew, and the app variant also sends the installed version and the device id.
 * Registration is a form POST that answers with the smaller ActiveStatus model.
 */
package com.telderia.app.network.apis;

import com.telderia.app.network.model.ActiveStatus;
import com.telderia.app.network.model.ActiveStatusNew;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's subscription status, and the free-subscription registration.
 */
public interface SubscriptionApi {

    /**
     * Sends only the user id, with no device or version, as two query parameters.
     */
    @GET("rest-api/v130/active_status")
    Call<ActiveStatusNew> getActiveStatus(@Query("API-KEY") String apiKey,
                                          @Query("user_id") String userId);

    /** Also tells whether this login is still valid on this device (user_valid_id). */
    @GET("rest-api/v130/active_status_app")
    Call<ActiveStatusNew> getActiveStatusappNew(@Query("API-KEY") String apiKey,
                                                @Query("user_id") String userId,
                                                @Query("app_version") String appVersion,
                                                @Query("device_id") String deviceId);

    /**
     * As in the other POST calls, the API key stays in the query string while the user and device
     * ids travel in the form body.
     */
    @FormUrlEncoded
    @POST("rest-api/v130/free_sub_register")
    Call<ActiveStatus> verifyfreesubregister(@Query("API-KEY") String apiKey,
                                             @Field("user_id") String userId,
                                             @Field("device_id") String deviceId);
}
