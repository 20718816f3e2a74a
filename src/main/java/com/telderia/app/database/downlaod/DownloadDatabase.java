package com.telderia.app.database.downlaod;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room database holding `download_table`. Room.databaseBuilder finds its generated
 * DownloadDatabase_Impl by name. DownloadRepository hands its writes to databaseWriteExecutor.
 */
public abstract class DownloadDatabase extends RoomDatabase {
    private static volatile DownloadDatabase instance;
    private static Application instanceApplication;
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract DownloadDao downloadDao();

    /** One database per application process. */
    public static synchronized DownloadDatabase getInstance(Application application) {
        if (instance == null || instanceApplication != application) {
            instance = Room.databaseBuilder(application, DownloadDatabase.class, "download_database").build();
            instanceApplication = application;
        }
        return instance;
    }
}
