package com.welmeRio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Uploads one local file, off the UI thread, to the FTP server stored in the default shared
 * preferences while a spinner dialog is shown. One of the Init overloads must be called before
 * execute, because onPreExecute uses the dialog and doInBackground uses the context and path that
 * Init sets. doInBackground returns an empty string on success and error text otherwise, and
 * onPostExecute turns that into status text and a toast. Bytes the client reads pass through
 * ProgressInputStream, which publishes a running count to onProgressUpdate.
 */
public class FtpUpload extends AsyncTask<String, Integer, String> {

	private ProgressDialog dialog;
	private ProgressInputStream pInput;
	private Context ctx;
	private String path;
	private ActionBarActivity parent;
	private TextView statusReport;  
	
	@Override
	protected String doInBackground(String... arg0) {

		// An empty server setting stops the upload before any connection is made; the username and
		// password are sent exactly as stored.
		String server = PreferenceManager.getDefaultSharedPreferences(ctx).getString("ftpServer", "");
        String username = PreferenceManager.getDefaultSharedPreferences(ctx).getString("ftpUsername", "");
        String password = PreferenceManager.getDefaultSharedPreferences(ctx).getString("ftpPassword", "");
		String message = "";
		if (server.length() == 0)
		{
			message = "No ftp server defined";
		}
		else
		{
		    FTPClient ftpClient = new FTPClient();
		    try {
		        ftpClient.connect(InetAddress.getByName(server));
		        ftpClient.login(username, password);
		        Log.d("ftp", "reply string " + ftpClient.getReplyString());
		        // This reply code comes from the login, so a rejected login skips the transfer and
		        // returns the server's reply text as the error.
		        int replyCode = ftpClient.getReplyCode();
		        if (FTPReply.isPositiveCompletion(replyCode)) {
		            // In passive mode the client opens the data connection, and binary type sends
		            // the file bytes unchanged.
		            ftpClient.enterLocalPassiveMode();
		            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
		            InputStream input = new FileInputStream(path);
		            pInput = new ProgressInputStream(input);
		            Log.d("ftp", "local " + path.substring(path.lastIndexOf(File.separator, path.length())));
		            Log.d("ftp", "local " + path.lastIndexOf(File.separator, path.length()));
		            boolean result;
		            try {
		                // The remote name keeps the last separator: for dir/sub/a.zip it is
		                // /a.zip. Closing in finally releases the local file even when storeFile
		                // throws.
		                result = ftpClient.storeFile(path.substring(path.lastIndexOf(File.separator, path.length())), pInput);
		            } finally {
		                pInput.close();
		            }
		            
					int rc = ftpClient.getReplyCode();
		            
					Log.d("ftp", "repl code " + rc);
					Log.d("ftp", "result " + result);
					// A failed store reports the server's reply text; a successful one leaves the
					// message empty, which means success.
					if (!result)
						message = ftpClient.getReplyString();

		            ftpClient.logout();
		            ftpClient.disconnect();
		        }
		        else
		            message = ftpClient.getReplyString();
		    }
		    catch (SocketException e) {
				// The exception message becomes the result; a null message makes onPostExecute
				// show the failure text without a toast.
				message = e.getMessage();
		    } catch (UnknownHostException e) {
		    	message = e.getMessage();
		    } catch (IOException e) {
		    	message = e.getMessage();
		    } finally {
		    	try {
		    		// Disconnects on any path that left the connection open, such as an exception
		    		// or a rejected login; errors while closing are ignored.
		    		if (ftpClient.isConnected())
		    			ftpClient.disconnect();
		    	} catch (IOException e) {
		    	}
		    }
		}
	    return message;
	}

	/**
	 * The application context is kept for the preference reads in the background, while the dialog
	 * is built on the activity itself.
	 */
	public void Init(ActionBarActivity activity, String file)
	{
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);	
		ctx = activity.getApplicationContext();
		path = file;
		parent = activity;
	}

	/**
	 * Same as the two-argument Init, plus a TextView that receives the sending and outcome text;
	 * with the other overload it stays null and those updates are skipped.
	 */
	public void Init(ActionBarActivity activity, TextView status, String file)
	{
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);	
		ctx = activity.getApplicationContext();
		path = file;
		parent = activity;
		statusReport = status;
	}

	
	
	
	@Override
	protected void onPreExecute() {
	    dialog.setMessage("Uploading file");
	    dialog.show();
	    if (statusReport != null)
	        statusReport.setText("Sending data...");
	}	

	@Override
	protected void onPostExecute(String result) {
	    if (dialog.isShowing()) {
	      dialog.dismiss();
	    }
	    if (statusReport != null)
	        statusReport.setText(result == null || result.length() > 0 ? "Upload failed!" : "Upload done!");
	    if (result != null && result.length() > 0)
	    {
		    Toast toast = Toast.makeText(ctx, result, Toast.LENGTH_SHORT);
		    toast.show();	    	
	    }
	}
	
	/**
	 * Passes the file on to the ftp client and publishes how many bytes have been read so far.
	 */
	private class ProgressInputStream extends FilterInputStream {
		/**
		 * Running byte count; reads at end of stream return -1 and add nothing. Reads happen
		 * inside storeFile on the background thread, and publishProgress hands each total to
		 * onProgressUpdate on the UI thread.
		 */
		private int total = 0;

		ProgressInputStream(InputStream in)
		{
			super(in);
		}

		@Override
		public int read() throws IOException {
			int b = super.read();
			if (b >= 0)
				Progress(1);
			return b;
		}

		@Override
		public int read(byte[] buffer, int offset, int count) throws IOException {
			int n = super.read(buffer, offset, count);
			if (n > 0)
				Progress(n);
			return n;
		}

		private void Progress(int n)
		{
			total += n;
			publishProgress(total);
		}
	}

	  @Override
	  protected void onProgressUpdate(Integer... progress) {
	    // Only the first value is used, since each publishProgress call passes the single running
	    // total.
	    dialog.setProgress(progress[0]);
	    Log.d("test", progress[0].toString());
	  }	

	  
}
