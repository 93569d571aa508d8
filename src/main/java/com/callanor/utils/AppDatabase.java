package com.callanor.utils;

import androidx.room.RoomDatabase;

import com.callanor.dao.LocationHistoryDao;
import com.callanor.dao.StationHistoryDao;

/**
 * Abstract because Room generates the implementation; each DAO accessor here must match a DAO
 * interface Room can build.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract StationHistoryDao stationHistoryDao();

    public abstract LocationHistoryDao locationHistoryDao();
}
