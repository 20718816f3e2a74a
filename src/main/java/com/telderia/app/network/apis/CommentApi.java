/*
 * Retrofit interface for comments. Two GET calls read a title's comments and one comment's
 * replies, and two form POSTs add a comment or a reply. Every call sends the key as the API-KEY
 * query parameter, even the POSTs, whose other values go in the form body. An instance comes from
 * RetrofitClient.getRetrofitInstance().create, and the base URL is put in front of each
 * rest-api/v130 path.
 */
package com.telderia.app.network.apis;

import com.telderia.app.models.GetCommentsModel;
import com.telderia.app.models.PostCommentModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Comments on a title and the replies to a comment.
 */
public interface CommentApi {

    /** Comments on title videosId, newest first, 20 per page. */
    @GET("rest-api/v130/all_comments")
    Call<List<GetCommentsModel>> getnumberComments(@Query("API-KEY") String apiKey,
                                                   @Query("videos_id") String videosId,
                                                   @Query("page") int page);

    /** spoil is 1 when the comment gives away the story, else 0. */
    @FormUrlEncoded
    @POST("rest-api/v130/add_comment")
    Call<PostCommentModel> postComment(@Query("API-KEY") String apiKey,
                                       @Field("videos_id") String videosId,
                                       @Field("user_id") String userId,
                                       @Field("comment") String comment,
                                       @Field("spoil") int spoil,
                                       @Field("device_id") String deviceId);

    /**
     * Returns all replies of the comment in one list. Unlike the comment list, it takes no page
     * parameter.
     */
    @GET("rest-api/v130/all_replies")
    Call<List<GetCommentsModel>> getAllReply(@Query("API-KEY") String apiKey,
                                             @Query("comments_id") String commentsId);

    /**
     * A reply needs both the title's videos_id and the parent's comments_id. The answer has the
     * same status and message shape as for a new comment.
     */
    @FormUrlEncoded
    @POST("rest-api/v130/add_reply")
    Call<PostCommentModel> postReply(@Query("API-KEY") String apiKey,
                                     @Field("videos_id") String videosId,
                                     @Field("user_id") String userId,
                                     @Field("comment") String comment,
                                     @Field("comments_id") String commentsId,
                                     @Field("device_id") String deviceId);
}
