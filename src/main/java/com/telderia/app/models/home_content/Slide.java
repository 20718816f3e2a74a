/*
 * Read-only Gson holder for one tappable item. action_type says what a tap does, and action_id or
 * action_url carries the target. Both action fields are kept, and the one not sent comes back
 * null. Readers should check the chosen field before using it.
 */
package com.telderia.app.models.home_content;

import com.google.gson.annotations.SerializedName;

/**
 * A slider item or a notification: text, image and the action a tap runs (action_type with its
 * action_id or action_url).
 */
public class Slide {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The image address arrives under image_link, not image_url as in the genre and country tiles.
     */
    @SerializedName("image_link")
    private String imageLink;
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("action_id")
    private String actionId;
    @SerializedName("action_url")
    private String actionUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
