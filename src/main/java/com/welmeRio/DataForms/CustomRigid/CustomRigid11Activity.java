/*
 * Final page of the custom rigid form: it edits the search key, lists the photos kept in the form
 * folder held by Data.customRigidData, and adds new ones from the camera or gallery. Camera shots
 * are written straight into the folder, while gallery picks are resolved to a file path and copied
 * there under a timestamp name. Send zips the folder and hands the zip to FtpUpload, which reports
 * into the status text view. Back and Close both save the search key and form file first; only
 * Close returns RESULT_OK, which CustomRigid1Activity and CustomRigid2Activity answer by closing
 * too.
 */
package com.welmeRio.DataForms.CustomRigid;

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

public class CustomRigid11Activity extends ActionBarActivity {

	/**
	 * Request codes that tell onActivityResult which launched activity is answering.
	 */
	static int CAMERA_REQUEST = 6000;
    static int GALLERY_REQUEST = 6001;

  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	
        if (pref.getString("theme", "Light").compareTo("Light") == 0) {
        	this.setTheme(R.style.AppTheme);
        }
        if (pref.getString("theme", "Light").compareTo("Dark") == 0) {
        	this.setTheme(R.style.Black);
        }
		setContentView(R.layout.activity_custom_rigid11);
		// Fills the search key box from the shared form data before the user can edit it.
		GetData();

		GridView gridView = (GridView) findViewById(R.id.gridViewCustomRigid11);

		// The adapter is built from the form folder path, which CustomRigid1Activity's SetData
		// assigns before any route that reaches this page.
		gridView.setAdapter(new ImageAdapter(this, Data.customRigidData.folder));
		 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             public void onItemClick(AdapterView<?> parent, View v,
                     int position, long id) {

            	Intent intent = new Intent();                                       
 				intent.setAction(android.content.Intent.ACTION_VIEW);                    
 				File file = (File) parent.getItemAtPosition(position);
 				intent.setDataAndType(Uri.fromFile(file),"image/*");
 				startActivity(intent);
             }
         });

		
		SetButtonListeners();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		// The camera has already saved its shot to the file named in CameraClick, so this branch
		// has no copying to do; the grid refresh below covers it.
		if (requestCode == CAMERA_REQUEST) {

		}
		if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
		     Uri selectedImage = imageReturnedIntent.getData();
		     Time now = new Time();
		     now.setToNow();
		     // The name is the form folder plus a fourteen-digit year, month, day, hour, minute
		     // and second stamp and ".jpg", so two images added within the same second get the
		     // same name and the second copy replaces the first.
		     String newFileName = Data.customRigidData.folder + File.separator + now.format("%Y%m%d%H%M%S") + ".jpg";
		     
		     copyImageFromGallery(selectedImage, newFileName);
		}
		GridView gridView = (GridView) findViewById(R.id.gridViewCustomRigid11);

		
		// Runs after every return, including cancelled picks, so the grid rebuilds its visible
		// views whatever the outcome.
		gridView.invalidateViews();
    	
    }

	
	public void SetButtonListeners() {
		Button Button1 = (Button) findViewById(R.id.buttonCustomRigid11Camera);    
    	Button1.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			CameraClick(v);
    		}
    	});

		Button Button2 = (Button) findViewById(R.id.buttonCustomRigid11Back);    
    	Button2.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			BackClick(v);
    		}
    	});

  		Button Button3 = (Button) findViewById(R.id.buttonCustomRigid11Send);    
    	Button3.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			SendClick(v);
    			
    		}
    	});


		Button Button4 = (Button) findViewById(R.id.buttonCustomRigid11Gallery);    
  		Button4.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			GalleryClick(v);
    		}
    	});

		Button Button5 = (Button) findViewById(R.id.buttonCustomRigid11Close);    
  		Button5.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Close();
    		}
    	});
		
		
	}

    /**
     * Builds the same timestamped path as the gallery branch and passes it as EXTRA_OUTPUT so the
     * camera app writes the full image there; any exception, such as no camera app to start, is
     * shown as a toast.
     */
    public void CameraClick(View v) {
    	try{
			
    		Time now = new Time();
			now.setToNow();
			Log.d("a",now.format("%Y%m%d%H%M%S"));
	    	String newFileName = Data.customRigidData.folder + File.separator + now.format("%Y%m%d%H%M%S") + ".jpg";
	    	Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
	    	cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(newFileName)));
	    	startActivityForResult(cameraIntent, CAMERA_REQUEST);
	    	
			
    	} catch( Exception e){
    		Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
    		toast.show();
    	}
	}

	public void GalleryClick(View v) {
    	try{
			Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, GALLERY_REQUEST);

    	}catch( Exception e){
    		Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
    		toast.show();
    	}
	}

	/**
	 * Saves the search key and leaves without a result, so the calling page stays open.
	 */
	public void BackClick(View v) {
		SetData();
    	finish();
  	}
    /**
     * RESULT_OK here makes each calling page close itself in turn, unwinding the whole form.
     */
    public void Close() {
		SetData();
        Intent intent = new Intent();                                           
        setResult(RESULT_OK, intent);
        finish();
    }

    public void SendClick(View v) {
    	// The zip sits beside the folder rather than inside it: a folder ending in "7_3" gives
    	// "7_3.zip" in the same parent directory.
    	String zipFileName = Data.customRigidData.folder + ".zip";
		File dir = new File(Data.customRigidData.folder);
		ZipFiles zip = new ZipFiles(this);
		zip.zipDirectory(dir,zipFileName);

		FtpUpload ftp = new FtpUpload();                        
		// FtpUpload is given the zip path and the status view before execute starts the upload.
		ftp.Init(this,(TextView) findViewById(R.id.textViewCustomRigid11Status), zipFileName);
		ftp.execute(zipFileName);  		
  	
	}

    /**
     * Resolves a gallery URI to a file path by reading the MediaStore DATA column; returns null
     * for a null URI or an empty result, and falls back to the URI's own path when the query
     * returns no cursor.
     */
    public String getPath(Uri uri) {
        String Fpath = null;
        if(null == uri)
            return null;
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if(null!=cursor){
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst())
                Fpath = cursor.getString(column_index);
            cursor.close();
            
            
        }else{
        	Fpath = uri.getPath();
        }
        
        return Fpath;
    }

	public void copyImageFromGallery(Uri selectedImage, String newFileName) {
		String fPath = getPath(selectedImage);
		
		InputStream in = null;
		OutputStream out = null;
		try {
			// Turning a missing path into FileNotFoundException sends it to the same toast as read
			// and write errors.
			if (fPath == null)
				throw new FileNotFoundException("No file for " + selectedImage);
			in = new FileInputStream(fPath);
			out = new FileOutputStream(newFileName);

	        byte[] buf = new byte[1024];
	        int len;
	        // Copies in 1024-byte chunks until read reports the end of the stream.
	        while ((len = in.read(buf)) > 0){
	          out.write(buf, 0, len);
	        }
		} catch (IOException ex) {
			Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);
    		toast.show();

		} finally {
			// Both streams are closed here whatever happened; a failure while closing is ignored.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
		
		
	}

    

	/**
	 * Copies the search key into the shared form data and rewrites the form file; the "" prefix
	 * turns a null exception message into the text "null" before it reaches Log.d.
	 */
	private void SetData() {
		Data.customRigidData.searchKey = 
				((EditText) findViewById(R.id.editTextCustomRigid11SearchKey)).getText().toString();
		try {
			Data.customRigidData.ToFile();
		} catch (IllegalArgumentException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.d("xml", "" + e.getMessage());
		} catch (IOException e) {
			Log.d("xml", "" + e.getMessage());
		}
		
	}
	private void GetData() {
		((EditText) findViewById(R.id.editTextCustomRigid11SearchKey)).setText(
				Data.customRigidData.searchKey);
	}
	
}
