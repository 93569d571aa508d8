/*
 * Declares the Room database over the station and location history tables, taking its version from
 * AppConfig.DB_VERSION and skipping schema export; Room generates the implementation behind both
 * DAO getters.
 */
package com.callanor.utils;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.callanor.dao.LocationHistoryDao;
import com.callanor.dao.StationHistoryDao;
import com.callanor.model.LocationHistory;
import com.callanor.model.StationHistory;

@Database(entities = {StationHistory.class, LocationHistory.class}, version = AppConfig.DB_VERSION, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract StationHistoryDao stationHistoryDao();

    public abstract LocationHistoryDao locationHistoryDao();
}
