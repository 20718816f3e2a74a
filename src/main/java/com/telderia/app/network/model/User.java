package com.telderia.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a login: status, the user's account fields, and data (a message or the device
 * check result, for example "user_device_is_ok").
 */
public class User {

    @SerializedName("status")
    private String status;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("token")
    private String token;
    @SerializedName("data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String gettoken() {
        return token;
    }

    public String getData() {
        return data;
    }
}
