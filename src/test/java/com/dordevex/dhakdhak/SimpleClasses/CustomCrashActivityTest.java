/*
 * Checks that a RuntimeException handed to the installed default uncaught-exception handler starts
 * CustomCrashActivity, and that its button then opens MainMenuActivity or starts nothing. In both
 * cases the screen must finish and the process must be recorded as killed.
 */
package com.dordevex.dhakdhak.SimpleClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CustomCrashActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    // An uncaught exception reaches the handler DhakDhak installed, which opens the crash screen.
    CustomCrashActivity crash() {
        // Calls the handler directly on the test thread instead of throwing, so the test keeps
        // running and can read what the handler started.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomCrashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomCrashActivity.class, intent).setup().get();
    }

    @Test
    public void restartOpensMainMenu() {
        CustomCrashActivity screen = crash();
        screen.findViewById(R.id.btn_crash).performClick();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutRestartTheButtonCloses() {
        // Set before crash() so the value is already in place when the crash screen is created;
        // with it false, the button is expected to start no screen.
        e.a.a.a.b.l = false;
        CustomCrashActivity screen = crash();
        screen.findViewById(R.id.btn_crash).performClick();
        // crash() already took the crash intent from the queue, so null here means the button
        // started nothing further.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
