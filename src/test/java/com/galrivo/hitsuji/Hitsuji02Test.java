/*
 * Tests for the counting screen. Each test first writes the change_day_night and max_count
 * preferences, then launches the title, presses new game, opens Hitsuji02 into the game field and
 * holds its start button down. Counting is then driven by Screens.runUntil on the main looper
 * until the text view with id 3 shows a given count. The tests check the spoken text, the pace
 * between counts, the background swap every twenty sheep, the result screen at the maximum, and a
 * real-time idle timeout whose Timer thread must end on destroy.
 */
package com.galrivo.hitsuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;
import java.util.Arrays;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The counting screen, started by the title's new game button. */
@RunWith(RobolectricTestRunner.class)
public class Hitsuji02Test {

    /**
     * DAY and NIGHT are the two corner colours the meadow test expects the game view to alternate
     * between.
     */
    private static final int DAY = Color.parseColor("#7cb342");
    private static final int NIGHT = Color.parseColor("#3949ab");

    private Hitsuji02 game;

    private void start(boolean changeDayNight, String maxCount) throws Exception {
        // commit writes synchronously, so both values are stored before the title and game screens
        // start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("change_day_night", changeDayNight).putString("max_count", maxCount).commit();
        Hitsuji01 title = Screens.launch();
        title.findViewById(R.id.button_new_game).performClick();
        game = Screens.next(title);
        // The start button is left pressed, with no release, when start returns.
        Screens.touchStart(game, MotionEvent.ACTION_DOWN);
    }

    private void countTo(int sheep) throws InterruptedException {
        TextView footer = game.findViewById(3);
        String text = sheep + " sheep";
        // For example, countTo(3) runs looper tasks until the text is exactly "3 sheep", and
        // runUntil fails the test if that never happens within 60 seconds.
        Screens.runUntil(() -> footer.getText().toString().equals(text));
    }

    @Test
    public void startButtonCountsSheepAloud() throws Exception {
        start(true, "100");

        countTo(3);

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The spoken list must hold exactly these three entries in order, so an extra or repeated
        // utterance fails.
        assertEquals(Arrays.asList("1 sheep", "2 sheep", "3 sheep"), tts.getSpokenTextList());
    }

    @Test
    public void pressingAgainKeepsThePace() throws Exception {
        start(true, "100");
        countTo(2);
        // SystemClock.uptimeMillis here is the looper clock that runUntil advances, so the
        // differences measure scheduled intervals rather than real time.
        long second = SystemClock.uptimeMillis();
        Screens.touchStart(game, MotionEvent.ACTION_UP);
        Screens.touchStart(game, MotionEvent.ACTION_DOWN);
        countTo(3);
        long third = SystemClock.uptimeMillis();
        countTo(4);
        // A release and a fresh press between counts 2 and 3 must not change the interval: 2→3
        // must equal 3→4.
        assertEquals(SystemClock.uptimeMillis() - third, third - second);
    }

    @Test
    public void everyTwentiethSheepSwapsTheMeadow() throws Exception {
        start(true, "100");

        countTo(19);
        int before = Screens.backgroundColour(game.view);
        countTo(21);
        // Count 20 falls between the two reads, so a DAY corner at 19 must be NIGHT at 21, and the
        // other way round.
        assertEquals(before == DAY ? NIGHT : DAY, Screens.backgroundColour(game.view));
    }

    @Test
    public void meadowStaysWhenDayAndNightIsOff() throws Exception {
        start(false, "100");

        countTo(19);
        int before = Screens.backgroundColour(game.view);
        countTo(21);
        assertEquals(before, Screens.backgroundColour(game.view));
    }

    @Test
    public void lastSheepOpensResultWithTheCountAndClosesGame() throws Exception {
        // With max_count "50", the game must finish itself and start Hitsuji03 showing that count.
        start(true, "50");

        Screens.runUntil(game::isFinishing);
        Hitsuji03 result = Screens.next(game);

        TextView text = result.findViewById(R.id.hitsuji03txt01);
        assertEquals("You counted 50 sheep. Good night.", text.getText().toString());
    }

    @Test
    public void fiveSecondsWithoutTouchCloseGameAndAPressKeepsItOpen() throws Exception {
        start(true, "100");
        Screens.touchStart(game, MotionEvent.ACTION_UP);

        // These are real sleeps, not looper time, because the idle timeout is checked in real
        // time: the press after 3 s, followed by 3 s more (6 s in all), must keep the game open.
        Thread.sleep(3000);
        Screens.touchStart(game, MotionEvent.ACTION_DOWN);
        Thread.sleep(3000);
        assertFalse(game.isFinishing());

        // Threads are snapshotted before the release so that only threads started afterwards are
        // checked below.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        Screens.touchStart(game, MotionEvent.ACTION_UP);
        long released = System.nanoTime();
        // Polls for up to 8 s, and the next check requires at least 4.5 s, allowing slack under
        // five seconds.
        while (!game.isFinishing() && System.nanoTime() - released < 8_000_000_000L) {
            Thread.sleep(50);
        }
        assertTrue(game.isFinishing());
        assertTrue(System.nanoTime() - released >= 4_500_000_000L);

        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(game);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" followed by a number, so each new one
            // must have ended within 2 s of the destroy.
            if (!running.contains(thread) && thread.getName().startsWith("Timer")) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
