/*
 * Displays one layout, choosing a light or dark style from the "theme" preference before inflating
 * it.
 */
package com.welmeRio.Types;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welmeRio.R;

public class TlsoLaminateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Both checks compare exactly and case-sensitively; with no stored value the default
        // "Light" applies.
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
            setTheme(R.style.AppTheme);

        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
            setTheme(R.style.Black);

        // Inflation comes last so the theme set above takes effect.
        setContentView(R.layout.activity_tlso_laminate);
    }
}
