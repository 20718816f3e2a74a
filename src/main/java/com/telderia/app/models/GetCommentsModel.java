/*
 * One Gson-parsed comment or reply, used by both the comment list and the reply list of
 * CommentApi. Every field, counts and dates included, arrives as a string and is returned
 * unchanged, and there are no setters. A reader that needs a number, such as the reply count, must
 * parse it and handle null when the key is missing.
 */
package com.telderia.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * A comment or a reply on a title. The flags is_liked, spoil, is_subscriber and is_admin are
 * strings ("1" / "0"; is_liked may also be "" for no vote).
 */
public class GetCommentsModel {

    /**
     * This is the id that CommentApi sends as comments_id to all_replies and to add_reply.
     */
    @SerializedName("comments_id")
    private String commentsId;
    @SerializedName("videos_id")
    private String videosId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_img_url")
    private String userImgUrl;
    @SerializedName("comments")
    private String comments;
    @SerializedName("comment_at")
    private String commentAt;
    /**
     * A string such as "3". Integer.parseInt throws on null or "", so check the value before
     * parsing it.
     */
    @SerializedName("reply_count")
    private String replyCount;
    /**
     * For is_liked, "" means no vote, so a plain "1".equals check treats no vote the same as not
     * liked.
     */
    @SerializedName("is_liked")
    private String isLiked;
    @SerializedName("spoil")
    private String spoil;
    @SerializedName("is_subscriber")
    private String isSubscriber;
    @SerializedName("is_admin")
    private String isAdmin;

    public String getCommentsId() {
        return commentsId;
    }

    public String getVideosId() {
        return videosId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getComments() {
        return comments;
    }

    public String getcomment_at() {
        return commentAt;
    }

    /** The number of replies under this comment. */
    public String getReplyCount() {
        return replyCount;
    }

    public String getis_liked() {
        return isLiked;
    }

    public String getspoil() {
        return spoil;
    }

    public String getis_subscriber() {
        return isSubscriber;
    }

    public String getis_admin() {
        return isAdmin;
    }
}
