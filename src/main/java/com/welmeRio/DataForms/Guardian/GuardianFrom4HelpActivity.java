package com.welmeRio.DataForms.Guardian;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.welmeRio.R;

/**
 * Help page for the dimensions page (page 4) of the Guardian form. Tapping the image closes it.
 */
public class GuardianFrom4HelpActivity extends Activity {
	// The illustration screens reuse this one with their own layout and image.
	protected int layoutId = R.layout.activity_guardian_from4_help;
	/**
	 * The image id must exist in the chosen layout. If it does not, findViewById returns null and
	 * setting the click listener fails.
	 */
	protected int imageId = R.id.imageViewGuardian4Help;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The theme is set before setContentView so that the views are inflated with it. A value
		// other than Light or Dark leaves the theme unchanged.
		if (pref.getString("theme", "Light").compareTo("Light")==0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark")==0)
			setTheme(R.style.Black);
		
		setContentView(layoutId);
		ImageView image1 = (ImageView)findViewById(imageId);
		image1.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	finish();
				}
		});
	}
}
