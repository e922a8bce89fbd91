/*
 * Opens LinksActivity with the intent that Main's Links button starts. It then checks that
 * touching each link text starts an ACTION_VIEW intent for its own page, and that Back finishes
 * the screen.
 */
package com.welmeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksActivityTest {

	/** Taps a text view on its first character, as a finger would. */
	private Intent tap(LinksActivity links, int id) {
		TextView text = (TextView) links.findViewById(id);
		long now = SystemClock.uptimeMillis();
		// Two pixels inside the padding places the touch on the first character of the text rather
		// than on the padding.
		float x = text.getTotalPaddingLeft() + 2, y = text.getTotalPaddingTop() + 2;
		text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down and an up at the same point form a tap inside the text, the place where a link in
		// the text is hit.
		text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// If the touch started nothing, this returns null and the assertions that follow fail on
		// it.
		return shadowOf(links).getNextStartedActivity();
	}

	@Test
	public void eachLinkOpensItsPageAndBackCloses() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.ButtonMainLinks).performClick();
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		LinksActivity links = Robolectric.buildActivity(LinksActivity.class, intent).setup().get();

		Intent order = tap(links, R.id.textViewLinksOrderForms);
		assertEquals(Intent.ACTION_VIEW, order.getAction());
		assertEquals("http://files.example/order-forms", order.getDataString());
		Intent size = tap(links, R.id.textViewLinksSizeForms);
		assertEquals(Intent.ACTION_VIEW, size.getAction());
		assertEquals("http://files.example/size-forms", size.getDataString());

		links.findViewById(R.id.buttonLinksBack).performClick();
		assertTrue(links.isFinishing());
	}
}
