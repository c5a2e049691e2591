/*
 * Room database base declaring one accessor for its BaseDao.
 */
package com.dordevex.dhakdhak.database;

import app.data.BaseDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase<T> extends RoomDatabase {
    public abstract BaseDao homeGetSetDao();
}
