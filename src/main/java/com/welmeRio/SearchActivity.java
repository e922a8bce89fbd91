/*
 * Lists saved order folders found under the directory in the "path" preference. Each entry is
 * labelled with DataForm.GetSearchKey of its data.xml, or with the folder name when that is blank.
 * Tapping an entry reads the form type from data.xml, loads the record into the matching static
 * field on Data and opens that form's first screen. A long press asks for confirmation, zips the
 * folder and passes the zip to FtpUpload. mValues is filled in onCreate by GetValues, and its
 * indexes line up with the list positions both listeners use.
 */
package com.welmeRio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welmeRio.DataForms.CustomRigid.CustomRigid1Activity;
import com.welmeRio.DataForms.CustomRigid.CustomRigidData;
import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.DataForm;
import com.welmeRio.DataForms.Guardian.GuardianData;
import com.welmeRio.DataForms.Guardian.GuardianForm1Activity;
import com.welmeRio.DataForms.Simple.SimpleData;
import com.welmeRio.DataForms.Simple.SimpleForm1Activity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SearchActivity extends ActionBarActivity {

	/**
	 * Request code used when opening a form screen from the list.
	 */
	static int NEW_REQUEST = 7000;
	/**
	 * Parallel to the adapter's string array: list position n always refers to mValues.get(n).
	 */
	ArrayList<SearchValueType> mValues = new ArrayList<SearchValueType>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // The theme must be set before setContentView to take effect; a stored value other than
        // Light or Dark leaves the activity's default theme.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if(pref.getString("theme", "Light").compareTo("Light") == 0)
  	    	setTheme(R.style.AppTheme);
        if(pref.getString("theme", "Light").compareTo("Dark") == 0)
  	    	setTheme(R.style.Black);
		setContentView(R.layout.activity_search);
		
		GetValues();
		
		ListView lvMain = (ListView) findViewById(R.id.listView1);

	    String[] values = new String[mValues.size()];
	    for(int i = 0; i < mValues.size(); i++)
	    {
	    	values[i] = mValues.get(i).listValue;
	    }
	    ArrayAdapter<String> adapter = 
	    		new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values);

	    lvMain.setAdapter(adapter);
	    
	    lvMain.setOnItemClickListener(new OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	// The type is read from data.xml once per check, so up to three times per tap. A
	        	// type other than the three handled, such as FAST, does nothing. The form screens
	        	// receive the loaded record through the static fields on Data.
	        	if(DataForm.GetTypeFromXmlFile(mValues.get(position).folderName + File.separator + "data.xml") == Parameters.DataType.GUARDIAN)
	        	{
	    			
	    			Data.guardianData = new GuardianData();
	    			Data.guardianData.FromXml(mValues.get(position).folderName + File.separator + "data.xml");

					Intent i = new Intent(SearchActivity.this, GuardianForm1Activity.class);
					startActivityForResult(i, NEW_REQUEST);
	    		} 
	        	if(DataForm.GetTypeFromXmlFile(mValues.get(position).folderName + File.separator + "data.xml") == Parameters.DataType.SIMPLE)
	        	{
	    			
	        		Data.simpleData = new SimpleData();
	        		Data.simpleData.FromXml(mValues.get(position).folderName + File.separator + "data.xml");

					Intent i = new Intent(SearchActivity.this, SimpleForm1Activity.class);
					startActivityForResult(i, NEW_REQUEST);
	    		} 
	        	if(DataForm.GetTypeFromXmlFile(mValues.get(position).folderName + File.separator + "data.xml") == Parameters.DataType.CUSTOMRIGID)
	        	{
	    			
	        		Data.customRigidData = new CustomRigidData();
	        		Data.customRigidData.FromXml(mValues.get(position).folderName + File.separator + "data.xml");

					Intent i = new Intent(SearchActivity.this, CustomRigid1Activity.class);
					startActivityForResult(i, NEW_REQUEST);
	    		} 
	        }
	    });
	    
	    lvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
	        public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
	        	Log.d("long click", "1");
	        			new AlertDialog.Builder(v.getContext())
	            		.setTitle("Do you want to send data for this order?")
	            		.setNegativeButton("No", null)
	            		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	            			public void onClick(DialogInterface dialog, int which) {
	            				
	            				// folderName is an absolute path here, so the zip is written
	            				// beside the folder as path plus .zip.
	            				String zipFileName = mValues.get(position).folderName + ".zip";
	            		    	File dir =  new File(mValues.get(position).folderName);
	            		    	
	            		    	ZipFiles zip = new ZipFiles(((Dialog)dialog).getContext());
	            		    	zip.zipDirectory(dir, zipFileName);
	            		    	
	            		    	FtpUpload ftp = new FtpUpload();
	            		    	// FtpUpload gets the same zip path both through Init and as the
	            		    	// execute argument.
	            		    	ftp.Init(SearchActivity.this, zipFileName);
	            		    	ftp.execute(zipFileName);
	            				
	            			}
	            		})
	            		.show();
	        	
	        	// Returning true consumes the long press so a normal click does not also open the
	        	// form.
	        	return true;
	        }
	    });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Rebuilds mValues from the subdirectories of the stored root that contain a data.xml; plain
	 * files and folders without one are skipped. If listFiles returns null, as for a path that is
	 * not a readable directory, the list stays empty. Entries follow the order listFiles returns.
	 */
	public void GetValues() {
		mValues.clear();
		
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		File root = new File(sp.getString("path", ""));
		File[] dirs = root.listFiles();
		if (dirs == null) {
			return;
		}
		for(int i = 0; i < dirs.length; i++)
		{
			if(dirs[i].isDirectory())
			{
				InputStream instream = null;
				try
				{
					Log.d("Search", dirs[i].getAbsolutePath() + File.separator + "data.xml");
					
					File testFile = new File(dirs[i].getAbsolutePath() + File.separator + "data.xml");
					if (testFile.exists())
					{
						SearchValueType value = new SearchValueType();
						value.listValue = DataForm.GetSearchKey(dirs[i].getAbsolutePath() + File.separator + "data.xml");
						
						Log.d("value ", value.listValue);
						// A blank search key falls back to the folder's own name, e.g. smith_john.
						if(value.listValue.length() == 0)
						{
							value.listValue = dirs[i].getName();
						}
						value.folderName = dirs[i].getAbsolutePath();
						mValues.add(value);
					}
				}
				catch(Exception e) {
					// A folder whose data.xml fails to parse is logged and skipped, and the scan
					// continues with the next one.
					Log.d("Search", dirs[i].getName() + ": " + e);
				} finally {
					if (instream != null) {
						try {
							instream.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
	}

}
