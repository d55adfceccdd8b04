/*
 * Opens the settings screen from the title's setting button and checks that the title stays open.
 * It reads the default summaries of the change_day_night and max_count preferences, turns the
 * checkbox off and picks the first entry of the count's list dialog. It then checks that both
 * summaries and the stored values follow those choices.
 */
package com.galrivo.hitsuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    @SuppressWarnings("deprecation")
    public void summariesFollowTheChoicesThatAreStoredForTheGame() throws Exception {
        Hitsuji01 title = Screens.launch();
        title.findViewById(R.id.button_setting).performClick();
        Preferences settings = Screens.next(title);
        assertFalse(title.isFinishing());
        Preference dayNight = settings.findPreference("change_day_night");
        Preference maxCount = settings.findPreference("max_count");
        // Each Robolectric test starts with empty preferences, so these summaries reflect the
        // defaults, ON and 100.
        assertEquals("Change every 20 sheep: ON", dayNight.getSummary());
        assertEquals("End the count at 100 sheep", maxCount.getSummary());

        ListView list = settings.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0); // tick the checkbox
        list.performItemClick(list.getChildAt(1), 1, 1); // open the count's dialog
        // Idling the main looper lets the click's dialog be created and shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0); // "50 sheep"
        shadowOf(Looper.getMainLooper()).idle(); // the dialog closes

        assertEquals("Change every 20 sheep: OFF", dayNight.getSummary());
        assertEquals("End the count at 50 sheep", maxCount.getSummary());
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(settings);
        // The fallback is true, so only a stored false can pass this check.
        assertFalse(stored.getBoolean("change_day_night", true));
        // max_count is stored as a string, and the fallback "100" differs from the choice, so "50"
        // can only come from the dialog.
        assertEquals("50", stored.getString("max_count", "100"));
    }
}
