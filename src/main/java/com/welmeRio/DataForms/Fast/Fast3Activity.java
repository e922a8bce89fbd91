/*
 * Third page of the Fast flow, built like the height page. Each of six buttons writes one
 * FastData.Type into the shared Data.fastData as the current measurement type, then hands over to
 * Fast4Activity at once. The height chosen on the previous page stays in the same shared object,
 * so both selections travel together without intent extras. Like the previous page, it forwards
 * its caller's pending result and finishes itself.
 */
package com.welmeRio.DataForms.Fast;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.welmeRio.DataForms.Data;
import com.welmeRio.R;

/**
 * Asks the user for the type of a measurement.
 */
public class Fast3Activity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set theme
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
    	// The theme is applied before setContentView so the inflated views use it. Unknown values
    	// fall through to the default theme.
    	if (pref.getString("theme", "Light").compareTo("Light") == 0)
    		this.setTheme(R.style.AppTheme);
    	if (pref.getString("theme", "Light").compareTo("Dark") == 0)
    		this.setTheme(R.style.Black);
		
		// Inflate UI
		setContentView(R.layout.activity_fast3);
		
		// Get Buttons and register Onclick listeners
		SetButtonListeners();
	}
	
	private void SetButtonListeners() {
		Button mllHeightButton = (Button) findViewById(R.id.buttonFast3MLLHeight);
		mllHeightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MLLHeight();
			}
		});
		Button mlrHeightButton = (Button) findViewById(R.id.buttonFast3MLRHeight);
		mlrHeightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MLRHeight();
			}
		});
		Button apHeightButton = (Button) findViewById(R.id.buttonFast3APHeight);
		apHeightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				APHeight();
			}
		});
		Button circumferenceButton = (Button) findViewById(R.id.buttonFast3Circumference);
		circumferenceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Circumference();
			}
		});
		Button apWidthButton = (Button) findViewById(R.id.buttonFast3APWidth);
		apWidthButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				APWidth();
			}
		});
		Button llWidthButton = (Button) findViewById(R.id.buttonFast3LLWidth);
		llWidthButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LLWidth();
			}
		});
	}

	private void MLLHeight() {
		// The type is stored before Next starts Fast4, because the intent carries no extras.
		Data.fastData.setCurrentType(FastData.Type.MLLHeight);
		Next();
	}
	
	private void MLRHeight() {
		Data.fastData.setCurrentType(FastData.Type.MLRHeight);
		Next();
	}
	
	private void APHeight() {
		Data.fastData.setCurrentType(FastData.Type.APHeight);
		Next();
	}

	private void Circumference() {
		Data.fastData.setCurrentType(FastData.Type.Circumference);
		Next();
	}

	private void APWidth() {
		Data.fastData.setCurrentType(FastData.Type.APWidth);
		Next();
	}
	
	private void LLWidth() {
		Data.fastData.setCurrentType(FastData.Type.LLWidth);
		Next();
	}
	
	private void Next() {
		// Start next activity
		Intent intent = new Intent(this, Fast4Activity.class);
		// Passes on the result request that began in Fast1 and came through the previous page.
		// Whatever Fast4 or the pages after it return lands in Fast1's onActivityResult.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		// Removing this page means Back from Fast4 goes straight to Fast1. To choose a different
		// type, the user goes through height selection again from Fast1.
		finish();		
	}
}
