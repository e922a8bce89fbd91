package com.welmeRio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.welmeRio.DataForms.Data;

import java.io.File;

/**
 * Entry screen of the app. On creation it publishes the application context to Data, fills in
 * preferences that are not yet set, applies the theme and creates the data folder, then routes
 * each button to its screen. The theme default, the storage path and three FTP settings are
 * written once, so later screens such as FtpUpload can read them from the default shared
 * preferences. Only the settings result is handled, by recreating the activity so that a changed
 * theme takes effect.
 */
public class Main extends ActionBarActivity {

/**
 * Request codes for the screens started from here; only SETTINGS_REQUEST is checked in
 * onActivityResult.
 */
static int NEW_REQUEST = 5000;
static int SEARCH_REQUEST = 5001; 
static int SETTINGS_REQUEST = 5002;
static int LINKS_REQUEST = 5003;
static int TYPES_REQUEST = 5004;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		

		// Set first, so the shared context in Data is in place before any other screen is started
		// from here.
		Data.appContext = getApplicationContext();
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		// A missing or empty theme is saved as Light, so later screens reading the theme find a
		// value; the setTheme calls below must come before setContentView.
		if (pref.getString("theme", "").compareTo("") == 0)
		{
			SharedPreferences.Editor editor = pref.edit();
			
			editor.putString("theme", "Light");
			editor.commit();
		}
			
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme); 
	    if (pref.getString("theme", "Light").compareTo("Dark")  == 0)
	    	setTheme(R.style.Black); 
		
		setContentView(R.layout.activity_main);

		//check if there is default application path
		if (pref.getString("path", "") == "")
		{
			SharedPreferences.Editor editor = pref.edit();
			
			// The default data folder is Spinal under external storage, and
			// Parameters.CreateAppDir receives this path at the end of onCreate.
			editor.putString("path", Environment.getExternalStorageDirectory() + File.separator + "Spinal");
			editor.commit();
		}

		//check if there is default ftp server defined
		if (pref.getString("ftpServer", "") == "")
		{
			SharedPreferences.Editor editor = pref.edit();
			
			// The FTP server, username and password default to the values in Parameters when they
			// are unset; FtpUpload reads these same keys.
			editor.putString("ftpServer", Parameters.ftpServer);
			editor.commit();
		}		
		
		//check if there is default ftp username defined
		if (pref.getString("ftpUsername", "") == "")
		{
			SharedPreferences.Editor editor = pref.edit();
			
			editor.putString("ftpUsername", Parameters.ftpUsername);
			editor.commit();
		}	
		
		//check if there is default ftp password defined
		if (pref.getString("ftpPassword", "") == "")
		{
			SharedPreferences.Editor editor = pref.edit();
			
			editor.putString("ftpPassword", Parameters.ftpPassword);
			editor.commit();
		}	
		
		SetButtonListeners();
		
		// Runs after the defaults above, so on first launch the path read here has already been
		// filled in.
		Parameters.CreateAppDir(pref.getString("path", ""));
		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			
			Intent settings = new Intent(Main.this, SettingsActivity.class);
			startActivityForResult(settings, SETTINGS_REQUEST);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * recreate needs API level 11, hence the lint suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ( requestCode == SETTINGS_REQUEST )
		{
			// Rebuilding the activity runs onCreate again, which is where the theme is applied, so
			// a theme changed in settings shows at once; results from other screens are ignored.
			recreate();
		}
	}
	
	
	public void SetButtonListeners()
	{
		Button newButton = (Button)findViewById(R.id.buttonMainNew);
		newButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				NewClick(v);
			}
		});

		Button searchButton = (Button)findViewById(R.id.buttonMainSearch);
		searchButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				SearchClick(v);
			}
		});
		
		Button exitButton = (Button)findViewById(R.id.buttonMainExit);
		exitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ExitClick(v);
				
			}
		});
		
		Button linksButton = (Button)findViewById(R.id.ButtonMainLinks);
		linksButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LinksClick(v);
				
			}
		});
		
		Button typesButton = (Button) findViewById(R.id.buttonMainTypes);
		typesButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TypesClick(v);
				
			}
		});
	
	}

	public void NewClick(View v)
	{
		// FormsListActivity is where the user picks which data form to start.
		Intent intent = new Intent(this, FormsListActivity.class);
		startActivityForResult(intent, NEW_REQUEST);
	}
	
	public void SearchClick(View v)
	{
		Intent searchActivity = new Intent(this, SearchActivity.class);
		startActivityForResult(searchActivity, SEARCH_REQUEST);
	}
	
	public void ExitClick(View v)
	{
		// Closes only this activity.
		finish();
	}
	
	public void LinksClick(View v)
	{
		Intent intent = new Intent(this, LinksActivity.class);
		startActivityForResult(intent, LINKS_REQUEST);		
	}
	

	public void TypesClick(View v)
	{
		Intent intent = new Intent(this, TypesListActivity.class);
		startActivityForResult(intent, TYPES_REQUEST);		
	}
	
}
