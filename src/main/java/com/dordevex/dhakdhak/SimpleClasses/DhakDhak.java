/*
 * Sets up process-wide services when the application starts: shared context, image loaders and
 * other libraries, a crash handler, WorkManager and a media cache. The crash config is copied from
 * the library's current default, overridden, stored back, and only then installed. A static
 * ExoPlayer SimpleCache in the app cache directory uses least-recently-used eviction, and the
 * whole directory is wiped through clearCache and deleteRecursive when it is already at or over
 * the limit.
 */
package com.dordevex.dhakdhak.SimpleClasses;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import e.a.a.h.a;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import f.r.d.d_2;

import java.io.File;

public class DhakDhak extends Application {
    /**
     * 90 * 1024 is evaluated as an int (92,160), then * 1024L widens it to a long, giving
     * 94,371,840 bytes; this one value caps the evictor and triggers the wipe.
     */
    public Long MAX_CACHE_SIZE = 90 * 1024 * 1024L;
    public static SimpleCache cache;
    public LeastRecentlyUsedCacheEvictor evictor = null;
    public ExoDatabaseProvider provider = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Shared state (context, preferences, paths) for the screens.
        common.context.ContextProvider.init(this);
        Fresco.initialize(this);
        // Library manifests aren't merged: Picasso's start-up provider is started here.
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null);
        d_2.a(this);
        // Library manifests aren't merged: the Facebook SDK's start-up provider is replaced by this call.
        f.n.o_2.c(this);


         /*CrashHandler*/
        // copy the current crash config, then override its values
        a defaultConfig = e.a.a.a.b;
        // Each field copied here is assigned again in the next block, so the stored config holds
        // the literal values set there.
        a config = new a();
        config.a = defaultConfig.a;
        config.b = defaultConfig.b;
        config.c = defaultConfig.c;
        config.l = defaultConfig.l;
        config.m = defaultConfig.m;
        config.n = defaultConfig.n;
        config.o = defaultConfig.o;
        config.p = defaultConfig.p;
        config.q = defaultConfig.q;
        config.r = defaultConfig.r;
        config.s = null;
        config.a = 0;
        config.b = true;
        config.c = true;
        config.l = true;
        config.m = true;
        config.n = true;
        config.o = 2000;
        config.p = R.drawable.ic_error_icon;
        // With l true and r set here, the button in CustomCrashActivity takes its e.a.a.a.b
        // branch.
        config.r = MainMenuActivity.class;
        config.q = CustomCrashActivity.class;
        config.s = null;
        // Stored back before the install call that follows.
        e.a.a.a.b = config;
        // Library manifests aren't merged: the crash handler and WorkManager are started here.
        e.a.a.a.install(this);
        // Guarded because WorkManager.initialize throws if WorkManager has already been
        // initialized in this process.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }

        /*
        cache starts here:
         */

        if (evictor == null) {
            evictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE);
        }

        if (provider == null) {
            provider = new ExoDatabaseProvider(this);
        }

        // Built only while the static field is empty, so later onCreate calls reuse it; ExoPlayer
        // does not allow a second SimpleCache on the same folder.
        if (cache == null) {
            cache = new SimpleCache(this.getCacheDir(), evictor, provider);
            // wipe the cache directory once it grows too large
            if (cache.getCacheSpace() >= MAX_CACHE_SIZE) {
                clearCache();
            }
        }
    }

    /**
     * Deletion errors are caught and printed, and deleteRecursive's result is ignored, so a
     * partial delete still goes on to the finalization and garbage-collection requests.
     */
    public void clearCache() {

        try {
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.runFinalization();

        Runtime.getRuntime().gc();

        System.gc();
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete; the first failed child
     * stops the walk and returns false. Null, or a path that is neither file nor directory,
     * returns false. Example: for dir holding sub/b.txt, b.txt goes before sub, and dir is deleted
     * last.
     */
    public boolean deleteRecursive(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
