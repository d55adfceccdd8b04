/*
 * Test helpers that build activities the way the system would. open resolves the intent's
 * component class, runs it through setup and gives it window focus. launch and next feed open with
 * the launcher intent or the intent a screen last started. touchStart, backgroundColour and
 * runUntil let tests press the game's button, read a corner colour and drive the main looper until
 * a condition holds.
 */
package com.galrivo.hitsuji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app's screens as the system would: starts, focuses and touches them. */
final class Screens {

    /** Opens the screen that an intent names, shown and focused. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so an intent without one, or a null intent
        // when nothing was started, fails here.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume to visible, and window focus
        // is added because focus does not come from setup.
        return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
    }

    /** Opens the screen that the launcher starts: the manifest's MAIN/LAUNCHER entry. */
    static <T extends Activity> T launch() throws ClassNotFoundException {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galrivo.hitsuji"));
    }

    /** Opens the screen that the given one asked for last. */
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be opened this way only once.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Presses (ACTION_DOWN) or releases (ACTION_UP) the game's start button. */
    static void touchStart(Hitsuji02 game, int action) {
        // Builds a single event at time 0 at point (1, 1) and dispatches it straight to the view
        // with id 5, bypassing the window.
        game.findViewById(5).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** The colour at the corner of a view's bitmap background. */
    static int backgroundColour(View view) {
        // The cast assumes a bitmap background; any other drawable throws ClassCastException.
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
    }

    /** Runs the main looper's tasks, its clock following them, until the condition holds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 60 s deadline is in real time, independent of the looper's own clock.
        long deadline = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            // A zero next-task time means nothing is queued, so the loop sleeps briefly for work
            // posted from other threads instead of spinning.
            if (looper.getNextScheduledTaskTime().isZero()) {
                Thread.sleep(1); // a task may still come from another thread
            } else {
                // Running one task at a time moves the looper clock to that task's time, so the
                // condition is checked after each step.
                looper.runOneTask();
            }
        }
        // Fails the test if the deadline passed before the condition held.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The private constructor keeps this static helper class from being instantiated.
     */
    private Screens() {
    }
}
