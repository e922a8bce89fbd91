package com.welmeRio.DataForms.Fast;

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

/**
 * Class for the first data entry page of the Fast session. Asks the user for basic session data.
 */
public class Fast1Activity extends Activity {

	/**
	 * Request code Fast1 uses when starting Fast2. onActivityResult checks it to close this page
	 * once the later pages report success.
	 */
	static int FORM2_REQUEST = 5000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set theme
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
    	// The theme must be set before setContentView, or the inflated views keep the default
    	// theme. Any value other than "Light" or "Dark" leaves the manifest theme.
    	if (pref.getString("theme", "Light").compareTo("Light") == 0)
    		this.setTheme(R.style.AppTheme);
    	if (pref.getString("theme", "Light").compareTo("Dark") == 0)
    		this.setTheme(R.style.Black);
		
		// Inflate UI
		setContentView(R.layout.activity_fast1);
		
		// Get Buttons and register Onclick listeners
		SetButtonListeners();
		
		// Fill in data that's already in there
		GetData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		// Only a successful result, which Fast2 to Fast4 pass on from Fast5, closes this page. Any
		// other result code leaves the user on this form with its fields intact.
		if (requestCode == FORM2_REQUEST && resultCode == RESULT_OK)
			Close();
	}
	
	/**
	 * Reports success to the caller, so a page that started this one with startActivityForResult
	 * can also close.
	 */
	private void Close() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
		
	private void SetButtonListeners() {
		Button backButton = (Button) findViewById(R.id.buttonFast1Back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		Button nextButton = (Button) findViewById(R.id.buttonFast1Next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Next();
			}
		});
	}
	
	private void Back() {
		finish();
	}
	
	/**
	 * Assigns a session folder, stores the form, opens Fast2, then writes the session XML. The
	 * folder is assigned only while Data.fastData.folder is unset, so returning here in the same
	 * session reuses the same folder and counter value.
	 */
	private void Next() {
		
		// Create a folder for the session if none was assigned yet
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		if (Data.fastData.folder == ""){
			// Get current number of session
			int number = Integer.parseInt(pref.getString("current_number", "0"));
			// For example, path "/sdcard/app", user_ID "u7" and number 3 give "/sdcard/app/u7_3".
			Data.fastData.folder = pref.getString("path", "") + File.separator + pref.getString("user_ID", "") + "_" + String.valueOf(number);
			
			// Create folder for this session
			Parameters.CreateAppDir(Data.fastData.folder);
			
			// Save new current number
			SharedPreferences.Editor editor = pref.edit();
			// Advances the counter only after the folder is made, so the next session gets the
			// next number. commit() writes synchronously.
			editor.putString("current_number", String.valueOf(number + 1));
			editor.commit();
		}
		
		// Save data
		SetData();
		
		Intent intent = new Intent(this, Fast2Activity.class);
		// startActivityForResult returns at once, so the XML write below runs while Fast2 is being
		// launched.
		startActivityForResult(intent, FORM2_REQUEST);
		
		// Write session data as XML
		String TAG = "xml";
		try {
			// Write failures are only logged, and the user still moves on to Fast2.
			Data.fastData.ToFile();
		}
		catch (IllegalArgumentException e) {
			Log.d(TAG, "" + e.getMessage());
		}
		catch (IllegalStateException e) {
			Log.d(TAG, "" + e.getMessage());
		}
		catch (IOException e) {
			Log.d(TAG, "" + e.getMessage());
		}
	}
	
	/**
	 * Copies the three text fields into the shared session object that later pages and ToFile
	 * read.
	 */
	private void SetData() {
		Data.fastData.setFirstName(((EditText) findViewById(R.id.editTextFast1FirstName)).getText().toString());
		Data.fastData.setLastName(((EditText) findViewById(R.id.editTextFast1LastName)).getText().toString());
		Data.fastData.setDiagnosis(((EditText) findViewById(R.id.editTextFast1Diagnose)).getText().toString());

		// Use the name as search key only if one was specified
		if (Data.fastData.getFirstName().length() > 0 || Data.fastData.getLastName().length() > 0)
			Data.fastData.searchKey = Data.fastData.getLastName() + " " + Data.fastData.getFirstName();
	}
	
	/**
	 * Refills the form from the shared session object, so reopening the page shows what was
	 * entered before.
	 */
	private void GetData() {
		((EditText) findViewById(R.id.editTextFast1FirstName)).setText(Data.fastData.getFirstName());
		((EditText) findViewById(R.id.editTextFast1LastName)).setText(Data.fastData.getLastName());
		((EditText) findViewById(R.id.editTextFast1Diagnose)).setText(Data.fastData.getDiagnosis());
	}
}
