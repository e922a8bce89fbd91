/*
 * Second page of the Fast flow. The user taps one of nine landmark buttons, and the chosen
 * FastData.Height is written into the shared static Data.fastData. Control then moves straight on
 * to Fast3Activity. The intent carries no extras, so pages after this one can only see the choice
 * through Data.fastData. Once this page has handed off, it removes itself. Fast3 onward then
 * answer to Fast1Activity, which started this page for a result.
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
 * Class for the second data entry page of the Fast session. Asks the user for the height of a measurement.
 */
public class Fast2Activity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set theme
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
    	// The theme must be set before setContentView inflates the layout. A stored value other
    	// than Light or Dark matches neither test and leaves the activity's default theme in
    	// place.
    	if (pref.getString("theme", "Light").compareTo("Light") == 0)
    		this.setTheme(R.style.AppTheme);
    	if (pref.getString("theme", "Light").compareTo("Dark") == 0)
    		this.setTheme(R.style.Black);
		
		// Inflate UI
		setContentView(R.layout.activity_fast2);
		
		// Get Buttons and register Onclick listeners
		SetButtonListeners();
	}
	
	/**
	 * Each button is bound to exactly one handler. Every handler follows the same two steps: store
	 * a height, then call Next.
	 */
	private void SetButtonListeners() {
		Button acromionButton = (Button) findViewById(R.id.buttonFast2Acromion);
		acromionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Acromion();
			}
		});
		Button sternalNotchButton = (Button) findViewById(R.id.buttonFast2SternalNotch);
		sternalNotchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SternalNotch();
			}
		});
		Button axillaButton = (Button) findViewById(R.id.buttonFast2Axilla);
		axillaButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Axilla();
			}
		});
		Button nippleLineButton = (Button) findViewById(R.id.buttonFast2NippleLine);
		nippleLineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NippleLine();
			}
		});
		Button xyphoidButton = (Button) findViewById(R.id.buttonFast2Xyphoid);
		xyphoidButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Xyphoid();
			}
		});
		Button waistButton = (Button) findViewById(R.id.buttonFast2Waist);
		waistButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Waist();
			}
		});
		Button asisButton = (Button) findViewById(R.id.buttonFast2Asis);
		asisButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Asis();
			}
		});
		Button pubisButton = (Button) findViewById(R.id.buttonFast2Pubis);
		pubisButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Pubis();
			}
		});
		Button trochanterButton = (Button) findViewById(R.id.buttonFast2Trochanter);
		trochanterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Trochanter();
			}
		});
	}
		
	private void Acromion() {
		// The height is stored before Next runs. Fast3 starts immediately and gets nothing in its
		// intent, so the value must already be in Data.fastData.
		Data.fastData.setCurrentHeight(FastData.Height.Acromion);
		Next();
	}
	
	private void SternalNotch() {
		Data.fastData.setCurrentHeight(FastData.Height.SternalNotch);
		Next();
	}
	
	private void Axilla() {
		Data.fastData.setCurrentHeight(FastData.Height.Axilla);
		Next();
	}
	
	private void NippleLine() {
		Data.fastData.setCurrentHeight(FastData.Height.NippleLine);
		Next();
	}
	
	private void Xyphoid() {
		Data.fastData.setCurrentHeight(FastData.Height.Xyphoid);
		Next();
	}
	
	private void Waist() {
		Data.fastData.setCurrentHeight(FastData.Height.Waist);
		Next();
	}
	
	private void Asis() {
		// The Asis button maps to the constant spelled ASIS in FastData.Height.
		Data.fastData.setCurrentHeight(FastData.Height.ASIS);
		Next();
	}
	
	private void Pubis() {
		Data.fastData.setCurrentHeight(FastData.Height.Pubis);
		Next();
	}

	private void Trochanter() {
		Data.fastData.setCurrentHeight(FastData.Height.Trochanter);
		Next();
	}

	private void Next() {
		// Start next activity; it takes over this page's caller, so its result reaches Fast1
		Intent intent = new Intent(this, Fast3Activity.class);
		// Android allows this flag only with plain startActivity and rejects it when combined with
		// startActivityForResult. That is why a result is not requested here.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		// Finishing here drops this page from the back stack, so Back on Fast3 returns directly to
		// Fast1. Fast1 then gets RESULT_CANCELED and keeps its fields, because its
		// onActivityResult only closes on RESULT_OK.
		finish();
	}
}
