/*
 * Runs Main through its full start-up with native graphics, so the window is laid out and can be
 * drawn into a PNG under target/screens. It then checks the preferences Main writes on first
 * start, the storage folder it creates, the screen started by each button and by the settings menu
 * item, and that Exit finishes Main. classOf and opens are shared helpers for these checks.
 */
package com.welmeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does: Main, created, started, resumed and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {


	/**
	 * A missing class becomes an AssertionError, so the test fails instead of the method declaring
	 * a checked exception.
	 */
	static Class<?> classOf(android.content.Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks a view and tells which screen the click started. */
	public static Class<?> opens(Activity from, int view) {
		from.findViewById(view).performClick();
		// Idling runs any work the click posted to the main thread before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity consumes the intent it returns, so successive calls to opens each
		// see their own click's start.
		return classOf(shadowOf(from).getNextStartedActivity());
	}

	@Test
	public void start() throws Exception {
		// visible() attaches the window, which gives the decor view a size to draw at.
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume().visible();
		Main main = controller.get();
		shadowOf(Looper.getMainLooper()).idle();

		View root = main.getWindow().getDecorView();
		// This relies on layout having given the decor view a nonzero size, because createBitmap
		// rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; the absolute form is printed so the image
		// can be found.
		File png = new File("target/screens/main.png").getAbsoluteFile();
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Main drawn to " + png);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(main);
		String path = Environment.getExternalStorageDirectory() + File.separator + "Spinal";
		assertEquals("Light", pref.getString("theme", ""));
		assertEquals(path, pref.getString("path", ""));
		assertEquals(Parameters.ftpServer, pref.getString("ftpServer", ""));
		assertEquals(Parameters.ftpUsername, pref.getString("ftpUsername", ""));
		// The default "-" makes sure a missing key cannot pass by matching an empty ftpPassword.
		assertEquals(Parameters.ftpPassword, pref.getString("ftpPassword", "-"));
		assertTrue(new File(path).isDirectory());

		assertEquals(FormsListActivity.class, opens(main, R.id.buttonMainNew));
		assertEquals(SearchActivity.class, opens(main, R.id.buttonMainSearch));
		assertEquals(LinksActivity.class, opens(main, R.id.ButtonMainLinks));
		assertEquals(TypesListActivity.class, opens(main, R.id.buttonMainTypes));
		// clickMenuItem returns true only when the activity handled the item.
		assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
		assertEquals(SettingsActivity.class, classOf(shadowOf(main).getNextStartedActivity()));

		main.findViewById(R.id.buttonMainExit).performClick();
		assertTrue(main.isFinishing());
	}
}
