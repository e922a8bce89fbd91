/*
 * Robolectric tests of the Simple and Guardian orders. prefs stores user 7 and number 3, so every
 * order lands in the folder 7_3. order opens the forms list and then fills each page with fill and
 * clicks its Next through fillNext, which checks data.xml after every step; unwind hands results
 * back page by page, and reopen reads data.xml into a fresh form and checks that each page shows
 * the same values. Two more tests cover last-page photos with the ftp send, and a reflection round
 * trip of every field of both forms.
 */
package com.welmeRio.DataForms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmeRio.DataForms.Guardian.*;
import com.welmeRio.DataForms.Simple.*;
import com.welmeRio.FormsListActivity;
import com.welmeRio.FtpTestServer;
import com.welmeRio.FtpUploadTest;
import com.welmeRio.NoFileGallery;
import com.welmeRio.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Simple and Guardian orders run through their screens from the forms list, as Main's New starts it. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormsTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The expected order folder is the path preference, user_ID, an underscore and current_number:
	 * the temp root plus 7_3.
	 */
	private String folder;

	@Before
	public void prefs() {
		Data.appContext = RuntimeEnvironment.getApplication();
		folder = tmp.getRoot() + File.separator + "7_3";
		PreferenceManager.getDefaultSharedPreferences(Data.appContext).edit().putString("path", tmp.getRoot().getPath())
				.putString("user_ID", "7").putString("current_number", "3").putString("ftpServer", "127.0.0.1")
				.putString("ftpUsername", FtpTestServer.USER).putString("ftpPassword", FtpTestServer.PASSWORD).commit();
	}

	/** Clicks a button and builds the screen it started for a result, which the manifest must declare. */
	static Activity next(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
		// resolveActivity returns null for an activity the manifest does not declare, and the
		// class name is used as the failure message.
		assertNotNull(i.getComponent().getClassName(), from.getPackageManager().resolveActivity(i, 0));
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
	}

	/** Fills a page (every EditText with its id's name, every spinner with its last item) or, with check, asserts it shows that. */
	static void fill(View v, List<String> values, boolean check) {
		// Spinner comes before the ViewGroup branch because a Spinner is itself an AdapterView;
		// other adapter views such as grids and lists are not walked into.
		if (v instanceof Spinner) {
			Spinner s = (Spinner) v;
			if (!check)
				s.setSelection(s.getCount() - 1);
			// Asserted in both modes, so a spinner that ignores the selection fails while filling.
			assertEquals(s.getCount() - 1, s.getSelectedItemPosition());
			// The spinner's items are cast to Enum, and their name() is what data.xml must
			// contain, wrapped in > and <.
			values.add(">" + ((Enum<?>) s.getSelectedItem()).name() + "<");
		} else if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++)
				fill(((ViewGroup) v).getChildAt(k), values, check);
		else if (v instanceof EditText) {
			// Each EditText gets its own id name, so every value in data.xml is unique and points
			// at its field.
			String name = v.getResources().getResourceEntryName(v.getId());
			if (!check)
				((EditText) v).setText(name);
			assertEquals(name, ((EditText) v).getText().toString());
			values.add(">" + name + "<");
		}
	}

	/** Fills a page, clicks its Next and checks that data.xml now holds every value entered on it. */
	private Activity fillNext(Activity page, int next) throws Exception {
		List<String> values = new ArrayList<String>();
		// Walking the decor view covers the whole window, not only the content area.
		fill(page.getWindow().getDecorView(), values, false);
		Activity nextPage = next(page, next);
		String xml = Files.readString(new File(folder, "data.xml").toPath());
		for (String value : values)
			assertTrue(value, xml.contains(value));
		return nextPage;
	}

	/** Reads data.xml back into a new form and checks that each page shows what was entered. */
	private void reopen(DataForm form, Class<?>... pages) {
		// The return value is not checked here; the folder assertion shows the file was read.
		form.FromXml(folder + File.separator + "data.xml");
		assertEquals(folder, form.folder);
		for (Class<?> page : pages)
			fill(Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get().getWindow().getDecorView(), new ArrayList<String>(), true);
	}

	/** Hands every page's result back to the page before it; all but the list must close with RESULT_OK. */
	static void unwind(Activity... pages) {
		// Walks from the last page down to index 1, and each page must already be finishing with
		// RESULT_OK.
		for (int k = pages.length - 1; k > 0; k--) {
			assertTrue(pages[k].isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(pages[k]).getResultCode());
			shadowOf(pages[k - 1]).receiveResult(pages[k].getIntent(), Activity.RESULT_OK, shadowOf(pages[k]).getResultIntent());
		}
		// The forms list at index 0 receives the last result but must stay open.
		assertFalse(pages[0].isFinishing());
	}

	/** Opens the order's first page from the forms list, then fills each page and clicks its Next. */
	private Activity[] order(int button, int... nexts) throws Exception {
		// One slot for the list, one for the first page and one per Next: Simple's three Nexts
		// give p[0] to p[4].
		Activity[] pages = new Activity[nexts.length + 2];
		pages[0] = Robolectric.buildActivity(FormsListActivity.class).setup().get();
		pages[1] = next(pages[0], button);
		for (int k = 0; k < nexts.length; k++)
			pages[k + 2] = fillNext(pages[k + 1], nexts[k]);
		// Starting the order moves current_number on from 3 to 4.
		assertEquals("4", PreferenceManager.getDefaultSharedPreferences(Data.appContext).getString("current_number", ""));
		return pages;
	}

	private void header(String type, String key) throws Exception {
		// The type, folder and search key elements must appear in this order with nothing between
		// them.
		String header = "<type>" + type + "</type><folder>" + folder + "</folder><searchKey>" + key + "</searchKey>";
		assertTrue(Files.readString(new File(folder, "data.xml").toPath()).contains(header));
	}

	@Test
	public void simpleOrder() throws Exception {
		// The Nexts lead through Simple pages 1, 3, 4 and then 2, so p[4] is the last page with
		// Close.
		Activity[] p = order(R.id.buttonFormsListSimple1, R.id.buttonSimple1Next, R.id.buttonSimpleForm3Next, R.id.buttonSimpleForm4Next);
		header("SIMPLE", "editTextLastName editTextFirstName");
		int[] jumps = { R.id.ButtonSimpleForm3First, R.id.ButtonSimpleForm3Last, R.id.ButtonSimpleForm4First, R.id.ButtonSimpleForm4Last };
		// k / 2 picks p[2] for k = 0 and 1 and p[3] for k = 2 and 3; an even k is First and
		// expects page 1, an odd k is Last and expects page 2.
		for (int k = 0; k < 4; k++)
			assertEquals(k % 2 == 0 ? SimpleForm1Activity.class : SimpleForm2Activity.class, next(p[2 + k / 2], jumps[k]).getClass());
		((EditText) p[4].findViewById(R.id.editTextSimpleForm2SearchKey)).setText("Typed key");
		p[4].findViewById(R.id.buttonSimple2Close).performClick();
		unwind(p);
		header("SIMPLE", "Typed key");
		// Page 2 is left out because it is the last page, not a data page.
		reopen(Data.simpleData = new SimpleData(), SimpleForm1Activity.class, SimpleForm3Activity.class, SimpleForm4Activity.class);
	}

	@Test
	public void guardianOrder() throws Exception {
		// Guardian has five pages, so p[5] is the last page.
		Activity[] p = order(R.id.buttonFormsListGuardian, R.id.buttonGuardian1Next, R.id.buttonGuardian2Next, R.id.buttonGuardian3Next, R.id.buttonGuardian4Next);
		header("GUARDIAN", "editTextGuardian3PatientName");
		int[][] helps = { { R.id.buttonGuardian4Help, R.id.imageViewGuardian4Help }, { R.id.buttonGuardian4Im1, R.id.imageViewGuardian4Im1 },
				{ R.id.buttonGuardian4Im2, R.id.imageViewGuardian4Im2 } };
		// The help screen and both illustrations open from page 4, and a tap on each one's image
		// must close it.
		for (int[] help : helps) {
			Activity screen = next(p[4], help[0]);
			screen.findViewById(help[1]).performClick();
			assertTrue(screen.isFinishing());
		}
		((EditText) p[5].findViewById(R.id.editTextGuardian5SearchKey)).setText("Typed key");
		p[5].findViewById(R.id.buttonGuardian5Close).performClick();
		unwind(p);
		header("GUARDIAN", "Typed key");
		reopen(Data.guardianData = new GuardianData(), GuardianForm1Activity.class, GuardianForm2Activity.class, GuardianForm3Activity.class, GuardianForm4Activity.class);
	}

	/** Camera and gallery pictures land in the order's folder and show in the grid; Send uploads the zipped folder. */
	@Test
	public void lastPagePhotosAndSend() throws Exception {
		File home = tmp.newFolder("home");
		FtpTestServer server = new FtpTestServer(home);
		Data.simpleData = new SimpleData();
		Data.guardianData = new GuardianData();
		DataForm[] forms = { Data.simpleData, Data.guardianData };
		int[][] pages = { { R.id.buttonSimpleForm2Camera, R.id.buttonGallery, R.id.gridViewSimpleForm2, R.id.buttonSimpleForm2Send, R.id.textViewSimpleForm2Status },
				{ R.id.buttonGuardian5Camera, R.id.buttonGuardian5Gallery, R.id.gridViewGuardian5, R.id.buttonGuardian5Send, R.id.textViewGuardian5Status } };
		try {
			for (int n = 0; n < 2; n++) {
				int[] id = pages[n];
				// The folder is named n_1, so the upload lands as n_1.zip.
				forms[n].folder = tmp.newFolder(n + "_1").getPath();
				Activity page = Robolectric.buildActivity((n == 0 ? SimpleForm2Activity.class : GuardianForm5Activity.class).asSubclass(Activity.class)).setup().get();
				page.findViewById(id[0]).performClick();
				// The camera is read with getNextStartedActivity, so this page does not need to
				// start it for a result.
				Intent camera = shadowOf(page).getNextStartedActivity();
				assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
				File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
				assertEquals(forms[n].folder, shot.getParent());
				// The shot is named with fourteen digits followed by .jpg.
				assertTrue(shot.getName(), shot.getName().matches("\\d{14}\\.jpg"));
				// Stands for the camera's output: a one-byte file.
				Files.write(shot.toPath(), new byte[] { 1 });
				shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
				// The clock moves on a second before the gallery pick, and the zip later must hold
				// two separate entries.
				ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
				page.findViewById(id[1]).performClick();
				File picked = tmp.newFile();
				Files.write(picked.toPath(), new byte[] { 2, 3 });
				Intent gallery = shadowOf(page).getNextStartedActivity();
				shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
				// The second pick has no file behind it, so it only raises a toast and adds
				// nothing to the folder.
				shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(NoFileGallery.image()));
				assertEquals("No file for " + NoFileGallery.IMAGE, ShadowToast.getTextOfLatestToast());
				GridView grid = page.findViewById(id[2]);
				// Idling lets the grid lay out its children before they are counted.
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals(2, grid.getChildCount());
				// Item 1 is the gallery copy, which keeps the picked file's two bytes.
				File copy = (File) grid.getAdapter().getItem(1);
				assertEquals(2, copy.length());
				page.findViewById(id[3]).performClick();
				TextView status = page.findViewById(id[4]);
				for (int wait = 0; wait < 100 && !"Upload done!".equals(status.getText().toString()); wait++) {
					Thread.sleep(50);
					shadowOf(Looper.getMainLooper()).idle();
				}
				Map<String, byte[]> zip = FtpUploadTest.unzip(new File(home, n + "_1.zip"));
				// The zip holds exactly the two pictures, each told apart by its length.
				assertEquals(2, zip.size());
				assertEquals(2, zip.get(copy.getName()).length);
				assertEquals(1, zip.get(shot.getName()).length);
			}
		} finally {
			server.stop();
		}
	}

	/** Sets every String field of the form to its own name and every enum to its last value. */
	private static void set(Object form) throws Exception {
		for (Field f : form.getClass().getDeclaredFields()) {
			f.setAccessible(true);
			// Fields of other types are left as they are.
			if (f.getType() == String.class)
				f.set(form, f.getName());
			else if (f.getType().isEnum())
				f.set(form, f.getType().getEnumConstants()[f.getType().getEnumConstants().length - 1]);
		}
	}

	/** A saved Simple or Guardian order read back gives every field and enum that was written. */
	@Test
	public void savedOrdersReadBack() throws Exception {
		// In each pair the first form is written and the second reads it back.
		DataForm[][] forms = { { new SimpleData(), new SimpleData() }, { new GuardianData(), new GuardianData() } };
		for (DataForm[] pair : forms) {
			set(pair[0]);
			pair[0].folder = tmp.newFolder().getPath();
			pair[0].searchKey = "Doe John";
			pair[0].ToFile();
			assertTrue(pair[1].FromXml(pair[0].folder + File.separator + "data.xml"));
			assertEquals(pair[0].folder, pair[1].folder);
			assertEquals(pair[0].searchKey, pair[1].searchKey);
			// Every declared field is compared, not only the String and enum ones that set
			// changed.
			for (Field f : pair[0].getClass().getDeclaredFields()) {
				f.setAccessible(true);
				assertEquals(f.getName(), f.get(pair[0]), f.get(pair[1]));
			}
		}
	}
}
