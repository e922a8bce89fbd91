/*
 * Holds one Guardian order form, with order, shipping, patient and dimension values, and saves it
 * to XML or loads it back. ToFile writes an object root holding a header (type, folder, searchKey
 * and the practitioner name stored in the app's default preferences) and a data element with
 * order, shipping, patient and dimensions sections, one child element per field. FromXml reads the
 * same layout with a pull parser. The parser remembers the last section start tag so that child
 * names shared by sections, such as date or city, reach the right field. Setters are
 * package-private and getters public, so only code in this package fills in a form.
 */
package com.welmeRio.DataForms.Guardian;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Xml;

import com.welmeRio.DataForms.Data;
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

public class GuardianData extends DataForm {
    /**
     * Order section values, kept as free text with no format checks; each is null until set or
     * loaded, and AddTag writes a null one as an empty element.
     */
    private String mOrderDate;
    private String mOrderPractioner;
    private String mOrderFacility;
    private String mOrderAddress;
    private String mOrderCity;
    private String mOrderState;
    private String mOrderZip;
    private String mOrderPhone;
    private String mOrderPO;

    /**
     * Shipping section values, with the same rules as the order fields.
     */
    private String mShippingDate;
    private String mShippingFacility;
    private String mShippingAddress;
    private String mShippingCity;
    private String mShippingState;
    private String mShippingZip;
    /**
     * Starts at Std. It is written with toString and read with valueOf, so a saved value only
     * loads back if that text is exactly a ShipVia constant name; an empty via element leaves the
     * current value.
     */
    private Parameters.ShipVia mShippingVia = Parameters.ShipVia.Std;

    /**
     * Patient section values as free text; age, height and weight are strings, so no number range
     * is enforced.
     */
    private String mPatientName;
    private String mPatientAge;
    /**
     * Uses Parameters.Gender, a different type from the nested Gender used for dimensions; both
     * are saved under a gender tag and told apart on load by the enclosing section.
     */
    private Parameters.Gender mPatientGender = Parameters.Gender.MALE;
    private String mPatientHeight;
    private String mPatientWeight;
    private String mPatientDiagnosis;
    private String mPatientOther;

    /**
     * Body measurements kept as free text with no unit or range check.
     */
    private String mDimensionXyphoid;
    private String mDimensionWaist;
    private String mDimensionTrochanter;
    private String mDimensionProximalThight;
    private String mDimensionMidThight;
    private String mDimensionDistalThigh;
    private String mDimensionKneeCenter;
    /**
     * Enum choices start at these defaults. They keep their value when a loaded file has an empty
     * element for them, because the parser skips empty enum text.
     */
    private Gender mDimensionGender = Gender.MALE;
    private PelvicSize mDimensionPelvicSize = PelvicSize.MED;
    private ThighCuff mDimensionThighCuff = ThighCuff.MED;
    private Side mDimensionSide = Side.LEFT;


    /**
     * Sets the inherited type to GUARDIAN, which ToFile writes into the header; FromXml never
     * reads type back, so a loaded form keeps the value set here.
     */
    public GuardianData()
    {
        type = Parameters.DataType.GUARDIAN;
    }

    /**
     * Does not override toString, so the text written by toString equals the constant name and
     * valueOf can read it back.
     */
    public enum Gender { MALE, FEMALE }

    /**
     * toString returns a display label with waist and trochanter ranges, which valueOf cannot
     * parse. For that reason the file stores name() instead, for example MED, and loading calls
     * valueOf("MED").
     */
    public enum PelvicSize {
        SM {
            //SM Waist 22"-28" Troch. 26"-32" HBT-04
            public String toString() { return "SM Waist 22\"-28\"  Troch. 26\"-32\"  HBT-04";}
        },
        MED {
            //MED Waist 28"-34" Troch. 32"-38" HBT-06
            public String toString() { return "MED Waist 28\"-34\"  Troch. 32\"-38\"  HBT-06";}
        },
        LG {
            //LG Waist 34"-40" Troch. 38"-44" HBT-08
            public String toString() { return "LG Waist 34\"-40\"  Troch. 38\"-44\"  HBT-08";}
        },
        XLG {
            //XLG Waist 40"-46" Troch. 44"-50" HBT-00
            public String toString() { return "XLG Waist 40\"-46\"  Troch. 44\"-50\"  HBT-00";}
        }
    }

    /**
     * As with PelvicSize, toString gives a display label for the mid-thigh range while the file
     * stores name(), such as LG.
     */
    public enum ThighCuff{
        SM {
            public String toString() { return "SM mid thigh circ. 15\"-19\" HTC-04";}
        },
        MED {
            public String toString() { return "Med mid thigh circ. 18\"-22\" HTC-06";}
        },
        LG {
            public String toString() { return "LG mid thigh circ. 21\"-25\" HTC-08";}
        },
        XLG {
            public String toString() { return "XLG mid thigh circ. 24\"-28\" HTC-00";}
        }
    }

    /**
     * Keeps the default toString, so writing with toString and reading with valueOf agree: BOTH
     * saves as BOTH.
     */
    public enum Side { RIGHT, LEFT, BOTH }

    /**
     * Each getter/setter pair reads or writes one field with no checks, so null and empty strings
     * pass through as they are.
     */
    public String getOrderDate() { return mOrderDate; }
    void setOrderDate(String orderDate) { this.mOrderDate = orderDate; }

    public String getOrderPractioner() { return mOrderPractioner; }
    void setOrderPractioner(String orderPractioner) { this.mOrderPractioner = orderPractioner; }

    public String getOrderFacility() { return mOrderFacility; }
    void setOrderFacility(String orderFacility) { this.mOrderFacility = orderFacility; }

    public String getOrderAddress() { return mOrderAddress; }
    void setOrderAddress(String orderAddress) { this.mOrderAddress = orderAddress; }

    public String getOrderCity() { return mOrderCity; }
    void setOrderCity(String orderCity) { mOrderCity = orderCity; }

    public String getOrderState() { return mOrderState; }
    void setOrderState(String orderState) { mOrderState = orderState; }

    public String getOrderZip() { return mOrderZip; }
    void setOrderZip(String orderZip) { this.mOrderZip = orderZip; }

    public String getOrderPhone() { return mOrderPhone; }
    void setOrderPhone(String orderPhone) { this.mOrderPhone = orderPhone; }

    public String getOrderPO() { return mOrderPO; }
    void setOrderPO(String orderPO) { this.mOrderPO = orderPO; }

    public String getShippingDate() { return mShippingDate; }
    void setShippingDate(String shippingDate) { this.mShippingDate = shippingDate; }

    public String getShippingFacility() { return mShippingFacility; }
    void setShippingFacility(String shippingFacility) { this.mShippingFacility = shippingFacility; }

    public String getShippingAddress() { return mShippingAddress; }
    void setShippingAddress(String shippingAddress) { this.mShippingAddress = shippingAddress; }

    public String getShippingCity() { return mShippingCity; }
    void setShippingCity(String shippingCity) { this.mShippingCity = shippingCity; }

    public String getShippingState() { return mShippingState; }
    void setShippingState(String shippingState) { this.mShippingState = shippingState; }

    public String getShippingZip() { return mShippingZip; }
    void setShippingZip(String shippingZip) { this.mShippingZip = shippingZip; }

    public Parameters.ShipVia getShippingVia() { return mShippingVia; }
    void setShippingVia(Parameters.ShipVia shippingVia) { this.mShippingVia = shippingVia; }

    public String getPatientName() { return mPatientName; }
    void setPatientName(String patientName) { this.mPatientName = patientName; }

    public String getPatientAge() { return mPatientAge; }
    void setPatientAge(String patientAge) { this.mPatientAge = patientAge; }

    public Parameters.Gender getPatientGender() { return mPatientGender; }
    void setPatientGender(Parameters.Gender gender) { mPatientGender = gender; }

    public String getPatientHeight() { return mPatientHeight; }
    void setPatientHeight(String patientHeight) { this.mPatientHeight = patientHeight; }

    public String getPatientWeight() { return mPatientWeight; }
    void setPatientWeight(String patientWeight) { this.mPatientWeight = patientWeight; }

    public String getPatientDiagnosis() { return mPatientDiagnosis; }
    void setPatientDiagnosis(String patientDiagnosis) { this.mPatientDiagnosis = patientDiagnosis; }

    public String getPatientOther() { return mPatientOther; }
    void setPatientOther(String patientOther) { this.mPatientOther = patientOther; }

    public String getDimensionXyphoid() { return mDimensionXyphoid; }
    void setDimensionXyphoid(String dimensionXyphoid) { this.mDimensionXyphoid = dimensionXyphoid; }
    public String getDimensionWaist() { return mDimensionWaist; }
    void setDimensionWaist(String dimensionWaist) { this.mDimensionWaist = dimensionWaist; }
    public String getDimensionTrochanter() { return mDimensionTrochanter; }
    void setDimensionTrochanter(String dimensionTrochanter) { this.mDimensionTrochanter = dimensionTrochanter; }
    public String getDimensionProximalThight() { return mDimensionProximalThight; }
    void setDimensionProximalThight(String dimensionProximalThight) { this.mDimensionProximalThight = dimensionProximalThight; }
    public String getDimensionMidThight() { return mDimensionMidThight; }
    void setDimensionMidThight(String dimensionMidThight) { this.mDimensionMidThight = dimensionMidThight; }
    public String getDimensionDistalThigh() { return mDimensionDistalThigh; }
    void setDimensionDistalThigh(String dimensionDistalThigh) { this.mDimensionDistalThigh = dimensionDistalThigh; }
    public String getDimensionKneeCenter() { return mDimensionKneeCenter; }
    void setDimensionKneeCenter(String dimensionKneeCenter) { this.mDimensionKneeCenter = dimensionKneeCenter; }

    /**
     * These values must not be null, because WriteShippingTag, WritePatientTag and
     * WriteDimensionsTag call toString or name on the enum fields, which would throw while saving.
     */
    public Gender getDimensionGender() { return mDimensionGender; }
    void setDimensionGender(Gender dimensionGender) { mDimensionGender = dimensionGender; }

    public PelvicSize getDimensionPelvicSize() { return mDimensionPelvicSize; }
    void setDimensionPelvicSize(PelvicSize dimensionPelvicSize) { mDimensionPelvicSize = dimensionPelvicSize; }

    public ThighCuff getDimensionThighCuff() { return mDimensionThighCuff; }
    void setDimensionThighCuff(ThighCuff dimensionThighCuff) { mDimensionThighCuff = dimensionThighCuff; }

    public Side getDimensionSide() { return mDimensionSide; }
    void setDimensionSide(Side dimensionSide) { mDimensionSide = dimensionSide; }

    @Override
    public String ToXml() {
        return null;
    }

    /**
     * Creates or overwrites data.xml inside folder. The stream is opened before the try, so if the
     * open fails there is nothing to close. Any serializer error propagates after the finally
     * closes the stream, which can leave a partly written file.
     */
    @Override
    public void ToFile() throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        FileOutputStream os = new FileOutputStream(folder + File.separator + "data.xml");
        try {
            serializer.setOutput(os, "UTF-8");
            // A null encoding lets the declaration use the UTF-8 given to setOutput; the second
            // argument marks the document standalone.
            serializer.startDocument(null, true);

            // FromXml never checks the root name; it only reacts to the section and field tags
            // nested inside.
            serializer.startTag(null, "object");

            WriteHeaderTag(serializer);
            WriteDataTag(serializer);

            // end tag for the object
            serializer.endTag(null, "object");
            serializer.endDocument();
            // Flush moves buffered serializer output into the stream before the finally closes it;
            // without it the file could end up short.
            serializer.flush();
        } finally {
            os.close();
        }
    }

    /**
     * Writes the header. FromXml restores only folder and searchKey from it and ignores type and
     * appPractioner.
     */
    private void WriteHeaderTag(XmlSerializer s) throws IllegalArgumentException, IllegalStateException, IOException {
        s.startTag(null, "header");
        s.startTag(null, "type");
        s.text(type.toString());
        s.endTag(null, "type");

        s.startTag(null, "folder");
        s.text(folder);
        s.endTag(null, "folder");

        s.startTag(null, "searchKey");
        s.text(searchKey);
        s.endTag(null, "searchKey");

        // Reads the practioner key through Data.appContext, which must already be set. A missing
        // key gives an empty appPractioner element.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Data.appContext);
        s.startTag(null, "appPractioner");
        s.text(pref.getString("practioner", ""));
        s.endTag(null, "appPractioner");

        s.endTag(null, "header");
    }

    /**
     * Section order matters only in that each section start tag must come before its children,
     * because the parser chooses fields by the last section opened.
     */
    private void WriteDataTag(XmlSerializer s) throws IllegalArgumentException, IllegalStateException, IOException {
        s.startTag(null, "data");
        WriteOrderTag(s);
        WriteShippingTag(s);

        WritePatientTag(s);
        WriteDimensionsTag(s);

        s.endTag(null, "data");
    }

    /**
     * A null value gives an empty element, and loading such an element stores "" instead of null.
     * For example, a null mOrderPhone saves as an empty phone element, and after FromXml
     * getOrderPhone returns "".
     */
    private void AddTag(XmlSerializer s, String tag, String val) throws IllegalArgumentException,
                                                                       IllegalStateException,
                                                                       IOException {
         s.startTag(null, tag);
         if(val != null) { s.text(val); }
         s.endTag(null, tag);
    }
    /**
     * practioner, phone and po occur only in this section, so the parser maps them by tag name
     * alone; the other six share names with shipping and depend on path.
     */
    private void WriteOrderTag(XmlSerializer s) throws IllegalArgumentException,
                                                       IllegalStateException,
                                                       IOException {
        s.startTag(null, "order");
        AddTag(s, "date", mOrderDate);
        AddTag(s, "practioner", mOrderPractioner);
        AddTag(s, "facility", mOrderFacility);
        AddTag(s, "address", mOrderAddress);
        AddTag(s, "city", mOrderCity);
        AddTag(s, "state", mOrderState);
        AddTag(s, "zip", mOrderZip);
        AddTag(s, "phone", mOrderPhone);
        AddTag(s, "po", mOrderPO);
        s.endTag(null, "order");
    }
    /**
     * via is written from ShipVia.toString, the only shipping value that is not free text.
     */
    private void WriteShippingTag(XmlSerializer s) throws IllegalArgumentException,
                                                          IllegalStateException,
                                                          IOException {
        s.startTag(null, "shipping");
        AddTag(s, "date", mShippingDate);
        AddTag(s, "facility", mShippingFacility);
        AddTag(s, "address", mShippingAddress);
        AddTag(s, "city", mShippingCity);
        AddTag(s, "state", mShippingState);
        AddTag(s, "zip", mShippingZip);
        AddTag(s, "via", mShippingVia.toString());
        s.endTag(null, "shipping");
    }

    /**
     * The tag names here are unique in the file except gender, which dimensions also uses.
     */
    private void WritePatientTag(XmlSerializer s) throws IllegalArgumentException,
                                                         IllegalStateException,
                                                         IOException {
        s.startTag(null, "patient");
        AddTag(s, "name", mPatientName);
        AddTag(s, "age", mPatientAge);
        AddTag(s, "gender", mPatientGender.toString());
        AddTag(s, "height", mPatientHeight);
        AddTag(s, "weight", mPatientWeight);
        AddTag(s, "diagnosis", mPatientDiagnosis);
        AddTag(s, "other", mPatientOther);
        s.endTag(null, "patient");
    }

    /**
     * pelvicSize and thighCuff use name() because their toString labels would make valueOf fail on
     * load; gender and side use toString, which for these enums equals the name.
     */
    private void WriteDimensionsTag(XmlSerializer s) throws IllegalArgumentException,
                                                            IllegalStateException,
                                                            IOException {
        s.startTag(null, "dimensions");
        AddTag(s, "xyphoid", mDimensionXyphoid);
        AddTag(s, "waist", mDimensionWaist);
        AddTag(s, "trochanter", mDimensionTrochanter);
        AddTag(s, "proximalThight", mDimensionProximalThight);
        AddTag(s, "midThight", mDimensionMidThight);
        AddTag(s, "distalThigh", mDimensionDistalThigh);
        AddTag(s, "kneeCenter", mDimensionKneeCenter);
        AddTag(s, "gender", mDimensionGender.toString());
        AddTag(s, "pelvicSize", mDimensionPelvicSize.name());
        AddTag(s, "thighCuff", mDimensionThighCuff.name());
        AddTag(s, "side", mDimensionSide.toString());
        s.endTag(null, "dimensions");
    }

    /**
     * Returns true only when the whole document parses. A missing file, malformed XML or a bad
     * enum value gives false. Fields are not reset first, so anything the file does not contain
     * keeps its current value.
     */
    @Override
    public boolean FromXml(String dataFile)
    {
        InputStream in_s = null;
        try {
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            in_s = new FileInputStream(dataFile);
            // ToFile writes no namespaces, and with processing off getName returns the tag name as
            // written for the plain comparisons in parseXML.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser take the encoding from the XML declaration, which
            // ToFile writes as UTF-8.
            parser.setInput(in_s, null);
            // On a parser or file error, fields read before the failure keep their new values,
            // all other fields keep their previous values, and the result is false.
            parseXML(parser);

        } catch (XmlPullParserException e) {
            Log.d("fromxml", e.getMessage());
            return false;
        } catch (IOException e) {
            Log.d("fromxml", e.getMessage());
            return false;
        } finally {
            // A failed close is ignored so it cannot change the return value.
            try { if (in_s != null) in_s.close(); } catch (IOException e) { }
        }
        return true;
    }

    /**
     * Runs a single forward pass over parser events with two pieces of state, path and text, and
     * stores each value when its element closes.
     */
    private void parseXML(XmlPullParser parser) throws XmlPullParserException {
        int eventType = parser.getEventType();

        // Set only by the five section start tags and never cleared on end tags, so it always
        // names the most recently opened section; header children such as folder do not depend on
        // it.
        String path = "";
        // Holds the most recent TEXT event since the last end tag, so at an end tag it is that
        // element's content.
        String text = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                // getName is null for TEXT and document events, but only the START_TAG and END_TAG
                // branches use tag.
                String tag = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // At most one of these tests can match, so separate ifs act like a chain;
                        // other start tags leave path as it is.
                        if(tag.compareTo("header") == 0) { path = "header";}
                        if(tag.compareTo("order") == 0) { path = "order";}
                        if(tag.compareTo("shipping") == 0) { path = "shipping";}
                        if(tag.compareTo("patient") == 0) { path = "patient";}
                        if(tag.compareTo("dimensions") == 0) { path = "dimensions";}
                        break;
                    case XmlPullParser.END_TAG:
                        // An end tag stores text into the field its name selects. Tags not listed,
                        // such as type, appPractioner, the sections and object, store nothing.
                        // Enum tags apply only to non-empty text, and valueOf on an unknown name
                        // throws, which ends the whole parse.
                        if(tag.compareTo("folder") == 0) { folder = text;}
                        else if(tag.compareTo("searchKey") == 0) { searchKey = text; }
                        else if(tag.compareTo("date") == 0) {
                            // Names shared by order and shipping pick their field from path and
                            // are dropped in any other section. For example, a city element read
                            // after the shipping start tag sets mShippingCity.
                            if(path.compareTo("order") == 0) { mOrderDate = text; }
                            else if(path.compareTo("shipping") == 0) { mShippingDate = text; }
                        }
                        else if(tag.compareTo("practioner") == 0) { mOrderPractioner = text; }
                        else if(tag.compareTo("facility") == 0) {
                            if(path.compareTo("order") == 0) { mOrderFacility = text; }
                            else if(path.compareTo("shipping") == 0) { mShippingFacility = text; }
                        }
                        else if(tag.compareTo("address") == 0) {
                            if(path.compareTo("order") == 0) { mOrderAddress = text; }
                            else if(path.compareTo("shipping") == 0) { mShippingAddress = text; }
                        }
                        else if(tag.compareTo("city") == 0) {
                            if (path.compareTo("order") == 0) { mOrderCity = text; }
                            else if(path.compareTo("shipping") == 0) { mShippingCity = text; }
                        }
                        else if(tag.compareTo("state") == 0) {
                            if(path.compareTo("order") == 0) { mOrderState = text; }
                            else if(path.compareTo("shipping") == 0) { mShippingState = text; }
                        }
                        else if(tag.compareTo("zip") == 0) {
                            if(path.compareTo("order") == 0) { mOrderZip = text; }
                            else if(path.compareTo("shipping") == 0) { mShippingZip = text; }
                        }
                        else if(tag.compareTo("phone") == 0) { mOrderPhone = text; }
                        else if(tag.compareTo("po") == 0) { mOrderPO = text; }
                        else if(tag.compareTo("via") == 0 && text.length()>0) { mShippingVia = Parameters.ShipVia.valueOf(text); }
                        else if(tag.compareTo("name") == 0) { mPatientName = text; }
                        else if(tag.compareTo("age") == 0) { mPatientAge = text; }
                        else if(tag.compareTo("gender") == 0 && text.length()>0 ) {
                            // The patient section feeds Parameters.Gender and the dimensions
                            // section feeds the nested Gender; a gender tag anywhere else is
                            // ignored.
                            if(path.compareTo("patient") == 0) { mPatientGender = Parameters.Gender.valueOf(text); }
                            else if(path.compareTo("dimensions") == 0) { mDimensionGender = Gender.valueOf(text); }
                        }
                        else if(tag.compareTo("height") == 0) { mPatientHeight = text; }
                        else if(tag.compareTo("weight") == 0) { mPatientWeight = text; }
                        else if(tag.compareTo("diagnosis") == 0) { mPatientDiagnosis = text; }
                        else if(tag.compareTo("other") == 0) { mPatientOther = text; }
                        else if(tag.compareTo("xyphoid") == 0) { mDimensionXyphoid = text; }
                        else if(tag.compareTo("waist") == 0) { mDimensionWaist = text; }
                        else if(tag.compareTo("trochanter") == 0) { mDimensionTrochanter = text; }
                        else if(tag.compareTo("proximalThight") == 0) { mDimensionProximalThight = text; }
                        else if(tag.compareTo("midThight") == 0) { mDimensionMidThight = text; }
                        else if(tag.compareTo("distalThigh") == 0) { mDimensionDistalThigh = text; }
                        else if(tag.compareTo("kneeCenter") == 0) { mDimensionKneeCenter = text; }
                        else if(tag.compareTo("pelvicSize") == 0 && text.length()>0) { mDimensionPelvicSize = PelvicSize.valueOf(text); }
                        else if(tag.compareTo("thighCuff") == 0 && text.length()>0) {mDimensionThighCuff = ThighCuff.valueOf(text); }
                        else if(tag.compareTo("side") == 0 && text.length()>0) {  mDimensionSide = Side.valueOf(text); }
                        // Clearing text after every end tag keeps an element with no content from
                        // taking the previous element's value. Whitespace between tags still
                        // arrives as TEXT, so indentation just before an empty element would be
                        // stored as its value.
                        text="";
                        break;

                    // Whitespace between elements also arrives here and overwrites text; that is
                    // harmless because the next end tag either uses fresh content or clears it.
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    default:
                        break;
                }
                // Advances to the next event; the loop ends at END_DOCUMENT, and an IOException
                // from next is caught below like any other failure.
                eventType = parser.next();
            }
            catch(Exception e)
            {
                // Any failure, including an unknown enum name or a null tag name, ends the loop
                // rather than skipping a single element, and FromXml returns false.
                Log.d("fromxml", e.getMessage());
                // Wrapping with toString keeps the original exception class in the message that
                // FromXml logs before returning false.
                throw new XmlPullParserException(e.toString());
            }
        }
    }

}
