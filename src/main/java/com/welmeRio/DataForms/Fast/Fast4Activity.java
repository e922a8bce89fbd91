/*
 * Collects one measurement row from three groups of buttons. The first two groups each pick a
 * digit string, and the third picks a Fraction. Each tap writes its value into the shared
 * Data.fastData and moves the pressed background to the tapped button within its group. onCreate
 * resets the three current values before the listeners are wired, so a row begun here never
 * carries over the previous row's picks. The OK button copies those values, plus the height and
 * type already held in Data.fastData, into a new FastDataRow. It appends that row to dataRows,
 * then hands over to Fast5Activity and closes this page.
 */
package com.welmeRio.DataForms.Fast;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.Fast.FastData.FastDataRow;
import com.welmeRio.DataForms.Fast.FastData.Fraction;
import com.welmeRio.R;

public class Fast4Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The theme comes from the "theme" preference, which defaults to "Light", and compareTo
		// returning 0 means the strings are equal. A stored value other than "Light" or "Dark"
		// calls neither setTheme, so the activity keeps its declared theme. setTheme has to run
		// before setContentView below, or the inflated views would not pick up the style.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
				setTheme(R.style.AppTheme);
		if(pref.getString("theme", "Light").compareTo("Dark") ==0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_fast4);
		
		// Resetting here means pressing OK with no taps still gives a complete row: value1 and
		// value2 are "0", and value3 is Fraction.A, the same Fraction that a "0" label selects in
		// Value3.
		Data.fastData.mCurrentValue1 = "0";
		Data.fastData.mCurrentValue2 = "0";
		Data.fastData.mCurrentValue3 = Fraction.A;
		
		SetButtonListeners();
	}

	/**
	 * Wires 29 buttons: ten in group 1 (ids _1_0 to _1_9) go to Value1, ten in group 2 go to
	 * Value2, eight in group 3 go to Value3, and OK goes to Next. Each listener passes the tapped
	 * view on, so one handler per group serves all of its buttons and reads the value from that
	 * view.
	 */
	private void SetButtonListeners() {
		Button button;
		
		button = (Button) findViewById(R.id.buttonFast4_1_0);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_1);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_2);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_3);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_4);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_5);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_6);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_7);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_8);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_1_9);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value1(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_0);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_1);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_2);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_3);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_4);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_5);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_6);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_7);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_8);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_2_9);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value2(v);
			}
		});
		
		// Group 3 has eight buttons numbered from 1, not 0, and Value3 recognises exactly eight
		// label strings.
		button = (Button) findViewById(R.id.buttonFast4_3_1);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_2);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_3);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_4);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_5);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_6);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_7);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast4_3_8);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Value3(v);
			}
		});
		
		// OK is this page's only way forward: it records the row and leaves the page.
		button = (Button) findViewById(R.id.buttonFast4Ok);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Next();
			}
		});
	}

	/**
	 * Puts every group-1 button back to the plain background. Together with the pressed background
	 * that Value1 sets afterwards, this leaves only the tapped button of the group marked.
	 */
	private void ResetValue1Buttons() {
		Button button;
		button = (Button) findViewById(R.id.buttonFast4_1_0);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_1);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_2);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_3);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_4);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_5);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_6);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_7);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_8);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_1_9);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
	}
	
	/**
	 * Same reset for the ten group-2 buttons, called from Value2.
	 */
	private void ResetValue2Buttons() {
		Button button;
		button = (Button) findViewById(R.id.buttonFast4_2_0);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_1);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_2);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_3);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_4);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_5);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_6);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_7);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_8);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_2_9);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
	}
	
	/**
	 * Same reset for the eight group-3 buttons, ids _3_1 to _3_8, called from Value3.
	 */
	private void ResetValue3Buttons() {
		Button button;
		button = (Button) findViewById(R.id.buttonFast4_3_1);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_2);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_3);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_4);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_5);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_6);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_7);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
		button = (Button) findViewById(R.id.buttonFast4_3_8);
		button.setBackgroundResource(R.drawable.btn_default_holo_light);
	}
	
	/**
	 * The button's label text is itself the stored value, so a button labelled "7" stores the
	 * string "7", with no parsing or range check here. The reset has to run before the tapped
	 * button gets the pressed background; otherwise the reset would clear the new highlight as
	 * well.
	 */
	private void Value1(View v) {
		Data.fastData.setCurrentValue1(((Button)v).getText().toString());
		ResetValue1Buttons();
		((Button)v).setBackgroundResource(R.drawable.btn_default_pressed_holo_light);
	}
	
	/**
	 * Same as Value1 for the second digit, stored through setCurrentValue2: reset first, then mark
	 * the tapped button.
	 */
	private void Value2(View v) {
		Data.fastData.setCurrentValue2(((Button)v).getText().toString());
		ResetValue2Buttons();
		((Button)v).setBackgroundResource(R.drawable.btn_default_pressed_holo_light);
	}
	
	/**
	 * Maps the label to a Fraction in eighths: "0" to A, "1/8" to B, "1/4" to C, and so on up to
	 * "7/8" to H. A label must match one of these strings exactly. Any other text leaves the
	 * stored Fraction unchanged, yet the tapped button is still highlighted below.
	 */
	private void Value3(View v) {
		String str = ((Button)v).getText().toString();
		
		if (str.equals("0"))
			Data.fastData.setCurrentValue3(Fraction.A);
		if (str.equals("1/8"))
			Data.fastData.setCurrentValue3(Fraction.B);
		if (str.equals("1/4"))
			Data.fastData.setCurrentValue3(Fraction.C);
		if (str.equals("3/8"))
			Data.fastData.setCurrentValue3(Fraction.D);
		if (str.equals("1/2"))
			Data.fastData.setCurrentValue3(Fraction.E);
		if (str.equals("5/8"))
			Data.fastData.setCurrentValue3(Fraction.F);
		if (str.equals("3/4"))
			Data.fastData.setCurrentValue3(Fraction.G);
		if (str.equals("7/8"))
			Data.fastData.setCurrentValue3(Fraction.H);
		
		ResetValue3Buttons();
		((Button)v).setBackgroundResource(R.drawable.btn_default_pressed_holo_light);
	}
	
	/**
	 * Builds the row from five current values. Height and type are read from Data.fastData as they
	 * stand, since this page never sets them, while the three values are those chosen here or the
	 * reset defaults from onCreate.
	 */
	private void Next() {
		FastDataRow row = Data.fastData.new FastDataRow();
		row.height = Data.fastData.mCurrentHeight;
		row.type = Data.fastData.mCurrentType;
		row.value1 = Data.fastData.mCurrentValue1;
		row.value2 = Data.fastData.mCurrentValue2;
		row.value3 = Data.fastData.mCurrentValue3;
		
		// dataRows is the same shared list that Fast5Activity's adapter displays, so the new row
		// shows up there without being passed in the intent.
		Data.fastData.dataRows.add(row);
		
		Intent intent = new Intent(this, Fast5Activity.class);
		// Fast5 takes over this page's caller, so its result reaches Fast1
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		
		// Finishing right after startActivity removes this page from the back stack, so leaving
		// Fast5 does not return here.
		finish();
	}
}
