package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to the free-subscription registration: just its status ("success" when granted).
 */
public class ActiveStatus {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
