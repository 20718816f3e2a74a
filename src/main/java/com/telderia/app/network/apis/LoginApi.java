package com.telderia.app.network.apis;

import com.telderia.app.network.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Logging in with email and password, and checking first whether this device may log in.
 */
public interface LoginApi {

    @FormUrlEncoded
    @POST("rest-api/v130/login")
    Call<User> postLoginStatus(@Query("API-KEY") String apiKey,
                               @Field("email") String email,
                               @Field("password") String password,
                               @Field("device_id") String deviceId,
                               @Field("app_type") String appType,
                               @Field("device_type") String deviceType,
                               @Field("device_model") String deviceModel);

    /** data is "user_device_is_ok" when this device may log in without removing another one. */
    @FormUrlEncoded
    @POST("rest-api/v130/login_check")
    Call<User> postLoginCheck(@Query("API-KEY") String apiKey,
                              @Field("email") String email,
                              @Field("password") String password,
                              @Field("device_id") String deviceId);
}
