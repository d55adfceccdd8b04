/*
 * Shows the settings screen from R.xml.preferences, locked to portrait. It keeps each entry's
 * summary showing its current value: the day-night checkbox as ON or OFF, and the maximum count as
 * its selected string. Hitsuji02 reads both keys when a game starts.
 */
package com.galrivo.hitsuji;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Preferences extends PreferenceActivity {

	private CheckBoxPreference cp;
	private ListPreference lp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		//Prohibit screen switching
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        addPreferencesFromResource(R.xml.preferences);

        cp = (CheckBoxPreference) findPreference("change_day_night");
        // The summary is set once from the stored state and then kept in step by the listener,
        // which receives the new value before it is stored.
        setCheckBoxSummary(cp, cp.isChecked());

        cp.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
	            setCheckBoxSummary((CheckBoxPreference)preference, (Boolean)newValue);
	            // Returning true accepts the change, so it is saved; false would keep the old
	            // value.
	            return true;
			}
        });

        lp = (ListPreference) findPreference("max_count");
        // lp.getValue() is the stored string, such as "100", formatted into the summary resource.
        lp.setSummary(getString(R.string.hitsuji01_setting_02summary, lp.getValue()));

        lp.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				lp.setSummary(getString(R.string.hitsuji01_setting_02summary, (String)newValue));

	            return true;
			}
        });
    }

    private void setCheckBoxSummary(CheckBoxPreference cb, boolean b) {
    	if(b) {
            cb.setSummary(getString(R.string.hitsuji01_setting_01summary, "ON"));
    	}else {
            cb.setSummary(getString(R.string.hitsuji01_setting_01summary, "OFF"));
    	}
    }
}
