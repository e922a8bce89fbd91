/*
 * Lists every FastDataRow collected so far and offers four actions: Back, Next to Fast6Activity,
 * New to add another row through Fast2Activity, and ClearAll. The list's adapter wraps the shared
 * Data.fastData.dataRows, so rows added by earlier pages appear without any copying. When Fast6
 * reports RESULT_OK, this page also finishes with RESULT_OK, passing completion on to its own
 * caller.
 */
package com.welmeRio.DataForms.Fast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.Fast.FastData.FastDataRow;
import com.welmeRio.R;

import java.util.ArrayList;

public class Fast5Activity extends Activity  {
	/**
	 * Request code for Fast6; onActivityResult acts only on this code paired with RESULT_OK.
	 */
	static int FORM6_REQUEST = 5001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
				setTheme(R.style.AppTheme);
		if(pref.getString("theme", "Light").compareTo("Dark") ==0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_fast5);
		
		FastDataRowsAdapter adapter = new FastDataRowsAdapter(this, Data.fastData.dataRows);
		
		ListView list = (ListView)findViewById(R.id.listViewFast5);
		list.setAdapter(adapter);
		
		SetButtonListeners();
	}
	
	/**
	 * A Fast6 that was backed out of returns without RESULT_OK, so this page stays open for
	 * further edits.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FORM6_REQUEST && resultCode == RESULT_OK)
			Close();
	}
	
	private void SetButtonListeners() {
		Button button;
		
		button = (Button) findViewById(R.id.buttonFast5Back);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast5Next);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Next();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast5New);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				New();
			}
		});
		
		button = (Button) findViewById(R.id.buttonFast5ClearAll);
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ClearAll();
			}
		});
	}
	
	private void Close() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Finishes without setResult, so the caller receives RESULT_CANCELED and the pages beneath
	 * stay open.
	 */
	private void Back() {
		finish();
	}
	
	private void Next() {
		Intent intent = new Intent(this, Fast6Activity.class);
		startActivityForResult(intent, FORM6_REQUEST);
	}
	
	/**
	 * Starts Fast2 with FORWARD_RESULT and then finishes, so the pages of the next row report to
	 * this page's caller; existing rows remain in dataRows.
	 */
	private void New() {
		Intent intent = new Intent(this, Fast2Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Clears the very list the adapter was built over, so notifyDataSetChanged redraws the view as
	 * empty. The cast holds because onCreate set a FastDataRowsAdapter on this ListView.
	 */
	private void ClearAll() {
		Data.fastData.dataRows.clear();
		ListView list = (ListView) findViewById(R.id.listViewFast5);
		
		FastDataRowsAdapter adapter = (FastDataRowsAdapter)list.getAdapter();
		adapter.notifyDataSetChanged();
	}

	
	/**
	 * Passes 0 as the layout resource because getView inflates fast_data_row itself and never uses
	 * a default item layout.
	 */
	public class FastDataRowsAdapter extends ArrayAdapter<FastDataRow> {
		public FastDataRowsAdapter(Context context, ArrayList<FastDataRow> rows) {
			super(context, 0, rows);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FastDataRow row = getItem(position);
			
			// A recycled row view is reused as it is, and only a null convertView leads to
			// inflation; all three texts are overwritten below either way.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.fast_data_row, parent, false);
			}
			
			TextView tvHeight = (TextView)convertView.findViewById(R.id.textViewFastDataHeight);
			TextView tvType = (TextView)convertView.findViewById(R.id.textViewFastDataType);
			TextView tvValue = (TextView)convertView.findViewById(R.id.textViewFastDataValue);
			tvHeight.setText(row.height.toString());
			tvType.setText(row.type.toString());
			// value1 and value2 are joined with no separator, and value3 follows after a space:
			// value1 "1" and value2 "4" give "14 " followed by value3's toString().
			tvValue.setText(row.value1 + "" + row.value2 + " " + row.value3.toString());
			
			
			
			return convertView;
		}
	}
}
