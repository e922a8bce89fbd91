/*
 * Base class for form data objects that are saved as XML files, with static helpers that read
 * single values from such a file. Each helper reads the file with a pull parser, stores the latest
 * text event, and takes that text when it reaches the closing tag it is looking for, stopping at
 * the first match. Subclasses provide the conversion to and from XML and the file write.
 */
package com.welmeRio.DataForms;

import android.util.Log;

import com.welmeRio.Parameters;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class DataForm	{
	public String folder = "";
	public Parameters.DataType	type;
	
	public String	searchKey		= "";

	/**
	 * Reads a saved form file and returns the Parameters.DataType named in its first type element;
	 * if the file can't be read or has no such element, result stays empty and valueOf throws
	 * IllegalArgumentException to the caller.
	 */
	public static Parameters.DataType GetTypeFromXmlFile(String fileName)	{
		String result = "";
		InputStream in_s = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();

			in_s = new FileInputStream(fileName);

			String text = "";
			boolean done = false;
			// With namespace processing off, getName() returns tag names as written, prefix
			// included, so the match below is on the literal name "type".
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the file's encoding itself.
			xpp.setInput(in_s, null);
			int eventType = xpp.getEventType();
			String tag = "";
			while ((eventType != XmlPullParser.END_DOCUMENT) && done == false) {
				// getName() is null for TEXT events, but it is only compared on END_TAG, where it
				// holds the closing element's name.
				tag = xpp.getName();
				switch (eventType) {
				case XmlPullParser.TEXT:
					text = xpp.getText();
					Log.d("getType", "text = " + text);
					break;
				case XmlPullParser.END_TAG:
					Log.d("getType", "tag = " + tag);
					
					if (tag.compareTo("type") == 0)	{
						Log.d("getType", "DONE text = " + text);
						done = true;
						result = text;
					}
					// Clearing text at every closing tag means the value taken is the latest text
					// seen since the previous closing tag, not text from an earlier element.
					text = "";
					break;
				}
				Log.d("getType", "done = " + done);
				eventType = xpp.next();
			}
		} catch (XmlPullParserException ex)	{
			Log.d("getType", ex.getMessage());
		} catch (IOException ex) {
			Log.d("getType", ex.getMessage());
		} finally {
			try { if (in_s != null) in_s.close(); } catch (IOException ex) { }
		}
		return Parameters.DataType.valueOf(result);
	}
	/**
	 * Same scan as GetTypeFromXmlFile, but for the first searchKey element; it returns an empty
	 * string, not an exception, when the file can't be opened or parsed or has no such element.
	 */
	public static String GetSearchKey(String fileName)	{
		String result = "";
		boolean done = false;
		InputStream in_s = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();

			in_s = new FileInputStream(fileName);

			String text = "";
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			xpp.setInput(in_s, null);
			int eventType = xpp.getEventType();
			String tag = "";
			while ((eventType != XmlPullParser.END_DOCUMENT) && done == false) {
				tag = xpp.getName();
				switch (eventType) {
				case XmlPullParser.TEXT:
					text = xpp.getText();
					Log.d("searchKey", "text = " + text);
					break;
				case XmlPullParser.END_TAG:
					
					if (tag.compareTo("searchKey") == 0)	{
						Log.d("searchKey", "DONE");
						done = true;
						result = text;
					}
					text = "";
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException ex)	{
			Log.d("getType", ex.getMessage());
		} catch (IOException ex) {
			Log.d("getType", ex.getMessage());
		} finally {
			try { if (in_s != null) in_s.close(); } catch (IOException ex) { }
		}
		if (!done)
			result="";
		return result;
	}

	public abstract String ToXml();
	public abstract boolean FromXml(String fileName);
	public abstract void ToFile() throws IllegalArgumentException, IllegalStateException, IOException;

}
