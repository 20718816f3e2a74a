package com.telderia.app.network.apis;

import com.telderia.app.models.Movie;
import com.telderia.app.network.model.RatingModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's favourites, and the invite / social free-subscription calls of the invite screen.
 */
public interface FavouriteApi {

    /** The user's favourite titles, 20 per page. */
    @GET("rest-api/v130/favorite")
    Call<List<Movie>> getFavoriteList(@Query("API-KEY") String apiKey,
                                      @Query("user_id") String userId,
                                      @Query("page") int page,
                                      @Query("device_id") String deviceId);

    /**
     * Which social rewards were already taken: status (Instagram), message (Telegram) and
     * user_rates_count (share) are each "true" or "false".
     */
    @GET("rest-api/v130/free_sub_social_status")
    Call<RatingModel> verifyinstatel(@Query("API-KEY") String apiKey,
                                     @Query("user_id") String userId,
                                     @Query("device_id") String deviceId);

    /** type is "insta", "telegram" or "shareapp". */
    @FormUrlEncoded
    @POST("rest-api/v130/add_free_sub_social")
    Call<RatingModel> add_telegram_insta_free_sub(@Query("API-KEY") String apiKey,
                                                  @Field("user_id") String userId,
                                                  @Field("device_id") String deviceId,
                                                  @Field("type") String type);

    /** message is the user's invite code; user_rates_count the number of users invited. */
    @GET("rest-api/v130/invite_code")
    Call<RatingModel> verifyinvitecode(@Query("API-KEY") String apiKey,
                                       @Query("user_id") String userId);

    /** message "have_free_sub" when this device already got a free subscription. */
    @GET("rest-api/v130/device_free_sub")
    Call<RatingModel> verifydevicefreesub(@Query("API-KEY") String apiKey,
                                          @Query("device_id") String deviceId);

    /** status "success" when the user already redeemed an invite code. */
    @GET("rest-api/v130/check_user_invited")
    Call<RatingModel> checkuserinvited(@Query("API-KEY") String apiKey,
                                       @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("rest-api/v130/use_invite_code")
    Call<RatingModel> verifyinvitebyuser(@Query("API-KEY") String apiKey,
                                         @Field("user_id") String userId,
                                         @Field("code") String code,
                                         @Field("device_id") String deviceId);
}
