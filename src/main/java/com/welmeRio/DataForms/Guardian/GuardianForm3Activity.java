/*
 * Collects the patient section of the guardian form and is the third screen in the chain. It
 * shares the static record Data.guardianData with the other screens. Gender is picked from a
 * spinner listing every Gender value. Next copies the fields into the record, sets its search key
 * from the patient name, writes the record to file and opens the fourth screen for a result. A
 * success from there closes this screen with success, which cascades back through the earlier
 * screens.
 */
package com.welmeRio.DataForms.Guardian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.welmeRio.DataForms.Data;
import com.welmeRio.Parameters;
import com.welmeRio.R;

import java.io.IOException;

public class GuardianForm3Activity 
	extends
		ActionBarActivity 
{
	/**
	 * Request code for the fourth screen, matched in onActivityResult.
	 */
	static int FORM4_REQUEST = 5000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Must run before setContentView; a theme value other than Light or Dark applies no style
		// here.
		if(pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		if(pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);
		setContentView(R.layout.activity_guardian_form3);
		
		// Setup spinner
		Spinner gender = (Spinner)findViewById(R.id.spinnerGuardian3Gender);
		// Set up before GetData, which reads this adapter to position the saved gender.
		gender.setAdapter(new ArrayAdapter<Parameters.Gender>(this, R.layout.support_simple_spinner_dropdown_item, Parameters.Gender.values())); 
		
		SetButtonListeners();
		GetData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guardian_form3, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// A success from the fourth screen finishes this one with success; other results leave it
		// open.
		if(requestCode == FORM4_REQUEST && resultCode == RESULT_OK)
			Close();
	}
	
	private void Close()
	{
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
	
	private void SetButtonListeners()
	{
		Button backButton = (Button)findViewById(R.id.buttonGuardian3Back);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		Button nextButton = (Button)findViewById(R.id.buttonGuardian3Next);
		nextButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Next();
			}
		});
	}
	private void Back()
	{
		// Returns to the second screen with no result set, which that screen treats as a cancel.
		finish();
	}
	private void Next()
	{
		// Save Data
		SetData();
		// Exceptions from the write are logged under xml and do not stop the next screen from
		// opening.
		try
		{
			Data.guardianData.ToFile();
		}catch(IllegalArgumentException e)
		{
			Log.d("xml", e.getMessage());
		}
		catch(IllegalStateException e)
		{
			Log.d("xml", e.getMessage());
		}
		catch(IOException e)
		{
			Log.d("xml", e.getMessage());
		}
		
		// Start Next Screen
		Intent intent = new Intent(this, GuardianForm4Activity.class);
		startActivityForResult(intent, FORM4_REQUEST);
	}
	
	private void SetData()
	{
		Data.guardianData.setPatientName(((EditText)findViewById(R.id.editTextGuardian3PatientName)).getText().toString());
		// Age, height and weight are stored as the raw text typed, with no number parsing.
		Data.guardianData.setPatientAge(((EditText)findViewById(R.id.editTextGuardian3PatientAge)).getText().toString());
		Data.guardianData.setPatientHeight(((EditText)findViewById(R.id.editTextGuardian3PatientHeight)).getText().toString());
		Data.guardianData.setPatientWeight(((EditText)findViewById(R.id.editTextGuardian3PatientWeight)).getText().toString());
		Data.guardianData.setPatientDiagnosis(((EditText)findViewById(R.id.editTextGuardian3PatientDiagnosis)).getText().toString());
		Data.guardianData.setPatientOther(((EditText)findViewById(R.id.editTextGuardian3PatientOther)).getText().toString());
		// The spinner's items are Gender constants, so the cast matches what the adapter holds;
		// after this, a non-empty patient name becomes the search key, while an empty one leaves
		// the previous key unchanged.
		Data.guardianData.setPatientGender((Parameters.Gender)((Spinner)findViewById(R.id.spinnerGuardian3Gender)).getSelectedItem());
		
		// set key for save
		if(Data.guardianData.getPatientName().length() > 0)
			Data.guardianData.searchKey = Data.guardianData.getPatientName();
	}
	private void GetData()
	{
		((EditText)findViewById(R.id.editTextGuardian3PatientName)).setText(Data.guardianData.getPatientName());
		((EditText)findViewById(R.id.editTextGuardian3PatientAge)).setText(Data.guardianData.getPatientAge());
		((EditText)findViewById(R.id.editTextGuardian3PatientHeight)).setText(Data.guardianData.getPatientHeight());
		((EditText)findViewById(R.id.editTextGuardian3PatientWeight)).setText(Data.guardianData.getPatientWeight());
		((EditText)findViewById(R.id.editTextGuardian3PatientDiagnosis)).setText(Data.guardianData.getPatientDiagnosis());
		((EditText)findViewById(R.id.editTextGuardian3PatientOther)).setText(Data.guardianData.getPatientOther());
		
		Spinner gender = (Spinner)findViewById(R.id.spinnerGuardian3Gender);
		// getPosition gives the stored gender's index in the adapter, or -1 if it is not listed.
		gender.setSelection(((ArrayAdapter<Parameters.Gender>)gender.getAdapter()).getPosition(Data.guardianData.getPatientGender()));
	}
}
