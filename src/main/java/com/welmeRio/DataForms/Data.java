/*
 * Holds one static slot for each form type's data object plus an application Context; each starts
 * null, so code such as the form pages needs them assigned before reading them.
 */
package com.welmeRio.DataForms;

import android.content.Context;

import com.welmeRio.DataForms.CustomRigid.CustomRigidData;
import com.welmeRio.DataForms.Fast.FastData;
import com.welmeRio.DataForms.Guardian.GuardianData;
import com.welmeRio.DataForms.Simple.SimpleData;

/**
 * Simple class for holding app wide data
 *
 */
public class Data {
	public static CustomRigidData	customRigidData	= null;
	public static FastData		fastData				= null;
	public static SimpleData		simpleData			= null;
	public static GuardianData    guardianData			= null;

    public static Context appContext = null;
}
