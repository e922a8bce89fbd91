/*
 * Lets the user build a patient folder under Parameters.path, named from the last and first name
 * fields, and fill it with camera or gallery photos and a three-line data.txt. It can also zip
 * that folder and upload the zip by FTP. When the launching intent carries a folderName extra,
 * onCreate reopens that folder: it shows its images in the grid and preloads the text fields from
 * data.txt. The folderName field is shared by every action: CreateFolder sets it and locks the
 * name fields, and the camera, gallery, save and send actions all build their paths from it.
 * Gallery results are copied into the folder and the grid is refreshed in onActivityResult.
 */
package com.welmeRio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class NewActivity extends ActionBarActivity {

	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
	 * a camera capture from a gallery pick.
	 */
	static int CAMERA_REQUEST = 6000;
	static int GALLERY_REQUEST = 6001;
	/**
	 * Empty means no patient folder has been chosen yet; it is filled from the intent extra or by
	 * CreateFolder.
	 */
	String folderName = "";
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_new);
        
        // Thread checks are relaxed on this screen; Send uploads on a background thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
        // Extras are optional; without a folderName the screen starts blank and the grid has no
        // adapter until CreateFolder sets one.
        Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			String _folderName = extras.getString("folderName");
			if(_folderName != null)
			{
				folderName = _folderName;
				GridView images = (GridView) findViewById(R.id.gridViewSimpleForm2);
				images.setAdapter(new ImageAdapter(this, Parameters.path + File.separator + folderName));
				images.setOnItemClickListener(new OnItemClickListener() {
				    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				    	Intent intent = new Intent();
					    intent.setAction(android.content.Intent.ACTION_VIEW);            
					    
					    // The grid's items are cast to File, so the cast only holds while
					    // ImageAdapter returns File objects from getItem.
					    File file = (File)parent.getItemAtPosition(position);
					    intent.setDataAndType(Uri.fromFile(file), "image/*");
					    startActivity(intent);
				    }
				});
				
				try {
					InputStream instream = null;
					File testFile = new File(Parameters.path + File.separator + folderName + File.separator + "data.txt");
					
					// A folder without data.txt is not an error; the fields simply stay empty and
					// editable.
					if (testFile.exists())
					{
						instream = new FileInputStream(Parameters.path + File.separator + folderName + File.separator + "data.txt");
					    BufferedReader reader = new BufferedReader(new InputStreamReader(instream));

					    EditText firstNameEdit = (EditText) findViewById(R.id.editTextFirstName);
					    EditText lastNameEdit = (EditText) findViewById(R.id.editTextLastName);
					    EditText diagnoseEdit = (EditText) findViewById(R.id.editTextDiagnose);
					    String line;

					    // data.txt is read one line per field in the order first name, last name,
					    // diagnosis, which is the order setDatafile writes; a shorter file leaves
					    // the later fields untouched.
					    line = reader.readLine();
					    if(line != null)
					    {
					    	firstNameEdit.setText(line);
					    }
					    line = reader.readLine();
					    if(line != null)
					    {
					    	lastNameEdit.setText(line);
					    }
					    // Name fields are locked because CreateFolder derives the folder name from
					    // them, and editing them would not rename the folder already on disk.
					    firstNameEdit.setEnabled(false);
						lastNameEdit.setEnabled(false);
					    line = reader.readLine();
					    if(line != null)
					    {
					    	diagnoseEdit.setText(line);
					    }
					    
					    instream.close();
					}
				}
				catch (Exception e)
				{
					// Any read failure is only shown as a toast, so the screen still opens with
					// whatever fields were filled.
					Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}
        
        // Buttons are wired whether or not a folder was preloaded.
        SetButtonListeners();
        
        Log.d("path", Parameters.path);
        
        
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.new_, menu);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == CAMERA_REQUEST)
		{
		}
		// Only a successful gallery pick is copied here; a cancelled pick (any result other than
		// RESULT_OK) copies nothing.
		if(requestCode == GALLERY_REQUEST)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				Time now = new Time();
				now.setToNow();
				// The copy is named with a %Y%m%d%H%M%S stamp, a 14-digit year-to-second value, so
				// names are unique only to the second.
				copyImageFromGallery(data.getData(), Parameters.path + File.separator + folderName + File.separator + now.format("%Y%m%d%H%M%S") + ".jpg");
			}
		}
		// The grid is refreshed after every result, so new photos show up; the null check covers a
		// grid that never got an adapter.
		GridView images = (GridView) findViewById(R.id.gridViewSimpleForm2);
		if (images.getAdapter() != null)
			((ImageAdapter) images.getAdapter()).notifyDataSetChanged();
		images.invalidateViews();
	}
	
	/**
	 * Maps the four buttons to their handlers; the Back button goes to SaveClick, so leaving this
	 * way also saves.
	 */
	public void SetButtonListeners() {
    	Button Button1 = (Button) findViewById(R.id.buttonSimpleForm2Camera);
    	Button1.setOnClickListener(new View.OnClickListener() {
    	  public void onClick(View view) {
    		  CameraClick(view);
    	  }
    	});
    	Button Button2 = (Button) findViewById(R.id.buttonSimpleForm2Back);
    	Button2.setOnClickListener(new View.OnClickListener() {
    	  public void onClick(View view) {
    		  SaveClick(view);
    	  }
    	});
    	Button Button3 = (Button) findViewById(R.id.buttonSimpleForm2Send);
    	Button3.setOnClickListener(new View.OnClickListener() {
    	  public void onClick(View view) {
    		  SendClick(view);
    	  }
    	});
    	Button Button4 = (Button) findViewById(R.id.buttonGallery);
    	Button4.setOnClickListener(new View.OnClickListener() {
    	  public void onClick(View view) {
    		  GalleryClick(view);
    	  }
    	});
	}
	
	/**
	 * CreateFolder runs first to check both names and make sure the folder exists; any failure
	 * arrives as an exception and its message is shown as a toast, so no camera is launched.
	 */
	public void CameraClick(View view)
    {
    	try
    	{
    		if(CreateFolder())
    		{
    			Time now = new Time();
    			now.setToNow();
    			Log.d("a", now.format("%Y%m%d%H%M%S"));
    			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE );
    			// The camera app is told to write the photo straight into the patient folder under
    			// a timestamped .jpg name.
    			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Parameters.path + File.separator + folderName + File.separator + now.format("%Y%m%d%H%M%S") + ".jpg")));
    			startActivityForResult(cameraIntent, CAMERA_REQUEST);
    		}
    	}
    	catch(Exception e)
    	{
    		Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
		      toast.show();
    	}
    }
	
	/**
	 * Same validation as CameraClick; the chosen image is copied later in onActivityResult.
	 */
	public void GalleryClick(View view)
	{
    	try
    	{
    		if(CreateFolder())
    		{
    			Intent intent = new Intent(Intent.ACTION_PICK,
                       android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    			startActivityForResult(intent, GALLERY_REQUEST);
    		}
    	}
    	catch(Exception e)
    	{
    		Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
		      toast.show();
    	}
    }
    
    public void SendClick(View v)
    {
    	try {
    		// A folder name from the intent or an earlier CreateFolder is reused; only an empty
    		// one triggers validation, and a validation failure stops the send.
    		if (folderName.length() == 0)
    			CreateFolder();
    	} catch (Exception e) {
    		Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
    		toast.show();
    		return;
    	}
    	// The zip sits beside the folder, so a folder smith_john becomes smith_john.zip in
    	// Parameters.path.
    	final String zipFileName = Parameters.path + File.separator + folderName + ".zip";
    	File dir = new File(Parameters.path + File.separator + folderName);
    	
    	ZipFiles zip = new ZipFiles(this);
    	// Zipping happens on the calling thread before the upload starts, so the upload always
    	// reads a finished file.
    	zip.zipDirectory(dir, zipFileName);
    	
    	// Only the upload runs off the UI thread; zipFileName is final so the Runnable can capture
    	// it.
    	AsyncTask.execute(new Runnable() {
    		public void run() {
		    	String message = null;
		    	FTPClient ftpClient = new FTPClient();
		    	InputStream input = null;
		    	try {
		    		ftpClient.connect(InetAddress.getByName(Parameters.ftpServer));
		            ftpClient.login(Parameters.ftpUsername, Parameters.ftpPassword);
		            Log.d("ftp", "reply string " + ftpClient.getReplyString());
            
		            // The reply code of the last command (the login) decides; anything that is not
		            // a 2xx completion is reported and nothing is stored.
		            int reply = ftpClient.getReplyCode();
		            if (!FTPReply.isPositiveCompletion(reply)) {
		                message = ftpClient.getReplyString();
		            }
		            else {
		            	// Binary type keeps the zip's bytes from being altered by ASCII
		            	// line-ending translation during transfer.
		            	ftpClient.enterLocalPassiveMode();
		            	ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		            	ftpClient.changeWorkingDirectory("/");
		            	input = new FileInputStream(zipFileName);
		            	Log.d("ftp", "local " + zipFileName);
		            	// The zip is stored in the server root under the folder name plus .zip; a
		            	// false result means the server refused it.
		            	boolean result = ftpClient.storeFile(folderName + ".zip",input);
            	
		            	Log.d("ftp", "repl code " + ftpClient.getReplyCode());
		            	Log.d("ftp", "result " + result);
		            	if (!result)
		            		message = ftpClient.getReplyString();
		                input.close();
               
		                ftpClient.logout();
		                ftpClient.disconnect();
                
		            }
		    	} catch (SocketException ex) {
		    		message = ex.getMessage();
				} catch (UnknownHostException ex) {
					message = ex.getMessage();
				} catch (IOException ex) {
					message = ex.getMessage();
				} finally {
					// Cleanup runs after success or failure; closing or disconnecting twice is
					// tolerated and close errors are ignored.
					try {
						if (input != null)
							input.close();
						if (ftpClient.isConnected())
							ftpClient.disconnect();
					} catch (IOException ex) {
					}
				}
		    	// Only failures are reported; a toast must be shown on the UI thread, hence
		    	// runOnUiThread.
		    	if (message != null) {
		    		final String text = message;
		    		runOnUiThread(new Runnable() {
		    			public void run() {
		    				Toast toast = Toast.makeText(NewActivity.this, text, Toast.LENGTH_SHORT);
		    				toast.show();
		    			}
		    		});
		    	}
    		}
    	});
    }
    
    /**
     * Writes data.txt and then always closes the screen, even when validation or saving failed and
     * a toast was shown.
     */
    public void SaveClick(View v)
    {
    	try {
    		if (folderName.length() == 0)
    			CreateFolder();
    		setDatafile();
    	} catch (Exception e) {
    		Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
    		toast.show();
    	}
    	this.finish();
    }
    
    /**
     * Returns true or throws, never false. It checks that both names are non-blank after trimming
     * and derives the folder name as last_first, with spaces removed and in lower case. For
     * example, last "Van Dyke" and first "Mary Ann" give vandyke_maryann.
     */
    public boolean CreateFolder() throws Exception
    {
    	EditText firstNameEdit = (EditText) findViewById(R.id.editTextFirstName);
    	EditText lastNameEdit = (EditText) findViewById(R.id.editTextLastName);
    	
    	if(firstNameEdit.getText().toString().trim().length() == 0) 
    	{
    		throw new Exception("First name not entered");
    	}
    	if(lastNameEdit.getText().toString().trim().length() == 0) 
    	{
    		throw new Exception("Last name not entered");
    	}
    		
		folderName = lastNameEdit.getText().toString().replace(" ", "").toLowerCase() + "_" + firstNameEdit.getText().toString().replace(" ", "").toLowerCase(); 
    	File localDir = new File(Parameters.path + File.separator + folderName);
    	
		GridView images = (GridView) findViewById(R.id.gridViewSimpleForm2);
		// The grid is rebound to the derived folder on every call.
		images.setAdapter(new ImageAdapter(this, Parameters.path + File.separator + folderName));
		images.setOnItemClickListener(new OnItemClickListener() {
		    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		    	Intent intent = new Intent();
			    intent.setAction(android.content.Intent.ACTION_VIEW);            
			    
			    File file = (File)parent.getItemAtPosition(position);
			    intent.setDataAndType(Uri.fromFile(file), "image/*");
			    startActivity(intent);
		    }
		});
    	// An existing folder is reused as is and its data.txt is not rewritten here; a new folder
    	// gets data.txt at once, and failing to create it throws.
    	if(localDir.exists()) {
    		
			firstNameEdit.setEnabled(false);
			lastNameEdit.setEnabled(false);
    		
    	}
    	else
    	{
    		if(!localDir.mkdirs())
        	{
        		throw new Exception("Unable to create patient folder");
        	}
			firstNameEdit.setEnabled(false);
			lastNameEdit.setEnabled(false);
			setDatafile();
    	}
    	
    	return true;
    }
    
    /**
     * Turns a gallery URI into a file path through the MediaStore DATA column. An empty cursor
     * gives null, a null cursor falls back to the URI's own path, and a null URI returns null.
     */
    public String getPath(Uri uri)
    {
    	String path = null;
    	if(uri != null)
    	{
	        String[] projection = { MediaStore.Images.Media.DATA };
	        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
	        if(cursor!=null) {
	        	int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	            if (cursor.moveToFirst())
	        		path = cursor.getString(column_index);
	            cursor.close();
	        }
	        else {
	        	path = uri.getPath();
	        }
    	}
    	return path;
    }
    
    public void copyImageFromGallery(Uri from, String to)
    {
    	InputStream in = null;
    	OutputStream out = null; 
    	String pathFrom = getPath(from);
    	
    	try {
    		// A URI with no path is turned into an IOException so it reaches the same toast as
    		// other copy failures.
    		if (pathFrom == null)
    			throw new FileNotFoundException("No file for " + from);
    		in = new FileInputStream(pathFrom);
        out = new FileOutputStream(to);
 
        byte[] buf = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read returns 0 or -1.
        while ((len = in.read(buf)) > 0){
          out.write(buf, 0, len);
        }
        in.close();
        out.close();
    	} catch (IOException ex) {
    		Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		} finally {
			// Closes both streams even after a failure; errors while closing are ignored.
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (IOException ex) {
			}
		}
    }
    
    /**
     * Overwrites data.txt (append is false) with one line each for first name, last name and
     * diagnosis, in the order onCreate reads them back. Write errors become a toast instead of an
     * exception, so callers such as CreateFolder carry on.
     */
    public void setDatafile()
    {
    	try
    	{	
	    	EditText firstNameEdit = (EditText) findViewById(R.id.editTextFirstName);
	    	EditText lastNameEdit = (EditText) findViewById(R.id.editTextLastName);
	    	EditText diagnoseEdit = (EditText) findViewById(R.id.editTextDiagnose);
	    
			FileOutputStream writer = new FileOutputStream(new File(Parameters.path + File.separator + folderName + File.separator + "data.txt"), false);
			writer.write((
					firstNameEdit.getText().toString() + System.getProperty("line.separator")).getBytes()
					);
			writer.write((
					lastNameEdit.getText().toString() + System.getProperty("line.separator")).getBytes()
					);
			writer.write((
					diagnoseEdit.getText().toString() + System.getProperty("line.separator")).getBytes()
					);
			
			writer.flush();
			writer.close();
	    
		} catch (IOException ex) {
			Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		}
    }
	
}
