/*
 * Declares one Retrofit GET that returns the whole live-TV channel list in a single unpaged
 * answer, sending only the API key.
 */
package com.telderia.app.network.apis;

import com.telderia.app.network.model.Channel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The live-TV channels.
 */
public interface LiveTvApi {

    @GET("rest-api/v130/all_tv_channel")
    Call<List<Channel>> getAllLiveTv(@Query("API-KEY") String apiKey);
}
