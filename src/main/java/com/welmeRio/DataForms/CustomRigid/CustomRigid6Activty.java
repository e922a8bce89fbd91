/*
 * Shows the fabrication page of the same multi-page form, opened by CustomRigid5Activity's Next.
 * Six spinners list enum values and four text fields take free text, all read from and written to
 * the shared Data.customRigidData. onCreate must set the adapters before GetData selects the
 * stored values. Next copies the widgets back with SetData, writes the object with ToFile and
 * opens CustomRigid7Activity; First and Last copy without writing. A RESULT_OK from any page
 * started here makes this page close with RESULT_OK, unwinding the pages, while Back steps back
 * one page without storing anything.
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

public class CustomRigid6Activty extends Activity {
	/**
	 * Request codes local to this activity. 5000 repeats CustomRigid5Activity's FORM6_REQUEST
	 * without clashing, because each activity only receives results for the requests it started.
	 */
	static int FORM7_REQUEST = 5000;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The theme must be set before setContentView. A missing key counts as Light, and any
		// other stored value sets no theme.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (pref.getString("theme", "Light").compareTo("Light")==0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark")==0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_custom_rigid6_activty);
		
		Spinner fabrication = (Spinner)findViewById(R.id.spinnerCustomRigid6Fabrication);
		// Each adapter holds every constant of its enum in declaration order. GetData looks the
		// stored values up in these same adapters, and SetData casts their selected items back to
		// the enum types.
		ArrayAdapter<CustomRigidData.FabricationType> adapt = new ArrayAdapter<CustomRigidData.FabricationType>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.FabricationType.values());
		fabrication.setAdapter(adapt);
		
		Spinner plastic = (Spinner)findViewById(R.id.SpinnerCustomRigid6Plastic);
		ArrayAdapter<CustomRigidData.Plastic> adaptplastic = new ArrayAdapter<CustomRigidData.Plastic>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.Plastic.values());
		plastic.setAdapter(adaptplastic);
		
		Spinner plasticgauge = (Spinner)findViewById(R.id.SpinnerCustomRigid6PlasticGauge);
		ArrayAdapter<CustomRigidData.PlasticGauge> adaptplasticgauge = new ArrayAdapter<CustomRigidData.PlasticGauge>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.PlasticGauge.values());
		plasticgauge.setAdapter(adaptplasticgauge);
		
		Spinner liner = (Spinner)findViewById(R.id.SpinnerCustomRigid6Liner);
		ArrayAdapter<CustomRigidData.LinerMaterial> adaptliner = new ArrayAdapter<CustomRigidData.LinerMaterial>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.LinerMaterial.values());
		liner.setAdapter(adaptliner);
		
		Spinner linergauge = (Spinner)findViewById(R.id.SpinnerCustomRigid6LinerGauge);
		ArrayAdapter<CustomRigidData.LinerMaterialGauge> adaptlinergauge = new ArrayAdapter<CustomRigidData.LinerMaterialGauge>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.LinerMaterialGauge.values());
		linergauge.setAdapter(adaptlinergauge);
		
		Spinner closure = (Spinner)findViewById(R.id.SpinnerCustomRigid6Closure);
		ArrayAdapter<CustomRigidData.Closure> adaptclosure = new ArrayAdapter<CustomRigidData.Closure>(this,R.layout.support_simple_spinner_dropdown_item,CustomRigidData.Closure.values());
		closure.setAdapter(adaptclosure);
		
		// GetData runs last so that the adapters exist and the stored values replace the layout
		// defaults.
		SetButtonListeners();
		GetData();
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from a page started here closes this one. A Back on those pages returns
		// RESULT_CANCELED and leaves this page open.
		if ((requestCode==FORM7_REQUEST || requestCode==FORM1_REQUEST || requestCode==FORM11_REQUEST) && resultCode == Activity.RESULT_OK){
			Close();
		}	
	}
	
	/**
	 * Returning RESULT_OK makes CustomRigid5Activity close in turn, because its FORM6_REQUEST
	 * branch closes on that result.
	 */
	private void Close(){
		Intent intent = new Intent();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Four buttons, each passing its click to the method of the same name; this page has no help
	 * button.
	 */
	private void SetButtonListeners(){
		Button Button1 = (Button)findViewById(R.id.buttonCustomRigid6Back);
		Button1.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Back();
				}
		});
		
		Button Button2 = (Button)findViewById(R.id.buttonCustomRigid6Next);
		Button2.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Next();
				}
		});
		Button Button5 = (Button)findViewById(R.id.ButtonCustomRigid6First);
		Button5.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	First();
				}
		});
		
		Button Button4 = (Button)findViewById(R.id.ButtonCustomRigid6Last);
		Button4.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
		    	Last();
				}	
		});
	}
	
	/**
	 * Stores the widgets without calling ToFile before jumping. A RESULT_OK from the first or last
	 * page closes this one through onActivityResult.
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
	 * finish without setResult gives CustomRigid5Activity RESULT_CANCELED, so it stays open.
	 * SetData is skipped, so changes here do not reach Data.customRigidData.
	 */
	private void Back(){
		finish();
	}
	
	/**
	 * ToFile failures are only logged under "xml" and do not stop the move to
	 * CustomRigid7Activity.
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
		Intent intent = new Intent(this, CustomRigid7Activity.class);
		startActivityForResult(intent, FORM7_REQUEST);
	}
	
	/**
	 * Each free-text "other" field is stored as typed, whatever its matching spinner shows. The
	 * getSelectedItem casts depend on the enum adapters set in onCreate.
	 */
	private void SetData(){
		Data.customRigidData.setFabricationType((CustomRigidData.FabricationType) ((Spinner)findViewById(R.id.spinnerCustomRigid6Fabrication)).getSelectedItem());
		Data.customRigidData.setFabricationTypeOther(((EditText)findViewById(R.id.editTextCustomRigid6FabricationOther)).getText().toString());
		Data.customRigidData.setFabricationPlastic((CustomRigidData.Plastic) ((Spinner)findViewById(R.id.SpinnerCustomRigid6Plastic)).getSelectedItem());
		Data.customRigidData.setFabricationPlasticGauge((CustomRigidData.PlasticGauge) ((Spinner)findViewById(R.id.SpinnerCustomRigid6PlasticGauge)).getSelectedItem());
		Data.customRigidData.setFabricationLinerMaterial((CustomRigidData.LinerMaterial) ((Spinner)findViewById(R.id.SpinnerCustomRigid6Liner)).getSelectedItem());
		Data.customRigidData.setFabricationLinerMaterialGauge((CustomRigidData.LinerMaterialGauge) ((Spinner)findViewById(R.id.SpinnerCustomRigid6LinerGauge)).getSelectedItem());
		Data.customRigidData.setFabricationLinerMaterialOther(((EditText)findViewById(R.id.EditTextCustomRigid6LinerOther)).getText().toString());
		Data.customRigidData.setFabricationClosure((CustomRigidData.Closure) ((Spinner)findViewById(R.id.SpinnerCustomRigid6Closure)).getSelectedItem());
		Data.customRigidData.setFabricationClosureOther(((EditText)findViewById(R.id.EditTextCustomRigid6ClosureOther)).getText().toString());
		Data.customRigidData.setFabricationOther(((EditText)findViewById(R.id.EditTextCustomRigid6FabricationOtherOther)).getText().toString());
	}
	
	/**
	 * Mirrors SetData field for field. getPosition returns -1 for a stored value that is null or
	 * not in the adapter; the casts hold because onCreate installs these adapters first.
	 */
	private void GetData(){
		Spinner fabrication = (Spinner)findViewById(R.id.spinnerCustomRigid6Fabrication);
		fabrication.setSelection(((ArrayAdapter<CustomRigidData.FabricationType>)fabrication.getAdapter()).getPosition(Data.customRigidData.getFabricationType()));
		((EditText)findViewById(R.id.editTextCustomRigid6FabricationOther)).setText(Data.customRigidData.getFabricationTypeOther());
		Spinner plastic = (Spinner)findViewById(R.id.SpinnerCustomRigid6Plastic);
		plastic.setSelection(((ArrayAdapter<CustomRigidData.Plastic>)plastic.getAdapter()).getPosition(Data.customRigidData.getFabricationPlastic()));
		Spinner plasticgauge = (Spinner)findViewById(R.id.SpinnerCustomRigid6PlasticGauge);
		plasticgauge.setSelection(((ArrayAdapter<CustomRigidData.PlasticGauge>)plasticgauge.getAdapter()).getPosition(Data.customRigidData.getFabricationPlasticGauge()));
		Spinner liner = (Spinner)findViewById(R.id.SpinnerCustomRigid6Liner);
		liner.setSelection(((ArrayAdapter<CustomRigidData.LinerMaterial>)liner.getAdapter()).getPosition(Data.customRigidData.getFabricationLinerMaterial()));
		((EditText)findViewById(R.id.EditTextCustomRigid6LinerOther)).setText(Data.customRigidData.getFabricationLinerMaterialOther());
		Spinner linergauge = (Spinner)findViewById(R.id.SpinnerCustomRigid6LinerGauge);
		linergauge.setSelection(((ArrayAdapter<CustomRigidData.LinerMaterialGauge>)linergauge.getAdapter()).getPosition(Data.customRigidData.getFabricationLinerMaterialGauge()));
		Spinner closure = (Spinner)findViewById(R.id.SpinnerCustomRigid6Closure);
		closure.setSelection(((ArrayAdapter<CustomRigidData.Closure>)closure.getAdapter()).getPosition(Data.customRigidData.getFabricationClosure()));
		((EditText)findViewById(R.id.EditTextCustomRigid6ClosureOther)).setText(Data.customRigidData.getFabricationClosureOther());
		((EditText)findViewById(R.id.EditTextCustomRigid6FabricationOtherOther)).setText(Data.customRigidData.getFabricationOther());
	}
}
