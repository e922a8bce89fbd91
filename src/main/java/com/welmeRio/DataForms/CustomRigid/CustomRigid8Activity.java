/*
 * Runs one page of a multi-page form that collects a bra size, a yes/no breast choice, and
 * circumference, M.L. and A.P. values at six body levels, all held in the shared
 * Data.customRigidData object. onCreate applies the theme, fills the spinner, wires the listeners,
 * and then calls GetData to copy the stored values into the views. Tapping a dimension field opens
 * InputDimensionActivity with the field's current text, and onActivityResult uses the request code
 * to write the returned value back into that same field. The First, Last and Next buttons call
 * SetData before leaving, and Next also calls ToFile. When a page launched from here returns
 * RESULT_OK, this page finishes with RESULT_OK as well, so the whole chain of pages closes.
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

public class CustomRigid8Activity extends Activity {

	/**
	 * Request codes for the pages this screen starts. onActivityResult compares against them, so
	 * each must differ from every other code in this class, including the 6000 range below.
	 */
	static int FORM9_REQUEST = 5000;
	/**
	 * This code is passed only when starting the help page. No branch in onActivityResult matches
	 * it, so whatever the help page returns is ignored.
	 */
	static int FORM8_HELP = 5001;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;

	/**
	 * Eighteen request codes, 6000 to 6017, one for each dimension field. onActivityResult uses
	 * the code alone to pick the EditText that receives the returned value, so a duplicate here
	 * would send a value to the wrong field.
	 */
	static int DIMENSION_AXILA_CIRC = 6000;
	static int DIMENSION_AXILA_ML = 6001;
	static int DIMENSION_AXILA_AP = 6002;
	static int DIMENSION_NIPPLE_CIRC = 6003;
	static int DIMENSION_NIPPLE_ML = 6004;
	static int DIMENSION_NIPPLE_AP = 6005;
	static int DIMENSION_XYPHOID_CIRC = 6006;
	static int DIMENSION_XYPHOID_ML = 6007;
	static int DIMENSION_XYPHOID_AP = 6008;
	static int DIMENSION_WAIST_CIRC = 6009;
	static int DIMENSION_WAIST_ML = 6010;
	static int DIMENSION_WAIST_AP = 6011;
	static int DIMENSION_ASIS_CIRC = 6012;
	static int DIMENSION_ASIS_ML = 6013;
	static int DIMENSION_ASIS_AP = 6014;
	static int DIMENSION_TROCHANTER_CIRC = 6015;
	static int DIMENSION_TROCHANTER_ML = 6016;
	static int DIMENSION_TROCHANTER_AP = 6017;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preference key "theme" falls back to "Light" when it is unset, so a fresh install
		// gets AppTheme. Any stored value other than "Light" or "Dark" matches neither branch and
		// leaves the theme from the manifest.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(pref.getString("theme", "Light").compareTo("Light") == 0) {
			setTheme(R.style.AppTheme);
		}
		if(pref.getString("theme", "Light").compareTo("Dark") == 0) {
			setTheme(R.style.Black);
		}
		// The theme has to be chosen before this call, because setTheme only affects views
		// inflated after it.
		setContentView(R.layout.activity_custom_rigid8);
		
		Spinner breast = (Spinner) findViewById(R.id.spinnerCustomRigid8Breast);
		// The adapter is built from the YesNo enum values in their declared order. GetData later
		// casts this adapter and looks up positions in it, so it must be in place before GetData
		// runs.
		breast.setAdapter(new ArrayAdapter<CustomRigidData.YesNo>(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));
		
		SetButtonListeners();
		
		// Runs after the listeners are attached. Setting the text in code does not trigger the
		// click listeners, so filling the fields does not open any input screens.
		GetData();
	}

	/**
	 * Every branch checks RESULT_OK, so a cancelled input screen leaves its field unchanged. The
	 * request codes are distinct, so at most one branch matches. A returned value only updates the
	 * view; it reaches Data.customRigidData the next time SetData runs.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When page 1, 9 or 11 reports RESULT_OK, this page also closes with RESULT_OK, which
		// passes the close-all signal back to whichever screen started it.
		if ((requestCode == FORM9_REQUEST || requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST) && resultCode == Activity.RESULT_OK)
		{
			Close();
		}
		// For example, the axilla circumference field starts the input screen with code 6000. If
		// that screen returns OK with the extra "result" set to "34", this branch writes "34" into
		// editTextCustomRigid8CircAxila.
		if(requestCode == DIMENSION_AXILA_CIRC && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.editTextCustomRigid8CircAxila)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_AXILA_AP && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8APAxila)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_AXILA_ML && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8MLAxila)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_NIPPLE_CIRC && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.editTextCustomRigid8CircNiple)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_NIPPLE_AP && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8APNiple)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_NIPPLE_ML && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8MLNiple)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_XYPHOID_CIRC && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.editTextCustomRigid8CircXyphoid)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_XYPHOID_AP && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8APXyphoid)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_XYPHOID_ML && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8MLXyphoid)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_WAIST_CIRC && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.editTextCustomRigid8CircWaist)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_WAIST_AP && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8APWaist)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_WAIST_ML && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8MLWaist)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_TROCHANTER_CIRC && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.editTextCustomRigid8CircTrochanter)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_TROCHANTER_AP && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8APTrochanter)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_TROCHANTER_ML && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8MLTrochanter)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_ASIS_CIRC && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.editTextCustomRigid8CircAsis)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_ASIS_AP && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8APAsis)).setText(data.getExtras().getString("result"));
		}
		if(requestCode == DIMENSION_ASIS_ML && resultCode == Activity.RESULT_OK){
			((EditText) findViewById(R.id.EditTextCustomRigid8MLAsis)).setText(data.getExtras().getString("result"));
		}
	}

	/**
	 * Sets RESULT_OK with an empty Intent before finishing. The page below sees that result, and
	 * if it handles it the same way, it closes in turn.
	 */
	private void Close() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Attaches listeners to five navigation buttons and to the eighteen dimension fields. The bra
	 * size field gets no click listener, so it is edited in place.
	 */
	private void SetButtonListeners() {
		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid8Back);
		Button1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Back();
			}
		});
		
		Button Button2 = (Button) findViewById(R.id.buttonCustomRigid8Next);
		Button2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Next();
			}
		});
		
		Button Button3 = (Button) findViewById(R.id.buttonCustomRigid8Help);
		Button3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Help();
			}
		});
		
		Button Button5 = (Button) findViewById(R.id.ButtonCustomRigid8First);
		Button5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				First();
			}
		});
		
		Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid8Last);
		Button4.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Last();
			}
		});
		
		// Every dimension field follows this pattern: a click opens the input screen with a title
		// and the field's current text under "data", using that field's own request code. The
		// value then comes back through onActivityResult.
		EditText CircAxila = (EditText) findViewById(R.id.editTextCustomRigid8CircAxila);
		CircAxila.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Axilla Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_AXILA_CIRC);
			}
		});
		
		EditText MLAxila = (EditText) findViewById(R.id.EditTextCustomRigid8MLAxila);
		MLAxila.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Axilla M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_AXILA_ML);
			}
		});
		
		EditText APAxila = (EditText) findViewById(R.id.EditTextCustomRigid8APAxila);
		APAxila.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Axilla A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_AXILA_AP);
			}
		});
		
		EditText CircNiple = (EditText) findViewById(R.id.editTextCustomRigid8CircNiple);
		CircNiple.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Nipple Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_CIRC);
			}
		});
		
		EditText MLNiple = (EditText) findViewById(R.id.EditTextCustomRigid8MLNiple);
		MLNiple.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input NIPPLE M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_ML);
			}
		});
		
		EditText APNiple = (EditText) findViewById(R.id.EditTextCustomRigid8APNiple);
		APNiple.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Nipple A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_AP);
			}
		});
		
		EditText CircXyphoid = (EditText) findViewById(R.id.editTextCustomRigid8CircXyphoid);
		CircXyphoid.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Xyphoid Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_XYPHOID_CIRC);
			}
		});
		
		EditText MLXyphoid = (EditText) findViewById(R.id.EditTextCustomRigid8MLXyphoid);
		MLXyphoid.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Xyphoid M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_XYPHOID_ML);
			}
		});
		
		EditText APXyphoid = (EditText) findViewById(R.id.EditTextCustomRigid8APXyphoid);
		APXyphoid.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Xyphoid A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_XYPHOID_AP);
			}
		});
		
		EditText CircWaist = (EditText) findViewById(R.id.editTextCustomRigid8CircWaist);
		CircWaist.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_WAIST_CIRC);
			}
		});
		
		EditText MLWaist = (EditText) findViewById(R.id.EditTextCustomRigid8MLWaist);
		MLWaist.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_WAIST_ML);
			}
		});
		
		EditText APWaist = (EditText) findViewById(R.id.EditTextCustomRigid8APWaist);
		APWaist.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_WAIST_AP);
			}
		});
		
		EditText CircAsis = (EditText) findViewById(R.id.editTextCustomRigid8CircAsis);
		CircAsis.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input A.S.I.S. Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_CIRC);
			}
		});
		
		EditText MLAsis = (EditText) findViewById(R.id.EditTextCustomRigid8MLAsis);
		MLAsis.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input A.S.I.S. M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_ML);
			}
		});
		
		EditText APAsis = (EditText) findViewById(R.id.EditTextCustomRigid8APAsis);
		APAsis.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input A.S.I.S. A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_AP);
			}
		});
		
		EditText CircTrochanter = (EditText) findViewById(R.id.editTextCustomRigid8CircTrochanter);
		CircTrochanter.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Trochanter Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_TROCHANTER_CIRC);
			}
		});
		
		EditText MLTrochanter = (EditText) findViewById(R.id.EditTextCustomRigid8MLTrochanter);
		MLTrochanter.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Trochanter M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_TROCHANTER_ML);
			}
		});
		
		EditText APTrochanter = (EditText) findViewById(R.id.EditTextCustomRigid8APTrochanter);
		APTrochanter.setOnClickListener(new EditText.OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Trochanter A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_TROCHANTER_AP);
			}
		});
	}

	/**
	 * Calls SetData first so the values on this page are held in Data.customRigidData before page
	 * 1 reads from it. Unlike Next, it does not call ToFile.
	 */
	private void First() {
		SetData();
		Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}
	
	/**
	 * Uses the same save-then-open order as First, but targets page 11 under FORM11_REQUEST, so an
	 * OK result from there also closes this page.
	 */
	private void Last() {
		SetData();
		Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}

	/**
	 * Finishes without calling SetData and without setting a result, so the caller receives
	 * Android's default RESULT_CANCELED and stays open. View values changed since the last SetData
	 * are not copied into Data.customRigidData.
	 */
	private void Back() {
		finish();
	}

	/**
	 * Opens the help page without saving anything, and this page stays open underneath it.
	 */
	private void Help() {
		Intent intent = new Intent(this, CustomRigid8HelpActivity.class);
		startActivityForResult(intent, FORM8_HELP);
	}

	/**
	 * Copies the views into the shared data, then tries to write it out with ToFile.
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
		
		Intent intent = new Intent(this, CustomRigid9Activity.class);
		startActivityForResult(intent, FORM9_REQUEST);
	}

	/**
	 * Copies every view on this page into Data.customRigidData, the reverse of GetData. The
	 * spinner item is cast straight to YesNo, which holds because its adapter holds only YesNo
	 * values. Text fields are stored as raw strings, so an empty field is stored as an empty
	 * string with no parsing or range check.
	 */
	private void SetData() {
		Data.customRigidData.setDimBreastIncluded((CustomRigidData.YesNo)((Spinner) findViewById(R.id.spinnerCustomRigid8Breast)).getSelectedItem());
		Data.customRigidData.setDimBraSize(((EditText) findViewById(R.id.EditTextCustomRigid8Bra)).getText().toString());
		Data.customRigidData.setDimCircAxila(((EditText) findViewById(R.id.editTextCustomRigid8CircAxila)).getText().toString());
		Data.customRigidData.setDimAPAxila(((EditText) findViewById(R.id.EditTextCustomRigid8APAxila)).getText().toString());
		Data.customRigidData.setDimMLAxila(((EditText) findViewById(R.id.EditTextCustomRigid8MLAxila)).getText().toString());
		Data.customRigidData.setDimCircNiple(((EditText) findViewById(R.id.editTextCustomRigid8CircNiple)).getText().toString());
		Data.customRigidData.setDimAPNiple(((EditText) findViewById(R.id.EditTextCustomRigid8APNiple)).getText().toString());
		Data.customRigidData.setDimMLNiple(((EditText) findViewById(R.id.EditTextCustomRigid8MLNiple)).getText().toString());
		Data.customRigidData.setDimCircXyphoid(((EditText) findViewById(R.id.editTextCustomRigid8CircXyphoid)).getText().toString());
		Data.customRigidData.setDimAPXyphoid(((EditText) findViewById(R.id.EditTextCustomRigid8APXyphoid)).getText().toString());
		Data.customRigidData.setDimMLXyphoid(((EditText) findViewById(R.id.EditTextCustomRigid8MLXyphoid)).getText().toString());
		Data.customRigidData.setDimCircWaist(((EditText) findViewById(R.id.editTextCustomRigid8CircWaist)).getText().toString());
		Data.customRigidData.setDimAPWaist(((EditText) findViewById(R.id.EditTextCustomRigid8APWaist)).getText().toString());
		Data.customRigidData.setDimMLWaist(((EditText) findViewById(R.id.EditTextCustomRigid8MLWaist)).getText().toString());
		Data.customRigidData.setDimCircAsis(((EditText) findViewById(R.id.editTextCustomRigid8CircAsis)).getText().toString());
		Data.customRigidData.setDimAPAsis(((EditText) findViewById(R.id.EditTextCustomRigid8APAsis)).getText().toString());
		Data.customRigidData.setDimMLAsis(((EditText) findViewById(R.id.EditTextCustomRigid8MLAsis)).getText().toString());
		Data.customRigidData.setDimCircTrochanter(((EditText) findViewById(R.id.editTextCustomRigid8CircTrochanter)).getText().toString());
		Data.customRigidData.setDimAPTrochanter(((EditText) findViewById(R.id.EditTextCustomRigid8APTrochanter)).getText().toString());
		Data.customRigidData.setDimMLTrochanter(((EditText) findViewById(R.id.EditTextCustomRigid8MLTrochanter)).getText().toString());	
	}

	/**
	 * Copies the stored values into the views after onCreate has built the layout and the spinner
	 * adapter. The unchecked cast relies on the adapter set in onCreate.
	 */
	private void GetData() {
		Spinner breast = (Spinner) findViewById(R.id.spinnerCustomRigid8Breast);
		// getPosition looks up the stored YesNo value in the adapter's enum list. Because that
		// list follows declaration order, the returned index is the value's place in that order.
		breast.setSelection(((ArrayAdapter<CustomRigidData.YesNo>)breast.getAdapter()).getPosition(Data.customRigidData.getDimBreastIncluded()));
		
		((EditText) findViewById(R.id.EditTextCustomRigid8Bra)).setText(Data.customRigidData.getDimBraSize());
		((EditText) findViewById(R.id.editTextCustomRigid8CircAxila)).setText(Data.customRigidData.getDimCircAxila());
		((EditText) findViewById(R.id.EditTextCustomRigid8MLAxila)).setText(Data.customRigidData.getDimMLAxila());
		((EditText) findViewById(R.id.EditTextCustomRigid8APAxila)).setText(Data.customRigidData.getDimAPAxila());
		((EditText) findViewById(R.id.editTextCustomRigid8CircNiple)).setText(Data.customRigidData.getDimCircNiple());
		((EditText) findViewById(R.id.EditTextCustomRigid8MLNiple)).setText(Data.customRigidData.getDimMLNiple());
		((EditText) findViewById(R.id.EditTextCustomRigid8APNiple)).setText(Data.customRigidData.getDimAPNiple());
		((EditText) findViewById(R.id.editTextCustomRigid8CircXyphoid)).setText(Data.customRigidData.getDimCircXyphoid());
		((EditText) findViewById(R.id.EditTextCustomRigid8MLXyphoid)).setText(Data.customRigidData.getDimMLXyphoid());
		((EditText) findViewById(R.id.EditTextCustomRigid8APXyphoid)).setText(Data.customRigidData.getDimAPXyphoid());
		((EditText) findViewById(R.id.editTextCustomRigid8CircWaist)).setText(Data.customRigidData.getDimCircWaist());
		((EditText) findViewById(R.id.EditTextCustomRigid8MLWaist)).setText(Data.customRigidData.getDimMLWaist());
		((EditText) findViewById(R.id.EditTextCustomRigid8APWaist)).setText(Data.customRigidData.getDimAPWaist());
		((EditText) findViewById(R.id.editTextCustomRigid8CircAsis)).setText(Data.customRigidData.getDimCircAsis());
		((EditText) findViewById(R.id.EditTextCustomRigid8MLAsis)).setText(Data.customRigidData.getDimMLAsis());
		((EditText) findViewById(R.id.EditTextCustomRigid8APAsis)).setText(Data.customRigidData.getDimAPAsis());
		((EditText) findViewById(R.id.editTextCustomRigid8CircTrochanter)).setText(Data.customRigidData.getDimCircTrochanter());
		((EditText) findViewById(R.id.EditTextCustomRigid8MLTrochanter)).setText(Data.customRigidData.getDimMLTrochanter());
		((EditText) findViewById(R.id.EditTextCustomRigid8APTrochanter)).setText(Data.customRigidData.getDimAPTrochanter());
	}
}
