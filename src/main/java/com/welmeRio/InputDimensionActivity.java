package com.welmeRio;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Lets the user enter a dimension as a number plus a fraction chosen from Parameters.Fractions,
 * and returns it to the caller. The caller's extras supply a title and an earlier value, which
 * ParseData splits back into the text field and the spinner. On OK the activity returns the text,
 * a space and the selected fraction under the result extra, the same form ParseData reads.
 */
public class InputDimensionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme); 
	    if (pref.getString("theme", "Light").compareTo("Dark")  == 0)
	    	setTheme(R.style.Black); 
		
		setContentView(R.layout.activity_input_dimension);
		
		Spinner dim = (Spinner)findViewById(R.id.spinnerInputDimension);
		// The spinner must have its adapter before ParseData runs, because ParseData finds a
		// fraction's position through that adapter.
		dim.setAdapter(new ArrayAdapter<Parameters.Fractions>(this, R.layout.support_simple_spinner_dropdown_item, Parameters.Fractions.values()));
		

		ParseData();
		SetButtonListeners();
		
	}
	
	private void SetButtonListeners()
	{
		Button okButton = (Button)findViewById(R.id.buttonInputDimensionOK);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				EditText text = (EditText)findViewById(R.id.editTextInputDimension);
				Spinner spin = (Spinner)findViewById(R.id.spinnerInputDimension);
				Intent intent = new Intent();
				
				// The space and the fraction are always appended, even when the text is empty.
				intent.putExtra("result", text.getText().toString() + " " + ((Parameters.Fractions)spin.getSelectedItem()).toString());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
	
	}
	
	private void ParseData()
	{
		TextView title = (TextView)findViewById(R.id.textViewInputDimension);
		EditText text = (EditText)findViewById(R.id.editTextInputDimension);
		Spinner spin = (Spinner)findViewById(R.id.spinnerInputDimension);
		
		Bundle extras = getIntent().getExtras();
		String value = "";
		
		if (extras != null) {
			value = extras.getString("data");
			String titleText = extras.getString("title");
			title.setText(titleText);
		}

		// With no extras or no data value, the fields keep their defaults.
		if (value == null || value.length() <= 0)
			return;
		
		if (value.indexOf(' ') == -1)
		{
			text.setText(value);
			return;
		}
		
		// Splits at the first space only. For example, "12 X" gives integer 12 and fraction X, and
		// any later spaces stay in the fraction part.
		String integer = value.substring(0, value.indexOf(' '));
		String fraction = value.substring(value.indexOf(' ') + 1);
		boolean found = false;
		
		
		for (Parameters.Fractions fr : Parameters.Fractions.values())
		{
			if (fr.toString().compareTo(fraction) == 0)
			{
				text.setText(integer);
				spin.setSelection(((ArrayAdapter<Parameters.Fractions>)spin.getAdapter()).getPosition(fr));
				found = true;
				break;
			}
		}
		
		// When the part after the space names no fraction, the whole value goes into the text
		// field and the spinner keeps its first entry.
		if (!found)
			text.setText(value);
		
	}

}
