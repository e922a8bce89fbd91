/*
 * Builds saved order folders in a temporary root and points Main's path and FTP preferences at
 * them. It then reaches SearchActivity through Main's Search button. One test checks that orders
 * are listed by search key, or by folder name when the key is empty, and that each reopens in the
 * first page of its type. The other checks that a long press asks before zipping an order folder
 * and sending it to the local FTP server.
 */
package com.welmeRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.welmeRio.DataForms.CustomRigid.CustomRigid1Activity;
import com.welmeRio.DataForms.Guardian.GuardianForm1Activity;
import com.welmeRio.DataForms.Simple.SimpleForm1Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/** A saved order folder: data.xml of the given type, search key and first-page value. */
	private void order(String name, String type, String key, String value) throws Exception {
		File dir = new File(tmp.getRoot(), name);
		dir.mkdirs();
		// The value is written both as the order date and as the first name, so each type's first
		// page can show it in the field it has.
		FtpUploadTest.write(new File(dir, "data.xml"), ("<?xml version='1.0' encoding='UTF-8' ?><object><header><type>" + type
				+ "</type><folder>" + dir + "</folder><searchKey>" + key + "</searchKey></header><data><order><date>" + value
				+ "</date></order><firstName>" + value + "</firstName></data></object>").getBytes());
	}

	/** Main → Search over the saved orders; Main is started with path and FTP settings already chosen. */
	private SearchActivity search() throws Exception {
		order("7_1", "SIMPLE", "Doe John", "John");
		// With an empty search key, this order is listed under its folder name, 7_2.
		order("7_2", "GUARDIAN", "", "2024-01-02");
		order("7_3", "CUSTOMRIGID", "Poe Ed", "2024-03-04");
		// A folder without data.xml and a plain file sit beside the orders; only the three order
		// folders are expected in the list.
		new File(tmp.getRoot(), "photos").mkdirs();
		tmp.newFile("loose.txt");
		// The preferences are committed before Main is built, so Main starts with them already
		// set.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("path", tmp.getRoot().getPath()).putString("ftpServer", "127.0.0.1")
				.putString("ftpUsername", FtpTestServer.USER).putString("ftpPassword", FtpTestServer.PASSWORD).commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.buttonMainSearch).performClick();
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	/**
	 * Maps each row's text to its position. Items must be Strings, and if two rows share a text,
	 * the later position wins.
	 */
	private Map<String, Integer> listed(ListView list) {
		Map<String, Integer> rows = new HashMap<String, Integer>();
		for (int i = 0; i < list.getCount(); i++)
			rows.put((String) list.getItemAtPosition(i), i);
		return rows;
	}

	/**
	 * Clicking a row starts the order's first page for a result. The class is checked, the page is
	 * built from that intent, and the text of the given field is returned.
	 */
	private String reopen(SearchActivity search, ListView list, int position, Class<?> first, int field) {
		shadowOf(list).performItemClick(position);
		Intent intent = shadowOf(search).getNextStartedActivityForResult().intent;
		assertEquals(first.getName(), intent.getComponent().getClassName());
		return ((EditText) Robolectric.buildActivity(first.asSubclass(android.app.Activity.class), intent).setup().get()
				.findViewById(field)).getText().toString();
	}

	@Test
	public void listsOrdersByKeyAndReopensThemInTheirFirstPage() throws Exception {
		SearchActivity search = search();
		ListView list = (ListView) search.findViewById(R.id.listView1);
		Map<String, Integer> rows = listed(list);
		assertEquals(new HashSet<String>(Arrays.asList("Doe John", "7_2", "Poe Ed")), rows.keySet());

		// The type decides the page: SIMPLE opens SimpleForm1Activity, GUARDIAN opens
		// GuardianForm1Activity, and CUSTOMRIGID opens CustomRigid1Activity.
		assertEquals("John", reopen(search, list, rows.get("Doe John"), SimpleForm1Activity.class, R.id.editTextFirstName));
		assertEquals("2024-01-02", reopen(search, list, rows.get("7_2"), GuardianForm1Activity.class,
				R.id.editTextGuardian1OrderDate));
		assertEquals("2024-03-04", reopen(search, list, rows.get("Poe Ed"), CustomRigid1Activity.class,
				R.id.editTextCustomRigid1OrderDate));
	}

	@Test
	public void longPressAsksThenSendsTheZippedFolder() throws Exception {
		File home = tmp.newFolder("home");
		FtpTestServer server = new FtpTestServer(home);
		try {
			SearchActivity search = search();
			ListView list = (ListView) search.findViewById(R.id.listView1);
			int row = listed(list).get("Doe John");

			// A child index equals the list position only while the first visible row is row 0,
			// which holds for these three rows.
			list.getChildAt(row).performLongClick();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Do you want to send data for this order?", shadowOf(ask).getTitle().toString());
			// Declining must not create the zip next to the order folder.
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(new File(tmp.getRoot(), "7_1.zip").exists());

			list.getChildAt(row).performLongClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Polls for up to about 10 seconds (100 rounds of 100 ms) while the latest dialog is
			// still showing, idling the main looper so the upload's posted results can run.
			for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Exactly one file must reach the server's home: 7_1.zip, whose data.xml matches the
			// local one.
			assertEquals(1, home.list().length);
			assertArrayEquals(Files.readAllBytes(new File(tmp.getRoot(), "7_1/data.xml").toPath()),
					FtpUploadTest.unzip(new File(home, "7_1.zip")).get("data.xml"));
		} finally {
			server.stop();
		}
	}
}
