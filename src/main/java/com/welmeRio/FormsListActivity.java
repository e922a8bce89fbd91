/*
 * Shows the list of form types and launches the one the user picks. Each form button's handler
 * first puts a new, empty record object into the matching static slot of Data, then starts that
 * form's first activity with its own request code. The saved theme is read from the default shared
 * preferences and applied before the layout is inflated.
 */
package com.welmeRio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.welmeRio.DataForms.CustomRigid.CustomRigid1Activity;
import com.welmeRio.DataForms.CustomRigid.CustomRigidData;
import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.Fast.Fast1Activity;
import com.welmeRio.DataForms.Fast.FastData;
import com.welmeRio.DataForms.Guardian.GuardianData;
import com.welmeRio.DataForms.Guardian.GuardianForm1Activity;
import com.welmeRio.DataForms.Simple.SimpleData;
import com.welmeRio.DataForms.Simple.SimpleForm1Activity;

public class FormsListActivity extends ActionBarActivity {

	/**
	 * Request codes sent with each form launch, one distinct value per form type.
	 */
	static int NEW_SIMPLE = 5000;
	static int NEW_GUARDIAN = 5001;
	static int NEW_CUSTOMRIGID = 5002;
	static int NEW_FAST = 5003;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// setTheme must run before setContentView to affect the inflated views; a stored value
		// other than Light or Dark applies neither style.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme); 
	    if (pref.getString("theme", "Light").compareTo("Dark")  == 0)
	    	setTheme(R.style.Black); 
		
		setContentView(R.layout.activity_forms_list);
		
		// Must come after setContentView, because the listeners attach to buttons looked up in
		// that layout.
		SetButtonListeners();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.forms_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here without opening anything; other items fall
			// through to the default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Wires five buttons: Back closes this screen, and each of the other four calls the launcher
	 * for one form type.
	 */
	private void SetButtonListeners()
	{
		Button backButton = (Button)findViewById(R.id.buttonFormsListBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Back();
				
			}
		});
		
		Button simpleButton = (Button)findViewById(R.id.buttonFormsListSimple1);
		simpleButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Simple1();
				
			}
		});
		
		Button guardianButton = (Button) findViewById(R.id.buttonFormsListGuardian);
		guardianButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Guardian();
				
			}
		});
		
		Button customRigidButton = (Button) findViewById(R.id.buttonFormListCustomRigid);
		customRigidButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomRigid();
				
			}
		});
		
		Button fastButton = (Button) findViewById(R.id.buttonFormListFast);
		fastButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fast();
				
			}
		});		
		
		
	}
	
	
	
	private void Simple1()
	{
		// Discards any earlier simple-form record by placing a new SimpleData in the shared static
		// slot before the form starts.
		Data.simpleData = new SimpleData();
		Intent intent = new Intent(this, SimpleForm1Activity.class);
		startActivityForResult(intent, NEW_SIMPLE);
		
	}

	private void Back()
	{
		// Returns to whichever screen started this list, which is Main in the flow shown here.
		finish();
	}
	
	private void Guardian()
	{
		// Same pattern as Simple1: reset the guardian slot in Data, then launch the guardian form.
		Data.guardianData = new GuardianData();
		Intent intent = new Intent(this, GuardianForm1Activity.class);
		startActivityForResult(intent, NEW_GUARDIAN);
		
	}
	
	private void CustomRigid()
	{
		// Resets the custom rigid slot in Data before its first form activity starts.
		Data.customRigidData = new CustomRigidData();
		Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, NEW_CUSTOMRIGID);
	}

	private void Fast()
	{
		// Resets the fast slot in Data before its first form activity starts.
		Data.fastData = new FastData();
		Intent intent = new Intent(this, Fast1Activity.class);
		startActivityForResult(intent, NEW_FAST);
	}
	
}
