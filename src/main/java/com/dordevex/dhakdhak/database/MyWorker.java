/*
 * WorkManager job that builds its own Room database when constructed. doWork parses each JSON
 * string in AppConstants.cachedVideos into a VideoItem with Gson, then runs the HomeDao deletion
 * statement once per item inside one transaction, binding that item's id. It returns failure when
 * there are no cached strings and success after the transaction.
 */
package com.dordevex.dhakdhak.database;

import android.content.Context;
import androidx.room.Room;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.google.gson.Gson;

import app.data.HomeDao;
import app.feed.VideoItem;
import app.pager.AppConstants;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class MyWorker extends Worker {

    public AppDatabase database;

    public MyWorker(Context context, WorkerParameters params) {
        super(context, params);

        // Each worker builds its own database object for the file named database-name. With
        // fallbackToDestructiveMigration, a version change without a migration rebuilds the table
        // and loses its rows instead of throwing.
        RoomDatabase.Builder builder = Room.databaseBuilder(getApplicationContext(),AppDatabase.class, "database-name");
        builder.fallbackToDestructiveMigration();
        database = (AppDatabase) builder.build();
    }
    @Override
    public ListenableWorker.Result doWork() {

        getInputData().getString("list");
        // Items come from this shared static array, not from the input data; a null or empty array
        // returns failure before any database work.
        String[] list = AppConstants.cachedVideos;

        if (list==null || list.length==0){
            return ListenableWorker.Result.failure();
        }

        List<VideoItem> videoItems =new ArrayList<>();

        if (!videoItems.isEmpty()){
            videoItems.clear();
        }

        for (int i=0;i<list.length;i++){
            videoItems.add((VideoItem) new Gson().fromJson(list[i],VideoItem.class));
        }

        // bind each item's id to the DAO statement and run it, all in one transaction
        HomeDao homeDao = (HomeDao) database.homeGetSetDao();
        homeDao.__db.assertNotSuspendingTransaction();
        homeDao.__db.beginTransaction();
        try {
            SharedSQLiteStatement statement = homeDao.__deletionAdapterOfHomeGetSet;
            SupportSQLiteStatement compiled = statement.acquire();
            try {
                for (VideoItem item : videoItems) {
                    EntityDeletionOrUpdateAdapter adapter = (EntityDeletionOrUpdateAdapter) statement;
                    // Only the id is bound, at index 1, and the other parsed fields are not used.
                    compiled.bindLong(1, item.id);
                    compiled.executeUpdateDelete();
                }
            } finally {
                // Released in finally so the statement is returned even if an update throws.
                statement.release(compiled);
            }
            homeDao.__db.setTransactionSuccessful();
        } finally {
            homeDao.__db.endTransaction();
        }

        return ListenableWorker.Result.success();


    }
}
