/*
 * Holds app-wide values and types: the storage root for patient folders, FTP connection settings,
 * and enums for gender, form type, fractions and shipping. It also has a helper that creates a
 * directory when it is absent. The fields are public static and not final, so they are read
 * directly by the activities and could be reassigned at runtime.
 */
package com.welmeRio;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class Parameters {
    
    public enum Gender { MALE, FEMALE }
    public enum DataType { SIMPLE, GUARDIAN, CUSTOMRIGID, FAST }
    /**
     * Each constant overrides toString to give its fraction as text: 0, halves, quarters, eighths,
     * sixteenths and thirty-seconds. Declaration order is not numeric order; for example A is
     * "1/2" and C is "1/8", so ordinals do not compare sizes.
     */
    public enum Fractions { 
    	A0 { @Override
    	public String toString() { return "0"; } }, 
    	A { @Override
    	public String toString() { return "1/2"; } },
    	B { @Override
    	public String toString() { return "1/4"; } },
    	AJ { @Override
    	public String toString() { return "3/4"; } },
    	C { @Override
    	public String toString() { return "1/8"; } },
    	D { @Override
    	public String toString() { return "3/8"; } },
    	E { @Override
    	public String toString() { return "5/8"; } },
    	F { @Override
    	public String toString() { return "7/8"; } },
    	G { @Override
    	public String toString() { return "1/16"; } },
    	H { @Override
    	public String toString() { return "3/16"; } },
    	I { @Override
    	public String toString() { return "5/16"; } },
    	J { @Override
    	public String toString() { return "7/16"; } },
    	K { @Override
    	public String toString() { return "9/16"; } },
    	L { @Override
    	public String toString() { return "11/16"; } },
    	M { @Override
    	public String toString() { return "13/16"; } },
    	O { @Override
    	public String toString() { return "15/16"; } },
    	P { @Override
    	public String toString() { return "1/32"; } },
    	R { @Override
    	public String toString() { return "3/32"; } },
    	S { @Override
    	public String toString() { return "5/32"; } },
    	T { @Override
    	public String toString() { return "7/32"; } },
    	U { @Override
    	public String toString() { return "9/32"; } },
    	V { @Override
    	public String toString() { return "11/32"; } },
    	W { @Override
    	public String toString() { return "13/32"; } },
    	Z { @Override
    	public String toString() { return "15/32"; } },
    	AA { @Override
    	public String toString() { return "17/32"; } },
    	AB { @Override
    	public String toString() { return "19/32"; } },
    	AC { @Override
    	public String toString() { return "21/32"; } },
    	AD { @Override
    	public String toString() { return "23/32"; } },
    	AF { @Override
    	public String toString() { return "25/32"; } },
    	AG { @Override
    	public String toString() { return "27/32"; } },
    	AH { @Override
    	public String toString() { return "29/32"; } },
    	AI { @Override
    	public String toString() { return "31/32"; } };
    }
    
    
    /**
     * Evaluated once when the class loads: a Spinal directory under external storage, used as the
     * parent of every patient folder.
     */
    public static String path = Environment.getExternalStorageDirectory() + File.separator + "Spinal";

    /**
     * Connection settings read by NewActivity.SendClick when uploading a zip.
     */
    public static String ftpServer = "files.example";
    public static String ftpUsername = "anonymous";
    public static String ftpPassword = "";
    
    public enum ShipVia { Pri, Std, Two_Day, Three_day, Grnd, Dash }
    
    /**
     * Logs and creates the directory with any missing parents; failure is only logged as a
     * warning, never thrown.
     */
    public static void CreateAppDir(String dir)
    {
    	Log.d("Params","create folder " + dir);
    	if (dir != "")
    	{
	    	File f = new File(dir);
	    	// Anything already at the path, even a plain file, counts as present, and mkdirs is
	    	// skipped.
	    	if(f.exists() || f.isDirectory())
	    		Log.i("CreateDir", "App dir already exists");
	    	else
	    	{
	    		if (f.mkdirs())
	    		{
	    			Log.i("CreateDir", "App dir created");
	    		} 
	    		else
	    		{
	    			Log.w("CreateDir", "Unable to create app dir!");
	    		}
	    	}
    	}
    }
}
