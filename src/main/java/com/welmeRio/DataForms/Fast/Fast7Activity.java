/*
 * Shows the images in the folder held by the shared Data.fastData object as a grid and lets the
 * user add images to that folder by camera or gallery, edit the search key, or zip and upload the
 * folder. GetData fills the search box from Data.fastData when the screen is created. SetData
 * writes the box back and saves the form before the screen finishes. New images get a name built
 * from the current time to the second, and every returned activity result redraws the grid.
 */
package com.welmeRio.DataForms.Fast;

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

public class Fast7Activity extends ActionBarActivity {

	/**
	 * Request codes that onActivityResult uses to tell a camera return from a gallery return; the
	 * two values must differ.
	 */
	static int CAMERA_REQUEST = 6000;
	static int GALLERY_REQUEST = 6001;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// get preferences
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	
		// apply the light or dark theme
		if (pref.getString("theme", "Light").compareTo("Light") == 0)
			setTheme(R.style.AppTheme);
		// The theme must be set before setContentView to take effect; a stored value other than
		// "Light" or "Dark" sets neither, leaving the default theme.
		if (pref.getString("theme", "Light").compareTo("Dark") == 0)
			setTheme(R.style.Black);
		
		setContentView(R.layout.activity_fast7);
		
		// Needs the layout inflated above, since it looks up the search box by id.
		GetData();
		
		// inflate gridview with folder content
		GridView gridview = (GridView) findViewById(R.id.gridViewFast7);
	    gridview.setAdapter(new ImageAdapter(this, Data.fastData.folder));
	    // add click event on image
	    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	// Each grid item is a File, so a click opens it in whatever viewer handles image
	        	// types.
	        	Intent intent = new Intent();
	            intent.setAction(android.content.Intent.ACTION_VIEW);          
	            intent.setDataAndType(Uri.fromFile((File)parent.getItemAtPosition(position)),"image/*");
	            startActivity(intent);   
	        }
	    });
		
	    SetButtonListeners();
	}

	/**
	 * Runs for both request codes; the gallery branch acts only on RESULT_OK, so a cancelled pick
	 * copies nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == CAMERA_REQUEST) {}
		
		// from gallery
		if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
			// The format gives a 14-digit name of year, month, day, hour, minute and second, so
			// two images added in the same second get the same path and the later copy overwrites
			// the earlier.
			Time time = new Time();
			time.setToNow();
			
			// copy the picked image into the folder
			copyImageFromGallery(data.getData(), Data.fastData.folder + File.separator + time.format("%Y%m%d%H%M%S") + ".jpg");
		}
		
		// get gridview
		GridView gridview = (GridView) findViewById(R.id.gridViewFast7);
		// Redraws the grid after any result so its views are rebuilt after an image is added.
		gridview.invalidateViews();
	}
	
	public void SetButtonListeners()
	{
		Button button = (Button)findViewById(R.id.buttonFast7Camera);
		button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				CameraClick(v);
			}
        });   
		
		button = (Button)findViewById(R.id.buttonFast7Back);
		button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				BackClick(v);
			}
        });  
		
		button = (Button)findViewById(R.id.buttonFast7Send);
		button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				SendClick(v);
			}
        });  
		
		button = (Button)findViewById(R.id.buttonFast7Gallery);
		button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				GalleryClick(v);
			}
        });  
		
		button = (Button)findViewById(R.id.buttonFast7Close);
		button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				Close();
			}
        });  
	}
	
	/**
	 * The camera app writes the picture straight to the timestamped path in EXTRA_OUTPUT, which is
	 * why the camera result needs no copy step; a failure to start it shows the exception message
	 * as a toast.
	 */
	public void CameraClick(View v)
	{
		try
		{
		Time time = new Time();
		time.setToNow();
		
		Log.d("a", time.format("%Y%m%d%H%M%S"));
		
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Data.fastData.folder + File.separator + time.format("%Y%m%d%H%M%S") + ".jpg")));
		startActivityForResult(cameraIntent, CAMERA_REQUEST); 
		}
		catch (Exception ex)
		{
			Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);		
			toast.show();
		}
	}

	
	
	/**
	 * Asks for one image from the external media store; the chosen item's URI comes back in
	 * onActivityResult under GALLERY_REQUEST.
	 */
	public void GalleryClick(View v)
	{
		try
		{
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(photoPickerIntent, GALLERY_REQUEST); 
		}
		catch (Exception ex)
		{
			Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);		
			toast.show();
		}
	}
	
	/**
	 * Saves before finishing but sets no result; Close below also reports RESULT_OK to the caller.
	 */
	public void BackClick(View v)
	{
		SetData();
		
		finish();
	}
	
	public void Close()
	{
		SetData();
		
		Intent intent = new Intent();
		setResult(RESULT_OK,intent);
		finish();
	}
	
	/**
	 * The zip is named by appending ".zip" to the folder path, so for folder "/x/abc" it is
	 * written beside it as "/x/abc.zip".
	 */
	public void SendClick(View v)
	{
		// create zip file name with .zip extension
		String zipFileName = Data.fastData.folder + ".zip";
		
		// get root folder
		File rootFolder = new File(Data.fastData.folder);
		
		// zip folder with images
		ZipFiles zipFiles = new ZipFiles(this);
		zipFiles.zipDirectory(rootFolder, zipFileName);
		
		// The uploader gets the status view to report progress and the same zip path both in Init
		// and in execute.
		FtpUpload ftpUpload = new FtpUpload();
		TextView status = (TextView)findViewById(R.id.textViewFast7Status);
		ftpUpload.Init(this, status, zipFileName);		
		ftpUpload.execute(zipFileName);
	}
	
    /**
     * helper to retrieve the path of an image URI
     */
    public String getPath(Uri uri) {
		// Returns null for a null URI or an empty query result, the DATA column of the first row
		// when the resolver answers, and the URI's own path when the query returns no cursor.
		String result = null;

		if (uri != null) {
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst())
					result = cursor.getString(column_index);
				cursor.close();
			} else {
				result = uri.getPath();
			}
		}

		return result;
    }
    
    public void copyImageFromGallery(Uri fromUri, String toPath)
    {
        String fromPath = getPath(fromUri);

        InputStream in = null;
        OutputStream out = null;
        try {
            // A missing source path becomes a FileNotFoundException, so it ends in the same toast
            // as any other read or write failure.
            if (fromPath == null)
                throw new FileNotFoundException("No file for " + fromUri);
            in = new FileInputStream(fromPath);
            out = new FileOutputStream(toPath);

            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read reports the end of the stream; an existing
            // file at toPath is overwritten.
            while ((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
        }   
        catch (IOException ex)
        {
        	Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);		
        	toast.show();
        }
        finally
        {
            // Errors while closing are ignored, since the copy has already finished or failed by
            // then.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }

	/**
	 * Stores the search key before saving so the written header carries the current text; save
	 * errors are only logged and the screen still finishes.
	 */
	private void SetData()
	{
		EditText editText = (EditText)findViewById(R.id.editTextFast7SearchKey);
		Data.fastData.searchKey = editText.getText().toString();
		try {
			Data.fastData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IOException e) {
			Log.d("xml", "" + e.getMessage());
		}
	}
	
	
	/**
	 * Shows the stored key; runs once from onCreate.
	 */
	private void GetData()
	{
		EditText editText = (EditText)findViewById(R.id.editTextFast7SearchKey);
		editText.setText(Data.fastData.searchKey);
	}
}
