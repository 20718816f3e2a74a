package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * A plain status answer (status, message) used by many calls; user_rates_count carries an extra
 * value where a call needs one (for example the number of invited users).
 */
public class RatingModel {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("user_rates_count")
    private String userRatesCount;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getuser_rates_count() {
        return userRatesCount;
    }
}
