/*
 * Second step of the record: shows the images in the record's folder as a grid, adds new ones from
 * the camera or the gallery, edits the search key and uploads the folder as a zip. It reads
 * Data.simpleData.folder, which SimpleForm1Activity assigns before opening the next form. Close
 * and BackClick both store the search key and call ToFile through SetData. Close also returns
 * RESULT_OK, so the form that opened this one finishes too. After every activity result the grid
 * is redrawn, so newly added files appear.
 */
package com.welmeRio.DataForms.Simple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmeRio.DataForms.Data;
import com.welmeRio.FtpUpload;
import com.welmeRio.ImageAdapter;
import com.welmeRio.R;
import com.welmeRio.ZipFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SimpleForm2Activity extends ActionBarActivity {
	/**
	 * Request codes that tell camera and gallery results apart in onActivityResult.
	 */
	static int CAMERA_REQUEST = 6000;
	static int GALLERY_REQUEST = 6001;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (pref.getString("theme", "Light").compareTo("Light") == 0) setTheme(R.style.AppTheme);
		if (pref.getString("theme", "Light").compareTo("Dark") == 0) setTheme(R.style.Black);
		setContentView(R.layout.activity_simple_form2);
		GetData();
		// The adapter is built from the folder path, and its items are File objects, as the cast
		// in the click handler relies on.
		GridView gridView = (GridView) findViewById(R.id.gridViewSimpleForm2);
		//grid view for images of medical record
		gridView.setAdapter(new ImageAdapter(this, Data.simpleData.folder));
		//Open image in image viewer
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				File file  = (File)parent.getItemAtPosition(position);
				intent.setDataAndType(Uri.fromFile(file), "image/*");
				startActivity(intent);			
			}
		});
		//Button listeners
		SetButtonListeners();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.simple_form2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// The camera writes its picture straight to the file named in EXTRA_OUTPUT, so nothing
		// needs to be copied here; the grid refresh below is enough.
		if (requestCode == CAMERA_REQUEST)
		{
		}
		if (requestCode == GALLERY_REQUEST)
		{
			if (resultCode == RESULT_OK)
			{
				Time now = new Time();
				now.setToNow();
				// The copy is named with the current time, as 14 digits from year to second plus
				// ".jpg", which is the same scheme the camera uses.
				copyImageFromGallery(data.getData(), Data.simpleData.folder + File.separator + now.format("%Y%m%d%H%M%S") +".jpg");	
			}
		}
		// The refresh runs for every result, including cancelled ones.
		GridView gridView = (GridView) findViewById(R.id.gridViewSimpleForm2);
		gridView.invalidateViews();
	}

	public void SetButtonListeners()
	{
		Button Button1 = (Button)findViewById(R.id.buttonSimpleForm2Camera);
		Button1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CameraClick(v);
			}
		});
		Button Button2 = (Button)findViewById(R.id.buttonSimpleForm2Back);
		Button2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				BackClick(v);
			}
		});
		Button Button3 = (Button)findViewById(R.id.buttonSimpleForm2Send);
		Button3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SendClick(v);
			}
		});
		Button Button4 = (Button)findViewById(R.id.buttonGallery);
		Button4.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				GalleryClick(v);
			}
		});
		Button Button5 = (Button)findViewById(R.id.buttonSimple2Close);
		Button5.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Close();
			}
		});
	}
	public void Close()
	{
		// The data is saved before RESULT_OK is set, so the first form closes only after the
		// record has been written.
		SetData();
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);		
		finish();
	}
	public void CameraClick(View v)
	{
		try {
			Time now = new Time();
			now.setToNow();
			Log.d("a", now.format("%Y%m%d%H%M%S"));
			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// The output file is placed directly in the record folder, so the grid shows it once
			// the camera returns.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Data.simpleData.folder + File.separator + now.format("%Y%m%d%H%M%S") + ".jpg")));
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
		} 
		catch (Exception e) 
		{
			// Any failure to start the camera, such as no app handling ACTION_IMAGE_CAPTURE, is
			// shown as a toast instead of crashing the screen.
			Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	public void GalleryClick(View v)
	{
		try 
		{
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
			startActivityForResult(intent, GALLERY_REQUEST);
		} 		 
		catch (Exception e) 
		{
			Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	public void BackClick(View v)
	{
		// The search key is saved, but no result is set, so the calling form receives
		// RESULT_CANCELED and stays open.
		SetData();
		finish();
	}
	public void SendClick(View v)
	{
		//send to server
		String zipFile = Data.simpleData.folder + ".zip";
		File directory = new File(Data.simpleData.folder); 
		ZipFiles zf = new ZipFiles(this);
		//first zip file
		zf.zipDirectory(directory, zipFile);
		FtpUpload ftpUpload = new FtpUpload();
		// Init gets the status TextView and the zip path before execute is called.
		ftpUpload.Init(this, ((TextView) findViewById(R.id.textViewSimpleForm2Status)), zipFile);
		ftpUpload.execute(zipFile);
	}
	/**
	 * Resolves a content Uri to a file path through the media DATA column. When no cursor is
	 * returned, it falls back to the Uri's own path. It returns null for a null Uri or a cursor
	 * with no rows.
	 */
	public String getPath(Uri uri) 
	{
		String imagePath = null;
		if (uri != null)
		{
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
			if (cursor != null) 
			{
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst())
					imagePath = cursor.getString(column_index);
				cursor.close();
			}
			else
			{
				imagePath = uri.getPath();
			}
		}
		return imagePath;
	}
	/**
	 * Resolves the picked Uri to a file path with getPath, then copies the bytes in 1024-byte
	 * chunks until read returns -1. Any IOException, including a missing source, is shown as a
	 * toast, and the destination may then be partly written.
	 */
	public void copyImageFromGallery(Uri sourceUri, String destinationPath)
	{
		String sourcePath = getPath(sourceUri); 
		InputStream in = null;
		OutputStream out = null;
		try {
		    // A picked image with no file path is shown by the catch below, like a failed copy.
		    if (sourcePath == null)
		        throw new FileNotFoundException("No file for " + sourceUri);
		    in = new FileInputStream(sourcePath);
		    out = new FileOutputStream(destinationPath);

		    byte[] buf = new byte[1024];
		    int len;
		    while ((len = in.read(buf)) > 0){
		        out.write(buf, 0, len);
		    }
		    // The finally block closes the streams again; a second close on an already closed file
		    // stream does nothing.
		    in.close();
		    out.close();		
		} 
		catch (IOException ex) 
		{
			Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		}
		finally { try { if (in != null) in.close(); if (out != null) out.close(); } catch (IOException e) { } }
	}
	private void SetData()
	{
		// The key is taken exactly as typed and overwrites the "Last First" value built by the
		// first form.
		Data.simpleData.searchKey = ((EditText) findViewById(R.id.editTextSimpleForm2SearchKey)).getText().toString();
		try {
			Data.simpleData.ToFile();
		} catch (IllegalArgumentException e) {
			// Prefixing "" turns a null exception message into the text "null" before it is
			// logged.
			Log.d("xml", "" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IOException e) {
			Log.d("xml", "" + e.getMessage());
		}
	}
	private void GetData()
	{
		((EditText) findViewById(R.id.editTextSimpleForm2SearchKey)).setText(Data.simpleData.searchKey);
	}

}
