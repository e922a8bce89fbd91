/*
 * Exercises the settings flow under Robolectric. The settings menu item on Main yields the intent
 * that launches SettingsActivity, where the test sets two preferences. It then checks that both
 * values reach the default shared preferences, hands a result back to Main, and expects the dark
 * choice to show as Main's theme.
 */
package com.welmeRio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@SuppressWarnings("deprecation")
	@Test
	public void darkThemeAndFtpServerAreStoredAndApplied() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		// The started intent is reused twice: to build SettingsActivity and, later, as the request
		// handed back through receiveResult.
		Intent settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
		((ListPreference) settings.findPreference("theme")).setValue("Dark");
		((EditTextPreference) settings.findPreference("ftpServer")).setText("127.0.0.1");
		settings.finish();

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(main);
		assertEquals("Dark", pref.getString("theme", ""));
		assertEquals("127.0.0.1", pref.getString("ftpServer", ""));

		// The result is cancelled and carries no data, so the test expects the theme to apply even
		// without a success code. Idling the main looper runs any posted tasks before the theme is
		// read.
		shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.style.Black, controller.get().getThemeResId());
	}
}
