/*
 * Collects the shipping section of the guardian form and is the second screen in the chain. It
 * reads and writes the same static record, Data.guardianData, as the first screen. The shipping
 * method is chosen from a spinner listing every ShipVia value. Next copies the fields into the
 * record, writes it to file and opens the third screen for a result. A success from that screen
 * closes this one with success in turn, while Back finishes with no result. Unlike the first
 * screen, it never assigns the output folder and leaves it as already set.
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

public class GuardianForm2Activity 
	extends
		ActionBarActivity 
{
	/**
	 * Request code for opening the third screen; onActivityResult checks it before closing.
	 */
	static int FORM3_REQUEST = 5000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Applied before setContentView so the layout is inflated with it; any other stored value
		// keeps the manifest theme.
		if(pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		if(pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);
		setContentView(R.layout.activity_guardian_form2);
		
		// Setup spinner
		Spinner shipVia = (Spinner)findViewById(R.id.spinnerGuardian2ShippingVia);
		// Each enum constant becomes one entry, shown by its toString; the adapter must be set
		// before GetData, which casts it to find the stored value's position.
		shipVia.setAdapter(new ArrayAdapter<Parameters.ShipVia>(this, R.layout.support_simple_spinner_dropdown_item, Parameters.ShipVia.values())); 
		
		SetButtonListeners();
		GetData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guardian_form2, menu);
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
		// Closes only on success from the third screen, passing the success further back.
		if(requestCode == FORM3_REQUEST && resultCode == RESULT_OK)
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
		Button backButton = (Button)findViewById(R.id.buttonGuardian2Back);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		Button nextButton = (Button)findViewById(R.id.buttonGuardian2Next);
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
		// No result is set, so the first screen sees a cancel and stays open.
		finish();
	}
	private void Next()
	{
		// Save Data
		SetData();
		// Failed writes are logged and skipped; navigation continues regardless.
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
		Intent intent = new Intent(this, GuardianForm3Activity.class);
		startActivityForResult(intent, FORM3_REQUEST);
	}
	
	private void SetData()
	{
		Data.guardianData.setShippingDate(((EditText)findViewById(R.id.editTextGuardian2ShippingDate)).getText().toString());
		Data.guardianData.setShippingFacility(((EditText)findViewById(R.id.editTextGuardian2ShippingFacility)).getText().toString());
		Data.guardianData.setShippingAddress(((EditText)findViewById(R.id.editTextGuardian2ShippingAddress)).getText().toString());
		Data.guardianData.setShippingCity(((EditText)findViewById(R.id.editTextGuardian2ShippingCity)).getText().toString());
		Data.guardianData.setShippingState(((EditText)findViewById(R.id.editTextGuardian2ShippingState)).getText().toString());
		Data.guardianData.setShippingZip(((EditText)findViewById(R.id.editTextGuardian2ShippingZip)).getText().toString());
		// The spinner holds ShipVia constants, so the selected item is cast straight back to that
		// type.
		Data.guardianData.setShippingVia((Parameters.ShipVia)((Spinner)findViewById(R.id.spinnerGuardian2ShippingVia)).getSelectedItem());
	}
	private void GetData()
	{
		((EditText)findViewById(R.id.editTextGuardian2ShippingDate)).setText(Data.guardianData.getShippingDate());
		((EditText)findViewById(R.id.editTextGuardian2ShippingFacility)).setText(Data.guardianData.getShippingFacility());
		((EditText)findViewById(R.id.editTextGuardian2ShippingAddress)).setText(Data.guardianData.getShippingAddress());
		((EditText)findViewById(R.id.editTextGuardian2ShippingCity)).setText(Data.guardianData.getShippingCity());
		((EditText)findViewById(R.id.editTextGuardian2ShippingState)).setText(Data.guardianData.getShippingState());
		((EditText)findViewById(R.id.editTextGuardian2ShippingZip)).setText(Data.guardianData.getShippingZip());
		
		Spinner shipVia = (Spinner)findViewById(R.id.spinnerGuardian2ShippingVia);
		// getPosition finds the stored ShipVia in the adapter by equality; a value not in the list
		// yields -1.
		shipVia.setSelection(((ArrayAdapter<Parameters.ShipVia>)shipVia.getAdapter()).getPosition(Data.guardianData.getShippingVia()));
	}
}
