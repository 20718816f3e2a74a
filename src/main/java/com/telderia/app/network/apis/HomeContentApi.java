package com.telderia.app.network.apis;

import com.telderia.app.models.Movie;
import com.telderia.app.models.home_content.HomeContent;
import com.telderia.app.models.home_content.Slide;
import com.telderia.app.network.model.RatingModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Home screen content, the notifications, the newest films and series, and signing a device out
 * of the user's account.
 */
public interface HomeContentApi {

    @GET("rest-api/v130/home_content")
    Call<HomeContent> getHomeContent(@Query("API-KEY") String apiKey);

    @GET("rest-api/v130/notifications")
    Call<List<Slide>> getNotifications(@Query("API-KEY") String apiKey);

    /** Films only, newest first, 20 per page. */
    @GET("rest-api/v130/movies")
    Call<List<Movie>> getLatestMovies(@Query("API-KEY") String apiKey, @Query("page") int page);

    /** Series only, newest first, 20 per page. */
    @GET("rest-api/v130/tvseries")
    Call<List<Movie>> getLatestTvSeries(@Query("API-KEY") String apiKey, @Query("page") int page);

    /**
     * Signs device row id out of user userId's account; deviceId is the asking device.
     */
    @FormUrlEncoded
    @POST("rest-api/v130/logout_device")
    Call<RatingModel> setlog_ot_user_new(@Query("API-KEY") String apiKey,
                                         @Field("user_id") String userId,
                                         @Field("device_id") String deviceId,
                                         @Field("id") String id);
}
