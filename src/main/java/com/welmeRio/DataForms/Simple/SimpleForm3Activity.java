/*
 * Runs the third page of a multi-page form with eighteen dimension fields: circumference, M.L. and
 * A.P. for each of six body sites. Tapping a field opens InputDimensionActivity with a title and
 * the field's current text. The value that comes back is written into the matching field in
 * onActivityResult, chosen by the request code the listener used. Field values move to and from
 * the shared static Data.simpleData: GetData fills the fields at creation, and SetData copies them
 * back before First, Last or Next opens another page. When form page 1, 2 or 4 finishes with
 * RESULT_OK, this activity also closes with RESULT_OK, so a finished form unwinds the whole chain
 * of pages.
 */
package com.welmeRio.DataForms.Simple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmeRio.DataForms.Data;
import com.welmeRio.InputDimensionActivity;
import com.welmeRio.R;

import java.io.IOException;

public class SimpleForm3Activity extends ActionBarActivity {
	
	/**
	 * Request codes for the other form pages. They lie outside the 6000–6017 range, so
	 * onActivityResult can tell a page result from a dimension result by the code alone.
	 */
	static int FORM4_REQUEST = 5000;
	static int FORM1_REQUEST = 5010;
	static int FORM2_REQUEST = 5011;
	

	/**
	 * One request code for each dimension field, 6000 to 6017. Each must stay unique, because
	 * onActivityResult chooses the EditText to update only from this code. Adding a field needs a
	 * new code, a click listener, a branch in onActivityResult and a line in both SetData and
	 * GetData.
	 */
	static int DIMENSION_AXILA_CIRC = 6000;
	static int DIMENSION_AXILA_ML =  6001;
	static int DIMENSION_AXILA_AP =  6002;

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
		// Reads the "theme" preference, which defaults to "Light". setTheme must run before
		// setContentView so the views are inflated with it. Any stored value other than "Light" or
		// "Dark" matches neither branch and leaves the activity's default theme in place.
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(pref.getString("theme", "Light").compareTo("Light") == 0){
			setTheme(R.style.AppTheme);
		}
		// The two checks are independent ifs, but they compare against different strings, so at
		// most one setTheme call runs.
		if(pref.getString("theme", "Light").compareTo("Dark") == 0){
			setTheme(R.style.Black);
		}
		
		setContentView(R.layout.activity_simple_form3);
		// Both calls look up views by id, so they must follow setContentView. GetData fills the
		// fields with setText, which does not fire the click listeners set just before it.
		SetButtonListeners();
		GetData();
	}
	
	/**
	 * Routes each returned result by request code through a chain of independent ifs. Every code
	 * matches at most one branch, so exactly one action runs per result. Any result code other
	 * than RESULT_OK, such as the RESULT_CANCELED a page returns when closed with back, changes
	 * nothing.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// A page started by First, Last or Next returned RESULT_OK. Close then finishes this
		// activity with RESULT_OK too, so the activity that started this one sees the same success
		// and the pages unwind in turn.
		if ((requestCode == FORM4_REQUEST||requestCode == FORM1_REQUEST|| requestCode == FORM2_REQUEST)
				&&resultCode == RESULT_OK)
		{
			Close();
		}
		// Example: tapping the axilla circumference field starts the input screen with code 6000.
		// If it returns RESULT_OK with a "result" extra of "95", this branch puts "95" in that
		// field. The value stays only in the EditText until SetData copies it into
		// Data.simpleData.
		if(requestCode == DIMENSION_AXILA_CIRC&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.editTextSimpleForm3CircAxila);
			// getString returns null when the "result" key is absent, and TextView shows null text
			// as an empty field.
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		// These branches are not in the same order as the listeners or the constants. Only the
		// code-to-field pairing matters, so order can change freely as long as each code keeps its
		// own EditText id.
		if(requestCode == DIMENSION_AXILA_AP&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3APAxila);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_AXILA_ML&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3MLAxila);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_NIPPLE_CIRC&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.editTextSimpleForm3CircNiple);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_NIPPLE_AP&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3APNiple);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_NIPPLE_ML&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3MLNiple);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		// Same pattern as the axilla branches. Each site has three codes, one each for
		// circumference, A.P. and M.L., and each code writes only its own field.
		if(requestCode == DIMENSION_XYPHOID_CIRC&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.editTextSimpleForm3CircXyphoid);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_XYPHOID_AP&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3APXyphoid);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_XYPHOID_ML&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3MLXyphoid);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_WAIST_CIRC&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.editTextSimpleForm3CircWaist);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_WAIST_AP&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3APWaist);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_WAIST_ML&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3MLWaist);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		// Trochanter branches come before A.S.I.S. here, while the constants list A.S.I.S. first.
		// Either order works because each code is checked separately.
		if(requestCode == DIMENSION_TROCHANTER_CIRC&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.editTextSimpleForm3CircTrochanter);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_TROCHANTER_AP&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3APTrochanter);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_TROCHANTER_ML&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3MLTrochanter);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_ASIS_CIRC&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.editTextSimpleForm3CircAsis);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_ASIS_AP&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3APAsis);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
		if(requestCode == DIMENSION_ASIS_ML&&resultCode == RESULT_OK)
		{
			EditText field = (EditText)findViewById(R.id.EditTextSimpleForm3MLAsis);
			String result = data.getExtras().getString("result");
			field.setText(result);
		}
	}
	/**
	 * Finishes with RESULT_OK and an empty intent. It carries no extras, so the caller learns only
	 * that the form was completed.
	 */
	private void Close()
	{
		// The intent is empty but still passed to setResult, so the receiving onActivityResult
		// gets a non-null data intent.
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
	/**
	 * Wires the four navigation buttons and the eighteen dimension fields. Every field listener
	 * follows one pattern: it builds an intent for InputDimensionActivity with a user-visible
	 * "title" and the field's current text as "data", then starts it with that field's unique
	 * request code.
	 */
	private void SetButtonListeners() 
 	{
 		Button Button1 = (Button) findViewById(R.id.buttonSimpleForm3Back);
 		Button1.setOnClickListener(new View.OnClickListener()
 		{
 		    public void onClick(View v) 
 		    {
 		    	Back();
 		    }
 		});

		Button Button2 = (Button) findViewById(R.id.buttonSimpleForm3Next);
 		Button2.setOnClickListener(new View.OnClickListener()
 		{
 		    public void onClick(View v) 
 		    {
 		    	Next();
 		    }
 		});

		Button Button5 = (Button) findViewById(R.id.ButtonSimpleForm3First);
 		Button5.setOnClickListener(new View.OnClickListener()
 		{
 		    public void onClick(View v) 
 		    {
 		    	First();
 		    }
 		});

		Button Button4 = (Button) findViewById(R.id.ButtonSimpleForm3Last);
 		Button4.setOnClickListener(new View.OnClickListener()
 		{
 		    public void onClick(View v) 
 		    {
 		    	Last();
 		    }
 		});
 		
 		// A click on the field opens the input screen, and onActivityResult writes the value that
 		// screen returns back into this same field. The listener and the onActivityResult branch
 		// must use the same request code, or the value lands in the wrong field.
 		EditText CircAxila = (EditText) findViewById(R.id.editTextSimpleForm3CircAxila);
		CircAxila.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Axilla Curcumference");
				// The current text goes along as "data", so the input screen receives whatever the
				// field already holds; an untouched field sends an empty string.
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_AXILA_CIRC);
			}
		});
		
		EditText MLAxila = (EditText) findViewById(R.id.EditTextSimpleForm3MLAxila);
		MLAxila.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Axilla M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_AXILA_ML);
			}
		});
		
		EditText APAxila = (EditText) findViewById(R.id.EditTextSimpleForm3APAxila);
		APAxila.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Axilla A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_AXILA_AP);
			}
		});
		
		// Field ids mix "editText" for the circumference fields with "EditText" for the A.P. and
		// M.L. ones. Each id has to be copied exactly in the listener, in onActivityResult, in
		// SetData and in GetData.
		EditText CircNiple = (EditText) findViewById(R.id.editTextSimpleForm3CircNiple);
		CircNiple.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Nipple Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_CIRC);
			}
		});
		
		EditText MLNiple = (EditText) findViewById(R.id.EditTextSimpleForm3MLNiple);
		MLNiple.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input NIPPLE M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_ML);
			}
		});
		
		EditText APNiple = (EditText) findViewById(R.id.EditTextSimpleForm3APNiple);
		APNiple.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Nipple A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_NIPPLE_AP);
			}
		});
		
		EditText CircXyphoid = (EditText) findViewById(R.id.editTextSimpleForm3CircXyphoid);
		CircXyphoid.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Xyphoid Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_XYPHOID_CIRC);
			}
		});
		
		EditText MLXyphoid = (EditText) findViewById(R.id.EditTextSimpleForm3MLXyphoid);
		MLXyphoid.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Xyphoid M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_XYPHOID_ML);
			}
		});
		
		EditText APXyphoid = (EditText) findViewById(R.id.EditTextSimpleForm3APXyphoid);
		APXyphoid.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Xyphoid A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_XYPHOID_AP);
			}
		});
		
		EditText CircWaist = (EditText) findViewById(R.id.editTextSimpleForm3CircWaist);
		CircWaist.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_WAIST_CIRC);
			}
		});
		
		EditText MLWaist = (EditText) findViewById(R.id.EditTextSimpleForm3MLWaist);
		MLWaist.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_WAIST_ML);
			}
		});
		
		EditText APWaist = (EditText) findViewById(R.id.EditTextSimpleForm3APWaist);
		APWaist.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Waist A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_WAIST_AP);
			}
		});
		
		// The A.S.I.S. and trochanter fields below repeat the same pattern with their own titles
		// and request codes.
		EditText CircAsis = (EditText) findViewById(R.id.editTextSimpleForm3CircAsis);
		CircAsis.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input A.S.I.S. Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_CIRC);
			}
		});
		
		EditText MLAsis = (EditText) findViewById(R.id.EditTextSimpleForm3MLAsis);
		MLAsis.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input A.S.I.S. M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_ML);
			}
		});
		
		EditText APAsis = (EditText) findViewById(R.id.EditTextSimpleForm3APAsis);
		APAsis.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input A.S.I.S. A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_ASIS_AP);
			}
		});
		
		EditText CircTrochanter = (EditText) findViewById(R.id.editTextSimpleForm3CircTrochanter);
		CircTrochanter.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Trochanter Curcumference");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_TROCHANTER_CIRC);
			}
		});
		
		EditText MLTrochanter = (EditText) findViewById(R.id.EditTextSimpleForm3MLTrochanter);
		MLTrochanter.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Trochanter M.L.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_TROCHANTER_ML);
			}
		});
		
		// This is the last of the eighteen field listeners.
		EditText APTrochanter = (EditText) findViewById(R.id.EditTextSimpleForm3APTrochanter);
		APTrochanter.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
				i.putExtra("title", "Input Trochanter A.P.");
				i.putExtra("data", ((EditText) v).getText().toString());
				startActivityForResult(i, DIMENSION_TROCHANTER_AP);
			}
		});
	}
	
	/**
	 * Saves the fields into the shared data before leaving, so the other page sees the current
	 * values. It starts form page 1 with FORM1_REQUEST, so a RESULT_OK from that page also closes
	 * this activity.
	 */
	private void First()
	{
		SetData();
		Intent intent = new Intent(this, SimpleForm1Activity.class);
		startActivityForResult(intent, FORM1_REQUEST);
	}
	
	/**
	 * Despite the method name, this opens SimpleForm2Activity. It uses FORM2_REQUEST, so a
	 * RESULT_OK from that page closes this one as well.
	 */
	private void Last()
	{
		SetData();
		Intent intent = new Intent(this, SimpleForm2Activity.class);
		startActivityForResult(intent, FORM2_REQUEST);
	}
	
	/**
	 * Finishes without calling SetData or setResult. Edits made since the last SetData are not
	 * written to Data.simpleData, and the caller receives RESULT_CANCELED.
	 */
	private void Back()
	{
		finish();
	}
	
	/**
	 * Copies the fields into Data.simpleData, writes that data to file, then opens form page 4.
	 */
	private void Next()
	{
		SetData();
		try 
		{
			// The three catch blocks only log under the "xml" tag. A failed write therefore does
			// not stop navigation: page 4 opens either way, and the user sees no error.
			Data.simpleData.ToFile();
			
		} 
		catch (IllegalArgumentException e) 
		{
			Log.d("xml",e.getMessage());
		} 
		catch (IllegalStateException e) 
		{
			Log.d("xml",e.getMessage());
		} 
		catch (IOException e) 
		{
			Log.d("xml",e.getMessage());
			
		}
		// FORM4_REQUEST lets onActivityResult close this page when page 4 finishes with RESULT_OK.
		Intent intent = new Intent(this, SimpleForm4Activity.class);
		startActivityForResult(intent, FORM4_REQUEST);
	}
	
	/**
	 * Copies all eighteen fields into Data.simpleData as raw strings, with no parsing or checks.
	 * An empty field overwrites any stored value with an empty string. Every field set here must
	 * also be read back in GetData, or values will be lost when moving between pages.
	 */
	private void SetData()
	{
		// Each line pairs one EditText id with one setter. A mismatched id would save a value
		// under the wrong dimension without any error.
		Data.simpleData.setDimCircAxila( ((EditText)findViewById(R.id.editTextSimpleForm3CircAxila)).getText().toString());
		Data.simpleData.setDimAPAxila( ((EditText)findViewById(R.id.EditTextSimpleForm3APAxila)).getText().toString());
		Data.simpleData.setDimMLAxila( ((EditText)findViewById(R.id.EditTextSimpleForm3MLAxila)).getText().toString());
		
		Data.simpleData.setDimCircNiple( ((EditText)findViewById(R.id.editTextSimpleForm3CircNiple)).getText().toString());
		Data.simpleData.setDimAPNiple(((EditText)findViewById(R.id.EditTextSimpleForm3APNiple) ).getText().toString());
		Data.simpleData.setDimMLNiple( ((EditText)findViewById(R.id.EditTextSimpleForm3MLNiple)).getText().toString());
		
		Data.simpleData.setDimCircXyphoid( ((EditText)findViewById(R.id.editTextSimpleForm3CircXyphoid)).getText().toString());
		Data.simpleData.setDimAPXyphoid( ((EditText)findViewById(R.id.EditTextSimpleForm3APXyphoid)).getText().toString());
		Data.simpleData.setDimMLXyphoid( ((EditText)findViewById(R.id.EditTextSimpleForm3MLXyphoid)).getText().toString());
		
		Data.simpleData.setDimCircWaist( ((EditText)findViewById(R.id.editTextSimpleForm3CircWaist)).getText().toString());
		Data.simpleData.setDimAPWaist( ((EditText)findViewById(R.id.EditTextSimpleForm3APWaist)).getText().toString());
		Data.simpleData.setDimMLWaist( ((EditText)findViewById(R.id.EditTextSimpleForm3MLWaist)).getText().toString());
		
		Data.simpleData.setDimCircAsis( ((EditText)findViewById(R.id.editTextSimpleForm3CircAsis)).getText().toString());
		Data.simpleData.setDimAPAsis( ((EditText)findViewById(R.id.EditTextSimpleForm3APAsis)).getText().toString());
		Data.simpleData.setDimMLAsis( ((EditText)findViewById(R.id.EditTextSimpleForm3MLAsis)).getText().toString());
		
		Data.simpleData.setDimCircTrochanter( ((EditText)findViewById(R.id.editTextSimpleForm3CircTrochanter)).getText().toString());
		Data.simpleData.setDimAPTrochanter( ((EditText)findViewById(R.id.EditTextSimpleForm3APTrochanter)).getText().toString());
		Data.simpleData.setDimMLTrochanter( ((EditText)findViewById(R.id.EditTextSimpleForm3MLTrochanter)).getText().toString());
		
	}
	
	/**
	 * The reverse of SetData: each field is filled from its getter in Data.simpleData, so
	 * reopening this page shows the last saved values. If a getter returns null, setText shows
	 * that field as empty.
	 */
	private void GetData()
	{
		((EditText)findViewById(R.id.editTextSimpleForm3CircAxila)).setText(Data.simpleData.getDimCircAxila());
		((EditText)findViewById(R.id.EditTextSimpleForm3MLAxila)).setText(Data.simpleData.getDimMLAxila());
		((EditText)findViewById(R.id.EditTextSimpleForm3APAxila)).setText(Data.simpleData.getDimAPAxila());
		
		((EditText)findViewById(R.id.editTextSimpleForm3CircNiple)).setText(Data.simpleData.getDimCircNiple());
		((EditText)findViewById(R.id.EditTextSimpleForm3MLNiple)).setText(Data.simpleData.getDimMLNiple());
		((EditText)findViewById(R.id.EditTextSimpleForm3APNiple)).setText(Data.simpleData.getDimAPNiple());
		
		((EditText)findViewById(R.id.editTextSimpleForm3CircXyphoid)).setText(Data.simpleData.getDimCircXyphoid());
		((EditText)findViewById(R.id.EditTextSimpleForm3MLXyphoid)).setText(Data.simpleData.getDimMLXyphoid());
		((EditText)findViewById(R.id.EditTextSimpleForm3APXyphoid)).setText(Data.simpleData.getDimAPXyphoid());
		
		((EditText)findViewById(R.id.editTextSimpleForm3CircWaist)).setText(Data.simpleData.getDimCircWaist());
		((EditText)findViewById(R.id.EditTextSimpleForm3MLWaist)).setText(Data.simpleData.getDimMLWaist());
		((EditText)findViewById(R.id.EditTextSimpleForm3APWaist)).setText(Data.simpleData.getDimAPWaist());
		
		((EditText)findViewById(R.id.editTextSimpleForm3CircAsis)).setText(Data.simpleData.getDimCircAsis());
		((EditText)findViewById(R.id.EditTextSimpleForm3MLAsis)).setText(Data.simpleData.getDimMLAsis());
		((EditText)findViewById(R.id.EditTextSimpleForm3APAsis)).setText(Data.simpleData.getDimAPAsis());
		
		((EditText)findViewById(R.id.editTextSimpleForm3CircTrochanter)).setText(Data.simpleData.getDimCircTrochanter());
		((EditText)findViewById(R.id.EditTextSimpleForm3MLTrochanter)).setText(Data.simpleData.getDimMLTrochanter());
		((EditText)findViewById(R.id.EditTextSimpleForm3APTrochanter)).setText(Data.simpleData.getDimAPTrochanter());
		
		
	}
	
}
