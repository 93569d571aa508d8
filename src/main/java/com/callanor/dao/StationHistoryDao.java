/*
 * A Room DAO for StationHistory rows. It lists them by id descending, inserts or replaces one, and
 * deletes one by id or the whole table.
 */
package com.callanor.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.callanor.model.StationHistory;

import java.util.List;

/**
 * Room access to the station search history; the newest entry comes first.
 */
@Dao
public interface StationHistoryDao {
    @Query("SELECT * FROM StationHistory ORDER BY id DESC")
    List<StationHistory> getAll();

    /**
     * A clash on the key replaces the stored row instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void upsert(StationHistory stationHistory);

    @Query("DELETE FROM StationHistory WHERE id = :id")
    void deleteBy(long id);

    @Query("DELETE FROM StationHistory")
    void deleteAll();
}
