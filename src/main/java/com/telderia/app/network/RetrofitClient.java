package com.telderia.app.network;

import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's own REST server. The base URL is the server the splash screen's probe
 * chose and stored as SERVER_URL. Before any probe succeeded, the server named by the system
 * property telderia.server is used, else the default server address.
 */
public class RetrofitClient {

    private static final String DEFAULT_SERVER = "https://api.example/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        String baseUrl = serverUrl();
        // Built again only when the stored server changes.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    private static String serverUrl() {
        String url = null;
        if (MyAppClass.getContext() != null) {
            url = new PrefManager(MyAppClass.getContext()).getString("SERVER_URL");
        }
        if (url == null || url.isEmpty()) {
            url = System.getProperty("telderia.server", DEFAULT_SERVER);
        }
        // Retrofit needs a base URL that ends with '/'.
        return url.endsWith("/") ? url : url + "/";
    }
}
