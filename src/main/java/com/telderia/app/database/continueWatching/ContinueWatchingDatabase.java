package com.telderia.app.database.continueWatching;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room database holding the `continue_watching` table. Room.databaseBuilder finds its generated
 * ContinueWatchingDatabase_Impl by name. Writes go through databaseWriteExecutor, off the main thread.
 */
public abstract class ContinueWatchingDatabase extends RoomDatabase {
    private static volatile ContinueWatchingDatabase instance;
    private static Context instanceContext;
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract ContinueWatchingDao continueWatchingDao();

    /** One database per application process. */
    public static synchronized ContinueWatchingDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, ContinueWatchingDatabase.class, "continue_watching_database").build();
            instanceContext = appContext;
        }
        return instance;
    }
}
