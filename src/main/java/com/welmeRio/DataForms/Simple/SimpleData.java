/*
 * Holds one patient record of type SIMPLE, made of a first and last name, a diagnose, many
 * measurement strings and a YES/NO breast flag, and saves it to XML and loads it back. ToFile
 * writes a header with the inherited type, folder and searchKey, then a data element whose
 * children come from AddTag and WriteDimensionsTag. FromXml opens a file and hands a pull parser
 * to parseXML, which copies each element's text into the matching field when that element closes.
 * folder must be set before ToFile, since it names the directory that receives data.xml.
 */
package com.welmeRio.DataForms.Simple;

import android.util.Log;
import android.util.Xml;

import com.welmeRio.DataForms.DataForm;
import com.welmeRio.Parameters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Measurements are kept as raw strings. Nothing here parses or checks them as numbers, so whatever
 * text is set is written and read back unchanged.
 */
public class SimpleData extends DataForm {
	private String mFirstName;
	private String mLastName;
	private String mDiagnose;

	private String mDimCircAxila;
	private String mDimMLAxila;
	private String mDimAPAxila;
	
	private String mDimCircNiple;
	private String mDimMLNiple;
	private String mDimAPNiple;
	
	private String mDimCircXyphoid;
	private String mDimMLXyphoid;
	private String mDimAPXyphoid;
	
	private String mDimCircWaist;
	private String mDimMLWaist;
	private String mDimAPWaist;

	private String mDimCircAsis;
	private String mDimMLAsis;
	private String mDimAPAsis;

	private String mDimCircTrochanter;
	private String mDimMLTrochanter;
	private String mDimAPTrochanter;

	/**
	 * Stored in the XML by constant name, "YES" or "NO", and read back with valueOf. Renaming a
	 * constant makes files that hold the old name fail to load.
	 */
	public enum YesNo {YES, NO};
	/**
	 * Starts as YES in both constructors and must stay non-null. WriteDimensionsTag calls toString
	 * on it, so after setDimBreastIncluded(null) ToFile throws a NullPointerException.
	 */
	private YesNo mDimBreastIncluded;
	private String mDimBraSize;
	
	private String mDimAnteriorWaistSternalLeft;
	private String mDimAnteriorWaistSternalRight;

	private String mDimAnteriorWaistNipleLeft;
	private String mDimAnteriorWaistNipleRight;

	private String mDimAnteriorWaistXyphoid;
	private String mDimAnteriorWaistPubis;

	private String mDimAnteriorNipleNiple;

	private String mDimPosteriorWaistCoccyx;
	private String mDimPosteriorWaistGF;

	private String mDimPosteriorWaistInfScapulaLeft;
	private String mDimPosteriorWaistInfScapulaRight;

	private String mDimPosteriorWaistSupScapulaLeft;
	private String mDimPosteriorWaistSupScapulaRight;

	/**
	 * type is fixed here because parseXML never reads the type element back. An object built this
	 * way and then filled by FromXml therefore stays SIMPLE.
	 */
	public SimpleData()
	{
		type = Parameters.DataType.SIMPLE;
		mDimBreastIncluded = YesNo.YES;
	}

	public SimpleData(String firstname, String lastName, String diagnose)
	{
		mFirstName = firstname;
		mLastName = lastName;
		mDiagnose = diagnose;
		type = Parameters.DataType.SIMPLE;
		mDimBreastIncluded = YesNo.YES;
	}

	public  String getFirstName(){
		return mFirstName;
	}
	/**
	 * Package-private, unlike the dimension setters. parseXML assigns mFirstName directly rather
	 * than through this method.
	 */
	void setFirstName(String FirstName){
		mFirstName = FirstName;
	}

	public  String getLastName(){
		return mLastName;
	}
	void setLastName(String LastName){
		mLastName = LastName;
	}

	public  String getDiagnose(){
		return mDiagnose;
	}
	void setDiagnose(String Diagnose){
		mDiagnose = Diagnose;
	}

	public String getDimCircAxila() {
		return mDimCircAxila;
	}

	public void setDimCircAxila(String dimCircAxila) {
		this.mDimCircAxila = dimCircAxila;
	}

	public String getDimMLAxila() {
		return mDimMLAxila;
	}

	public void setDimMLAxila(String dimMLAxila) {
		this.mDimMLAxila = dimMLAxila;
	}

	public String getDimAPAxila() {
		return mDimAPAxila;
	}

	public void setDimAPAxila(String dimAPAxila) {
		this.mDimAPAxila = dimAPAxila;
	}

	public String getDimCircNiple() {
		return mDimCircNiple;
	}

	public void setDimCircNiple(String dimCircNiple) {
		this.mDimCircNiple = dimCircNiple;
	}

	public String getDimMLNiple() {
		return mDimMLNiple;
	}

	public void setDimMLNiple(String dimMLNiple) {
		this.mDimMLNiple = dimMLNiple;
	}

	public String getDimAPNiple() {
		return mDimAPNiple;
	}

	public void setDimAPNiple(String dimAPNiple) {
		this.mDimAPNiple = dimAPNiple;
	}

	public String getDimCircXyphoid() {
		return mDimCircXyphoid;
	}

	public void setDimCircXyphoid(String dimCircXyphoid) {
		this.mDimCircXyphoid = dimCircXyphoid;
	}

	public String getDimMLXyphoid() {
		return mDimMLXyphoid;
	}

	public void setDimMLXyphoid(String dimMLXyphoid) {
		this.mDimMLXyphoid = dimMLXyphoid;
	}

	public String getDimAPXyphoid() {
		return mDimAPXyphoid;
	}

	public void setDimAPXyphoid(String dimAPXyphoid) {
		this.mDimAPXyphoid = dimAPXyphoid;
	}

	public String getDimCircWaist() {
		return mDimCircWaist;
	}

	public void setDimCircWaist(String dimCircWaist) {
		this.mDimCircWaist = dimCircWaist;
	}

	public String getDimMLWaist() {
		return mDimMLWaist;
	}

	public void setDimMLWaist(String dimMLWaist) {
		this.mDimMLWaist = dimMLWaist;
	}

	public String getDimAPWaist() {
		return mDimAPWaist;
	}

	public void setDimAPWaist(String dimAPWaist) {
		this.mDimAPWaist = dimAPWaist;
	}

	public String getDimCircAsis() {
		return mDimCircAsis;
	}

	public void setDimCircAsis(String dimCircAsis) {
		this.mDimCircAsis = dimCircAsis;
	}

	public String getDimMLAsis() {
		return mDimMLAsis;
	}

	public void setDimMLAsis(String dimMLAsis) {
		this.mDimMLAsis = dimMLAsis;
	}

	public String getDimAPAsis() {
		return mDimAPAsis;
	}

	public void setDimAPAsis(String dimAPAsis) {
		this.mDimAPAsis = dimAPAsis;
	}

	public String getDimCircTrochanter() {
		return mDimCircTrochanter;
	}

	public void setDimCircTrochanter(String dimCircTrochanter) {
		this.mDimCircTrochanter = dimCircTrochanter;
	}

	public String getDimMLTrochanter() {
		return mDimMLTrochanter;
	}

	public void setDimMLTrochanter(String dimMLTrochanter) {
		this.mDimMLTrochanter = dimMLTrochanter;
	}

	public String getDimAPTrochanter() {
		return mDimAPTrochanter;
	}

	public void setDimAPTrochanter(String dimAPTrochanter) {
		this.mDimAPTrochanter = dimAPTrochanter;
	}

	public String getDimBraSize() {
		return mDimBraSize;
	}

	public void setDimBraSize(String dimBraSize) {
		this.mDimBraSize = dimBraSize;
	}

	public YesNo getDimBreastIncluded() {
		return mDimBreastIncluded;
	}

	public void setDimBreastIncluded(YesNo mDimBreastIncluded) {
		this.mDimBreastIncluded = mDimBreastIncluded;
	}

	public String getDimAnteriorWaistSternalLeft() {
		return mDimAnteriorWaistSternalLeft;
	}
	
	public String getDimAnteriorWaistSternalRight() {
		return mDimAnteriorWaistSternalRight;
	}
	
	public void setDimAnteriorWaistSternalLeft(String dimAnteriorWaistSternal) {
		this.mDimAnteriorWaistSternalLeft = dimAnteriorWaistSternal;
	}

	public void setDimAnteriorWaistSternalRight(String dimAnteriorWaistSternal) {
		this.mDimAnteriorWaistSternalRight = dimAnteriorWaistSternal;
	}

	public String getDimAnteriorWaistNipleLeft() {
		return mDimAnteriorWaistNipleLeft;
	}

	public String getDimAnteriorWaistNipleRight() {
		return mDimAnteriorWaistNipleRight;
	}

	public void setDimAnteriorWaistNipleLeft(String dimAnteriorWaistNiple) {
		this.mDimAnteriorWaistNipleLeft = dimAnteriorWaistNiple;
	}

	public void setDimAnteriorWaistNipleRight(String dimAnteriorWaistNiple) {
		this.mDimAnteriorWaistNipleRight = dimAnteriorWaistNiple;
	}

	public String getDimAnteriorWaistXyphoid() {
		return mDimAnteriorWaistXyphoid;
	}

	public void setDimAnteriorWaistXyphoid(String dimAnteriorWaistXyphoid) {
		this.mDimAnteriorWaistXyphoid = dimAnteriorWaistXyphoid;
	}

	public String getDimAnteriorWaistPubis() {
		return mDimAnteriorWaistPubis;
	}

	public void setDimAnteriorWaistPubis(String dimAnteriorWaistPubis) {
		this.mDimAnteriorWaistPubis = dimAnteriorWaistPubis;
	}

	public String getDimAnteriorNipleNiple() {
		return mDimAnteriorNipleNiple;
	}

	public void setDimAnteriorNipleNiple(String dimAnteriorNipleNiple) {
		this.mDimAnteriorNipleNiple = dimAnteriorNipleNiple;
	}

	public String getDimPosteriorWaistCoccyx() {
		return mDimPosteriorWaistCoccyx;
	}

	public void setDimPosteriorWaistCoccyx(String dimPosteriorWaistCoccyx) {
		this.mDimPosteriorWaistCoccyx = dimPosteriorWaistCoccyx;
	}

	public String getDimPosteriorWaistGF() {
		return mDimPosteriorWaistGF;
	}

	public void setDimPosteriorWaistGF(String dimPosteriorWaistGF) {
		this.mDimPosteriorWaistGF = dimPosteriorWaistGF;
	}

	public String getDimPosteriorWaistInfScapulaLeft() {
		return mDimPosteriorWaistInfScapulaLeft;
	}

	public String getDimPosteriorWaistInfScapulaRight() {
		return mDimPosteriorWaistInfScapulaRight;
	}

	public void setDimPosteriorWaistInfScapulaLeft(String dimPosteriorWaistInfScapula) {
		this.mDimPosteriorWaistInfScapulaLeft = dimPosteriorWaistInfScapula;
	}

	public void setDimPosteriorWaistInfScapulaRight(String dimPosteriorWaistInfScapula) {
		this.mDimPosteriorWaistInfScapulaRight = dimPosteriorWaistInfScapula;
	}

	public String getDimPosteriorWaistSupScapulaLeft() {
		return mDimPosteriorWaistSupScapulaLeft;
	}

	public String getDimPosteriorWaistSupScapulaRight() {
		return mDimPosteriorWaistSupScapulaRight;
	}

	public void setDimPosteriorWaistSupScapulaLeft(String dimPosteriorWaistSupScapula) {
		this.mDimPosteriorWaistSupScapulaLeft = dimPosteriorWaistSupScapula;
	}

	public void setDimPosteriorWaistSupScapulaRight(String dimPosteriorWaistSupScapula) {
		this.mDimPosteriorWaistSupScapulaRight = dimPosteriorWaistSupScapula;
	}

	@Override
	public String ToXml() {
		return null;
	}

	@Override
	public void ToFile() throws IllegalArgumentException, IllegalStateException, IOException
	{
		XmlSerializer serializer = Xml.newSerializer();
		
		// Opened before the try, so a failure here, such as a missing folder, throws
		// FileNotFoundException straight to the caller with nothing to close. An existing data.xml
		// is truncated and replaced.
		FileOutputStream oStream = new FileOutputStream(folder+File.separator+"data.xml");
		try {
			serializer.setOutput(oStream, "UTF-8");
			
			// Writes the XML declaration with standalone set to yes. The encoding comes from the
			// setOutput call above.
			serializer.startDocument(null, true);
			serializer.startTag(null, "object");
			// The header carries the inherited type, folder and searchKey. parseXML restores
			// folder and searchKey from it, but not type.
			serializer.startTag(null, "header");
			
			serializer.startTag(null, "type");
			serializer.text(type.toString());
			serializer.endTag(null, "type");
			
			serializer.startTag(null, "folder");
			serializer.text(folder);
			serializer.endTag(null, "folder");
			
			serializer.startTag(null, "searchKey");
			serializer.text(searchKey);
			serializer.endTag(null, "searchKey");
			
			serializer.endTag(null, "header");
			serializer.startTag(null, "data");
			
			// The element names written here and in WriteDimensionsTag are the keys parseXML
			// matches on. Renaming one side alone makes that value silently stop loading.
			AddTag(serializer, "firstName", mFirstName);
			AddTag(serializer, "lastName", mLastName);
			AddTag(serializer, "diagnose", mDiagnose);

			WriteDimensionsTag(serializer);
			
			serializer.endTag(null, "data");
			serializer.endTag(null, "object");
			serializer.endDocument();
			
			// Pushes any output still buffered in the serializer into oStream before the finally
			// block closes it.
			serializer.flush();
		} finally {
			// Runs even when serialization throws, so the file handle is released. The exception
			// still propagates and can leave a partly written data.xml behind.
			oStream.close();
		}
		
	}

	/**
	 * Writes one element and leaves it empty when value is null. For example, an unset braSize
	 * becomes <braSize /> instead of failing. On reading, an empty dimension element leaves the
	 * field untouched, and an empty name or diagnose element reads as "".
	 */
	private void AddTag(XmlSerializer serializer, String tag, String value)
			throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, tag);
		if (value != null)
		{
			serializer.text(value);
		}
		serializer.endTag(null, tag);
	}

	/**
	 * Writes one child element per measurement inside dimensions, in a fixed order. parseXML
	 * matches by name alone, so this order does not affect loading.
	 */
	private void WriteDimensionsTag(XmlSerializer serializer) 
			throws IllegalArgumentException, IllegalStateException, IOException
	{
		
		serializer.startTag(null, "dimensions");
		
		AddTag(serializer, "circAxila", mDimCircAxila);
		AddTag(serializer, "mlAxila", mDimMLAxila);
		AddTag(serializer, "apAxila", mDimAPAxila);
		
		// The tags spell "Nipple" while the fields spell "Niple". parseXML uses the tag spelling,
		// so the two must stay as they are together.
		AddTag(serializer, "circNipple", mDimCircNiple);
		AddTag(serializer, "mlNipple", mDimMLNiple);
		AddTag(serializer, "apNipple", mDimAPNiple);
		
		AddTag(serializer, "circXyphoid", mDimCircXyphoid);
		AddTag(serializer, "mlXyphoid", mDimMLXyphoid);
		AddTag(serializer, "apXyphoid", mDimAPXyphoid);
		
		AddTag(serializer, "circWaist", mDimCircWaist);
		AddTag(serializer, "mlWaist", mDimMLWaist);
		AddTag(serializer, "apWaist", mDimAPWaist);
		
		AddTag(serializer, "circAsis", mDimCircAsis);
		AddTag(serializer, "mlAsis", mDimMLAsis);
		AddTag(serializer, "apAsis", mDimAPAsis);
		
		AddTag(serializer, "circTrochanter", mDimCircTrochanter);
		AddTag(serializer, "mlTrochanter", mDimMLTrochanter);
		AddTag(serializer, "apTrochanter", mDimAPTrochanter);
		
		AddTag(serializer, "breastIncluded", mDimBreastIncluded.toString());
		AddTag(serializer, "braSize", mDimBraSize);
		
		AddTag(serializer, "waistSternalLeft", mDimAnteriorWaistSternalLeft);
		AddTag(serializer, "waistSternalRight", mDimAnteriorWaistSternalRight);
		
		AddTag(serializer, "waistNippleLeft", mDimAnteriorWaistNipleLeft);
		AddTag(serializer, "waistNippleRight", mDimAnteriorWaistNipleRight);
		
		AddTag(serializer, "waistXyphoid", mDimAnteriorWaistXyphoid);
		AddTag(serializer, "waistPubis", mDimAnteriorWaistPubis);		
		
		AddTag(serializer, "nippleNipple", mDimAnteriorNipleNiple);
		
		AddTag(serializer, "waistCoccyx", mDimPosteriorWaistCoccyx);
		AddTag(serializer, "waistGF", mDimPosteriorWaistGF);

		AddTag(serializer, "waistInfScapulaLeft", mDimPosteriorWaistInfScapulaLeft);
		AddTag(serializer, "waistInfScapulaRight", mDimPosteriorWaistInfScapulaRight);

		AddTag(serializer, "waistSupScapulaLeft", mDimPosteriorWaistSupScapulaLeft);
		AddTag(serializer, "waistSupScapulaRight", mDimPosteriorWaistSupScapulaRight);
		
		serializer.endTag(null, "dimensions");
	}

	/**
	 * Returns true only when parseXML reaches END_DOCUMENT. It returns false for a missing or
	 * unreadable file, for malformed XML, or for any exception inside parseXML. Fields assigned
	 * before a failure keep their new values, so a false result can leave the object partly
	 * loaded.
	 */
	@Override
	public boolean FromXml(String path) {
		InputStream in_s = null;
		try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            in_s = new FileInputStream(path);
            // With namespace processing off, getName returns element names exactly as written,
            // matching the plain names ToFile produces.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser take the encoding from the XML declaration, which is
            // UTF-8 for files written by ToFile.
            parser.setInput(in_s, null);

            parseXML(parser);

        } catch (XmlPullParserException e) {
            Log.d("fromxml", e.getMessage() );
            return false;
        } catch (IOException e) {
        	Log.d("fromxml", e.getMessage() );
        	return false;
        } finally {
        	// Close errors are swallowed so they cannot change the result already decided by the
        	// try block.
        	try { if (in_s != null) in_s.close(); } catch (IOException e) { }
        }
		
		return true;
	}

	/**
	 * Walks parser events from the current one to END_DOCUMENT. text holds the latest TEXT event
	 * and is cleared after every END_TAG, so at an end tag it holds that element's content, or ""
	 * for an empty element. Matching ignores nesting, so a known element name anywhere in the
	 * document is applied.
	 */
	private void parseXML(XmlPullParser parser) throws XmlPullParserException{
        int eventType = parser.getEventType();
        // Not cleared at START_TAG. Text between a closing tag and a following empty element is
        // therefore taken as that element's value. For example, "\n" before an empty firstName
        // element sets mFirstName to "\n".
        String text = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;
            
            try{
            	// getName is null for non-tag events such as TEXT and START_DOCUMENT. It is only
            	// dereferenced in the END_TAG case, where the parser supplies the element name.
            	name = parser.getName();
            	switch (eventType) {
	                
                case XmlPullParser.START_TAG:
	                break;
	
	            case XmlPullParser.TEXT:
	            	text = parser.getText();
	                break;
	
	            case XmlPullParser.END_TAG:
	                // folder and searchKey overwrite the inherited fields. The type element has no
	                // branch, so type keeps the value set by the constructor.
	                if (name.compareTo("folder") == 0){
	                	this.folder = text;
	                }
	                else if (name.compareTo("searchKey") ==0){
	                	this.searchKey = text; 
	                }
	                else if (name.compareTo("firstName") ==0){
	                	this.mFirstName = text; 
	                }
	                else if (name.compareTo("lastName") ==0){
	                	this.mLastName = text; 
	                }
	                else if (name.compareTo("diagnose") ==0){
	                	this.mDiagnose = text; 
	                }
	                else if (name.compareTo("circAxila") ==0 && text.length()>0){
	                	this.mDimCircAxila = text; 
	                }
	                else if (name.compareTo("mlAxila") ==0 && text.length()>0){
	                	this.mDimMLAxila = text; 
	                }
	                else if (name.compareTo("apAxila") ==0 && text.length()>0){
	                	this.mDimAPAxila = text; 
	                }
	                else if (name.compareTo("circNipple") ==0 && text.length()>0){
	                	this.mDimCircNiple = text; 
	                }
	                else if (name.compareTo("mlNipple") ==0 && text.length()>0){
	                	this.mDimMLNiple = text; 
	                }
	                else if (name.compareTo("apNipple") ==0 && text.length()>0){
	                	this.mDimAPNiple = text; 
	                }
	                else if (name.compareTo("circXyphoid") ==0 && text.length()>0){
	                	this.mDimCircXyphoid = text; 
	                }
	                else if (name.compareTo("mlXyphoid") ==0 && text.length()>0){
	                	this.mDimMLXyphoid = text; 
	                }
	                else if (name.compareTo("apXyphoid") ==0 && text.length()>0){
	                	this.mDimAPXyphoid = text; 
	                }
	                else if (name.compareTo("circWaist") ==0 && text.length()>0){
	                	this.mDimCircWaist = text; 
	                }
	                else if (name.compareTo("mlWaist") ==0 && text.length()>0){
	                	this.mDimMLWaist = text; 
	                }
	                else if (name.compareTo("apWaist") ==0 && text.length()>0){
	                	this.mDimAPWaist = text; 
	                }
	                else if (name.compareTo("circAsis") ==0 && text.length()>0){
	                	this.mDimCircAsis = text; 
	                }
	                else if (name.compareTo("mlAsis") ==0 && text.length()>0){
	                	this.mDimMLAsis = text; 
	                }
	                else if (name.compareTo("apAsis") ==0 && text.length()>0){
	                	this.mDimAPAsis = text; 
	                }
	                else if (name.compareTo("circTrochanter") ==0 && text.length()>0){
	                	this.mDimCircTrochanter = text; 
	                }
	                else if (name.compareTo("mlTrochanter") ==0 && text.length()>0){
	                	this.mDimMLTrochanter = text; 
	                }
	                else if (name.compareTo("apTrochanter") ==0 && text.length()>0){
	                	this.mDimAPTrochanter = text; 
	                }
	                else if (name.compareTo("breastIncluded") ==0 && text.length()>0){
	                	// valueOf needs exactly "YES" or "NO". Any other text throws. The catch
	                	// below then stops the whole parse, so tags after this one are not read,
	                	// and FromXml returns false.
	                	this.mDimBreastIncluded = YesNo.valueOf(text); 
	                }
	                else if (name.compareTo("braSize") ==0 && text.length()>0){
	                	this.mDimBraSize = text; 
	                }
	                else if (name.compareTo("waistSternalLeft") ==0 && text.length()>0){
	                	this.mDimAnteriorWaistSternalLeft = text; 
	                }
	                else if (name.compareTo("waistSternalRight") ==0 && text.length()>0){
	                	this.mDimAnteriorWaistSternalRight = text; 
	                }
	                else if (name.compareTo("waistNippleLeft") ==0 && text.length()>0){
	                	this.mDimAnteriorWaistNipleLeft = text; 
	                }
	                else if (name.compareTo("waistNippleRight") ==0 && text.length()>0){
	                	this.mDimAnteriorWaistNipleRight = text; 
	                }
	                else if (name.compareTo("waistXyphoid") ==0 && text.length()>0){
	                	this.mDimAnteriorWaistXyphoid = text; 
	                }
	                else if (name.compareTo("waistPubis") ==0 && text.length()>0){
	                	this.mDimAnteriorWaistPubis = text; 
	                }
	                else if (name.compareTo("nippleNipple") ==0 && text.length()>0){
	                	this.mDimAnteriorNipleNiple = text; 
	                }
	                else if (name.compareTo("waistCoccyx") ==0 && text.length()>0){
	                	this.mDimPosteriorWaistCoccyx = text; 
	                }
	                else if (name.compareTo("waistGF") ==0 && text.length()>0){
	                	this.mDimPosteriorWaistGF = text; 
	                }
	                else if (name.compareTo("waistInfScapulaLeft") ==0 && text.length()>0){
	                	this.mDimPosteriorWaistInfScapulaLeft = text; 
	                }
	                else if (name.compareTo("waistInfScapulaRight") ==0 && text.length()>0){
	                	this.mDimPosteriorWaistInfScapulaRight = text; 
	                }
	                else if (name.compareTo("waistSupScapulaLeft") ==0 && text.length()>0){
	                	this.mDimPosteriorWaistSupScapulaLeft = text; 
	                }
	                else if (name.compareTo("waistSupScapulaRight") ==0 && text.length()>0){
	                	this.mDimPosteriorWaistSupScapulaRight = text; 
	                }
	                // Cleared after every end tag, matched or not, so one element's content cannot
	                // carry into the next. For example, after a circAxila element holding "12", a
	                // following empty mlAxila element sees "" and is skipped.
	                text = "";
                    break;
            	}
	            // Advances past the event just handled. Errors raised while reading the next event
	            // are caught below as well.
	            eventType = parser.next();
            }
            catch(Exception e) {
            	// Every exception raised in the loop is logged and rethrown as
            	// XmlPullParserException, including an IOException from next. FromXml catches it
            	// and returns false, and the remaining elements are not read.
            	Log.d("fromxml", e.getMessage());
            	throw new XmlPullParserException(e.toString());
            }
        }
    }
}
