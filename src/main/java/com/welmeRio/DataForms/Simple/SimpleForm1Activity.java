/*
 * Collects first name, last name and diagnosis into the shared Data.simpleData record and then
 * opens SimpleForm3Activity. The theme is picked from preferences before the layout is inflated,
 * and the fields are refilled from the shared record, so returning here shows earlier entries. On
 * the first advance for a record, Next assigns it a numbered folder and increments the
 * "current_number" preference. A RESULT_OK coming back from a launched form makes this activity
 * finish with RESULT_OK as well, so a close in a later form unwinds through this one.
 */
package com.welmeRio.DataForms.Simple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmeRio.DataForms.Data;
import com.welmeRio.Parameters;
import com.welmeRio.R;

import java.io.File;
import java.io.IOException;

public class SimpleForm1Activity extends ActionBarActivity  {
	/**
	 * Request codes for startActivityForResult; onActivityResult handles a result for either code
	 * the same way.
	 */
	static int FORM2_REQUEST = 5000;
	static int FORM3_REQUEST = 5001;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The theme must be set before setContentView so the inflated views use it; a value other
		// than "Light" or "Dark" leaves the default theme in place.
		if (pref.getString("theme", "Light").compareTo("Light") == 0) setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark") == 0) setTheme(R.style.Black);
		setContentView(R.layout.activity_simple_form1);
		SetButtonListeners();
		GetData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.simple_form1, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only RESULT_OK is passed on; a later form that just finishes leaves RESULT_CANCELED, so
		// this form stays open.
		if ((requestCode == FORM2_REQUEST) || (requestCode == FORM3_REQUEST))
		{
			if (resultCode == RESULT_OK)
			{
				Close();
			}
		}
	}
	private void Close()
	{
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);		
		finish();
	
	}
	private void SetButtonListeners() {
		Button Button1 = (Button) findViewById(R.id.buttonSimple1Back);
		Button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		Button Button2 = (Button) findViewById(R.id.buttonSimple1Next);
		Button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Next();
			}
		});
		
	}
	private void Next()
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The folder is assigned only once per record, so going back and pressing Next again
		// reuses it and does not consume another number.
		if (Data.simpleData.folder == "") 
		{
			//create legal dir for images
			int number = Integer.parseInt(pref.getString("current_number", "0"));
			// Example: path "/x", user_ID "7" and current_number "3" give the folder "/x/7_3", and
			// the stored counter becomes "4".
			Data.simpleData.folder = pref.getString("path", "") + File.separator + pref.getString("user_ID", "") + "_" + String.valueOf(number);
			Parameters.CreateAppDir(Data.simpleData.folder);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("current_number", String.valueOf(number+1)); 
			editor.commit();
		}
		// SetData runs before ToFile so the file gets the field values currently on screen; a save
		// error is only logged and the next form opens anyway.
		SetData();
		try {
			Data.simpleData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", e.getMessage());
		} catch (IOException e) {
			Log.d("xml", e.getMessage());
		}
		Intent intent = new Intent(this,SimpleForm3Activity.class);
		startActivityForResult(intent, FORM3_REQUEST);
	}
	private void Back() {
		// No result is set and SetData is not called, so text typed here is not copied into the
		// shared record.
		finish();
	}
	private void SetData()
	{
		Data.simpleData.setFirstName(((EditText) findViewById(R.id.editTextFirstName)).getText().toString());
		Data.simpleData.setLastName(((EditText) findViewById(R.id.editTextLastName)).getText().toString());
		Data.simpleData.setDiagnose(((EditText) findViewById(R.id.editTextDiagnose)).getText().toString());
		//set search key
		if ((Data.simpleData.getFirstName().length() > 0) || (Data.simpleData.getLastName().length() > 0))
		{
			// Example: first name "Ann" and last name "Lee" give "Lee Ann". When both names are
			// empty, the earlier search key is kept.
			Data.simpleData.searchKey = Data.simpleData.getLastName() + " " + Data.simpleData.getFirstName();
		}
		
	}
	private void GetData()
	{
		((EditText) findViewById(R.id.editTextFirstName)).setText(Data.simpleData.getFirstName());
		((EditText) findViewById(R.id.editTextLastName)).setText(Data.simpleData.getLastName());
		((EditText) findViewById(R.id.editTextDiagnose)).setText(Data.simpleData.getDiagnose());
	}

}
