package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a posted comment or reply.
 */
public class PostCommentModel {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
