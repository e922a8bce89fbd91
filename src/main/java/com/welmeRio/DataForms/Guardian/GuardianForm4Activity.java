/*
 * Fourth step of the guardian data entry: seven body-dimension text fields and four enum spinners,
 * all bound to the shared Data.guardianData record. onCreate applies the saved theme, fills each
 * spinner with its enum's constants, wires the buttons, and then loads the stored values into the
 * views with GetData. Next copies the views back into the record with SetData, writes the record
 * with ToFile and opens form 5 for a result. When form 5 reports RESULT_OK, this screen also
 * returns RESULT_OK and finishes, so a close on form 5 passes back through this step. Back
 * finishes without copying the views into the record.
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
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.Guardian.GuardianData.Gender;
import com.welmeRio.DataForms.Guardian.GuardianData.PelvicSize;
import com.welmeRio.DataForms.Guardian.GuardianData.Side;
import com.welmeRio.DataForms.Guardian.GuardianData.ThighCuff;
import com.welmeRio.R;

import java.io.IOException;

public class GuardianForm4Activity extends ActionBarActivity {
	
	/**
	 * Request codes for startActivityForResult; onActivityResult checks only FORM5_REQUEST, so
	 * results from the help and image screens are ignored.
	 */
	static int FORM5_REQUEST = 5000;
	static int FORM4_HELP = 5001;
	static int FORM4_IM1 = 5002;
	static int FORM4_IM2 = 5003;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme has to be chosen before setContentView so the inflated views use it; a missing
		// preference counts as "Light", and any value other than "Light" or "Dark" leaves the
		// activity's default theme.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        if(pref.getString("theme","Light").compareTo("Light")==0){
        	this.setTheme(R.style.AppTheme);
        }
        if(pref.getString("theme","Light").compareTo("Dark")==0){
        	this.setTheme(R.style.Black);
        }
        
		setContentView(R.layout.activity_guardian_form4);
		
		//Setup gender spinner
		Spinner sGender = (Spinner) findViewById(R.id.spinnerGuardian4DimensionGender);
		// Each spinner lists every constant of its enum in declaration order, and GetData later
		// casts these adapters back to ArrayAdapter of that enum to find a stored value's
		// position.
		sGender.setAdapter(new ArrayAdapter<Gender>(this,R.layout.support_simple_spinner_dropdown_item,Gender.values()));

		//Setup pelvic size spinner
		Spinner sPelvicSize = (Spinner) findViewById(R.id.spinnerGuardian4DimensionPelvicSize);
		sPelvicSize.setAdapter(new ArrayAdapter<PelvicSize>(this,R.layout.support_simple_spinner_dropdown_item,PelvicSize.values()));
		
		//Setup thigh cuff spinner
		Spinner sThighCuff = (Spinner) findViewById(R.id.spinnerGuardian4DimensionThighCuff);
		sThighCuff.setAdapter(new ArrayAdapter<ThighCuff>(this,R.layout.support_simple_spinner_dropdown_item,ThighCuff.values()));
		
		//Setup side spinner
		Spinner sSide = (Spinner) findViewById(R.id.spinnerGuardian4DimensionSide);
		sSide.setAdapter(new ArrayAdapter<Side>(this,R.layout.support_simple_spinner_dropdown_item,Side.values()));
		
		//Setup button listeners
		SetButtonListeners();		
		//Get data
		GetData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guardian_form4, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from form 5 closes this screen; any other result leaves it open
        // with the entered values still shown.
        if (requestCode == FORM5_REQUEST) {
            if (resultCode == RESULT_OK) {
            	Close();
            }
        }
    }
	/**
	 * Passes RESULT_OK on to the activity that started this one, with an empty Intent as the
	 * result data.
	 */
	private void Close(){
		Intent bindata = new Intent();
    	setResult(RESULT_OK,bindata);
        finish();
	}
	
	/**
	 * Each button forwards its click to a private method; the button views must exist in
	 * activity_guardian_form4 or findViewById returns null and setOnClickListener fails.
	 */
	private void SetButtonListeners(){
		Button bBack = (Button)findViewById(R.id.buttonGuardian4Back);
		bBack.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Back();
			}
		});
		
		Button bNext = (Button)findViewById(R.id.buttonGuardian4Next);
		bNext.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Next();
			}
		});
		
		Button bHelp = (Button)findViewById(R.id.buttonGuardian4Help);
		bHelp.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Help();
			}
		});
		
		Button bIm1 = (Button)findViewById(R.id.buttonGuardian4Im1);
		bIm1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Im1();
			}
		});
		
		Button bIm2 = (Button)findViewById(R.id.buttonGuardian4Im2);
		bIm2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Im2();
			}
		});
	}
	
	/**
	 * Finishes without calling SetData, so edits made on this screen are not stored in
	 * guardianData.
	 */
	private void Back(){
		finish();
	}
	/**
	 * Order matters here: SetData must run before ToFile so the file holds the values now on
	 * screen, and only then does form 5 open.
	 */
	private void Next(){
		//Set data
    	SetData();
    	
    	//Put data into file
    	try {
			// Save failures are only logged under the tag "xml"; form 5 still opens even when
			// writing fails.
			Data.guardianData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", e.getMessage());
		} catch (IOException e) {
			Log.d("xml", e.getMessage());
		}
    	
		//Next Form
        Intent i = new Intent(this, GuardianForm5Activity.class);
        startActivityForResult(i, FORM5_REQUEST);		
	}
	private void Help(){
		//Help
        Intent i = new Intent(this, GuardianFrom4HelpActivity.class);
        startActivityForResult(i, FORM4_HELP);		
	}
	private void Im1(){
		//First image
        Intent i = new Intent(this, GuardianForm4Im1Activity.class);
        startActivityForResult(i, FORM4_IM1);		
	}
	private void Im2(){
		//Second image
        Intent i = new Intent(this, GuardianForm4Im2Activity.class);
        startActivityForResult(i, FORM4_IM2);		
	}
	
	/**
	 * Text fields are stored as the raw strings typed, with no parsing or range check; each
	 * spinner's selected item is cast to its enum type.
	 */
	private void SetData(){
		//Dimension inputs
		Data.guardianData.setDimensionXyphoid(((EditText)findViewById(R.id.editTextGuardian4DimensionXyphoid)).getText().toString());
		Data.guardianData.setDimensionWaist(((EditText)findViewById(R.id.editTextGuardian4DimensionWaist)).getText().toString());
		Data.guardianData.setDimensionTrochanter(((EditText)findViewById(R.id.editTextGuardian4DimensionTrochanter)).getText().toString());
		Data.guardianData.setDimensionProximalThight(((EditText)findViewById(R.id.editTextGuardian4DimensionProximalThigh)).getText().toString());
		Data.guardianData.setDimensionMidThight(((EditText)findViewById(R.id.editTextGuardian4DimensionMidThigh)).getText().toString());
		Data.guardianData.setDimensionDistalThigh(((EditText)findViewById(R.id.editTextGuardian4DimensionDistalThigh)).getText().toString());
		Data.guardianData.setDimensionKneeCenter(((EditText)findViewById(R.id.editTextGuardian4KneeCenter)).getText().toString());
		//Spinner selections
		Data.guardianData.setDimensionGender((Gender)((Spinner)findViewById(R.id.spinnerGuardian4DimensionGender)).getSelectedItem());
		Data.guardianData.setDimensionPelvicSize((PelvicSize)((Spinner)findViewById(R.id.spinnerGuardian4DimensionPelvicSize)).getSelectedItem());
		Data.guardianData.setDimensionThighCuff((ThighCuff)((Spinner)findViewById(R.id.spinnerGuardian4DimensionThighCuff)).getSelectedItem());
		Data.guardianData.setDimensionSide((Side)((Spinner)findViewById(R.id.spinnerGuardian4DimensionSide)).getSelectedItem());
	}
	/**
	 * Must run after the spinner adapters are set in onCreate, because the spinner lines read
	 * those adapters to turn each stored enum into a list position.
	 */
	private void GetData(){
		//Dimension inputs
		((EditText)findViewById(R.id.editTextGuardian4DimensionXyphoid)).setText(Data.guardianData.getDimensionXyphoid());
		((EditText)findViewById(R.id.editTextGuardian4DimensionWaist)).setText(Data.guardianData.getDimensionWaist());
		((EditText)findViewById(R.id.editTextGuardian4DimensionTrochanter)).setText(Data.guardianData.getDimensionTrochanter());
		((EditText)findViewById(R.id.editTextGuardian4DimensionProximalThigh)).setText(Data.guardianData.getDimensionProximalThight());
		((EditText)findViewById(R.id.editTextGuardian4DimensionMidThigh)).setText(Data.guardianData.getDimensionMidThight());
		((EditText)findViewById(R.id.editTextGuardian4DimensionDistalThigh)).setText(Data.guardianData.getDimensionDistalThigh());
		((EditText)findViewById(R.id.editTextGuardian4KneeCenter)).setText(Data.guardianData.getDimensionKneeCenter());
		//Spinner selections
		Spinner gender = (Spinner)findViewById(R.id.spinnerGuardian4DimensionGender);
		// getPosition looks up the stored enum constant in the adapter's list, and setSelection
		// shows the item at that index.
		gender.setSelection(((ArrayAdapter<Gender>)gender.getAdapter()).getPosition(Data.guardianData.getDimensionGender()));
		Spinner pelvic = (Spinner)findViewById(R.id.spinnerGuardian4DimensionPelvicSize);
		pelvic.setSelection(((ArrayAdapter<PelvicSize>)pelvic.getAdapter()).getPosition(Data.guardianData.getDimensionPelvicSize()));
		Spinner cuff = (Spinner)findViewById(R.id.spinnerGuardian4DimensionThighCuff);
		cuff.setSelection(((ArrayAdapter<ThighCuff>)cuff.getAdapter()).getPosition(Data.guardianData.getDimensionThighCuff()));
		Spinner side = (Spinner)findViewById(R.id.spinnerGuardian4DimensionSide);
		side.setSelection(((ArrayAdapter<Side>)side.getAdapter()).getPosition(Data.guardianData.getDimensionSide()));
	}
}
