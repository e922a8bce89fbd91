package com.welmeRio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings opened from Main's menu. It edits, as strings, the preferences the app reads: theme,
 * path, user_ID, practioner and the ftp server, username and password.
 */
public class SettingsActivity extends PreferenceActivity {

	/**
	 * addPreferencesFromResource is deprecated on PreferenceActivity, so its warning is silenced.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		// The theme is chosen before addPreferencesFromResource builds the screen. A value other
		// than Light or Dark leaves the default theme.
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme); 
	    if (pref.getString("theme", "Light").compareTo("Dark")  == 0)
	    	setTheme(R.style.Black); 

		addPreferencesFromResource(R.xml.preferences);
	}
}
