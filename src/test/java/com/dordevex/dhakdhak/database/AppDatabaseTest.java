/*
 * Robolectric tests for the app's Room database, for MyWorker's deletion of cached rows, and for
 * the AppExecutors singleton. open builds a new Room instance over the same file each time, so
 * rows written through one instance are read back through another. Every database call runs on a
 * separate thread through offMain. insert writes through the DAO's own insertion adapter inside an
 * explicit transaction.
 */
package com.dordevex.dhakdhak.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.AppExecutors;
import app.data.HomeDao;
import app.feed.VideoItem;
import app.pager.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    Context context = RuntimeEnvironment.getApplication();

    // Opened as HomeFragment and MyWorker open it.
    HomeDao open() {
        // The same file name is used every time, so a second open reads what the first one wrote.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "database-name");
        // When the schema version changes and no migration is given, Room drops and recreates the
        // tables instead of throwing.
        builder.fallbackToDestructiveMigration();
        return (HomeDao) ((AppDatabase) builder.build()).homeGetSetDao();
    }

    // Room refuses the main thread: the app reaches the database from its disk executor and from
    // WorkManager's worker thread, so the tests do so from a thread of their own.
    public static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            // get blocks until the work ends and rethrows any failure wrapped in
            // ExecutionException, so a failing query fails the test.
            return thread.submit(work).get();
        } finally {
            // Shutting down in finally lets the single thread end even when the work threw.
            thread.shutdown();
        }
    }

    // Inserted as HomeFragment stores a fetched video: through the insertion adapter, in a transaction.
    static void insert(HomeDao dao, VideoItem item) throws Exception {
        offMain(() -> {
            dao.__db.beginTransaction();
            try {
                SupportSQLiteStatement statement = dao.__insertionAdapterOfHomeGetSet.acquire();
                try {
                    // bind copies the item's fields into the statement's parameters. release in
                    // finally returns the statement for reuse even when the insert throws.
                    dao.__insertionAdapterOfHomeGetSet.bind(statement, item);
                    statement.executeInsert();
                } finally {
                    dao.__insertionAdapterOfHomeGetSet.release(statement);
                }
                // This is skipped when the insert throws, so endTransaction then rolls the row
                // back.
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
            // A Callable must return a value, and this null is discarded.
            return null;
        });
    }

    static VideoItem video(String videoId) {
        VideoItem item = new VideoItem();
        item.videoId = videoId;
        item.userId = "u7";
        item.thumbnail = "http://host/t.jpg";
        item.viewCount = "12";
        item.starRating = 4.5;
        item.isAd = true;
        return item;
    }

    @Test
    public void storedVideoIsReadBackFromTheFile() throws Exception {
        insert(open(), video("v1"));

        HomeDao dao = open();
        // Read through a second instance, so the row must have come from the file.
        List<VideoItem> rows = offMain(dao::getAll);
        assertEquals(1, rows.size());
        VideoItem row = rows.get(0);
        // The first row stored is expected to get id 1. description was never set and reads back
        // null.
        assertEquals(1, row.id);
        assertEquals("v1", row.videoId);
        assertEquals("u7", row.userId);
        assertEquals("http://host/t.jpg", row.thumbnail);
        assertEquals("12", row.viewCount);
        assertEquals(4.5, row.starRating, 0);
        assertEquals(true, row.isAd);
        assertEquals(null, row.description);
    }

    @Test
    public void workerDeletesTheCachedRowsItIsHanded() throws Exception {
        HomeDao dao = open();
        insert(dao, video("v1"));
        insert(dao, video("v2"));
        // Hands the worker, through the static AppConstants.cachedVideos, the Gson JSON of the
        // first stored row, v1. The worker must then delete only that row.
        AppConstants.cachedVideos = new String[]{new Gson().toJson(offMain(dao::getAll).get(0))};
        // Input data is list=videos. Passing Runnable::run as the executor runs any submitted work
        // at once on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("list", "videos").build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null, null);

        MyWorker worker = new MyWorker(context, params);
        // doWork is called directly on the helper thread rather than scheduled through
        // WorkManager.
        ListenableWorker.Result result = offMain(worker::doWork);

        assertEquals(ListenableWorker.Result.success(), result);
        List<VideoItem> rows = offMain(dao::getAll);
        assertEquals(1, rows.size());
        assertEquals("v2", rows.get(0).videoId);
    }

    @Test
    public void twoThreadsAskingAtOnceGetTheOneDiskExecutor() throws Exception {
        // Clears the singleton so both threads start with no instance.
        AppExecutors.sInstance = null;
        AppExecutors[] got = new AppExecutors[2];
        Thread[] threads = new Thread[2];
        // Holding LOCK while the threads start sends both into getInstance before either can
        // create the instance. This works only if getInstance takes this same lock.
        synchronized (AppExecutors.LOCK) {
            for (int i = 0; i < 2; i++) {
                int n = i;
                // n is a new copy on each pass because the lambda can capture only an effectively
                // final variable.
                threads[n] = new Thread(() -> got[n] = AppExecutors.getInstance());
                threads[n].start();
            }
            // Both have found no instance yet and wait for the lock.
            for (Thread thread : threads) while (thread.getState() != Thread.State.BLOCKED) Thread.sleep(1);
        }
        // Releasing LOCK lets the threads in one at a time, and the second must find the instance
        // the first one built.
        for (Thread thread : threads) thread.join();
        // Both results must hold the same disk executor.
        assertSame(got[0].diskIO, got[1].diskIO);
    }
}
