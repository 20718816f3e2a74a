/*
 * Plain value passed to and from ContinueWatchingDao, with one field per column of
 * continue_watching. It is built either with the full constructor or with the empty one followed
 * by setters and direct field writes.
 */
package com.telderia.app.database.continueWatching;

/**
 * A row of the continue_watching table: the title's id, name, image, playback progress and
 * position, stream address, its type ("movie" / "tvseries") and the stream's server type (vType).
 */
public class ContinueWatchingModel {

    /**
     * Stored in content_id, the primary key, so two models with the same id describe the same row.
     */
    private String contentId;
    /**
     * name and vType are public with no setter, and vType also has no getter, so they are written
     * directly or through the full constructor.
     */
    public String name;
    private String imgUrl;
    /**
     * progress and position are primitives, so a model that never sets them saves 0 rather than
     * NULL.
     */
    private float progress;
    private long position;
    private String streamUrl;
    private String type;
    public String vType;

    /**
     * Leaves every String null, yet each column is NOT NULL, so all String fields must be assigned
     * before such a model is saved.
     */
    public ContinueWatchingModel() {
    }

    public ContinueWatchingModel(String contentId, String name, String imgUrl, float progress,
                                 long position, String streamUrl, String type, String vType) {
        this.contentId = contentId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.progress = progress;
        this.position = position;
        this.streamUrl = streamUrl;
        this.type = type;
        this.vType = vType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
