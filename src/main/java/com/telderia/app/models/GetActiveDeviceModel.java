/*
 * Read-only Gson holder for one signed-in device. Every value, including the login time, is kept
 * as the server's string. The getters, named after the JSON keys, return it unchanged.
 */
package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * A device signed in to the user's account. device_code is "yes" on the row of the asking device.
 */
public class GetActiveDeviceModel {

    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    /**
     * Compared as text with "yes". Any other value, or a missing key that leaves null, marks some
     * other device.
     */
    @SerializedName("device_code")
    private String deviceCode;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("last_login")
    private String lastLogin;

    public String getid() {
        return id;
    }

    public String getuser_id() {
        return userId;
    }

    public String getdevice_code() {
        return deviceCode;
    }

    public String getdevice_type() {
        return deviceType;
    }

    public String getdevice_model() {
        return deviceModel;
    }

    public String getlast_login() {
        return lastLogin;
    }
}
