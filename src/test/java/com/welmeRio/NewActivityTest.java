/*
 * Tests NewActivity, the patient screen. Before each test, the static Parameters path and FTP
 * settings are pointed at the temporary folder and the local server. After each test they are
 * restored, because statics outlive a test. The tests check name validation, creation of the
 * patient folder with data.txt, Send failing and then uploading, Back saving the data, and loading
 * an existing folder before adding a gallery photo. waitForSend relies on the serial executor
 * running queued tasks in order.
 */
package com.welmeRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private String path, server, user, password;

	@Before
	public void pointAtTestFolderAndServer() {
		// The originals are saved before being overwritten, so restore() can put them back.
		path = Parameters.path; server = Parameters.ftpServer; user = Parameters.ftpUsername; password = Parameters.ftpPassword;
		Parameters.path = tmp.getRoot().getPath();
		Parameters.ftpServer = "127.0.0.1";
		Parameters.ftpUsername = FtpTestServer.USER;
		Parameters.ftpPassword = FtpTestServer.PASSWORD;
	}

	@After
	public void restore() {
		Parameters.path = path; Parameters.ftpServer = server; Parameters.ftpUsername = user; Parameters.ftpPassword = password;
	}

	private NewActivity start(Intent intent) {
		return Robolectric.buildActivity(NewActivity.class, intent).setup().get();
	}

	private EditText field(Activity a, int id) {
		return (EditText) a.findViewById(id);
	}

	private String dataTxt() throws Exception {
		// The folder name comes from the last and first names, lower case: Doe and John give
		// doe_john.
		return new String(Files.readAllBytes(new File(tmp.getRoot(), "doe_john/data.txt").toPath()));
	}

	/** Waits for the upload that Send hands to AsyncTask's serial executor, then runs what it posts. */
	private static void waitForSend() throws Exception {
		// The task does nothing. The serial executor runs tasks one at a time in the order they
		// were submitted, so once this task completes, the upload queued before it has completed
		// too. Idling then runs the results it posted.
		FutureTask<Void> after = new FutureTask<Void>(() -> {}, null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		after.get(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void namesMakeTheFolderBackSavesAndSendUploads() throws Exception {
		NewActivity patient = start(new Intent(RuntimeEnvironment.getApplication(), NewActivity.class));
		// With no first name, the click only shows a toast. The empty temporary root checked below
		// confirms that no folder was made.
		patient.findViewById(R.id.buttonSimpleForm2Camera).performClick();
		assertEquals("First name not entered", ShadowToast.getTextOfLatestToast());
		field(patient, R.id.editTextFirstName).setText("John");
		patient.findViewById(R.id.buttonGallery).performClick();
		assertEquals("Last name not entered", ShadowToast.getTextOfLatestToast());
		assertEquals(0, tmp.getRoot().list().length);

		field(patient, R.id.editTextLastName).setText("Doe");
		field(patient, R.id.editTextDiagnose).setText("scoliosis");
		patient.findViewById(R.id.buttonSimpleForm2Camera).performClick();
		// With all names filled in, the camera is asked for a photo and data.txt holds first name,
		// last name and diagnosis, each followed by a newline. The name fields are then locked.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(patient).getNextStartedActivityForResult().intent.getAction());
		assertEquals("John\nDoe\nscoliosis\n", dataTxt());
		assertFalse(field(patient, R.id.editTextFirstName).isEnabled());
		assertFalse(field(patient, R.id.editTextLastName).isEnabled());

		// Send reports nothing synchronously; its outcome arrives only after the background
		// upload.
		int toasts = ShadowToast.shownToastCount();
		patient.findViewById(R.id.buttonSimpleForm2Send).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
		waitForSend();
		// No FTP server is listening yet, so the connection is refused.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));

		File home = tmp.newFolder("home");
		FtpTestServer ftp = new FtpTestServer(home);
		try {
			// Parameters is read on each Send, so changing the password between clicks changes the
			// login: first 530, then success.
			Parameters.ftpPassword = "wrong";
			patient.findViewById(R.id.buttonSimpleForm2Send).performClick();
			waitForSend();
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("530"));
			Parameters.ftpPassword = FtpTestServer.PASSWORD;
			patient.findViewById(R.id.buttonSimpleForm2Send).performClick();
			waitForSend();
		} finally {
			ftp.stop();
		}
		// The uploaded archive is named after the folder and carries data.txt byte for byte.
		assertArrayEquals(dataTxt().getBytes(), FtpUploadTest.unzip(new File(home, "doe_john.zip")).get("data.txt"));

		field(patient, R.id.editTextDiagnose).setText("kyphosis");
		// Back saves the edited diagnosis before finishing.
		patient.findViewById(R.id.buttonSimpleForm2Back).performClick();
		assertEquals("John\nDoe\nkyphosis\n", dataTxt());
		assertTrue(patient.isFinishing());
	}

	@Test
	public void backBeforeAPhotoSavesInThePatientFolder() throws Exception {
		NewActivity patient = start(new Intent(RuntimeEnvironment.getApplication(), NewActivity.class));
		field(patient, R.id.editTextFirstName).setText("John");
		field(patient, R.id.editTextLastName).setText("Doe");
		field(patient, R.id.editTextDiagnose).setText("scoliosis");
		patient.findViewById(R.id.buttonSimpleForm2Back).performClick();
		assertEquals("John\nDoe\nscoliosis\n", dataTxt());
		// The data goes into the patient folder only, never into the root.
		assertFalse(new File(tmp.getRoot(), "data.txt").exists());
	}

	@Test
	public void folderNameLoadsTheFolderAndGalleryAddsAPhoto() throws Exception {
		// A saved folder with data.txt and one photo; the "folderName" extra makes the screen load
		// it.
		File folder = tmp.newFolder("doe_john");
		FtpUploadTest.write(new File(folder, "data.txt"), "John\nDoe\nscoliosis\n".getBytes());
		FtpUploadTest.write(new File(folder, "1.jpg"), new byte[] {1});
		File picked = tmp.newFile("picked.jpg");
		FtpUploadTest.write(picked, new byte[] {7, 8});

		NewActivity patient = start(new Intent(RuntimeEnvironment.getApplication(), NewActivity.class)
				.putExtra("folderName", "doe_john"));
		assertEquals("John", field(patient, R.id.editTextFirstName).getText().toString());
		assertEquals("Doe", field(patient, R.id.editTextLastName).getText().toString());
		assertEquals("scoliosis", field(patient, R.id.editTextDiagnose).getText().toString());
		assertFalse(field(patient, R.id.editTextFirstName).isEnabled());
		GridView photos = (GridView) patient.findViewById(R.id.gridViewSimpleForm2);
		// Only 1.jpg counts as a photo here; data.txt is not shown in the grid.
		assertEquals(1, photos.getAdapter().getCount());

		patient.findViewById(R.id.buttonGallery).performClick();
		Intent pick = shadowOf(patient).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked image arrives as a file URI. Both the adapter and the grid then count two
		// photos.
		shadowOf(patient).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(2, photos.getAdapter().getCount());
		assertEquals(2, photos.getCount());
	}
}
