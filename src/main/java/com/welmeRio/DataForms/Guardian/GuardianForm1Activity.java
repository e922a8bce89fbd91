/*
 * Collects the order section of a guardian form. It is the first of a chain of screens that share
 * one static record, Data.guardianData. On creation it applies the stored theme, wires the Back
 * and Next buttons and fills the fields from that record. Next copies the fields back, assigns a
 * numbered output folder on first use, writes the record to file and opens the second screen for a
 * result. A success from a later screen closes this one with success too, so the chain unwinds,
 * while Back just finishes.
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
import android.widget.Button;
import android.widget.EditText;

import com.welmeRio.DataForms.Data;
import com.welmeRio.Parameters;
import com.welmeRio.R;

import java.io.File;
import java.io.IOException;

public class GuardianForm1Activity 
	extends
		ActionBarActivity 
{
	/**
	 * Request code passed when opening the second screen; onActivityResult acts only on results
	 * that carry it.
	 */
	static int FORM2_REQUEST = 5000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The theme must be set before setContentView to take effect; a stored value other than
		// Light or Dark sets no theme, leaving the one from the manifest.
		if(pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		if(pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);
		setContentView(R.layout.activity_guardian_form1);
		SetButtonListeners();
		// Runs after the layout is inflated because it looks up the views by id; the fields show
		// whatever the shared record already holds.
		GetData();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guardian_form1, menu);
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
		// Only a success from the next screen closes this one; a cancel, such as from its Back
		// button, leaves this screen showing.
		if(requestCode == FORM2_REQUEST && resultCode == RESULT_OK)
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
		Button backButton = (Button)findViewById(R.id.buttonGuardian1Back);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		Button nextButton = (Button)findViewById(R.id.buttonGuardian1Next);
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
		// Finishes without calling setResult, so the caller receives RESULT_CANCELED and stays
		// open.
		finish();
	}
	private void Next()
	{
		// Get preferences
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
				
		// if folder is not created yet            		
		if(Data.guardianData.folder ==  "")
		{
			// The folder name uses the stored counter: with path forms, user_ID u7 and
			// current_number 3 it becomes forms/u7_3 and the counter is saved as 4, so the next
			// new record gets its own folder; a non-numeric counter makes parseInt throw.
			int number = Integer.parseInt(pref.getString("current_number", "0"));
			
			Data.guardianData.folder = pref.getString("path", "")+File.separator+
										pref.getString("user_ID", "") + "_"+
										String.valueOf(number);
					
			Parameters.CreateAppDir(Data.guardianData.folder);
	    			
			SharedPreferences.Editor editor = pref.edit();  
	    	editor.putString("current_number", String.valueOf(number+1));
	    	editor.commit();
		}
		// Save Data
		SetData();
		// Write failures are only logged under the tag xml; the next screen opens even if nothing
		// was saved.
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
		Intent intent = new Intent(this, GuardianForm2Activity.class);
		// Opened for a result so that onActivityResult can close this screen when the chain
		// completes.
		startActivityForResult(intent, FORM2_REQUEST);
	}
	
	private void SetData()
	{
		// Copies each text field into the shared record; GetData reads the same ids back, so the
		// two must list matching fields.
		Data.guardianData.setOrderDate(((EditText)findViewById(R.id.editTextGuardian1OrderDate)).getText().toString());
		Data.guardianData.setOrderPractioner(((EditText)findViewById(R.id.editTextGuardian1Practioner)).getText().toString());
		Data.guardianData.setOrderFacility(((EditText)findViewById(R.id.editTextGuardian1OrderFacility)).getText().toString());
		Data.guardianData.setOrderAddress(((EditText)findViewById(R.id.editTextGuardian1OrderAddress)).getText().toString());
		Data.guardianData.setOrderCity(((EditText)findViewById(R.id.editTextGuardian1OrderCity)).getText().toString());
		Data.guardianData.setOrderState(((EditText)findViewById(R.id.EditTextGuardian1OrderState)).getText().toString());
		Data.guardianData.setOrderZip(((EditText)findViewById(R.id.EditTextGuardian1OrderZip)).getText().toString());
		Data.guardianData.setOrderPhone(((EditText)findViewById(R.id.EditTextGuardian1OrderPhone)).getText().toString());
		Data.guardianData.setOrderPO(((EditText)findViewById(R.id.EditTextGuardian1OrderPO)).getText().toString());
	}
	private void GetData()
	{
		((EditText)findViewById(R.id.editTextGuardian1OrderDate)).setText(Data.guardianData.getOrderDate());
		((EditText)findViewById(R.id.editTextGuardian1Practioner)).setText(Data.guardianData.getOrderPractioner());
		((EditText)findViewById(R.id.editTextGuardian1OrderFacility)).setText(Data.guardianData.getOrderFacility());
		((EditText)findViewById(R.id.editTextGuardian1OrderAddress)).setText(Data.guardianData.getOrderAddress());
		((EditText)findViewById(R.id.editTextGuardian1OrderCity)).setText(Data.guardianData.getOrderCity());
		((EditText)findViewById(R.id.EditTextGuardian1OrderState)).setText(Data.guardianData.getOrderState());
		((EditText)findViewById(R.id.EditTextGuardian1OrderZip)).setText(Data.guardianData.getOrderZip());
		((EditText)findViewById(R.id.EditTextGuardian1OrderPhone)).setText(Data.guardianData.getOrderPhone());
		((EditText)findViewById(R.id.EditTextGuardian1OrderPO)).setText(Data.guardianData.getOrderPO());
	}
}
