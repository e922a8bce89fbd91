/*
 * Shows a single static layout whose light or dark styling comes from the shared "theme"
 * preference.
 */
package com.welmeRio.Types;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welmeRio.R;

public class TlsoExteriorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // A missing key reads as "Light"; values other than exactly "Light" or "Dark" leave the
        // default theme.
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
            setTheme(R.style.AppTheme);

        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
            setTheme(R.style.Black);

        // Placed after setTheme, since views inflated earlier would keep the old style.
        setContentView(R.layout.activity_tlso_exterior);
    }
}
