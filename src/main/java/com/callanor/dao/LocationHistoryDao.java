/*
 * A Room DAO for LocationHistory rows. It reads them all newest id first, inserts or replaces one,
 * and deletes one by id or all of them.
 */
package com.callanor.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.callanor.model.LocationHistory;

import java.util.List;

/**
 * Room access to the picked-address history; the newest entry comes first.
 */
@Dao
public interface LocationHistoryDao {
    @Query("SELECT * FROM LocationHistory ORDER BY id DESC")
    List<LocationHistory> getAll();

    /**
     * With REPLACE, a row that clashes on its key is removed and the new one inserted, instead of
     * the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void upsert(LocationHistory locationHistory);

    @Query("DELETE FROM LocationHistory WHERE id = :id")
    void deleteBy(long id);

    @Query("DELETE FROM LocationHistory")
    void deleteAll();
}
