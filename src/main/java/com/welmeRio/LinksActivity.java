package com.welmeRio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows a screen of link texts with a back button, applying the saved theme before the layout is
 * inflated.
 */
public class LinksActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme); 
	    if (pref.getString("theme", "Light").compareTo("Dark")  == 0)
	    	setTheme(R.style.Black); 

		setContentView(R.layout.activity_links);
		
		TextView orderFormsText = (TextView)findViewById(R.id.textViewLinksOrderForms);
		// LinkMovementMethod makes the links inside these texts respond to taps; without it they
		// are displayed but do not open.
		orderFormsText.setMovementMethod(LinkMovementMethod.getInstance());
		
		TextView sizeFormsText = (TextView)findViewById(R.id.textViewLinksSizeForms);
		sizeFormsText.setMovementMethod(LinkMovementMethod.getInstance());
		
		Button backButton = (Button)findViewById(R.id.buttonLinksBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen and returns to the one that started it.
				finish();				
			}
		});
		
	}

	
}
