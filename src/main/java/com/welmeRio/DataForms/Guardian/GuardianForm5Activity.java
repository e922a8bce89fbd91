/*
 * Last guardian step: edits a search key, gathers photos into the folder named by
 * Data.guardianData.folder, shows that folder in a grid, and zips and uploads it. onCreate applies
 * the theme, loads the search key, and binds an ImageAdapter over the folder; tapping a tile opens
 * that file in a viewer app. The camera writes straight into a time-stamped jpg in the folder,
 * while gallery picks are copied there in onActivityResult, and either way the grid is redrawn
 * afterward. Back and Close both save the search key and rewrite the record; Close also returns
 * RESULT_OK, which makes form 4 finish too.
 */
package com.welmeRio.DataForms.Guardian;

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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class GuardianForm5Activity extends ActionBarActivity {
	
	/**
	 * Request codes that let onActivityResult tell a camera return from a gallery return.
	 */
	static int CAMERA_REQUEST = 6000;
	static int GALLERY_REQUEST = 6001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        if(pref.getString("theme","Light").compareTo("Light")==0){
        	this.setTheme(R.style.AppTheme);
        }
        if(pref.getString("theme","Light").compareTo("Dark")==0){
        	this.setTheme(R.style.Black);
        }
        
		setContentView(R.layout.activity_guardian_form5);
		
		//Grab data
		GetData();
		
		//Set up gridview
		GridView gv = (GridView) findViewById(R.id.gridViewGuardian5);
		// The grid's items are File objects, since the click handler casts getItemAtPosition to
		// File.
		gv.setAdapter(new ImageAdapter(this,Data.guardianData.folder));
		gv.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent,
					View v,
					int position,
					long id){
				Intent i = new Intent();
				i.setAction(android.content.Intent.ACTION_VIEW);
				i.setDataAndType(Uri.fromFile((File)parent.getItemAtPosition(position)), "image/*");
				startActivity(i);
			}
		});
		//Setup button listeners
		SetButtonListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guardian_form5, menu);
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		 //Handles camera activity
		if(requestCode == CAMERA_REQUEST){
		}
		//Handles gallery selection
		if (requestCode == GALLERY_REQUEST) {
			// The copy's name is the current time formatted as a four-digit year followed by two
			// digits each for month, day, hour, minute and second, plus ".jpg", so a picked image
			// lands in the folder beside the camera photos.
			if(resultCode == RESULT_OK) {
				Time t = new Time();
				t.setToNow();
				copyImageFromGallery(intent.getData(),Data.guardianData.folder + File.separator + t.format("%Y%m%d%H%M%S") + ".jpg");
			}
		}
		// Runs for every request and result code, so the grid also picks up a photo the camera
		// saved directly into the folder.
		GridView gv = (GridView) findViewById(R.id.gridViewGuardian5);
		gv.invalidateViews();
	}
	
	public void SetButtonListeners(){
		Button b = (Button) findViewById(R.id.buttonGuardian5Camera);
		b.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				CameraClick(v);
			}
		});
		Button bBack = (Button) findViewById(R.id.buttonGuardian5Back);
		bBack.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				BackClick(v);
			}
		});
		Button bSend = (Button) findViewById(R.id.buttonGuardian5Send);
		bSend.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				SendClick(v);
			}
		});
		Button bGallery = (Button) findViewById(R.id.buttonGuardian5Gallery);
		bGallery.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				GalleryClick(v);
			}
		});
		Button bClose = (Button) findViewById(R.id.buttonGuardian5Close);
		bClose.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				Close();
			}
		});
	}
	
	/**
	 * The camera app receives a file URI inside the folder as EXTRA_OUTPUT, so it saves the photo
	 * there itself; any exception while starting it is shown as a short toast.
	 */
	public void CameraClick(View v){
		//Opens camera app
        try{
	        Time t = new Time();
	        t.setToNow();
	        Log.d("a", t.format("%Y%m%d%H%M%S"));
	        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Data.guardianData.folder + File.separator + t.format("%Y%m%d%H%M%S")  + ".jpg")));
	        startActivityForResult(cameraIntent,CAMERA_REQUEST);
        }catch(Exception ex)
        {
        	Toast t = Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT);
        	t.show();
        }
	}
	public void GalleryClick(View v){
		//Open gallery app
        try{
            // ACTION_PICK on the external images collection returns a content URI, which
            // onActivityResult resolves to a file path through getPath.
            Intent photoPicker = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPicker,GALLERY_REQUEST);
        }catch(Exception ex)
        {
        	Toast t = Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT);
        	t.show();
        }
	}
	/**
	 * Saves the search key and finishes without setting a result, so form 4 stays open when this
	 * screen closes.
	 */
	public void BackClick(View v){
		//Go back
		SetData();
		finish();
	}
	/**
	 * The RESULT_OK sent here is what makes form 4's onActivityResult close that screen as well.
	 */
	public void Close(){
		SetData();
		Intent bindata = new Intent();
    	setResult(RESULT_OK, bindata);
        finish();
	}
	/**
	 * The archive path is the folder path with ".zip" appended, so the archive is named after the
	 * folder; zipping runs on the calling thread before the upload is started with that same path.
	 */
	public void SendClick(View v){
		//Send data over FTP
	
		String zipFile = Data.guardianData.folder + ".zip";
		//Zip folder data
	    File folder = new File(Data.guardianData.folder);

        ZipFiles zipper = new ZipFiles(this);
        zipper.zipDirectory(folder, zipFile);
		
		FtpUpload uploader = new FtpUpload();
		// The uploader receives the status TextView so it can report progress on this screen.
		uploader.Init(this,(TextView)findViewById(R.id.textViewGuardian5Status),zipFile);
		uploader.execute(new String []{zipFile});
	}
	/**
	 * Resolves a content URI to a file path through the MediaStore DATA column. It falls back to
	 * the URI's own path when the query returns no cursor, and returns null for a null URI or a
	 * cursor with no rows.
	 */
	public String getPath(Uri uri)
	{
	    String selectedImagePath = null;
	    if (null != uri)
	    {      
	        String [] projection = new String[]{MediaStore.Images.Media.DATA};
	        // The query asks only for the DATA column, which holds the file path of the image
	        // behind the URI.
	        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
	        if (null != cursor)
	        {
	            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	            if (cursor.moveToFirst())
	                selectedImagePath = cursor.getString(column_index);
	            cursor.close();
	        }
	        else
	        {
	            selectedImagePath = uri.getPath();
	        }
	    }    
	    return selectedImagePath;
	}
	/**
	 * Copies in 1 KB chunks until read returns 0 or -1. The streams are closed whether or not the
	 * copy succeeds. A picked image with no file path is shown as an error, like a failed copy.
	 */
	public void copyImageFromGallery(Uri from, String to){
		String path = getPath(from);
        InputStream in = null;
        OutputStream out = null;
		try {
			if (path == null)
				throw new FileNotFoundException("No file for " + from);
			in = new FileInputStream(path);
	        out = new FileOutputStream(to);
	        
	        // Each pass writes only the len bytes actually read, so a final chunk shorter than
	        // 1024 bytes is copied without trailing garbage.
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = in.read(buf)) > 0){
	            out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();
		} catch (IOException e) {
        	Toast t = Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT);
        	t.show();
		} finally { try { if (in != null) in.close(); if (out != null) out.close(); } catch (IOException e) { } }
	}
	
	/**
	 * Stores the typed search key and rewrites the whole record; the "" + prefix turns a null
	 * exception message into the text "null" before it is logged.
	 */
	private void SetData(){
		Data.guardianData.searchKey = ((EditText)findViewById(R.id.editTextGuardian5SearchKey)).getText().toString();
		try {
			Data.guardianData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IOException e) {
			Log.d("xml", "" + e.getMessage());
		}
	}
	/**
	 * Fills the search-key field from the record; onCreate calls this before the grid and buttons
	 * are set up.
	 */
	private void GetData(){
		((EditText)findViewById(R.id.editTextGuardian5SearchKey)).setText(Data.guardianData.searchKey);
	}
}
