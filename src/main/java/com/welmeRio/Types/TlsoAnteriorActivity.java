/*
 * Displays one fixed layout, themed light or dark according to the stored "theme" preference.
 */
package com.welmeRio.Types;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welmeRio.R;

public class TlsoAnteriorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // An absent "theme" key counts as "Light"; the match is case-sensitive, so other values
        // keep the activity's default theme.
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
            setTheme(R.style.AppTheme);

        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
            setTheme(R.style.Black);

        // Must follow setTheme so the inflated views use the chosen style.
        setContentView(R.layout.activity_tlso_anterior);
    }
}
