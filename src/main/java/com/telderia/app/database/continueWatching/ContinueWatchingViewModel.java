/*
 * Gets the shared ContinueWatchingDatabase and its DAO once per ViewModel and keeps a single
 * LiveData of all rows. Each write is sent to the database's single-thread write executor. That
 * executor runs tasks one at a time in submission order, so a delete submitted after an insert is
 * applied after it.
 */
package com.telderia.app.database.continueWatching;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The continue-watching rows for screens: reads as LiveData, writes handed to
 * ContinueWatchingDatabase.databaseWriteExecutor so they never run on the main thread.
 */
public class ContinueWatchingViewModel extends AndroidViewModel {
    private final ContinueWatchingDao dao;
    /**
     * Fetched once in the constructor and returned as the same object on every call, so all
     * observers share one query.
     */
    private final LiveData<List<ContinueWatchingModel>> allContents;

    public ContinueWatchingViewModel(@NonNull Application application) {
        super(application);
        dao = ContinueWatchingDatabase.getInstance(application).continueWatchingDao();
        allContents = dao.getAllContent();
    }

    public void insert(ContinueWatchingModel model) {
        ContinueWatchingDatabase.databaseWriteExecutor.execute(() -> dao.insertInfo(model));
    }

    public void delete(ContinueWatchingModel model) {
        ContinueWatchingDatabase.databaseWriteExecutor.execute(() -> dao.delete(model));
    }

    public void deleteAllContent() {
        ContinueWatchingDatabase.databaseWriteExecutor.execute(dao::deleteAll);
    }

    public LiveData<List<ContinueWatchingModel>> getAllContents() {
        return allContents;
    }
}
