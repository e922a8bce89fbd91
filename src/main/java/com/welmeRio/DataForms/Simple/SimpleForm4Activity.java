/*
 * Shows one page of a multi-page data form and keeps its widgets in step with the shared record in
 * Data.simpleData. On creation it applies the saved theme, builds the yes/no spinner, wires the
 * listeners, and then GetData fills every widget from the shared record. Tapping a measurement
 * field opens InputDimensionActivity with that field's text. The value it returns is written back
 * into the same field, matched by the request code. Before it opens another form page, SetData
 * copies every widget into the shared record. When any opened form page finishes with RESULT_OK,
 * this page also finishes with RESULT_OK, so a whole stack of pages closes in one step.
 */
package com.welmeRio.DataForms.Simple;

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

public class SimpleForm4Activity extends Activity {

	/**
	 * Request codes for opening other form pages; onActivityResult treats a RESULT_OK from any of
	 * these three as a signal to close this page too.
	 */
	static int FORM2_REQUEST = 5000;
	static int FORM1_REQUEST = 5010;
	static int FORM3_REQUEST = 5011;

	/**
	 * Each dimension request code stands for exactly one EditText: the listener that launches the
	 * input screen and the matching branch in onActivityResult must use the same constant. The
	 * values must stay distinct from each other and from the form codes, or a returned value would
	 * land in the wrong field.
	 */
	static int DIMENSION_STERNAL_LEFT = 6000;
	static int DIMENSION_STERNAL_RIGHT = 6009;
	static int DIMENSION_XYPHOID = 6001;
	static int DIMENSION_NIPPLE_LEFT = 6002;
	static int DIMENSION_NIPPLE_RIGHT = 6010;
	static int DIMENSION_NIPPLENIPPLE = 6003;
	static int DIMENSION_PUBIS = 6004;
	static int DIMENSION_COCCYX = 6005;
	static int DIMENSION_GF = 6006;
	static int DIMENSION_INFSCAPULA_LEFT = 6007;
	static int DIMENSION_INFSCAPULA_RIGHT = 60011;
	static int DIMENSION_SUPSCAPULA_LEFT = 6008;
	static int DIMENSION_SUPSCAPULA_RIGHT = 6012;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme has to run before setContentView, because Android applies a theme only to views
		// inflated after it is set.
		super.onCreate(savedInstanceState);

		//Sets the theme of the form

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A missing "theme" preference reads as "Light" and so gets AppTheme. Any stored value
		// other than "Light" or "Dark" matches neither check and leaves the manifest theme in
		// place.
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);

		setContentView(R.layout.activity_simple_form4);

		//Create the options for breast included
		Spinner breast = (Spinner) findViewById(R.id.spinnerSimpleForm4Breast);
		// The spinner holds the YesNo enum constants themselves, not strings, so SetData can cast
		// the selected item straight back to SimpleData.YesNo.
		breast.setAdapter(new ArrayAdapter<SimpleData.YesNo>(this, R.layout.support_simple_spinner_dropdown_item, SimpleData.YesNo.values()));

		// Listeners are attached before GetData fills the fields. setText does not fire click
		// listeners, so the order only matters in that both need the inflated layout.
		SetButtonListeners();

		// GetData must come after the adapter is set, because it finds the spinner position by
		// asking that adapter for the stored YesNo value.
		GetData();

	}


	/**
	 * Handles two kinds of return: a form page finishing, which closes this page, and the
	 * dimension input screen finishing, which updates a single field. The request codes are all
	 * distinct, so at most one branch runs per call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// check if result is from one of the other form pages
		if ((requestCode == FORM2_REQUEST
				|| requestCode == FORM1_REQUEST)
				|| requestCode == FORM3_REQUEST) {

			if (resultCode == RESULT_OK) {
				// Propagates the close down the page stack. For example, if page 1 opened this
				// page and this page opened page 2, a RESULT_OK from page 2 makes this page return
				// RESULT_OK to page 1 in turn.
				Close();
			}
		}


		//Load returned data into the dimension form
		if (requestCode == DIMENSION_STERNAL_LEFT) {
			// A cancelled input screen gives a result code other than RESULT_OK, so the field
			// keeps its old text.
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalLeft);
				// The input screen returns the edited text under the "result" extra. Whatever
				// string comes back replaces the field's contents, and nothing is copied into
				// Data.simpleData until SetData runs.
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_STERNAL_RIGHT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalRight);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}

		if (requestCode == DIMENSION_NIPPLE_LEFT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleLeft);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_NIPPLE_RIGHT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleRight);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_NIPPLENIPPLE) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorNipleNiple);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_PUBIS) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistPubis);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_COCCYX) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistCoccyx);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_GF) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistGF);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_INFSCAPULA_LEFT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaLeft);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_INFSCAPULA_RIGHT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaRight);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_SUPSCAPULA_LEFT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaLeft);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
		if (requestCode == DIMENSION_SUPSCAPULA_RIGHT) {
			if (resultCode == RESULT_OK) {

				EditText txt = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaRight);
				Bundle res = data.getExtras();
				String text = res.getString("result");
				txt.setText(text);
			}
		}
	}


	/**
	 * Finishes with RESULT_OK so that the page that opened this one, if it applies the same rule,
	 * closes as well. The empty Intent carries no data because every value lives in the shared
	 * Data.simpleData.
	 */
	private void Close() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Connects the four navigation buttons to Back, Next, First and Last. It also turns each
	 * measurement EditText into a launcher for the dimension input screen, so values are entered
	 * on that screen rather than typed here.
	 */
	private void SetButtonListeners() {


		//Buttons at the bottom of the page
		Button Button1 = (Button) findViewById(R.id.buttonSimpleForm4Back);
		// Back only finishes this page, so any edits since the last SetData are not copied into
		// the shared record.
		Button1.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Back();
			}
		});

		Button Button2 = (Button) findViewById(R.id.buttonSimpleForm4Next);
		Button2.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Next();
			}
		});

		Button Button5 = (Button) findViewById(R.id.ButtonSimpleForm4First);
		Button5.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				First();
			}
		});

		Button Button4 = (Button) findViewById(R.id.ButtonSimpleForm4Last);
		Button4.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Last();
			}
		});


		//Information Buttons
		final EditText SternalLeft = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalLeft);
		// Each measurement listener follows the same pattern: a title for the input screen, the
		// field's current text as the starting value, and the field's own request code so the
		// result returns to the same widget.
		SternalLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Sternal Notch length left");
				// The clicked view is the EditText itself, so the cast is valid, and its current
				// text is passed so the input screen starts from the existing value. An empty
				// field sends an empty string.
				i.putExtra("data", ((EditText) v).getText().toString());
				// startActivityForResult ties the reply to DIMENSION_STERNAL_LEFT, which
				// onActivityResult maps back to this same EditText.
				startActivityForResult(i, DIMENSION_STERNAL_LEFT);
			}
		});

		final EditText SternalRight = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalRight);
		SternalRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Sternal Notch length right");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_STERNAL_RIGHT);
			}
		});

		final EditText NipleLeft = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleLeft);
		NipleLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Nipple length left");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_LEFT);
			}
		});

		final EditText NipleRight = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleRight);
		NipleRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Nipple length right");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_RIGHT);
			}
		});

		final EditText NipleNiple = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorNipleNiple);
		NipleNiple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Nipple to Nipple length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLENIPPLE);
			}
		});

		final EditText Pubis = (EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistPubis);
		Pubis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Sym Pubis length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_PUBIS);
			}
		});

		final EditText Coccyx = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistCoccyx);
		Coccyx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Coccyx length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_COCCYX);
			}
		});

		final EditText GF = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistGF);
		GF.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to GF length");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_GF);
			}
		});

		final EditText InfScapulaLeft = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaLeft);
		InfScapulaLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Inferior Angle of Scapula length left");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_INFSCAPULA_LEFT);
			}
		});

		final EditText InfScapulaRight = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaRight);
		InfScapulaRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Inferior Angle of Scapula length right");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_INFSCAPULA_RIGHT);
			}
		});

		final EditText SupScapulaLeft = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaLeft);
		SupScapulaLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Superior Scapula length left");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_SUPSCAPULA_LEFT);
			}
		});

		final EditText SupScapulaRight = (EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaRight);
		SupScapulaRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist to Superior Scapula length right");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_SUPSCAPULA_RIGHT);
			}
		});

	}

	/**
	 * Saves the widgets into the shared record first, so the page it opens reads up-to-date
	 * values, then opens SimpleForm1Activity. Unlike Next, it does not write the record to a file.
	 */
	private void First() {
		SetData();
		Intent intent = new Intent(this, SimpleForm1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}


	/**
	 * Saves to the shared record and opens SimpleForm2Activity under FORM2_REQUEST, the same
	 * target and code that Next uses, but without the file write.
	 */
	private void Last() {
		SetData();
		Intent intent = new Intent(this, SimpleForm2Activity.class);
		startActivityForResult(intent, FORM2_REQUEST);
	}

	/**
	 * Leaves without calling SetData or setResult. The opener therefore gets the default cancelled
	 * result and does not close itself.
	 */
	private void Back() {
		finish();

	}

	/**
	 * The only navigation path on this page that also persists the record: the in-memory copy is
	 * updated first, then ToFile writes that updated copy.
	 */
	private void Next() {

		//Save all the changes
		SetData();

		//Save all the data to a file
		try {
			// A failed write is only logged. Navigation goes on, so the in-memory data stays ahead
			// of the file.
			Data.simpleData.ToFile();
		} catch (IllegalArgumentException e) {
			// Prefixing with "" turns a null exception message into the text "null", so the log
			// call always gets a non-null string.
			Log.d("xml", "" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IOException e) {
			Log.d("xml", "" + e.getMessage());
		}

		//Open the next page
		Intent intent = new Intent(this, SimpleForm2Activity.class);
		// The file-write outcome does not gate this step. The next page opens whether or not
		// ToFile succeeded.
		startActivityForResult(intent, FORM2_REQUEST);
	}

	/**
	 * Copies every widget on this page into the matching setter of Data.simpleData. Field text is
	 * passed on as entered, so an empty field stores an empty string.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void SetData() {

		// The cast works because the spinner adapter was built from SimpleData.YesNo values in
		// onCreate.
		Data.simpleData.setDimBreastIncluded((SimpleData.YesNo) (((Spinner) findViewById(R.id.spinnerSimpleForm4Breast)).getSelectedItem()));
		// The bra-size field has no click listener, so it is the only text value on this page
		// typed directly rather than entered through the dimension input screen.
		Data.simpleData.setDimBraSize(((EditText) findViewById(R.id.EditTextSimpleForm4Bra)).getText().toString());

		// The anterior measurements come first, followed by the posterior ones. The order has no
		// effect, since each setter touches its own property.
		Data.simpleData.setDimAnteriorWaistSternalLeft(((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalLeft)).getText().toString());
		Data.simpleData.setDimAnteriorWaistSternalRight(((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalRight)).getText().toString());
		Data.simpleData.setDimAnteriorWaistNipleLeft(((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleLeft)).getText().toString());
		Data.simpleData.setDimAnteriorWaistNipleRight(((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleRight)).getText().toString());
		Data.simpleData.setDimAnteriorWaistPubis(((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistPubis)).getText().toString());
		Data.simpleData.setDimAnteriorNipleNiple(((EditText) findViewById(R.id.editTextSimpleForm4AnteriorNipleNiple)).getText().toString());

		Data.simpleData.setDimPosteriorWaistCoccyx(((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistCoccyx)).getText().toString());
		Data.simpleData.setDimPosteriorWaistGF(((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistGF)).getText().toString());
		Data.simpleData.setDimPosteriorWaistInfScapulaLeft(((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaLeft)).getText().toString());
		Data.simpleData.setDimPosteriorWaistInfScapulaRight(((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaRight)).getText().toString());
		Data.simpleData.setDimPosteriorWaistSupScapulaLeft(((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaLeft)).getText().toString());
		Data.simpleData.setDimPosteriorWaistSupScapulaRight(((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaRight)).getText().toString());



	}

	/**
	 * Does the reverse of SetData: every widget is loaded from the shared record. It runs once
	 * from onCreate, so a page recreated by the system shows the stored values, not unsaved edits.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void GetData() {

		Spinner breast = ((Spinner) findViewById(R.id.spinnerSimpleForm4Breast));			
		// getPosition finds the stored YesNo value by its place in the adapter. With the two
		// values in declaration order, the second constant selects row 1.
		breast.setSelection(((ArrayAdapter)breast.getAdapter()).getPosition(Data.simpleData.getDimBreastIncluded()));
		
		((EditText) findViewById(R.id.EditTextSimpleForm4Bra)).setText(Data.simpleData.getDimBraSize());
		
		((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalLeft)).setText(Data.simpleData.getDimAnteriorWaistSternalLeft());
		((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistSternalRight)).setText(Data.simpleData.getDimAnteriorWaistSternalRight());
		((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleLeft)).setText(Data.simpleData.getDimAnteriorWaistNipleLeft());
		((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistNipleRight)).setText(Data.simpleData.getDimAnteriorWaistNipleRight());
		((EditText) findViewById(R.id.editTextSimpleForm4AnteriorWaistPubis)).setText(Data.simpleData.getDimAnteriorWaistPubis());
		((EditText) findViewById(R.id.editTextSimpleForm4AnteriorNipleNiple)).setText(Data.simpleData.getDimAnteriorNipleNiple());
		
		((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistCoccyx)).setText(Data.simpleData.getDimPosteriorWaistCoccyx());
		((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistGF)).setText(Data.simpleData.getDimPosteriorWaistGF());
		
		((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaLeft)).setText(Data.simpleData.getDimPosteriorWaistInfScapulaLeft());
		((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistInfScapulaRight)).setText(Data.simpleData.getDimPosteriorWaistInfScapulaRight());
		((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaLeft)).setText(Data.simpleData.getDimPosteriorWaistSupScapulaLeft());
		((EditText) findViewById(R.id.editTextSimpleForm4PosteriorWaistSupScapulaRight)).setText(Data.simpleData.getDimPosteriorWaistSupScapulaRight());
	}
}
