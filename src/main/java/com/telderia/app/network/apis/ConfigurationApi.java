package com.telderia.app.network.apis;

import com.telderia.app.network.model.config.Configuration;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's configuration, loaded by the splash screen.
 */
public interface ConfigurationApi {

    @GET("rest-api/v130/config")
    Call<Configuration> getConfigurationData(@Query("API-KEY") String apiKey);
}
