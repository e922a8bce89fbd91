/*
 * Android form screen that shows and edits nine waist-based body measurements held in the shared
 * Data.customRigidData object, in anterior and posterior groups. onCreate sets the theme, inflates
 * the layout, wires the buttons and fields, then fills the fields from the shared object. Tapping
 * a field opens InputDimensionActivity, and the returned "result" string is written back into that
 * field, matched by request code. First, Next and Last copy the fields into the shared object
 * before opening another form, and Next also writes the object to file. When a form opened from
 * here returns RESULT_OK, this screen also finishes with RESULT_OK, so a chain of opened forms
 * unwinds back together.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.welmeRio.DataForms.Data;
import com.welmeRio.InputDimensionActivity;
import com.welmeRio.R;

import java.io.IOException;

public class CustomRigid9Activity extends Activity {
	/**
	 * Request codes are the only way onActivityResult tells replies apart, so every value here
	 * must be distinct. The 5000 range is for other forms and help, and the 6000 range is for
	 * single measurement fields.
	 */
	static int FORM10_REQUEST = 5000;
	/**
	 * The help screen's reply is not checked in onActivityResult, so it has no effect here.
	 */
	static int FORM9_HELP =5001;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;
	/**
	 * Each DIMENSION code belongs to exactly one EditText, both where the input screen is launched
	 * and where its reply is applied.
	 */
	static int DIMENSION_STERNAL = 6000;
	static int DIMENSION_XYPHOID = 6001;
	static int DIMENSION_NIPPLE = 6002;
	static int DIMENSION_NIPPLENIPPLE = 6003;
	static int DIMENSION_PUBIS = 6004;
	static int DIMENSION_COCCYX = 6005;
	static int DIMENSION_GF = 6006;
	static int DIMENSION_INFSCAPULA = 6007;
	static int DIMENSION_SUPSCAPULA = 6008;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  // The preference is read with a default of "Light", so a missing key gives the light
		  // theme. A stored value other than "Light" or "Dark" leaves the theme untouched.
		  SharedPreferences pref =
		        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		  if (pref.getString("theme", "Light").compareTo("Light") == 0 ){
			  setTheme(R.style.AppTheme);
		  }
		  if (pref.getString("theme", "Light").compareTo("Dark") == 0 ){
			  setTheme(R.style.Black);
		  }
		// setTheme must run before setContentView, and the layout must exist before the
		// findViewById calls in the next two methods.
		setContentView(R.layout.activity_custom_rigid9);
		SetButtonListeners();
		// Fields are filled from the shared object each time the screen is created, so values
		// saved by another form show up here.
		GetData();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Any of the three forms returning RESULT_OK closes this screen too, passing RESULT_OK on
		// to whatever opened it.
		if ((requestCode == FORM10_REQUEST || requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST ) && resultCode == RESULT_OK){
			    Close();
		}
		// A cancelled input screen does not give RESULT_OK, so the field keeps its old text. On
		// success the text is replaced with the "result" extra as returned, with no number check.
		if (requestCode == DIMENSION_STERNAL && resultCode == RESULT_OK){
			EditText Sternal = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistSternal);
			Sternal.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_XYPHOID && resultCode == RESULT_OK){
			EditText Xyphoid = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistXyphoid);
			Xyphoid.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_NIPPLE && resultCode == RESULT_OK){
			EditText Niple = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistNiple);
			Niple.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_NIPPLENIPPLE && resultCode == RESULT_OK){
			EditText NipleNiple = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorNipleNiple);
			NipleNiple.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_PUBIS && resultCode == RESULT_OK){
			EditText Pubis = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistPubis);
			Pubis.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_COCCYX && resultCode == RESULT_OK){
			EditText Coccyx = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistCoccyx);
			Coccyx.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_GF && resultCode == RESULT_OK){
			EditText GF = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistGF);
			GF.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_INFSCAPULA && resultCode == RESULT_OK){
			EditText InfScapula = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistInfScapula);
			InfScapula.setText(data.getExtras().getString("result"));
		}
		if (requestCode == DIMENSION_SUPSCAPULA && resultCode == RESULT_OK){
			EditText SupScapula = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistSupScapula);
			SupScapula.setText(data.getExtras().getString("result"));
		}
	}
	/**
	 * The empty Intent carries no data, and only the RESULT_OK code matters to the caller's
	 * onActivityResult.
	 */
	private void Close() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent); 
		finish();
	}
	/**
	 * Field lookups here need the layout already set in onCreate.
	 */
	private void SetButtonListeners(){

		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid9Back);
		Button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Back();
			}
		});

		Button Button2 = (Button) findViewById(R.id.buttonCustomRigid9Next);
		Button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Next();
			}
		});
		Button Button3 = (Button) findViewById(R.id.buttonCustomRigid9Help);
		Button3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Help();
			}
		});
		Button Button5 = (Button) findViewById(R.id.ButtonCustomRigid9First);
		Button5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				First();
			}
		});
		Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid9Last);
		Button4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Last();
			}
		});
		// Each measurement field opens the shared input screen instead of being typed into
		// directly. It passes a title and the field's current text as "data", so the editor starts
		// from the existing value.
		EditText Sternal = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistSternal);
		Sternal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The reply comes back through onActivityResult under this field's DIMENSION code.
				// Reusing a code from another field would put the value in the wrong box.
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Sternal Notch length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_STERNAL);
			}
		});
		EditText Xyphoid = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistXyphoid);
		Xyphoid.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Xyphoid length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_XYPHOID);
			}
		});
		EditText Niple = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistNiple);
		Niple.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Nipple length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_NIPPLE);
			}
		});
		EditText NipleNiple = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorNipleNiple);
		NipleNiple.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Nipple to Nipple length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_NIPPLENIPPLE);
			}
		});
		EditText Pubis = (EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistPubis);
		Pubis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Sym Pubis length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_PUBIS);
			}
		});
		EditText Coccyx = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistCoccyx);
		Coccyx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Coccyx length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_COCCYX);
			}
		});
		EditText GF = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistGF);
		GF.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to GF length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_GF);
			}
		});
		EditText InfScapula = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistInfScapula);
		InfScapula.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Inferior Angle of Scapula length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_INFSCAPULA);
			}
		});
		EditText SupScapula = (EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistSupScapula);
		SupScapula.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class );
				i.putExtra("title", "Input Waist to Superior Scapula length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i,DIMENSION_SUPSCAPULA);
			}
		});
	}
	/**
	 * Fields are copied to the shared object first so the first form sees the current values. That
	 * form's RESULT_OK closes this screen.
	 */
	private void First(){
		SetData();
		Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);	
	}
	/**
	 * Same as First, but it jumps to the last form. Unlike Next, neither First nor Last writes the
	 * shared object to file here.
	 */
	private void Last(){
		SetData();
		Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}
	/**
	 * Finishes without SetData and without setting a result. Edits made since the last navigation
	 * are not copied into the shared object, and the previous form gets no RESULT_OK, so it stays
	 * open.
	 */
	private void Back(){
		finish();
	}
	private void Help(){
		Intent intent = new Intent(this, CustomRigid8HelpActivity.class);
		startActivityForResult(intent, FORM9_HELP);	
	}
	/**
	 * Next is the only method here that saves the shared object to file.
	 */
	private void Next() {
		SetData();
		// A failed save is only logged under the tag "xml", and navigation goes on anyway.
		// Concatenating with "" makes a null exception message log as the text "null".
		try {
			Data.customRigidData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml","" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml","" + e.getMessage());
		} catch (IOException e) {
			Log.d("xml","" + e.getMessage());
		}
		// The next form is opened even if the save failed. Its RESULT_OK reply closes this screen.
		Intent intent = new Intent(this, CustomRigid10Activity.class);	
		startActivityForResult(intent, FORM10_REQUEST);
	}
	/**
	 * Each field's raw text is stored as a string, including empty text, with no parsing. The
	 * setter order does not matter because each call writes a separate property.
	 */
	private void SetData(){
		Data.customRigidData.setDimAnteriorWaistSternal(((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistSternal)).getText().toString());
		Data.customRigidData.setDimAnteriorWaistNiple(((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistNiple)).getText().toString());
		Data.customRigidData.setDimAnteriorWaistXyphoid(((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistXyphoid)).getText().toString());
		Data.customRigidData.setDimAnteriorWaistPubis(((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistPubis)).getText().toString());
		Data.customRigidData.setDimAnteriorNipleNiple(((EditText) findViewById(R.id.editTextCustomRigid9AnteriorNipleNiple)).getText().toString());
		Data.customRigidData.setDimPosteriorWaistCoccyx(((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistCoccyx)).getText().toString());
		Data.customRigidData.setDimPosteriorWaistGF(((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistGF)).getText().toString());
		Data.customRigidData.setDimPosteriorWaistInfScapula(((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistInfScapula)).getText().toString());
		Data.customRigidData.setDimPosteriorWaistSupScapula(((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistSupScapula)).getText().toString());
	}
	/**
	 * This is the reverse of SetData, field for field. Together they keep the nine values in step
	 * between the screen and the shared object.
	 */
	private void GetData(){
		((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistSternal)).setText(Data.customRigidData.getDimAnteriorWaistSternal());
		((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistNiple)).setText(Data.customRigidData.getDimAnteriorWaistNiple());
		((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistXyphoid)).setText(Data.customRigidData.getDimAnteriorWaistXyphoid());
		((EditText) findViewById(R.id.editTextCustomRigid9AnteriorWaistPubis)).setText(Data.customRigidData.getDimAnteriorWaistPubis());
		((EditText) findViewById(R.id.editTextCustomRigid9AnteriorNipleNiple)).setText(Data.customRigidData.getDimAnteriorNipleNiple());
		((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistCoccyx)).setText(Data.customRigidData.getDimPosteriorWaistCoccyx());
		((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistGF)).setText(Data.customRigidData.getDimPosteriorWaistGF());
		((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistInfScapula)).setText(Data.customRigidData.getDimPosteriorWaistInfScapula());
		((EditText) findViewById(R.id.editTextCustomRigid9PosteriorWaistSupScapula)).setText(Data.customRigidData.getDimPosteriorWaistSupScapula());
	}
}
