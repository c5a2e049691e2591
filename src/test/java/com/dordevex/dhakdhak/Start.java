package com.dordevex.dhakdhak;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The README's start command (not part of the test run): starts the backend stand-in with its seed, launches
 * MainMenuActivity under Robolectric as the host would, prints the texts of the first screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The address is read back from backend.base because start is not given a fixed port.
        Backend backend = Backend.start(0, new File("stubs/backend/seed/seed.json"));
        // This must be set before the activity is built so that its first requests go to this
        // backend.
        System.setProperty(c.z.ApiHelper.BACKEND_PROPERTY, backend.base);
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Let the feed's requests come back and the main looper handle their answers.
        for (int i = 0; i < 20; i++) {
            // The sleep gives worker threads real time, and idleFor advances the paused main
            // looper's clock. That is 20 × 100 ms, about 2 s in all.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("First screen of DhakDhak (backend stand-in on " + backend.base + "):" + texts);
        // The decor view has a size only after setup() laid it out. createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // This makes target/ on a first run. The result is ignored because mkdirs returns false
        // when the folder already exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Depth-first walk that appends each visible, non-empty TextView text, button labels included,
     * on its own indented line. A view that is not VISIBLE hides its whole subtree.
     */
    static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
