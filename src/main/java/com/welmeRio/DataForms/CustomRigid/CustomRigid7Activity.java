/*
 * Form screen that edits the fabrication and hip choices of the shared Data.customRigidData
 * record, one step in a chain of such form activities. onCreate fills each spinner with the values
 * of a CustomRigidData enum, and only then does GetData select the stored values, so the adapters
 * must exist before GetData runs. SetData copies the widgets back into the record before any
 * forward move, and Next also writes the record to file. Forward screens are started for a result,
 * and when one returns RESULT_OK this screen closes with RESULT_OK too, so the chain unwinds back
 * to its starter.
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

public class CustomRigid7Activity extends Activity {

	/**
	 * Request codes for startActivityForResult; onActivityResult tells the three form screens
	 * apart from the two dimension inputs only by these values, so each must stay distinct.
	 */
	static int FORM8_REQUEST = 5000;
	
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;
	
	static int DIMENSION_THIGH_PROX = 6000;
	static int DIMENSION_THIGH_DIST = 6001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The theme must be set before setContentView to take effect. A missing key reads as
		// Light, and any stored value other than Light or Dark sets no theme here, so the activity
		// keeps its default.
		if (pref.getString("theme","Light").compareTo("Light") == 0){
			setTheme(R.style.AppTheme);
		}
		if (pref.getString("theme", "Light").compareTo("Dark") == 0){
			setTheme(R.style.Black);
		}
		
		setContentView(R.layout.activity_custom_rigid7);
		
		Spinner ventilate = (Spinner) findViewById(R.id.spinnerCustomRigid7Ventilate);
		// Each adapter holds the enum constants themselves, which lets SetData cast
		// getSelectedItem straight back to the enum type and lets GetData look up a stored
		// constant's position.
		ventilate.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Ventilate.values()));
		
		Spinner tongues = (Spinner) findViewById(R.id.SpinnerCustomRigid7Tongue);
		tongues.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Tongues.values()));
		
		Spinner finish = (Spinner) findViewById(R.id.SpinnerCustomRigid7Finish);
		finish.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Finish.values()));
		
		Spinner fasteners = (Spinner) findViewById(R.id.SpinnerCustomRigid7Fasteners);
		fasteners.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Fasteners.values()));
		
		Spinner lumbarPad = (Spinner) findViewById(R.id.SpinnerCustomRigid7LumbarPad);
		lumbarPad.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.LumbarPad.values()));
		
		Spinner sternalPad = (Spinner) findViewById(R.id.SpinnerCustomRigid7SternalPad);
		sternalPad.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.SternalPad.values()));
		
		Spinner sternalPadStraps = (Spinner) findViewById(R.id.SpinnerCustomRigid7SternalPadStraps);
		sternalPadStraps.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.SternalPadStraps.values()));
		
		Spinner corset = (Spinner) findViewById(R.id.SpinnerCustomRigid7Corset);
		corset.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Corset.values()));
		
		Spinner hip = (Spinner) findViewById(R.id.SpinnerCustomRigid7Hip);
		hip.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Hip.values()));
		
		Spinner hipSide = (Spinner) findViewById(R.id.SpinnerCustomRigid7HipSide);
		hipSide.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Side.values()));
		
		SetButtonListeners();
		
		GetData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A RESULT_OK from any later form means the chain is done, so this screen passes RESULT_OK
		// on to its own caller; any other result code leaves this screen open.
		if ((requestCode == FORM8_REQUEST || requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST) && resultCode == RESULT_OK)
		{
			//we have data so we are done
			Close();
		}
		// The dimension input screen hands back its value as the string extra "result", which
		// replaces the text of the matching thigh field; SetData later reads it from that field.
		if (requestCode == DIMENSION_THIGH_PROX && resultCode == RESULT_OK)
		{
			EditText i = (EditText) findViewById(R.id.EditTextCustomRigid7HipProx);
			i.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_THIGH_DIST && resultCode == RESULT_OK)
		{
			EditText i = (EditText) findViewById(R.id.EditTextCustomRigid7HipDist);
			i.setText(data.getExtras().getString("result"));
		}
	}
	
	//report success to the caller and close
	private void Close()
	{
		Intent returnIntent = new Intent();
		setResult(RESULT_OK,returnIntent);
		// setResult comes before finish so the code reaches the activity that started this one for
		// a result.
		finish();
	}
	

	/**
	 * Wires the four navigation buttons and the two thigh fields; a tap on a thigh field launches
	 * InputDimensionActivity.
	 */
	private void SetButtonListeners(){
		
		Button Button1 = (Button)findViewById(R.id.buttonCustomRigid7Back);
		Button1.setOnClickListener(new Button.OnClickListener(){
		     @Override
		         public void onClick(View v) {
		    	 Back();
		         }
		});
		Button Button2 = (Button)findViewById(R.id.buttonCustomRigid7Next);
		
		Button2.setOnClickListener(new Button.OnClickListener(){
		        @Override
		     public void onClick(View v) {
		    	 Next();
		         }
		});
		
		Button Button5 = (Button)findViewById(R.id.ButtonCustomRigid7First);
		Button5.setOnClickListener(new Button.OnClickListener(){
		     @Override
		         public void onClick(View v) {
		    	 First();
		         }
		});
		
		Button Button4 = (Button)findViewById(R.id.ButtonCustomRigid7Last);
		Button4.setOnClickListener(new Button.OnClickListener(){
		     @Override
		         public void onClick(View v) {
		    	 Last();
		         }
		});
		
		EditText HipProx = (EditText) findViewById(R.id.EditTextCustomRigid7HipProx);
		// Sends the field's current text as "data" plus a title, and the answer returns through
		// onActivityResult under DIMENSION_THIGH_PROX.
		HipProx.setOnClickListener(new EditText.OnClickListener(){
		     @Override
		         public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),InputDimensionActivity.class);
				i.putExtra("title","Input Prox Thigh Circ");
				i.putExtra("data",((EditText)v).getText().toString() );
				startActivityForResult(i , DIMENSION_THIGH_PROX);
		         }
		});
		
		EditText HipDist = (EditText) findViewById(R.id.EditTextCustomRigid7HipDist);
		// Same pattern as the proximal field, with the answer routed back under
		// DIMENSION_THIGH_DIST.
		HipDist.setOnClickListener(new EditText.OnClickListener(){
		     @Override
		         public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),InputDimensionActivity.class);
				i.putExtra("title","Input Dist Thigh Circ");
				i.putExtra("data",((EditText)v).getText().toString() );
				startActivityForResult(i , DIMENSION_THIGH_DIST);
		         }
		});
	}
	
	private void First(){
		// Copies the widgets into the shared record but does not write it to file, unlike Next.
		SetData();
		//load first form
		Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}
	
	private void Last(){
		SetData();
		//load last form
		Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}
	
	private void Back(){
		//close up form
		finish();
	}
	
	private void Next(){
		// The record must be filled from the widgets before ToFile so the file holds this screen's
		// choices.
		SetData();
		
		//save xml data
		try {
			// Write failures of the three kinds caught below are only logged under the tag "xml",
			// and the next form opens either way.
			Data.customRigidData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", e.getMessage());
		} catch (IOException e) {
			Log.d("xml", e.getMessage());
		}
		
		//load next form
		Intent intent = new Intent(this, CustomRigid8Activity.class);
		startActivityForResult(intent, FORM8_REQUEST);
	}
	
	/**
	 * Reads each spinner's selection and the three text fields into Data.customRigidData; the enum
	 * casts hold because onCreate built every adapter from that enum's values. Text is stored as
	 * entered, including empty strings.
	 */
	private void SetData(){
		Data.customRigidData.setFabrication2Ventilate((CustomRigidData.Ventilate) ((Spinner)findViewById(R.id.spinnerCustomRigid7Ventilate)).getSelectedItem());
		Data.customRigidData.setFabrication2Tongues((CustomRigidData.Tongues) ((Spinner)findViewById(R.id.SpinnerCustomRigid7Tongue)).getSelectedItem());
		Data.customRigidData.setFabrication2Finish((CustomRigidData.Finish) ((Spinner)findViewById(R.id.SpinnerCustomRigid7Finish)).getSelectedItem());
		Data.customRigidData.setFabrication2Fasteners((CustomRigidData.Fasteners) ((Spinner)findViewById(R.id.SpinnerCustomRigid7Fasteners)).getSelectedItem());
		Data.customRigidData.setFabrication2LumbarPad((CustomRigidData.LumbarPad) ((Spinner)findViewById(R.id.SpinnerCustomRigid7LumbarPad)).getSelectedItem());
		Data.customRigidData.setFabrication2SternalPad((CustomRigidData.SternalPad) ((Spinner)findViewById(R.id.SpinnerCustomRigid7SternalPad)).getSelectedItem());
		Data.customRigidData.setFabrication2SternalPadStraps((CustomRigidData.SternalPadStraps) ((Spinner)findViewById(R.id.SpinnerCustomRigid7SternalPadStraps)).getSelectedItem());
		Data.customRigidData.setFabrication2Corset((CustomRigidData.Corset) ((Spinner)findViewById(R.id.SpinnerCustomRigid7Corset)).getSelectedItem());
		Data.customRigidData.setHipType((CustomRigidData.Hip) ((Spinner)findViewById(R.id.SpinnerCustomRigid7Hip)).getSelectedItem());
		Data.customRigidData.setHipSide((CustomRigidData.Side) ((Spinner)findViewById(R.id.SpinnerCustomRigid7HipSide)).getSelectedItem());
		Data.customRigidData.setHipDistThigh(((EditText)findViewById(R.id.EditTextCustomRigid7HipDist)).getText().toString());
		Data.customRigidData.setHipProxThigh(((EditText)findViewById(R.id.EditTextCustomRigid7HipProx)).getText().toString());
		Data.customRigidData.setHipOther(((EditText)findViewById(R.id.editTextCustomRigid7HipOther)).getText().toString());
	}
	
	private void GetData(){
		
		Spinner ventilate = (Spinner)findViewById(R.id.spinnerCustomRigid7Ventilate);
		// Each spinner moves to the index of the stored constant in its values() array. For
		// example, a stored constant that is third in its enum gives position 2.
		ventilate.setSelection(((ArrayAdapter)ventilate.getAdapter()).getPosition(Data.customRigidData.getFabrication2Ventilate()));
		
		Spinner tongues = (Spinner)findViewById(R.id.SpinnerCustomRigid7Tongue);
		tongues.setSelection(((ArrayAdapter)tongues.getAdapter()).getPosition(Data.customRigidData.getFabrication2Tongues()));
		
		Spinner finish = (Spinner)findViewById(R.id.SpinnerCustomRigid7Finish);
		finish.setSelection(((ArrayAdapter)finish.getAdapter()).getPosition(Data.customRigidData.getFabrication2Finish()));
		
		Spinner fasteners = (Spinner)findViewById(R.id.SpinnerCustomRigid7Fasteners);
		fasteners.setSelection(((ArrayAdapter)fasteners.getAdapter()).getPosition(Data.customRigidData.getFabrication2Fasteners()));
		
		Spinner lumbarPad = (Spinner)findViewById(R.id.SpinnerCustomRigid7LumbarPad);
		lumbarPad.setSelection(((ArrayAdapter)lumbarPad.getAdapter()).getPosition(Data.customRigidData.getFabrication2LumbarPad()));
		
		Spinner sternalPad = (Spinner)findViewById(R.id.SpinnerCustomRigid7SternalPad);
		sternalPad.setSelection(((ArrayAdapter)sternalPad.getAdapter()).getPosition(Data.customRigidData.getFabrication2SternalPad()));
		
		Spinner sternalPadStraps = (Spinner)findViewById(R.id.SpinnerCustomRigid7SternalPadStraps);
		sternalPadStraps.setSelection(((ArrayAdapter)sternalPadStraps.getAdapter()).getPosition(Data.customRigidData.getFabrication2SternalPadStraps()));
		
		Spinner corset = (Spinner)findViewById(R.id.SpinnerCustomRigid7Corset);
		corset.setSelection(((ArrayAdapter)corset.getAdapter()).getPosition(Data.customRigidData.getFabrication2Corset()));
		
		Spinner hip = (Spinner)findViewById(R.id.SpinnerCustomRigid7Hip);
		hip.setSelection(((ArrayAdapter)hip.getAdapter()).getPosition(Data.customRigidData.getHipType()));
		
		Spinner side = (Spinner)findViewById(R.id.SpinnerCustomRigid7HipSide);
		side.setSelection(((ArrayAdapter)side.getAdapter()).getPosition(Data.customRigidData.getHipSide()));
		
		((EditText)findViewById(R.id.editTextCustomRigid7HipOther)).setText(Data.customRigidData.getHipOther());
		
		((EditText)findViewById(R.id.EditTextCustomRigid7HipDist)).setText(Data.customRigidData.getHipDistThigh());
		
		((EditText)findViewById(R.id.EditTextCustomRigid7HipProx)).setText(Data.customRigidData.getHipProxThigh());
	}
}
