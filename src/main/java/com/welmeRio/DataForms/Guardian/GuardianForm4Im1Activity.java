package com.welmeRio.DataForms.Guardian;

import com.welmeRio.R;

/**
 * First illustration for the dimensions page (page 4) of the Guardian form. Tapping the image
 * closes it.
 */
public class GuardianForm4Im1Activity extends GuardianFrom4HelpActivity {
	/**
	 * Set in the constructor, before onCreate runs, so the base class shows this layout and
	 * listens on this image.
	 */
	public GuardianForm4Im1Activity() {
		layoutId = R.layout.activity_guardian_form4_im1;
		imageId = R.id.imageViewGuardian4Im1;
	}
}
