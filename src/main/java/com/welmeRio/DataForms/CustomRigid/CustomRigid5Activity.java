/*
 * Shows one page of a multi-page form whose values live in the shared Data.customRigidData object.
 * onCreate fills two spinners from enum values, wires the buttons, then copies the stored values
 * into the widgets with GetData. Leaving forward, or jumping to the first or last page, runs
 * SetData to copy the widget values back, and Next also writes the object out with ToFile. Four
 * measurement fields are edited in InputDimensionActivity, whose "result" extra comes back through
 * onActivityResult keyed by request code. When a page started from here returns RESULT_OK, Close
 * returns RESULT_OK too, so the pages unwind in turn; Back returns no result and only steps back
 * one page.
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
import com.welmeRio.InputDimensionActivity;
import com.welmeRio.R;

import java.io.IOException;

public class CustomRigid5Activity extends Activity {
	
	/**
	 * Request codes for the pages started from here. They only need to differ from each other
	 * within this activity, because an activity receives results only for requests it started
	 * itself.
	 */
	static int FORM6_REQUEST = 5000;
	static int FORM5_HELP = 5001;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;
	
	/**
	 * Request codes for the four measurement pickers; onActivityResult uses each one to pick the
	 * EditText that was tapped.
	 */
	static int DIMENSION_XIPHOID_LINEAR = 6000;
	static int DIMENSION_XIPHOID_CONTOUR = 6001;
	static int DIMENSION_ASIS_LINEAR = 6002;
	static int DIMENSION_ASIS_CONTOUR = 6003;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The theme has to be set before setContentView so that the inflated views use it. A
		// missing key counts as Light, and a stored value other than Light or Dark sets no theme
		// here.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (pref.getString("theme", "Light").compareTo("Light")==0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark")==0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_custom_rigid5);
		Spinner spinal = (Spinner)findViewById(R.id.spinnerCustomRigid5pinal);
		// Each adapter lists every constant of its enum in declaration order. GetData finds the
		// stored value's position in these same adapters.
		ArrayAdapter<CustomRigidData.YesNo> adaptspin = new ArrayAdapter<CustomRigidData.YesNo>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.YesNo.values());
		spinal.setAdapter(adaptspin);
		Spinner type = (Spinner)findViewById(R.id.spinnerCustomRigid5Type);
		ArrayAdapter<CustomRigidData.Asis> adapttype = new ArrayAdapter<CustomRigidData.Asis>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.Asis.values());
		type.setAdapter(adapttype);
		// Listeners are wired first and GetData runs last, because it needs the adapters above and
		// replaces whatever the layout shows with the stored values.
		SetButtonListeners();
		GetData();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK from the next, first or last page makes this page close and pass RESULT_OK
		// to its own caller, which unwinds each page in turn. Help results and cancelled returns
		// match no branch, so this page stays open.
		if ((requestCode==FORM6_REQUEST || requestCode==FORM1_REQUEST || requestCode==FORM11_REQUEST) && resultCode == Activity.RESULT_OK){
			Close();
		}
		// Each picker returns its value under "result", and the request code alone decides which
		// field receives it. For example, DIMENSION_ASIS_LINEAR (6002) writes into
		// EditTextCustomRigid5AsisLinear.
		if (requestCode==DIMENSION_XIPHOID_LINEAR && resultCode==Activity.RESULT_OK){
			EditText txt1 = (EditText)findViewById(R.id.EditTextCustomRigid5XiphoidLinear); 
			txt1.setText(data.getExtras().getString("result"));
		}
			
		if (requestCode==DIMENSION_XIPHOID_CONTOUR && resultCode==Activity.RESULT_OK){
			EditText txt1 = (EditText)findViewById(R.id.EditTextCustomRigid5XiphoidCircular); 
			txt1.setText(data.getExtras().getString("result"));
		}
		
		if (requestCode==DIMENSION_ASIS_LINEAR && resultCode==Activity.RESULT_OK){
			EditText txt1 = (EditText)findViewById(R.id.EditTextCustomRigid5AsisLinear); 
			txt1.setText(data.getExtras().getString("result"));
		}
		
		if (requestCode==DIMENSION_ASIS_CONTOUR && resultCode==Activity.RESULT_OK){
			EditText txt1 = (EditText)findViewById(R.id.EditTextCustomRigid5AsisContour); 
			txt1.setText(data.getExtras().getString("result"));
		}
	}
	
	/**
	 * The empty Intent with RESULT_OK is what the pages' onActivityResult checks look for, so
	 * returning it makes the caller close as well.
	 */
	private void Close(){
		Intent intent = new Intent();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	private void SetButtonListeners(){
		Button Button1 = (Button)findViewById(R.id.buttonCustomRigid5Back);
		Button1.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Back();
				}
		});
		
		Button Button2 = (Button)findViewById(R.id.buttonCustomRigid5Next);
		Button2.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Next();
				}
		});
		
		Button Button3 = (Button)findViewById(R.id.ButtonCustomRigid5Help);
		Button3.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Help();
				}
		});
		
		Button Button5 = (Button)findViewById(R.id.ButtonCustomRigid5First);
		Button5.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	First();
				}
		});
		
		Button Button4 = (Button)findViewById(R.id.ButtonCustomRigid5Last);
		Button4.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Last();
				}	
		});
		
		// Tapping a measurement field opens InputDimensionActivity with a title and the field's
		// current text as "data". The entered value returns through onActivityResult.
		EditText XiphoidLinear = (EditText)findViewById(R.id.EditTextCustomRigid5XiphoidLinear);
		XiphoidLinear.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Intent i = new Intent(getApplicationContext(),InputDimensionActivity.class);
				i.putExtra("title", "Input Xiphoid to pubis linear length");
				i.putExtra("data", ((EditText)v).getText().toString());
				startActivityForResult(i, DIMENSION_XIPHOID_LINEAR);
				}	
		});
		
		EditText XiphoidCirc = (EditText)findViewById(R.id.EditTextCustomRigid5XiphoidCircular);
		XiphoidCirc.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Intent i = new Intent(getApplicationContext(),InputDimensionActivity.class);
				i.putExtra("title", "Input Xiphoid to pubis contour length");
				i.putExtra("data", ((EditText)v).getText().toString());
				startActivityForResult(i, DIMENSION_XIPHOID_CONTOUR);
				}			
		});
		
		EditText AsisLinear = (EditText)findViewById(R.id.EditTextCustomRigid5AsisLinear);
		AsisLinear.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Intent i = new Intent(getApplicationContext(),InputDimensionActivity.class);
				i.putExtra("title", "Input Asis to Asis linear length");
				i.putExtra("data", ((EditText)v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_LINEAR);
				}	
		});
		
		EditText AsisCirc = (EditText)findViewById(R.id.EditTextCustomRigid5AsisContour);
		AsisCirc.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Intent i = new Intent(getApplicationContext(),InputDimensionActivity.class);
				i.putExtra("title", "Input Asis to Asis contour length");
				i.putExtra("data", ((EditText)v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_CONTOUR);
				}			
		});
	}
	
	/**
	 * First and Last store the widgets into Data.customRigidData but do not call ToFile. A
	 * RESULT_OK from either page makes onActivityResult close this one.
	 */
	private void First(){
		SetData();
		Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}
	
	private void Last(){
		SetData();
		Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}
	
	/**
	 * finish without setResult hands the caller RESULT_CANCELED, so the previous page stays open.
	 * SetData is not called, so edits on this page are not copied to Data.customRigidData.
	 */
	private void Back(){
		finish();
	}
	
	/**
	 * No branch in onActivityResult handles FORM5_HELP, so closing help simply returns to this
	 * page.
	 */
	private void Help(){
		Intent intent = new Intent(this, CustomRigid5HelpActivity.class);
		startActivityForResult(intent, FORM5_HELP);
	}
	
	/**
	 * Stores the widgets and tries ToFile before moving on. A failure is only logged under the tag
	 * "xml", and the next page opens anyway.
	 */
	private void Next(){
		SetData();
		try {
			Data.customRigidData.ToFile();
		}catch (IllegalArgumentException e) {
			Log.d("xml",e.getMessage());
		}catch (IllegalStateException e) {
			Log.d("xml",e.getMessage());
		}catch (IOException e){
			Log.d("xml",e.getMessage());
		}
		Intent intent = new Intent(this, CustomRigid6Activty.class);
		startActivityForResult(intent, FORM6_REQUEST);
	}
	
	/**
	 * Widgets are copied by id, and the ids do not pair with the setter names one to one. The
	 * Xiphoid circular field is stored as AsisCountourSquare, Xiphoid linear as AsisLinearSquare,
	 * Asis contour as AsisCountourTriang and Asis linear as AsisLinearTriang. GetData reads them
	 * back with the same pairing, so the two methods must change together.
	 */
	private void SetData(){
		Data.customRigidData.setSpinalRelief((CustomRigidData.YesNo)((Spinner)findViewById(R.id.spinnerCustomRigid5pinal)).getSelectedItem());
		Data.customRigidData.setSpinalReliefFrom(((EditText)findViewById(R.id.editTextCustomRigid5ReliefFrom)).getText().toString());
		Data.customRigidData.setSpinalReliefTo(((EditText)findViewById(R.id.editTextCustomRigid5ReliefTo)).getText().toString());
		Data.customRigidData.setAsisType((CustomRigidData.Asis) ((Spinner)findViewById(R.id.spinnerCustomRigid5Type)).getSelectedItem());
		Data.customRigidData.setAsisCountourSquare(((EditText)findViewById(R.id.EditTextCustomRigid5XiphoidCircular)).getText().toString());
		Data.customRigidData.setAsisCountourTriang(((EditText)findViewById(R.id.EditTextCustomRigid5AsisContour)).getText().toString());
		Data.customRigidData.setAsisLinearSquare(((EditText)findViewById(R.id.EditTextCustomRigid5XiphoidLinear)).getText().toString());
		Data.customRigidData.setAsisLinearTriang(((EditText)findViewById(R.id.EditTextCustomRigid5AsisLinear)).getText().toString());
	}
	
	private void GetData(){
		((EditText)findViewById(R.id.editTextCustomRigid5ReliefFrom)).setText(Data.customRigidData.getSpinalReliefFrom());
		((EditText)findViewById(R.id.editTextCustomRigid5ReliefTo)).setText(Data.customRigidData.getSpinalReliefTo());
		// getPosition finds the stored enum in the adapter built in onCreate and returns -1 when
		// that value is null or absent. The unchecked cast holds because onCreate sets these
		// adapters before calling GetData.
		Spinner relief = (Spinner)findViewById(R.id.spinnerCustomRigid5pinal); 
		relief.setSelection(((ArrayAdapter<CustomRigidData.YesNo>)relief.getAdapter()).getPosition(Data.customRigidData.getSpinalRelief()));
		Spinner type = (Spinner)findViewById(R.id.spinnerCustomRigid5Type);
		type.setSelection(((ArrayAdapter<CustomRigidData.Asis>)type.getAdapter()).getPosition(Data.customRigidData.getAsisType()));
		((EditText)findViewById(R.id.EditTextCustomRigid5XiphoidCircular)).setText(Data.customRigidData.getAsisCountourSquare());
		((EditText)findViewById(R.id.EditTextCustomRigid5XiphoidLinear)).setText(Data.customRigidData.getAsisLinearSquare());
		((EditText)findViewById(R.id.EditTextCustomRigid5AsisContour)).setText(Data.customRigidData.getAsisCountourTriang());
		((EditText)findViewById(R.id.EditTextCustomRigid5AsisLinear)).setText(Data.customRigidData.getAsisLinearTriang());
	}
}
