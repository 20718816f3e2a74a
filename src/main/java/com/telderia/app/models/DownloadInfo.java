package com.telderia.app.models;

/**
 * A row of the download_table: the system download id, the saved file's name and the progress in
 * whole percent.
 */
public class DownloadInfo {

    private final long downloadId;
    private final String fileName;
    private final int percentage;

    public DownloadInfo(long downloadId, String fileName, int percentage) {
        this.downloadId = downloadId;
        this.fileName = fileName;
        this.percentage = percentage;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPercentage() {
        return percentage;
    }
}
