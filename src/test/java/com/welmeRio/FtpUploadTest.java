/*
 * Runs FtpUpload against the local FTP server under Robolectric. Each test writes FTP settings to
 * the default shared preferences, prepares an upload with Init, and executes it. finish() then
 * waits for the background work and drains the main looper, so the status text and toasts are in
 * place before the assertions. The tests cover a zipped folder arriving intact, refusals reported
 * by FTP reply code, and an empty server setting. Other test classes reuse write and unzip.
 */
package com.welmeRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FtpUploadTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates the file or replaces its contents with exactly these bytes.
	 */
	static void write(File file, byte[] bytes) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	/** The entries of a zip file, by name. */
	public static Map<String, byte[]> unzip(File zip) throws IOException {
		// readAllBytes reads only to the end of the current entry, because ZipInputStream signals
		// end of stream there. If two entries share a name, the later one replaces the earlier in
		// the map.
		Map<String, byte[]> entries = new HashMap<String, byte[]>();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
			entries.put(e.getName(), in.readAllBytes());
		in.close();
		return entries;
	}

	/** Runs an upload to its end: the background work, then what it posts to the main thread. */
	public static void finish(FtpUpload upload) throws Exception {
		// Blocks until the background work returns, and throws TimeoutException after 30 seconds.
		// The looper must be idled only after this point, because the results for the main thread
		// are posted only when the work has finished.
		upload.get(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * commit() writes synchronously, so the upload sees these values as soon as it starts.
	 */
	private void setFtp(ActionBarActivity activity, String server) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("ftpServer", server)
				.putString("ftpUsername", FtpTestServer.USER)
				.putString("ftpPassword", FtpTestServer.PASSWORD).commit();
	}

	@Test
	public void zippedFolderArrivesOnTheServer() throws Exception {
		File home = tmp.newFolder("home");
		File order = tmp.newFolder("7_1");
		write(new File(order, "data.xml"), "<data/>".getBytes());
		write(new File(order, "1.jpg"), new byte[] {1, 2, 3});
		write(new File(order, "2.jpg"), new byte[] {4, 5});
		FtpTestServer server = new FtpTestServer(home);
		try {
			ActionBarActivity activity = Robolectric.buildActivity(ActionBarActivity.class).setup().get();
			setFtp(activity, "127.0.0.1");
			// The archive is named after the folder, so the server should receive it as 7_1.zip in
			// the user's home.
			String zip = order.getPath() + ".zip";
			new ZipFiles(activity).zipDirectory(order, zip);
			TextView status = new TextView(activity);
			FtpUpload upload = new FtpUpload();
			upload.Init(activity, status, zip);
			upload.execute(zip);
			finish(upload);

			Map<String, byte[]> sent = unzip(new File(home, "7_1.zip"));
			// Exactly three entries are expected: the two photos and data.xml, with no extra entry
			// for the folder itself.
			assertEquals(3, sent.size());
			assertArrayEquals("<data/>".getBytes(), sent.get("data.xml"));
			assertArrayEquals(new byte[] {1, 2, 3}, sent.get("1.jpg"));
			assertArrayEquals(new byte[] {4, 5}, sent.get("2.jpg"));
			assertEquals("Upload done!", status.getText().toString());
			// A successful upload shows no toast; only the status text reports it.
			assertFalse(ShadowToast.shownToastCount() > 0);
		} finally {
			server.stop();
		}
	}

	@Test
	public void refusedLoginOrStoreIsReported() throws Exception {
		File home = tmp.newFolder("home");
		// A directory named 7_1.zip in the home makes storing a file of that name fail even after
		// a good login.
		new File(home, "7_1.zip").mkdir();
		// An empty file is enough, because these cases fail before any content matters.
		File zip = tmp.newFile("7_1.zip");
		FtpTestServer server = new FtpTestServer(home);
		try {
			ActionBarActivity activity = Robolectric.buildActivity(ActionBarActivity.class).setup().get();
			setFtp(activity, "127.0.0.1");
			// Each pair gives a password and the expected start of the toast. With "wrong" the
			// login is rejected with 530. With the real password the store into the blocking
			// directory is rejected with a 55x reply.
			for (String[] passwordAndReply : new String[][] {{"wrong", "530"}, {FtpTestServer.PASSWORD, "55"}}) {
				PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ftpPassword", passwordAndReply[0]).commit();
				TextView status = new TextView(activity);
				FtpUpload upload = new FtpUpload();
				upload.Init(activity, status, zip.getPath());
				upload.execute(zip.getPath());
				finish(upload);
				assertEquals("Upload failed!", status.getText().toString());
				assertTrue(ShadowToast.getTextOfLatestToast().startsWith(passwordAndReply[1]));
			}
		} finally {
			server.stop();
		}
	}

	@Test
	public void noServerIsReported() throws Exception {
		ActionBarActivity activity = Robolectric.buildActivity(ActionBarActivity.class).setup().get();
		// An empty server name, with no FTP server started. This Init takes no status view, so
		// only the toast is checked.
		setFtp(activity, "");
		File zip = tmp.newFile("a.zip");
		FtpUpload upload = new FtpUpload();
		upload.Init(activity, zip.getPath());
		upload.execute(zip.getPath());
		finish(upload);
		assertEquals("No ftp server defined", ShadowToast.getTextOfLatestToast());
	}
}
