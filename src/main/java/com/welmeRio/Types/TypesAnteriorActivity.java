/*
 * Shows one layout, styled light or dark according to the default shared preferences' "theme"
 * entry.
 */
package com.welmeRio.Types;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welmeRio.R;

public class TypesAnteriorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Exact, case-sensitive comparison; a missing key yields "Light", and any other value
        // keeps the default theme.
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
            setTheme(R.style.AppTheme);

        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
            setTheme(R.style.Black);

        // Follows setTheme so the style is in place before views inflate.
        setContentView(R.layout.activity_types_anterior);
    }
}
