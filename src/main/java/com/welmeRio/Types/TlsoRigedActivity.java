/*
 * Shows one fixed screen, styled by the "theme" preference as light or dark.
 */
package com.welmeRio.Types;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welmeRio.R;

public class TlsoRigedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // The "Light" fallback covers a missing key; any unmatched value leaves the default theme
        // untouched.
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
            setTheme(R.style.AppTheme);

        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
            setTheme(R.style.Black);

        // Called only after setTheme, otherwise the views would inflate without the chosen style.
        setContentView(R.layout.activity_tlso_riged);
    }
}
