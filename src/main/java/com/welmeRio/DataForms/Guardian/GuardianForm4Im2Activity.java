package com.welmeRio.DataForms.Guardian;

import com.welmeRio.R;

/**
 * Second illustration for the dimensions page (page 4) of the Guardian form. Tapping the image
 * closes it.
 */
public class GuardianForm4Im2Activity extends GuardianFrom4HelpActivity {
	/**
	 * Set in the constructor, before onCreate runs, so the base class shows this layout and
	 * listens on this image.
	 */
	public GuardianForm4Im2Activity() {
		layoutId = R.layout.activity_guardian_form4_im2;
		imageId = R.id.imageViewGuardian4Im2;
	}
}
