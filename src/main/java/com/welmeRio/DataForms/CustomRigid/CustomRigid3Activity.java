/*
 * Runs one page of a multi-page form. It shows the patient fields (name, age, height, weight,
 * diagnosis, other notes, gender and measurements taken) from the shared record
 * Data.customRigidData and copies edits back into it. onCreate applies the saved theme, fills both
 * spinners, wires four buttons and then loads the record into the widgets. Next, First and Last
 * each copy the widgets into the record and open another page for a result; only Next writes the
 * record to file first. When a page opened from here returns RESULT_OK, this page also finishes
 * with RESULT_OK, so finishing a later page unwinds the earlier ones one by one.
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
import com.welmeRio.Parameters;
import com.welmeRio.R;

import java.io.IOException;

public class CustomRigid3Activity extends Activity
{
	/**
	 * onActivityResult reacts only to these three request codes; a result for any other code is
	 * ignored.
	 */
	static int FORM4_REQUEST = 5000;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The theme is chosen before setContentView so the inflated views pick it up; a stored
		// value other than "Light" or "Dark" leaves the activity's declared theme in place.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);

		setContentView(R.layout.activity_custom_rigid3);

		Spinner gender = (Spinner) findViewById(R.id.spinnerCustomRigid3Gender);
		// The adapter holds the enum constants themselves, so SetData can cast getSelectedItem
		// straight back to Parameters.Gender.
		gender.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, Parameters.Gender.values()));

		Spinner measure = (Spinner) findViewById(R.id.spinnerCustomRigid3PatientMeasurementsTaken);
		measure.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.MeasurmentsTaken.values()));

		// The adapters are attached above before GetData runs, because GetData finds each stored
		// value's position through getAdapter().
		SetButtonListeners();
		GetData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == FORM4_REQUEST || requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST)
		{
			// Back finishes without calling setResult, so it reports RESULT_CANCELED and this page
			// stays open.
			if (resultCode == RESULT_OK)
			{
				Close();
			}
		}
	}

	/**
	 * Returning RESULT_OK tells the page that opened this one to close in turn.
	 */
	private void Close()
	{
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	private void SetButtonListeners()
	{
		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid3Back);
		Button1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Back();
			}
		});

		Button Button2 = (Button) findViewById(R.id.buttonCustomRigid3Next);
		Button2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Next();
			}
		});

		Button Button3 = (Button) findViewById(R.id.ButtonCustomRigid3First);
		Button3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				First();
			}
		});

		Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid3Last);
		Button4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Last();
			}
		});
	}

	/**
	 * Stores the edits in the record without writing the file, then jumps to CustomRigid1Activity.
	 */
	private void First()
	{
		SetData();
		Intent intent = new Intent(this, CustomRigid1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}

	private void Last()
	{
		SetData();
		Intent intent = new Intent(this, CustomRigid11Activity.class);
		startActivityForResult(intent, FORM11_REQUEST);
	}

	/**
	 * SetData is not called here, so edits made on this page never reach the record.
	 */
	private void Back()
	{
		finish();
	}

	private void Next()
	{
		SetData();
		// A failed write is only logged under the tag "xml", and the next page opens either way;
		// the "" + turns a null message into the text "null".
		try
		{
			Data.customRigidData.ToFile();
		}
		catch (IllegalArgumentException e)
		{
			Log.d("xml", "" + e.getMessage());
		}
		catch (IllegalStateException e)
		{
			Log.d("xml", "" + e.getMessage());
		}
		catch (IOException e)
		{
			Log.d("xml", "" + e.getMessage());
		}

		Intent intent = new Intent(this, CustomRigid4Activity.class);
		startActivityForResult(intent, FORM4_REQUEST);
	}

	/**
	 * Copies the text fields, gender and measurements taken into the shared record.
	 */
	private void SetData()
	{
		Data.customRigidData.setPatientName(((EditText) findViewById(R.id.editTextCustomRigid3PatientName)).getText().toString());
		Data.customRigidData.setPatientAge(((EditText) findViewById(R.id.editTextCustomRigid3PatientAge)).getText().toString());
		Data.customRigidData.setPatientHeight(((EditText) findViewById(R.id.editTextCustomRigid3PatientHeight)).getText().toString());
		Data.customRigidData.setPatientWeight(((EditText) findViewById(R.id.editTextCustomRigid3PatientWeight)).getText().toString());
		Data.customRigidData.setPatientDiagnosis(((EditText) findViewById(R.id.editTextCustomRigid3PatientDiagnosis)).getText().toString());
		Data.customRigidData.setPatientOther(((EditText) findViewById(R.id.editTextCustomRigid3PatientOther)).getText().toString());

		Data.customRigidData.setPatientGender((Parameters.Gender) ((Spinner) findViewById(R.id.spinnerCustomRigid3Gender)).getSelectedItem());
		Data.customRigidData.setPatientMeasurmentsTaken((CustomRigidData.MeasurmentsTaken) ((Spinner) findViewById(R.id.spinnerCustomRigid3PatientMeasurementsTaken)).getSelectedItem());
		// An empty name leaves the previous searchKey unchanged.
		if (Data.customRigidData.getPatientName().length() > 0)
			Data.customRigidData.searchKey = Data.customRigidData.getPatientName();
	}

	private void GetData()
	{
		((EditText) findViewById(R.id.editTextCustomRigid3PatientName)).setText(Data.customRigidData.getPatientName());
		((EditText) findViewById(R.id.editTextCustomRigid3PatientAge)).setText(Data.customRigidData.getPatientAge());
		((EditText) findViewById(R.id.editTextCustomRigid3PatientHeight)).setText(Data.customRigidData.getPatientHeight());
		((EditText) findViewById(R.id.editTextCustomRigid3PatientWeight)).setText(Data.customRigidData.getPatientWeight());
		((EditText) findViewById(R.id.editTextCustomRigid3PatientDiagnosis)).setText(Data.customRigidData.getPatientDiagnosis());
		((EditText) findViewById(R.id.editTextCustomRigid3PatientOther)).setText(Data.customRigidData.getPatientOther());

		Spinner gender = (Spinner) findViewById(R.id.spinnerCustomRigid3Gender);
		// getPosition looks up the stored enum among the adapter's items and gives -1 when it is
		// not one of them.
		gender.setSelection(((ArrayAdapter<Parameters.Gender>) gender.getAdapter()).getPosition(Data.customRigidData.getPatientGender()));

		Spinner measure = (Spinner) findViewById(R.id.spinnerCustomRigid3PatientMeasurementsTaken);
		measure.setSelection(((ArrayAdapter<CustomRigidData.MeasurmentsTaken>) measure.getAdapter()).getPosition(Data.customRigidData.getPatientMeasurmentsTaken()));
	}
}
