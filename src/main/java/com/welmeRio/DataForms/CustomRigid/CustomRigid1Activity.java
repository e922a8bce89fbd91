/*
 * First page of the custom rigid form, for the order date, facility, phone and PO fields held in
 * the shared Data.customRigidData. On moving forward it gives the form its own numbered folder
 * once, copies the fields in and writes the form file. Next opens page two and Last jumps to the
 * final page; when either comes back with RESULT_OK this page closes too with RESULT_OK, so one
 * Close on the last page unwinds every page.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmeRio.DataForms.Data;
import com.welmeRio.Parameters;
import com.welmeRio.R;

import java.io.File;
import java.io.IOException;

public class CustomRigid1Activity extends Activity {

	/**
	 * FORM2_REQUEST and FORM11_REQUEST mark the launches whose RESULT_OK closes this page.
	 */
	static int FORM2_REQUEST = 5000;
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
		setContentView(R.layout.activity_custom_rigid1);
		SetButtonListeners();
		
		GetData();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Cancelled or Back returns leave this page open for more edits.
    	if ((requestCode == FORM2_REQUEST || requestCode == FORM11_REQUEST) && resultCode == RESULT_OK){
    		Close();
    	}

	}

	private void Close() {
        Intent intent = new Intent();                                           
        setResult(RESULT_OK, intent);
        finish();
		
	}

	private void SetButtonListeners() {
		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid1Back);    
    	Button1.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Back();
    		}
    	});
    	Button Button2 = (Button) findViewById(R.id.buttonCustomRigid1Next);    
    	Button2.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Next();
    			
    		}
    	});
    	// Already on the first page, so the First button has no action here.
    	Button Button3 = (Button) findViewById(R.id.ButtonCustomRigid1First);    
    	Button3.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			
    		}
    	});
    	Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid1Last);    
    	Button4.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Last();
    		}
    	});

	}
	/**
	 * Leaves without saving the fields or setting a result.
	 */
	private void Back() {
    	finish();
	}
	
	private void Next() {
		SetData();
    	Intent intent = new Intent(this, CustomRigid2Activity.class);
		startActivityForResult(intent, FORM2_REQUEST);
	}
	private void Last() {
		SetData();
    	Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}

	
	
	private void SetData() {
	     SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

		// Only a form with no folder yet gets one, so coming back here from later pages keeps the
		// same folder.
		if (Data.customRigidData.folder == "") {

	        // The folder is path/userID_number: with path "/f", user_ID "7" and current_number "3"
	        // it becomes "/f/7_3", and current_number is stored as "4" for the next form; a
	        // non-numeric current_number makes parseInt throw.
	        int number = Integer.parseInt(pref.getString("current_number", "0"));
	       	
			// set current unique id for form
	        Data.customRigidData.folder = pref.getString("path", "") + File.separator + pref.getString("user_ID", "") + "_" + String.valueOf(number);
	        Parameters.CreateAppDir(Data.customRigidData.folder);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("current_number", String.valueOf(number + 1));
			// commit writes the new counter synchronously, before this form moves on.
			editor.commit();
		}
		
		Data.customRigidData.setOrderDate(
				((EditText) findViewById(R.id.editTextCustomRigid1OrderDate)).getText().toString());
		
		Data.customRigidData.setOrderFacility(
				((EditText) findViewById(R.id.editTextCustomRigid1Practioner)).getText().toString());

		Data.customRigidData.setOrderPhone(
				((EditText) findViewById(R.id.EditTextCustomRigid1OrderPhone)).getText().toString());
		Data.customRigidData.setOrderPO(
				((EditText) findViewById(R.id.EditTextCustomRigid1OrderPO)).getText().toString());
		
		
		try {
			Data.customRigidData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", e.getMessage());
		} catch (IOException e) {
			Log.d("xml", e.getMessage());
		}
				
		
	}
	private void GetData() {
		((EditText) findViewById(R.id.editTextCustomRigid1OrderDate)).setText(
				Data.customRigidData.getOrderDate());
		((EditText) findViewById(R.id.editTextCustomRigid1Practioner)).setText(
				Data.customRigidData.getOrderFacility());
		((EditText) findViewById(R.id.EditTextCustomRigid1OrderPhone)).setText(
				Data.customRigidData.getOrderPhone());
		((EditText) findViewById(R.id.EditTextCustomRigid1OrderPO)).setText(
				Data.customRigidData.getOrderPO());
		
	}
	
}
