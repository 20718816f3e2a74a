/*
 * Gives callers one entry point to stored download records. Writes are queued on
 * DownloadDatabase's write executor, so they run off the caller's thread, while reads come from a
 * single LiveData list obtained when the repository is built.
 */
package com.telderia.app.database.downlaod;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telderia.app.models.DownloadInfo;

import java.util.List;

public class DownloadRepository {
    private static final String TAG = "DownloadRepository";
    private final DownloadDao downloadDao;
    private final LiveData<List<DownloadInfo>> allDownloadData;

    public DownloadRepository(Application application) {
        // The DAO taken from this database instance is kept for every later call.
        DownloadDatabase database = DownloadDatabase.getInstance(application);
        downloadDao = database.downloadDao();
        // Obtained once; everyone reading through this repository shares the same LiveData, which
        // refreshes after the queued writes land.
        allDownloadData = downloadDao.getAllDownloads();
    }

    public void insert(DownloadInfo downloadInfo) {
        // Returns at once and the row is written later on the executor, so a read made right after
        // may not see it yet.
        DownloadDatabase.databaseWriteExecutor.execute(() -> downloadDao.insertDownloadInfo(downloadInfo));
    }

    public void update(DownloadInfo downloadInfo) {
        DownloadDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                downloadDao.updateDownload(downloadInfo);
            }
        });
    }

    public void delete(DownloadInfo downloadInfo) {
        DownloadDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                downloadDao.deleteDownload(downloadInfo);
            }
        });
    }

    public void deleteAll() {
        DownloadDatabase.databaseWriteExecutor.execute(() -> downloadDao.deleteAll());

    }

    public LiveData<List<DownloadInfo>> getAllDownloadData() {
        return allDownloadData;
    }
}
