/*
 * Checks that each of the eight buttons on TypesListActivity opens its own type screen, that each
 * such screen can be started, and that the back button finishes the list.
 */
package com.welmeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welmeRio.Types.TlsoAnteriorActivity;
import com.welmeRio.Types.TlsoExteriorActivity;
import com.welmeRio.Types.TlsoLaminateActivity;
import com.welmeRio.Types.TlsoRigedActivity;
import com.welmeRio.Types.TulsaActivity;
import com.welmeRio.Types.TypesAnteriorActivity;
import com.welmeRio.Types.TypesLateralActivity;
import com.welmeRio.Types.TypesMinervaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypesListActivityTest {

	@Test
	public void eachButtonOpensItsTypeScreen() {
		TypesListActivity list = Robolectric.buildActivity(TypesListActivity.class).setup().get();
		// The two arrays are parallel: the button at index i must open the screen class at the
		// same index, so a new entry must be added to both at the same position.
		int[] buttons = { R.id.buttonTypesCTLSOMinerva, R.id.buttonTypesSOFT_TLSO_EXTERIOR, R.id.buttonTypesSOFT_TLSO_INTERNAL,
				R.id.buttonTypesSOFT_TLSO_LAMINATE, R.id.buttonTypesTulsa, R.id.buttonTypesTLSO_ANTERIOR, R.id.buttonTypesLateral,
				R.id.buttonTypesAnterior };
		Class<?>[] screens = { TypesMinervaActivity.class, TlsoExteriorActivity.class, TlsoRigedActivity.class,
				TlsoLaminateActivity.class, TulsaActivity.class, TlsoAnteriorActivity.class, TypesLateralActivity.class,
				TypesAnteriorActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], MainTest.opens(list, buttons[i]));
			// Setting up each target screen fails the test if that screen throws while being
			// created and resumed.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
		}
		list.findViewById(R.id.buttonTypesBack).performClick();
		assertTrue(list.isFinishing());
	}
}
