/*
 * Second page of the custom rigid form, for shipping date, facility, address, city, state and zip
 * plus three enum choices of day, carrier and time, all kept in Data.customRigidData. Each spinner
 * lists every value of its CustomRigidData enum, and GetData selects the stored value by looking
 * it up in that spinner's adapter. First, Last and Next copy the fields into the shared data
 * before opening another page for a result; only Next also writes the form file. A RESULT_OK from
 * any page it opened closes this page with RESULT_OK too.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.welmeRio.DataForms.Data;
import com.welmeRio.R;

import java.io.IOException;

public class CustomRigid2Activity extends Activity {

	/**
	 * These codes only need to differ from each other inside this activity; FORM3_REQUEST sharing
	 * 5000 with page one does not clash because each activity receives only the results of its own
	 * launches.
	 */
	static int FORM3_REQUEST = 5000;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	
        if (pref.getString("theme", "Light").compareTo("Light") == 0) {
        	this.setTheme(R.style.AppTheme);
        }
        if (pref.getString("theme", "Light").compareTo("Dark") == 0) {
        	this.setTheme(R.style.Black);
        }
		setContentView(R.layout.activity_custom_rigid2);

		// The adapters hold the enum constants themselves, so SetData can cast getSelectedItem
		// straight back to the enum, and the list order is the enum's declaration order.
		Spinner dropdown = (Spinner)findViewById(R.id.spinnerCustomRigid2ShippingDay);
		ArrayAdapter<CustomRigidData.ShippingDay> spinnerArrayAdapter = new ArrayAdapter<CustomRigidData.ShippingDay>(
		        this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.ShippingDay.values());
		dropdown.setAdapter(spinnerArrayAdapter);
		dropdown = (Spinner)findViewById(R.id.spinnerCustomRigid2ShippingCompany);
		ArrayAdapter<CustomRigidData.ShippingBy> spinnerShippingByAdapter = new ArrayAdapter<CustomRigidData.ShippingBy>(
				this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.ShippingBy.values());
		dropdown.setAdapter(spinnerShippingByAdapter);
		dropdown = (Spinner)findViewById(R.id.spinnerCustomRigid2ShippingTime);
		ArrayAdapter<CustomRigidData.ShippingTime> spinnerShippingTimeAdapter = new ArrayAdapter<CustomRigidData.ShippingTime>(
				this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.ShippingTime.values());
		dropdown.setAdapter(spinnerShippingTimeAdapter);
		
		SetButtonListeners();

		// GetData must follow the adapter setup, since it reads positions from each spinner's
		// adapter.
		GetData();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Cancelled or Back returns keep this page open.
    	if ((requestCode == FORM3_REQUEST || requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST) && resultCode == RESULT_OK){
    		Close();
    	}
	}

	private void Close() {
        Intent intent = new Intent();                                           
        setResult(RESULT_OK, intent);
        finish();
		
	}

	private void SetButtonListeners() {
		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid2Back);    
    	Button1.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Back();
    		}
    	});
    	Button Button2 = (Button) findViewById(R.id.buttonCustomRigid2Next);    
    	Button2.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Next();
    			
    		}
    	});
    	Button Button3 = (Button) findViewById(R.id.ButtonCustomRigid2First);    
    	Button3.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			First();
    			
    		}
    	});
    	Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid2Last);    
    	Button4.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Last();
    			
    		}
    	});
    	

	}
	/**
	 * Opens page one as a new activity on top rather than returning to the one below, so its
	 * RESULT_OK also passes back through this page.
	 */
	private void First() {
		SetData();
    	Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}

	private void Last() {
		SetData();
    	Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}


	/**
	 * Leaves without saving this page's fields or setting a result.
	 */
	private void Back() {
    	finish();
	}
	
	/**
	 * SetData only updates the in-memory data, so Next is the one path on this page that also
	 * rewrites the form file before moving on.
	 */
	private void Next() {
		SetData();
		try {
			Data.customRigidData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", e.getMessage());
		} catch (IOException e) {
			Log.d("xml", e.getMessage());
		}
				
		
    	Intent intent = new Intent(this, CustomRigid3Activity.class);
		startActivityForResult(intent, FORM3_REQUEST);
	}
	
	private void SetData() {
		Data.customRigidData.setShippingDate(
				((EditText) findViewById(R.id.editTextCustomRigid2ShippingDate)).getText().toString());
		Data.customRigidData.setShippingFacility(
				((EditText) findViewById(R.id.editTextCustomRigid2ShippingFacility)).getText().toString());
		Data.customRigidData.setShippingAddress(
				((EditText) findViewById(R.id.editTextCustomRigid2ShippingAddress)).getText().toString());
		Data.customRigidData.setShippingCity(
				((EditText) findViewById(R.id.editTextCustomRigid2ShippingCity)).getText().toString());
		Data.customRigidData.setShippingState(
				((EditText) findViewById(R.id.editTextCustomRigid2ShippingState)).getText().toString());
		Data.customRigidData.setShippingZip(
				((EditText) findViewById(R.id.editTextCustomRigid2ShippingZip)).getText().toString());
		// Each spinner's selected item is the enum constant taken from its adapter.
		Data.customRigidData.setShippingDay(
				(CustomRigidData.ShippingDay)((Spinner) findViewById(R.id.spinnerCustomRigid2ShippingDay)).getSelectedItem());
		Data.customRigidData.setShippingBy(
				(CustomRigidData.ShippingBy)((Spinner) findViewById(R.id.spinnerCustomRigid2ShippingCompany)).getSelectedItem());
		Data.customRigidData.setShippingTime(
				(CustomRigidData.ShippingTime)((Spinner) findViewById(R.id.spinnerCustomRigid2ShippingTime)).getSelectedItem());
						
	}
	private void GetData() {
		((EditText) findViewById(R.id.editTextCustomRigid2ShippingDate)).setText(
				Data.customRigidData.getShippingDate());
		((EditText) findViewById(R.id.editTextCustomRigid2ShippingFacility)).setText(
				Data.customRigidData.getShippingFacility());
		((EditText) findViewById(R.id.editTextCustomRigid2ShippingAddress)).setText(
				Data.customRigidData.getShippingAddress());
		((EditText) findViewById(R.id.editTextCustomRigid2ShippingCity)).setText(
				Data.customRigidData.getShippingCity());
		((EditText) findViewById(R.id.editTextCustomRigid2ShippingState)).setText(
				Data.customRigidData.getShippingState());
		((EditText) findViewById(R.id.editTextCustomRigid2ShippingZip)).setText(
				Data.customRigidData.getShippingZip());
		// getPosition finds the stored constant by equality in the adapter's list and its index is
		// passed to setSelection.
		Spinner dropdown = (Spinner)findViewById(R.id.spinnerCustomRigid2ShippingDay);
		dropdown.setSelection(
				((ArrayAdapter)dropdown.getAdapter()).getPosition(
						Data.customRigidData.getShippingDay()));
		dropdown = (Spinner)findViewById(R.id.spinnerCustomRigid2ShippingCompany);
		dropdown.setSelection(
				((ArrayAdapter)dropdown.getAdapter()).getPosition(
						Data.customRigidData.getShippingBy()));
		dropdown = (Spinner)findViewById(R.id.spinnerCustomRigid2ShippingTime);
		dropdown.setSelection(
				((ArrayAdapter)dropdown.getAdapter()).getPosition(
						Data.customRigidData.getShippingTime()));
		
	}
}
