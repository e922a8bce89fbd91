/*
 * Shows a help screen in the theme chosen by the "theme" preference and closes it when its image
 * is tapped.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.welmeRio.R;

public class CustomRigid10HelpActivity extends Activity {

	 		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	
        // The theme is set before setContentView so the layout inflates with it; a value other
        // than "Light" or "Dark" leaves the activity's default theme.
        if (pref.getString("theme", "Light").compareTo("Light") == 0) {
        	this.setTheme(R.style.AppTheme);
        }
        if (pref.getString("theme", "Light").compareTo("Dark") == 0) {
        	this.setTheme(R.style.Black);
        }
		setContentView(R.layout.activity_custom_rigid10_help);
		ImageView image1 = (ImageView) findViewById(R.id.imageViewCustomRigid10Help);
		image1.setOnClickListener(new View.OnClickListener() {
		    
			@Override
			public void onClick(View v) {
		    	finish();
			}
		});
	}
}
