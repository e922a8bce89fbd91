/*
 * Collects the gender and lordosis for the record held in Data.fastData, showing a picture for the
 * chosen lordosis. Next writes the whole record through ToFile and then opens Fast7Activity for a
 * result. When Fast7 comes back with RESULT_OK, this page finishes with RESULT_OK too, so Fast5
 * and the pages below it can close in turn. Back finishes without any result, leaving Fast5 open.
 */
package com.welmeRio.DataForms.Fast;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.Fast.FastData.Gender;
import com.welmeRio.DataForms.Fast.FastData.Lordosis;
import com.welmeRio.R;

import java.io.IOException;

public class Fast6Activity extends Activity  {
	/**
	 * Request code for Fast7; onActivityResult acts only on this code paired with RESULT_OK.
	 */
	static int FORM7_REQUEST = 5001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
				setTheme(R.style.AppTheme);
		if(pref.getString("theme", "Light").compareTo("Dark") ==0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_fast6);
		
		SetButtonListeners();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result leaves this page open for changes, and pressing Next again runs ToFile
		// again with the updated gender and lordosis.
		if (requestCode == FORM7_REQUEST && resultCode == RESULT_OK)
			Close();
	}
	
	private void SetButtonListeners() {
		Button button;
		
		button = (Button) findViewById(R.id.buttonFast6Back);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6Next);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Next();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6Male);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Gender(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6Female);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Gender(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6LordosisShort);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				LordosisShort();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6LordosisLong);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				LordosisLong();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6LordosisSL);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				LordosisSL();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast6LordosisNeutral);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				LordosisNeutral();
			}
		});
	}
	
	private void Close() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
	
	private void Back() {
		finish();
	}
	
	private void Next() {
		// Write the record with its rows, gender and lordosis before page 7 can send it
		try {
			Data.fastData.ToFile();
		}
		catch (IllegalArgumentException e) {
			Log.d("xml", e.getMessage());
		}
		catch (IllegalStateException e) {
			Log.d("xml", e.getMessage());
		}
		catch (IOException e) {
			Log.d("xml", e.getMessage());
		}
		Intent intent = new Intent(this, Fast7Activity.class);
		startActivityForResult(intent, FORM7_REQUEST);
	}
	
	/**
	 * Decides by the tapped button's label, not its id: "Male" or "Female" sets the gender, and
	 * any other text changes nothing. Unlike the groups in Fast4Activity, no background changes to
	 * mark the choice.
	 */
	private void Gender(View v) {
		if (((Button)v).getText().toString().equals("Male"))
			Data.fastData.setGender(Gender.Male);
		if (((Button)v).getText().toString().equals("Female"))
			Data.fastData.setGender(Gender.Female);
	}

	/**
	 * Each lordosis handler stores its enum value and swaps the picture in imageViewFast6Lordosis,
	 * so the image matches the last lordosis tapped on this page.
	 */
	private void LordosisShort() {
		Data.fastData.setLordosis(Lordosis.Short);
		
		ImageView image = (ImageView) findViewById(R.id.imageViewFast6Lordosis);
		image.setImageResource(R.drawable.lordosis_short);
	}
	
	private void LordosisLong() {
		Data.fastData.setLordosis(Lordosis.Long);
		ImageView image = (ImageView) findViewById(R.id.imageViewFast6Lordosis);
		image.setImageResource(R.drawable.lordosis_long);
	}
	
	private void LordosisSL() {
		// The SL button maps to Lordosis.SLContour and the lordosis_sl picture.
		Data.fastData.setLordosis(Lordosis.SLContour);
		
		ImageView image = (ImageView) findViewById(R.id.imageViewFast6Lordosis);
		image.setImageResource(R.drawable.lordosis_sl);
	}
	
	private void LordosisNeutral() {
		Data.fastData.setLordosis(Lordosis.Neutral);
		
		ImageView image = (ImageView) findViewById(R.id.imageViewFast6Lordosis);
		image.setImageResource(R.drawable.lordosis_neutral);
	}
}
