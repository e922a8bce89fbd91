/*
 * Displays a single fixed screen, applying a light or dark style from the "theme" preference.
 */
package com.welmeRio.Types;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welmeRio.R;

public class TypesLateralActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Defaults to "Light" when the key is absent; values matching neither string leave the
        // default theme.
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
            setTheme(R.style.AppTheme);

        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
            setTheme(R.style.Black);

        // Comes after setTheme so the inflated views reflect the selected style.
        setContentView(R.layout.activity_types_lateral);
    }
}
