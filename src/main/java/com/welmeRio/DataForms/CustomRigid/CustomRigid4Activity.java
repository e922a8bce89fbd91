/*
 * Runs the form page for the device options: type, lordosis and its degree, opening, overlap,
 * design, cut foam, prominent ribs, prominent Asis, waist pads and kyphosis. It also holds three
 * free-text fields for kyphosis degree, build-ups and lordosis notes. onCreate applies the saved
 * theme, binds each spinner to its enum's values, wires the buttons and loads the current values
 * from Data.customRigidData. SetData writes the widgets back into that shared record. Next also
 * saves the record to file before opening CustomRigid5Activity, while First and Last open the
 * first and last pages without saving. A RESULT_OK from any page opened here closes this page with
 * RESULT_OK as well.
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

public class CustomRigid4Activity extends Activity
{
	/**
	 * FORM5_REQUEST has the same value, 5000, as FORM4_REQUEST in CustomRigid3Activity. There is
	 * no clash, because an activity receives results only for requests it started itself.
	 */
	static int FORM5_REQUEST = 5000;
	static int FORM1_REQUEST = 5010;
	static int FORM11_REQUEST = 5011;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The theme has to be set before setContentView so the layout is inflated with it. The
		// default "Light" applies when no theme has been saved, and any other stored value keeps
		// the activity's declared theme.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);

		setContentView(R.layout.activity_custom_rigid4);
		// Each adapter holds enum constants rather than strings, so SetData can cast
		// getSelectedItem back to the matching enum and GetData can look positions up by value.
		Spinner Type = (Spinner) findViewById(R.id.spinnerCustomRigid4Type);
		Type.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Type.values()));

		Spinner lordosis = (Spinner) findViewById(R.id.spinnerCustomRigid4Lordosis);
		lordosis.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Lordosis.values()));
		Spinner lordosisSize = (Spinner) findViewById(R.id.spinnerCustomRigid4LordosisSize);
		lordosisSize.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.LordosisDegree.values()));

		Spinner opening = (Spinner) findViewById(R.id.spinnerCustomRigid4Opening);
		opening.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Opening.values()));

		Spinner overlap = (Spinner) findViewById(R.id.spinnerCustomRigid4Overlap);
		overlap.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Overlap.values()));

		Spinner design = (Spinner) findViewById(R.id.spinnerCustomRigid4Design);
		design.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Design.values()));

		Spinner cutFoam = (Spinner) findViewById(R.id.spinnerCustomRigid4CutFoam);
		cutFoam.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.CutFoam.values()));

		Spinner prominentRibs = (Spinner) findViewById(R.id.spinnerCustomRigid4ProminentRibs);
		// Prominent ribs, prominent Asis and waist pads all use YesNo, but each spinner gets its
		// own adapter instance over those values.
		prominentRibs.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));

		Spinner prominentAsis = (Spinner) findViewById(R.id.spinnerCustomRigid4ProminentAsis);
		prominentAsis.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));

		Spinner waistPads = (Spinner) findViewById(R.id.spinnerCustomRigid4WaistPads);
		waistPads.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));

		Spinner kyphosis = (Spinner) findViewById(R.id.spinnerCustomRigid4Kyphosis);
		kyphosis.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.Kyphosis.values()));

		// GetData must run after every adapter is attached, since it reads each spinner's adapter
		// to find the position to select.
		SetButtonListeners();
		GetData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result other than RESULT_OK, including the RESULT_CANCELED a page sends when left
		// with its Back button, keeps this page open.
		if (requestCode == FORM5_REQUEST || requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST)
		{
			if (resultCode == RESULT_OK)
			{
				Close();
			}
		}
	}

	/**
	 * Reporting RESULT_OK passes the close on to the page that opened this one, and so on back
	 * through the pages.
	 */
	private void Close()
	{
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Back only finishes, while Next, First and Last each call SetData before opening another
	 * page, so their edits are kept in the record.
	 */
	private void SetButtonListeners()
	{
		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid4Back);
		Button1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Back();
			}
		});

		Button Button2 = (Button) findViewById(R.id.buttonCustomRigid4Next);
		Button2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Next();
			}
		});

		Button Button3 = (Button) findViewById(R.id.ButtonCustomRigid4First);
		Button3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				First();
			}
		});

		Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid4Last);
		Button4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Last();
			}
		});
	}

	/**
	 * Opens CustomRigid1Activity after copying the edits into the record; the file is not
	 * rewritten on this path.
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
	 * The widgets are not copied into the record on this path, so changes made on this page are
	 * dropped.
	 */
	private void Back()
	{
		finish();
	}

	/**
	 * The record is written to file after SetData, so the saved file includes this page's values.
	 */
	private void Next()
	{
		SetData();
		// Each of the three exceptions is logged under the tag "xml" and otherwise ignored, so
		// CustomRigid5Activity opens whether or not the write succeeded.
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

		Intent intent = new Intent(this, CustomRigid5Activity.class);
		startActivityForResult(intent, FORM5_REQUEST);
	}

	private void SetData()
	{
		// Every cast assumes the spinner's adapter holds that enum type; binding a spinner to a
		// different enum in onCreate would make this throw ClassCastException.
		Data.customRigidData.setLordosisType(((CustomRigidData.Lordosis) ((Spinner) findViewById(R.id.spinnerCustomRigid4Lordosis)).getSelectedItem()));
		Data.customRigidData.setLordosisDegree((CustomRigidData.LordosisDegree) ((Spinner) findViewById(R.id.spinnerCustomRigid4LordosisSize)).getSelectedItem());
		Data.customRigidData.setLordosisOther(((EditText) findViewById(R.id.editTextCustomRigid4LordosisOther)).getText().toString());

		Data.customRigidData.setTypeType(((CustomRigidData.Type) ((Spinner) findViewById(R.id.spinnerCustomRigid4Type)).getSelectedItem()));
		Data.customRigidData.setTypeOpening((CustomRigidData.Opening) ((Spinner) findViewById(R.id.spinnerCustomRigid4Opening)).getSelectedItem());
		Data.customRigidData.setTypeOverlap((CustomRigidData.Overlap) ((Spinner) findViewById(R.id.spinnerCustomRigid4Overlap)).getSelectedItem());
		Data.customRigidData.setTypeDesign((CustomRigidData.Design) ((Spinner) findViewById(R.id.spinnerCustomRigid4Design)).getSelectedItem());
		Data.customRigidData.setTypeCutFoam((CustomRigidData.CutFoam) ((Spinner) findViewById(R.id.spinnerCustomRigid4CutFoam)).getSelectedItem());
		Data.customRigidData.setTypeProminentRibs((CustomRigidData.YesNo) ((Spinner) findViewById(R.id.spinnerCustomRigid4ProminentRibs)).getSelectedItem());
		Data.customRigidData.setTypeProminentAsis((CustomRigidData.YesNo) ((Spinner) findViewById(R.id.spinnerCustomRigid4ProminentAsis)).getSelectedItem());
		Data.customRigidData.setTypeWaistPads((CustomRigidData.YesNo) ((Spinner) findViewById(R.id.spinnerCustomRigid4WaistPads)).getSelectedItem());
		Data.customRigidData.setTypeKyphosis((CustomRigidData.Kyphosis) ((Spinner) findViewById(R.id.spinnerCustomRigid4Kyphosis)).getSelectedItem());
		// The kyphosis degree is taken as free text, unlike the kyphosis choice just above, which
		// comes from a spinner.
		Data.customRigidData.setTypeKyphosisDegree(((EditText) findViewById(R.id.EditTextCustomRigid4KyphosisOther)).getText().toString());
		Data.customRigidData.setTypeBuildUps(((EditText) findViewById(R.id.EditTextCustomRigid4Buildups)).getText().toString());
	}

	private void GetData()
	{
		((EditText) findViewById(R.id.EditTextCustomRigid4KyphosisOther)).setText(Data.customRigidData.getTypeKyphosisDegree());
		((EditText) findViewById(R.id.EditTextCustomRigid4Buildups)).setText(Data.customRigidData.getTypeBuildUps());

		Spinner type = (Spinner) findViewById(R.id.spinnerCustomRigid4Type);
		// getPosition finds the stored enum among the adapter's items and gives -1 when the value
		// is not one of them.
		type.setSelection(((ArrayAdapter<CustomRigidData.Type>) type.getAdapter()).getPosition(Data.customRigidData.getTypeType()));

		Spinner lordosis = (Spinner) findViewById(R.id.spinnerCustomRigid4Lordosis);
		lordosis.setSelection(((ArrayAdapter<CustomRigidData.Lordosis>) lordosis.getAdapter()).getPosition(Data.customRigidData.getLordosisType()));

		Spinner lordossisSize = (Spinner) findViewById(R.id.spinnerCustomRigid4LordosisSize);
		lordossisSize.setSelection(((ArrayAdapter<CustomRigidData.LordosisDegree>) lordossisSize.getAdapter()).getPosition(Data.customRigidData.getLordosisDegree()));

		Spinner opening = (Spinner) findViewById(R.id.spinnerCustomRigid4Opening);
		opening.setSelection(((ArrayAdapter<CustomRigidData.Opening>) opening.getAdapter()).getPosition(Data.customRigidData.getTypeOpening()));

		Spinner overlap = (Spinner) findViewById(R.id.spinnerCustomRigid4Overlap);
		overlap.setSelection(((ArrayAdapter<CustomRigidData.Overlap>) overlap.getAdapter()).getPosition(Data.customRigidData.getTypeOverlap()));

		Spinner design = (Spinner) findViewById(R.id.spinnerCustomRigid4Design);
		design.setSelection(((ArrayAdapter<CustomRigidData.Design>) design.getAdapter()).getPosition(Data.customRigidData.getTypeDesign()));

		Spinner cutFoam = (Spinner) findViewById(R.id.spinnerCustomRigid4CutFoam);
		cutFoam.setSelection(((ArrayAdapter<CustomRigidData.CutFoam>) cutFoam.getAdapter()).getPosition(Data.customRigidData.getTypeCutFoam()));

		Spinner prominentRibs = (Spinner) findViewById(R.id.spinnerCustomRigid4ProminentRibs);
		prominentRibs.setSelection(((ArrayAdapter<CustomRigidData.YesNo>) prominentRibs.getAdapter()).getPosition(Data.customRigidData.getTypeProminentRibs()));

		Spinner prominentAsis = (Spinner) findViewById(R.id.spinnerCustomRigid4ProminentAsis);
		prominentAsis.setSelection(((ArrayAdapter<CustomRigidData.YesNo>) prominentAsis.getAdapter()).getPosition(Data.customRigidData.getTypeProminentAsis()));

		Spinner waistPads = (Spinner) findViewById(R.id.spinnerCustomRigid4WaistPads);
		waistPads.setSelection(((ArrayAdapter<CustomRigidData.YesNo>) waistPads.getAdapter()).getPosition(Data.customRigidData.getTypeWaistPads()));

		// This is the last spinner restored; the lordosis notes text is filled in after it, apart
		// from the two text fields set at the top.
		Spinner kyphosis = (Spinner) findViewById(R.id.spinnerCustomRigid4Kyphosis);
		kyphosis.setSelection(((ArrayAdapter<CustomRigidData.Kyphosis>) kyphosis.getAdapter()).getPosition(Data.customRigidData.getTypeKyphosis()));


		((EditText) findViewById(R.id.editTextCustomRigid4LordosisOther)).setText(Data.customRigidData.getLordosisOther());


	}
}
