/*
 * Robolectric tests of the CustomRigid order. The first test starts at the forms list and walks
 * all ten pages. On each page it puts a value into every field that can be traced back to that
 * field, and after each Next it checks that data.xml holds every value shown so far. It then
 * covers the gallery, the ftp send, the Close unwind back to the list, and reopening the order
 * from the search screen. The second test gives every "m" field of CustomRigidData a non-default
 * value and round-trips it through data.xml.
 */
package com.welmeRio.DataForms.CustomRigid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmeRio.DataForms.Data;
import com.welmeRio.FormsListActivity;
import com.welmeRio.FtpTestServer;
import com.welmeRio.FtpUploadTest;
import com.welmeRio.NoFileGallery;
import com.welmeRio.R;
import com.welmeRio.SearchActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomRigidTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Maps a view id to the value last put into it, either the spinner's item or the typed text,
	 * so later checks compare against it; JUnit builds a new test instance per test, so the map
	 * starts empty each time.
	 */
	private final Map<Integer, Object> shown = new HashMap<Integer, Object>();

	/** Builds the screen that the last click on from started. */
	private static Activity start(Activity from) throws Exception {
		// Runs any work the click posted, so the started intent exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Only screens started for a result show up here; if the click started none, this line
		// throws and the test fails.
		android.content.Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
		Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume, so the returned screen's views are ready to use.
		return Robolectric.buildActivity(c, next).setup().get();
	}

	private static Activity click(Activity page, String id) throws Exception {
		// Looks the view up by its resource name so loops can build names such as
		// "buttonCustomRigid3Next"; an unknown name finds no view and the test fails here.
		page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName())).performClick();
		return start(page);
	}

	/** fill: types each field's own id name into it and moves each spinner one choice on; else checks them. */
	private void walk(View v, boolean fill) {
		if (v instanceof Spinner) {
			Spinner s = (Spinner) v;
			if (fill) {
				// The modulo wraps the choice so every spinner moves off its current item:
				// position 0 of 3 goes to 1, and position 2 wraps to 0.
				s.setSelection((s.getSelectedItemPosition() + 1) % s.getCount());
				shown.put(v.getId(), s.getSelectedItem());
			} else
				assertEquals(shown.get(v.getId()), s.getSelectedItem());
		} else if (v instanceof EditText) {
			// The field's resource entry name is both what is typed and what is expected, so a hit
			// in data.xml points straight at its field.
			String name = v.getResources().getResourceEntryName(v.getId());
			if (fill) {
				((EditText) v).setText(name);
				shown.put(v.getId(), name);
			} else
				assertEquals(name, shown.get(v.getId()), ((EditText) v).getText().toString());
		} else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				walk(((ViewGroup) v).getChildAt(i), fill);
	}

	@Test
	public void orderThroughAllPagesIsSavedSentAndReopened() throws Exception {
		Data.appContext = RuntimeEnvironment.getApplication();
		File path = tmp.newFolder("Spinal"), home = tmp.newFolder("home");
		// No current_number is stored, so the order folder is expected as user_ID, an underscore
		// and 0, which gives the 7_0 used below.
		PreferenceManager.getDefaultSharedPreferences(Data.appContext).edit().putString("path", path.getPath())
				.putString("user_ID", "7").putString("ftpServer", "127.0.0.1").putString("ftpUsername", FtpTestServer.USER)
				.putString("ftpPassword", FtpTestServer.PASSWORD).commit();
		// Index n holds page n: index 0 is the forms list and index 11 is the last page, which the
		// loop adds when it clicks Next on page 10.
		List<Activity> pages = new ArrayList<Activity>();
		pages.add(Robolectric.buildActivity(FormsListActivity.class).setup().get());
		pages.add(click(pages.get(0), "buttonFormListCustomRigid"));
		File xml = new File(path, "7_0/data.xml");
		for (int n = 1; n <= 10; n++) {
			Activity page = pages.get(n);
			View root = page.findViewById(android.R.id.content);
			walk(root, true);
			// The dimension screen opens showing the field's current text, which walk set to the
			// field's id name. The OK result is then handed back by hand, because Robolectric
			// passes no results between screens that were built separately.
			if (n == 7) { // a dimension field opens the dimension screen and takes its answer
				Activity dim = click(page, "EditTextCustomRigid7HipProx");
				assertEquals("EditTextCustomRigid7HipProx", ((EditText) dim.findViewById(R.id.editTextInputDimension)).getText().toString());
				((EditText) dim.findViewById(R.id.editTextInputDimension)).setText("12");
				((Spinner) dim.findViewById(R.id.spinnerInputDimension)).setSelection(4);
				dim.findViewById(R.id.buttonInputDimensionOK).performClick();
				shadowOf(page).receiveResult(dim.getIntent(), shadowOf(dim).getResultCode(), shadowOf(dim).getResultIntent());
				String prox = ((EditText) page.findViewById(R.id.EditTextCustomRigid7HipProx)).getText().toString();
				assertTrue(prox, prox.startsWith("12 "));
				// The dimension answer replaced walk's value, so the expected value is updated for
				// the later checks.
				shown.put(R.id.EditTextCustomRigid7HipProx, prox);
			}
			if (n == 5 || n >= 8) { // Help opens its screen, a tap closes it
				// Page 9 opens the page 8 help screen, so 9 maps to 8. Every other page keeps its
				// own number, for example n = 10 expects CustomRigid10HelpActivity.
				int h = n == 9 ? 8 : n;
				// Only page 5 spells its help button id with a capital B.
				Activity help = click(page, (n == 5 ? "B" : "b") + "uttonCustomRigid" + n + "Help");
				assertEquals("CustomRigid" + h + "HelpActivity", help.getClass().getSimpleName());
				help.findViewById(help.getResources().getIdentifier("imageViewCustomRigid" + h + "Help", "id", help.getPackageName())).performClick();
				assertTrue(help.isFinishing());
			}
			// Page 1 has no First button. Screens built from First and Last are only type-checked
			// and then dropped, and the walk carries on from page.
			if (n > 1)
				assertTrue(click(page, "ButtonCustomRigid" + n + "First") instanceof CustomRigid1Activity);
			assertTrue(click(page, "ButtonCustomRigid" + n + "Last") instanceof CustomRigid11Activity);
			pages.add(click(page, "buttonCustomRigid" + n + "Next"));
			// Next is expected to save, so after each page data.xml must already hold every value
			// recorded up to that point.
			String saved = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
			for (Object value : shown.values())
				assertTrue(value + " in data.xml", saved.contains(">" + (value instanceof Enum ? ((Enum<?>) value).name() : value) + "<"));
		}
		Activity last = pages.get(11);
		// The last page proposes the page 3 patient name as its search key, and walk filled that
		// field with its own id name.
		assertEquals("editTextCustomRigid3PatientName", ((EditText) last.findViewById(R.id.editTextCustomRigid11SearchKey)).getText().toString());
		last.findViewById(R.id.buttonCustomRigid11Gallery).performClick();
		// The gallery result points at an image with no file behind it, so the page must report
		// that with a toast.
		shadowOf(last).receiveResult(shadowOf(last).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent().setData(NoFileGallery.image()));
		assertEquals("No file for " + NoFileGallery.IMAGE, ShadowToast.getTextOfLatestToast());
		FtpTestServer server = new FtpTestServer(home);
		try {
			last.findViewById(R.id.buttonCustomRigid11Send).performClick();
			TextView status = (TextView) last.findViewById(R.id.textViewCustomRigid11Status);
			// Sending runs off the main thread. The test polls up to 200 times, 50 ms apart (about
			// 10 s), and idles the looper each time so that posted status updates reach the view.
			for (int i = 0; i < 200 && !status.getText().toString().equals("Upload done!"); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			// Stopped in finally, so the server stops even when a click or the wait throws.
			server.stop();
		}
		// The zip uploaded as 7_0.zip must carry a data.xml identical to the saved one.
		assertEquals(new String(Files.readAllBytes(xml.toPath()), "UTF-8"),
				new String(FtpUploadTest.unzip(new File(home, "7_0.zip")).get("data.xml"), "UTF-8"));
		((EditText) last.findViewById(R.id.editTextCustomRigid11SearchKey)).setText("Typed key");
		last.findViewById(R.id.buttonCustomRigid11Close).performClick();
		// The result of each page from 11 down is passed to the page before it, which must then
		// finish too; the loop stops before the forms list, which must stay open.
		for (int n = 11; n > 0; n--) { // Close unwinds every page back to the forms list
			Activity page = pages.get(n);
			assertTrue("page " + n, page.isFinishing());
			shadowOf(pages.get(n - 1)).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		}
		assertFalse(pages.get(0).isFinishing());

		Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.listView1);
		// The first entry is the key typed before Close, which proves Close saved it.
		assertEquals("Typed key", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		Activity page = start(search);
		for (int n = 1; n <= 10; n++) {
			// walk in check mode compares each field with the recorded value, including the edited
			// dimension on page 7.
			walk(page.findViewById(android.R.id.content), false);
			page = click(page, "buttonCustomRigid" + n + "Next");
		}
	}

	@Test
	public void everyFieldSurvivesToFileAndFromXml() throws Exception {
		Data.appContext = RuntimeEnvironment.getApplication();
		CustomRigidData data = new CustomRigidData();
		// ToFile writes data.xml into this folder, which FromXml reads back below.
		data.folder = tmp.getRoot().getPath();
		data.searchKey = "Key";
		List<Field> fields = new ArrayList<Field>();
		for (Field f : CustomRigidData.class.getDeclaredFields())
			if (f.getName().startsWith("m")) {
				f.setAccessible(true);
				fields.add(f);
				Object old = f.get(data);
				if (f.getType() == String.class)
					f.set(data, f.getName() + " x");
				else { // the next constant, so no field keeps its default
					// Any field that is not a String is treated as an enum and moved to its next
					// constant, wrapping: ordinal 0 of 3 becomes 1.
					Object[] all = f.getType().getEnumConstants();
					f.set(data, all[(((Enum<?>) old).ordinal() + 1) % all.length]);
				}
			}
		// Guards against a reflection filter that matches nothing, which would let the loop below
		// pass vacuously.
		assertTrue(fields.size() > 100);
		data.ToFile();
		CustomRigidData back = new CustomRigidData();
		assertTrue(back.FromXml(data.folder + "/data.xml"));
		assertEquals("Key", back.searchKey);
		assertEquals(data.folder, back.folder);
		for (Field f : fields)
			assertEquals(f.getName(), f.get(data), f.get(back));
	}
}
