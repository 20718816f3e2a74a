/*
 * Declares the operations on saved continue-watching entries: insert, update, single and bulk
 * delete, lookup by content id, and an observable list of every stored entry.
 */
package com.telderia.app.database.continueWatching;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ContinueWatchingDao {

    void insertInfo(ContinueWatchingModel ContinueWatchingModel);

    void delete(ContinueWatchingModel ContinueWatchingModel);

    void deleteAll();

    ContinueWatchingModel getContent(String contentId);

    void updateInfo(ContinueWatchingModel continueWatchingModel);

    LiveData<List<ContinueWatchingModel>> getAllContent();
}
