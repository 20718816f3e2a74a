/*
 * Declares the download-record operations: insert, update, single and bulk delete, lookup by
 * numeric download id, and an observable list of every record.
 */
package com.telderia.app.database.downlaod;

import androidx.lifecycle.LiveData;

import com.telderia.app.models.DownloadInfo;

import java.util.List;

public interface DownloadDao {
    void insertDownloadInfo(DownloadInfo downloadInfo);

    void deleteDownload(DownloadInfo downloadInfo);

    void updateDownload(DownloadInfo downloadInfo);

    void deleteAll();

    DownloadInfo getDownloadById(long downloadId);

    LiveData<List<DownloadInfo>> getAllDownloads();
}
