/*
 * Help screen that shows one image in the theme chosen in shared preferences; tapping the image
 * finishes the activity and returns to whatever opened it.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.welmeRio.R;

public class CustomRigid8HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The theme is applied before setContentView, and values other than Light or Dark leave
		// the default theme.
		if (pref.getString("theme","Light").compareTo("Light") == 0){
			setTheme(R.style.AppTheme);
		}
		if (pref.getString("theme", "Light").compareTo("Dark") == 0){
			setTheme(R.style.Black);
		}
		
		setContentView(R.layout.activity_custom_rigid8_help);
		
		ImageView image1 = (ImageView) findViewById(R.id.imageViewCustomRigid8Help);
		image1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
