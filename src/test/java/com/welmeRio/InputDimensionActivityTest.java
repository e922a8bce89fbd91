/*
 * Drives the dimension screen through Robolectric. tap() clicks a field and checks that the
 * activity it starts for a result is InputDimensionActivity, carrying the field's current text as
 * "data". open() builds that screen from the intent. The tests deliver results back by hand with
 * receiveResult. The first test does a full round trip and reopens the screen. The second finds
 * every dimension field of Simple pages 3 and 4 through R.id reflection.
 */
package com.welmeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmeRio.DataForms.Data;
import com.welmeRio.DataForms.Simple.SimpleData;
import com.welmeRio.DataForms.Simple.SimpleForm3Activity;
import com.welmeRio.DataForms.Simple.SimpleForm4Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on a dimension field opens the dimension screen; its OK puts "number fraction" back into that field. */
@RunWith(RobolectricTestRunner.class)
public class InputDimensionActivityTest {

	/**
	 * Passing the current text is what lets the reopened screen show the value already entered.
	 */
	private static Intent tap(Activity page, EditText field) {
		field.performClick();
		Intent i = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(InputDimensionActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(field.getText().toString(), i.getStringExtra("data"));
		return i;
	}

	private static InputDimensionActivity open(Intent i) {
		return Robolectric.buildActivity(InputDimensionActivity.class, i).setup().get();
	}

	@Test
	public void dimensionRoundTrip() {
		// The static Data.simpleData is replaced before the pages are built, so every test starts
		// from a fresh SimpleData.
		Data.simpleData = new SimpleData();
		Activity page = Robolectric.buildActivity(SimpleForm3Activity.class).setup().get();
		EditText field = page.findViewById(R.id.editTextSimpleForm3CircAxila);
		Intent i = tap(page, field);
		InputDimensionActivity dim = open(i);
		assertEquals("Input Axilla Curcumference", ((TextView) dim.findViewById(R.id.textViewInputDimension)).getText().toString());
		((EditText) dim.findViewById(R.id.editTextInputDimension)).setText("12");
		((Spinner) dim.findViewById(R.id.spinnerInputDimension)).setSelection(Parameters.Fractions.D.ordinal());
		dim.findViewById(R.id.buttonInputDimensionOK).performClick();
		assertTrue(dim.isFinishing());
		// Robolectric does not return results on its own; this hands the finished screen's result
		// code and intent to the page's result handling.
		shadowOf(page).receiveResult(i, shadowOf(dim).getResultCode(), shadowOf(dim).getResultIntent());
		assertEquals("12 3/8", field.getText().toString());

		// Reopening has to split "12 3/8" back into "12" in the text box and "3/8" in the spinner.
		dim = open(tap(page, field));
		assertEquals("12", ((EditText) dim.findViewById(R.id.editTextInputDimension)).getText().toString());
		assertEquals("3/8", ((Spinner) dim.findViewById(R.id.spinnerInputDimension)).getSelectedItem().toString());
		// a value with no known fraction comes back whole
		for (String value : new String[] { "7", "7 1/3" }) {
			// This intent names no component; only the "data" extra matters to the screen. "7 1/3"
			// stays whole because 1/3 is not one of the spinner's fractions.
			dim = open(new Intent().putExtra("data", value));
			assertEquals(value, ((EditText) dim.findViewById(R.id.editTextInputDimension)).getText().toString());
		}
	}

	/** Each dimension field of Simple pages 3 and 4 gets back the result of its own tap, and no other field does. */
	@Test
	public void everySimpleDimensionFieldGetsItsOwnResult() throws Exception {
		Data.simpleData = new SimpleData();
		Activity[] pages = { Robolectric.buildActivity(SimpleForm3Activity.class).setup().get(),
				Robolectric.buildActivity(SimpleForm4Activity.class).setup().get() };
		for (Activity page : pages) {
			List<EditText> fields = new ArrayList<EditText>();
			// getFields lists every id constant. The case-insensitive pattern keeps those starting
			// with editTextSimpleForm3 or editTextSimpleForm4, and ids ending in "Bra" are left
			// out of both the tap and the count.
			for (Field f : R.id.class.getFields()) {
				String name = f.getName();
				if (!name.matches("(?i)editTextSimpleForm[34].*") || name.endsWith("Bra"))
					continue;
				EditText field = page.findViewById(f.getInt(null));
				// An id from the other page is not in this page's layout, so findViewById returns
				// null and it is skipped.
				if (field == null)
					continue;
				// The field's text becomes its own id name, so each tap sends a different "data"
				// value and each reply is distinct.
				field.setText(name);
				// Every field is answered right after its own tap, with "5 " followed by its name,
				// for example "5 editTextSimpleForm3CircAxila".
				shadowOf(page).receiveResult(tap(page, field), Activity.RESULT_OK, new Intent().putExtra("result", "5 " + name));
				fields.add(field);
			}
			// These totals, 18 on page 3 and 12 on page 4, pin the number of dimension fields, so
			// a new or removed field fails the test.
			assertEquals(page instanceof SimpleForm3Activity ? 18 : 12, fields.size());
			// If a reply were routed to the wrong field, that field would keep another field's
			// name and the check would fail.
			for (EditText field : fields)
				assertEquals("5 " + page.getResources().getResourceEntryName(field.getId()), field.getText().toString());
		}
	}
}
