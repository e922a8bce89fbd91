/*
 * Robolectric tests of the Fast order screens. The helper next clicks a view and builds the screen
 * it started, and measure uses it to go from a height on Fast2 to a type on Fast3, keys on the
 * Fast4 keypad and the Fast5 row list, checking that each of these screens forwards its result.
 * The first test runs a whole order from the forms list through names, two measurements, gender
 * and lordosis, photos and an ftp send. It checks the text of data.xml and the zip, then hands
 * results back until Fast1 closes. The second test drives the keypad alone on a fresh
 * Data.fastData.
 */
package com.welmeRio.DataForms.Fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmeRio.DataForms.Data;
import com.welmeRio.FormsListActivity;
import com.welmeRio.FtpTestServer;
import com.welmeRio.FtpUploadTest;
import com.welmeRio.NoFileGallery;
import com.welmeRio.R;

import java.io.File;
import java.nio.file.Files;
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
public class FastFormTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/** Taps a view and builds the screen it started for a result. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, int view, Class<T> screen) {
		from.findViewById(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		// Asserts the class of the started screen, so a wrong target fails at this step rather
		// than on a later cast.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static int background(Activity a, int id) {
		// Reads the resource id the background drawable was made from, which tells the pressed
		// look from the default one.
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static String rowText(Fast5Activity list, int position) {
		ListView view = (ListView) list.findViewById(R.id.listViewFast5);
		// Builds a fresh row view with a null convertView and joins its three texts with spaces,
		// giving for example "Axilla Circumference 12 3/8".
		View row = view.getAdapter().getView(position, null, view);
		return ((TextView) row.findViewById(R.id.textViewFastDataHeight)).getText() + " "
				+ ((TextView) row.findViewById(R.id.textViewFastDataType)).getText() + " "
				+ ((TextView) row.findViewById(R.id.textViewFastDataValue)).getText();
	}

	/** Whether the page was started to give its result to its starter's caller, as a page that closes on Next is. */
	static boolean forwarded(Activity page) {
		// Tests only the forward-result bit of the intent flags; other flags do not matter.
		return (page.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0;
	}

	/** Enters one measurement from Fast2 to the row list. */
	static Fast5Activity measure(Fast2Activity heights, int height, int type, int... keys) {
		Fast3Activity types = next(heights, height, Fast3Activity.class);
		Fast4Activity keypad = next(types, type, Fast4Activity.class);
		for (int key : keys)
			keypad.findViewById(key).performClick();
		Fast5Activity list = next(keypad, R.id.buttonFast4Ok, Fast5Activity.class);
		// Fast3, Fast4 and Fast5 must all forward, so the list's final result skips them and
		// reaches whoever started Fast2.
		assertTrue(forwarded(types) && forwarded(keypad) && forwarded(list));
		return list;
	}

	@Test
	public void fastOrderWritesRowsGenderAndLordosisAndSendsThem() throws Exception {
		Data.appContext = RuntimeEnvironment.getApplication();
		File home = tmp.newFolder("home");
		File path = tmp.newFolder("Spinal");
		// User u7 with current_number 3 puts the order in the folder u7_3 used below.
		PreferenceManager.getDefaultSharedPreferences(Data.appContext).edit()
				.putString("path", path.getPath()).putString("user_ID", "u7").putString("current_number", "3")
				.putString("ftpServer", "127.0.0.1").putString("ftpUsername", FtpTestServer.USER)
				.putString("ftpPassword", FtpTestServer.PASSWORD).commit();
		FormsListActivity forms = Robolectric.buildActivity(FormsListActivity.class).setup().get();
		Fast1Activity names = next(forms, R.id.buttonFormListFast, Fast1Activity.class);
		((EditText) names.findViewById(R.id.editTextFast1FirstName)).setText("Ann");
		((EditText) names.findViewById(R.id.editTextFast1LastName)).setText("Lee");
		((EditText) names.findViewById(R.id.editTextFast1Diagnose)).setText("kyphosis");
		Fast2Activity heights = next(names, R.id.buttonFast1Next, Fast2Activity.class);
		Fast5Activity list = measure(heights, R.id.buttonFast2Axilla, R.id.buttonFast3Circumference,
				R.id.buttonFast4_1_1, R.id.buttonFast4_2_2, R.id.buttonFast4_3_4);
		// New goes back to Fast2 with forwarding, so the list after the second measurement holds
		// both rows.
		Fast2Activity more = next(list, R.id.buttonFast5New, Fast2Activity.class);
		assertTrue(forwarded(more));
		list = measure(more, R.id.buttonFast2Waist, R.id.buttonFast3APWidth, R.id.buttonFast4_2_9, R.id.buttonFast4_3_5);
		assertEquals(2, ((ListView) list.findViewById(R.id.listViewFast5)).getAdapter().getCount());
		assertEquals("Axilla Circumference 12 3/8", rowText(list, 0));
		// A second key press of 2_9 then 3_5 gives 09 1/2, so the whole number keeps a leading
		// zero.
		assertEquals("Waist APWidth 09 1/2", rowText(list, 1));

		Fast6Activity choices = next(list, R.id.buttonFast5Next, Fast6Activity.class);
		choices.findViewById(R.id.buttonFast6Female).performClick();
		choices.findViewById(R.id.buttonFast6LordosisLong).performClick();
		ImageView picture = (ImageView) choices.findViewById(R.id.imageViewFast6Lordosis);
		// Choosing Long swaps the lordosis picture to the lordosis_long drawable.
		assertEquals(R.drawable.lordosis_long, shadowOf(picture.getDrawable()).getCreatedFromResId());
		File folder = new File(path, "u7_3");
		// A picture put in the folder before page 7 opens must show as the only grid item and
		// travel in the zip.
		Files.write(new File(folder, "1.jpg").toPath(), new byte[] {1, 2});
		choices.findViewById(R.id.buttonFast6Next).performClick();
		// This intent is kept so page 7's result can later be handed back to Fast6 under it.
		Intent page7 = shadowOf(choices).getNextStartedActivityForResult().intent;
		Fast7Activity photos = Robolectric.buildActivity(Fast7Activity.class, page7).setup().get();

		String xml = new String(Files.readAllBytes(new File(folder, "data.xml").toPath()), "UTF-8");
		// Compared as one string, so the element order is checked too. spinalRelief reads Drop
		// even though this test never picks it.
		assertTrue(xml, xml.contains("<firstName>Ann</firstName><lastName>Lee</lastName><gender>Female</gender>"
				+ "<lordosis>Long</lordosis><spinalRelief>Drop</spinalRelief><diagnosis>kyphosis</diagnosis>"));
		assertTrue(xml, xml.contains("<dimensions><row><height>Axilla</height><type>Circumference</type>"
				+ "<value>12 3/8</value></row><row><height>Waist</height><type>APWidth</type>"
				+ "<value>09 1/2</value></row></dimensions>"));

		// The proposed search key is the last name, a space, then the first name.
		assertEquals("Lee Ann", ((EditText) photos.findViewById(R.id.editTextFast7SearchKey)).getText().toString());
		assertEquals(1, ((GridView) photos.findViewById(R.id.gridViewFast7)).getAdapter().getCount());
		photos.findViewById(R.id.buttonFast7Camera).performClick();
		Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera must write its picture into the order folder.
		assertEquals(folder.getPath(), new File(camera.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).getParent());
		photos.findViewById(R.id.buttonFast7Gallery).performClick();
		shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(NoFileGallery.image()));
		assertEquals("No file for " + NoFileGallery.IMAGE, ShadowToast.getTextOfLatestToast());

		FtpTestServer server = new FtpTestServer(home);
		try {
			photos.findViewById(R.id.buttonFast7Send).performClick();
			TextView status = (TextView) photos.findViewById(R.id.textViewFast7Status);
			// Polls up to 100 times, 50 ms apart, idling the looper so the status text can change.
			for (int i = 0; i < 100 && !"Upload done!".equals(status.getText().toString()); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Map<String, byte[]> sent = FtpUploadTest.unzip(new File(home, "u7_3.zip"));
			// The uploaded data.xml matches the saved one byte for byte.
			assertEquals(xml, new String(sent.get("data.xml"), "UTF-8"));
			assertTrue(sent.containsKey("1.jpg"));
		} finally {
			server.stop();
		}
		((EditText) photos.findViewById(R.id.editTextFast7SearchKey)).setText("Typed key");
		photos.findViewById(R.id.buttonFast7Close).performClick();
		// Close writes the edited search key into data.xml before finishing with RESULT_OK.
		assertTrue(new String(Files.readAllBytes(new File(folder, "data.xml").toPath()), "UTF-8").contains("<searchKey>Typed key</searchKey>"));
		assertTrue(photos.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
		shadowOf(choices).receiveResult(page7, Activity.RESULT_OK, new Intent());
		assertTrue(choices.isFinishing());
		// Each result goes back by hand: page 7 to Fast6, then Fast6 to the list; each must finish
		// in turn.
		shadowOf(list).receiveResult(choices.getIntent(), shadowOf(choices).getResultCode(), new Intent());
		assertTrue(list.isFinishing());
		// Fast2 to Fast4 passed Fast1's request on, so Fast5's result closes Fast1
		shadowOf(names).callOnActivityResult(Fast1Activity.FORM2_REQUEST, shadowOf(list).getResultCode(), new Intent());
		assertTrue(names.isFinishing());
	}

	@Test
	public void keypadTakesTheTappedLabelAndHighlightsOnlyIt() {
		Data.fastData = new FastData();
		// Built with no intent, the keypad works on this static data; the height and type set here
		// show up in the row.
		Data.fastData.setCurrentHeight(FastData.Height.Pubis);
		Data.fastData.setCurrentType(FastData.Type.MLLHeight);
		Fast4Activity keypad = Robolectric.buildActivity(Fast4Activity.class).setup().get();
		// The id's middle number names a key group. Tapping 1_3 then 1_5 leaves only 1_5 pressed,
		// and 3_8 then 3_3 leaves only 3_3, so the last tap in each group wins; together with 2_7
		// the value is 57 1/4.
		int[] keys = {R.id.buttonFast4_1_3, R.id.buttonFast4_1_5, R.id.buttonFast4_2_7, R.id.buttonFast4_3_8, R.id.buttonFast4_3_3};
		for (int key : keys)
			keypad.findViewById(key).performClick();
		assertEquals(R.drawable.btn_default_holo_light, background(keypad, R.id.buttonFast4_1_3));
		assertEquals(R.drawable.btn_default_pressed_holo_light, background(keypad, R.id.buttonFast4_1_5));
		assertEquals(R.drawable.btn_default_pressed_holo_light, background(keypad, R.id.buttonFast4_2_7));
		assertEquals(R.drawable.btn_default_holo_light, background(keypad, R.id.buttonFast4_3_8));
		assertEquals(R.drawable.btn_default_pressed_holo_light, background(keypad, R.id.buttonFast4_3_3));
		Fast5Activity list = next(keypad, R.id.buttonFast4Ok, Fast5Activity.class);
		assertEquals("Pubis MLLHeight 57 1/4", rowText(list, 0));

		list.findViewById(R.id.buttonFast5ClearAll).performClick();
		assertEquals(0, ((ListView) list.findViewById(R.id.listViewFast5)).getAdapter().getCount());
		// Clear All must empty the stored rows as well as the list view.
		assertEquals(0, Data.fastData.dataRows.size());
	}
}
