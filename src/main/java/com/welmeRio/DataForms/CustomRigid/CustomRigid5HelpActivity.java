/*
 * Shows the help layout opened by CustomRigid5Activity's Help button, using the same theme
 * preference as the form. Tapping the image finishes it, and the caller ignores the cancelled
 * result.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.welmeRio.R;

public class CustomRigid5HelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The theme is set before setContentView so the layout inflates with it; values other than
		// Light or Dark set none.
		if (pref.getString("theme", "Light").compareTo("Light")==0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark")==0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_custom_rigid5_help);
		ImageView image1 = (ImageView)findViewById(R.id.imageViewCustomRigid5Help);
		image1.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	finish();
				}
		});
	}
}
