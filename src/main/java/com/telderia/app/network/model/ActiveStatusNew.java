package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's subscription as the server reports it. status "active" means paid; expire_time is a
 * string of at least nine digits (unix seconds). user_valid_id "" or "1" means the login is valid.
 */
public class ActiveStatusNew {

    @SerializedName("status")
    private String status;
    @SerializedName("package_title")
    private String packageTitle;
    @SerializedName("expire_date")
    private String expireDate;
    @SerializedName("expire_time")
    private String expireTime;
    @SerializedName("user_valid_id")
    private String userValidId;

    public String getStatus() {
        return status;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getexpire_Time() {
        return expireTime;
    }

    public String getuser_valid_id() {
        return userValidId;
    }
}
