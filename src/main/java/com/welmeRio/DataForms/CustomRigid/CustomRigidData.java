/*
 * Holds one custom rigid order form as enum choices plus free-text strings, saves it as an XML
 * file and loads it back. The constructor gives every enum field a default and sets the inherited
 * type. Getters and setters expose each field. ToFile writes an object element holding a header
 * (type, folder, search key, stored practitioner name) and a data element with order, shipping,
 * patient, fabrication and dimensions sections, one child element per field. FromXml opens a file
 * path, and parseXML walks the pull-parser events, tracking the current section and the last text
 * seen. On each end tag it copies that text into the matching field.
 */
package com.welmeRio.DataForms.CustomRigid;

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

/**
 * Enum fields must be non-null when ToFile runs, because it calls toString or name on each of
 * them; String fields may be null. The element names written by the Write* methods and matched in
 * parseXML are the same strings. Renaming a tag on one side needs the same change on the other, or
 * that field silently stops loading.
 */
public class CustomRigidData extends DataForm {

	/**
	 * Saved with toString, which for these plain constants equals the constant name, so
	 * ShippingDay.valueOf in parseXML maps the saved text back to the same constant.
	 */
	public enum ShippingDay {
		SAME_DAY, NEXT_DAY, SECOND_DAY, THIRD_DAY
	}
	private ShippingDay mShippingDay;
	public enum ShippingBy {
		FED_EX_GROUND, FED_EX, DELTA_DASH, COURIER
	}
	private ShippingBy mShippingBy;
	/**
	 * toString gives a display label, e.g. B prints "By 10:30 AM". WriteShippingTag saves name()
	 * ("B") instead, because parseXML restores the value with valueOf, which accepts only constant
	 * names and would throw on the label.
	 */
	public enum ShippingTime {
		A{
			@Override
			public String toString() {
				return "By 8:30 AM";
			}
		},
		B{
			@Override
			public String toString() {
				return "By 10:30 AM";
			}
		},
		C{
			@Override
			public String toString() {
				return "By 12:00 PM";
			}
		},
		D{
			@Override
			public String toString() {
				return "By 3:00 PM";
			}
		}
	}
	private ShippingTime mShippingTime;
	/**
	 * Saved under the patient section's measurements tag with toString, which equals the name
	 * here, and read back with valueOf.
	 */
	public enum MeasurmentsTaken {
		SUPINE, STANDING, SITTING
	}
	private MeasurmentsTaken mPatientMeasurmentsTaken;
	public enum Lordosis {
		SHORT, LONG, SL_CONTOUR, NEUTRAL
	}
	private Lordosis mLordosisType;
	/**
	 * Labels rise in steps of five, from A printing "0" to E printing "20". The file keeps the
	 * constant name: a saved C reads back as C, and its label is still "10". The label text itself
	 * is never written by this class.
	 */
	public enum LordosisDegree {
		A{
			@Override
			public String toString() {
				return "0";
			}
		},
		B{
			@Override
			public String toString() {
				return "5";
			}
		},
		C{
			@Override
			public String toString() {
				return "10";
			}
		},
		D{
			@Override
			public String toString() {
				return "15";
			}
		},
		E{
			@Override
			public String toString() {
				return "20";
			}
		}
	}
	private LordosisDegree mLordosisDegree;
	/**
	 * Saved as typeType with toString, which equals the constant name for these four constants.
	 */
	public enum Type {
		TLSO, LP, HP, LSO
	}
	private Type mTypeType;
	public enum Opening {
		ANT, POST, LATERAL
	}
	private Opening mTypeOpening;
	public enum Overlap {
		SMOOTH, STEP, NONE
	}
	private Overlap mTypeOverlap;
	/**
	 * Only A overrides toString ("70-30"); SOFT and SPINALITE print their own names.
	 * WriteFabricationTag writes name() for all three, so the file holds A, SOFT or SPINALITE, and
	 * Design.valueOf reads each one back.
	 */
	public enum Design {
		A{
			@Override
			public String toString() {
				return "70-30";
			}
		},
		SOFT, SPINALITE
	}
	private Design mTypeDesign;
	public enum CutFoam {
		ANTERIOR, POSTERIOR
	}
	private CutFoam mTypeCutFoam;
	/**
	 * Shared by eight flag fields: prominent ribs, prominent ASIS, waist pads, spinal relief,
	 * breast included and the three finished-trim cuts. Each is written with toString, which
	 * equals the name, and read back with YesNo.valueOf.
	 */
	public enum YesNo {
		YES, NO
	}
	private YesNo mTypeProminentRibs;
	private YesNo mTypeProminentAsis;
	private YesNo mTypeWaistPads;
	/**
	 * The DEGREE constant stands beside mTypeKyphosisDegree, a free-text string saved under its
	 * own kyphosisDegree tag. The enum and the string are written and read independently of each
	 * other.
	 */
	public enum Kyphosis {
		YES, NO, DEGREE
	}
	private Kyphosis mTypeKyphosis;
	private String mTypeKyphosisDegree;
	private String mTypeBuildUps;
	private YesNo mSpinalRelief;
	/**
	 * Saved as asisType. Its four related measurement strings go out under asisXyphoidPubis* and
	 * asisAsis* tags rather than names matching the fields.
	 */
	public enum Asis {
		DROP, SLIGHT, MEDIUM, LARGE, FULL, NEUTRAL
	}
	private Asis mAsisType;
	public enum FabricationType {
		FINISHED, UNFINISHED, OTHER
	}
	private FabricationType mFabricationType;
	public enum Plastic {
		LDPE, COPOLY, POLYPRO, KYDEX, MDPE
	}
	private Plastic mFabricationPlastic;
	/**
	 * Labels are the fractions "3/32" through "3/16" for A through D. The file holds the letter
	 * from name(), never the fraction.
	 */
	public enum PlasticGauge {
		A{
			@Override
			public String toString() {
				return "3/32";
			}
		},
		B{
			@Override
			public String toString() {
				return "1/8";
			}
		},
		C{
			@Override
			public String toString() {
				return "5/32";
			}
		},
		D{
			@Override
			public String toString() {
				return "3/16";
			}
		}
	}
	private PlasticGauge mFabricationPlasticGauge;
	public enum LinerMaterial {
		ALIPLAST, NONE, REMOVABLE, OTHER
	}
	private LinerMaterial mFabricationLinerMaterial;
	/**
	 * A, B and C print "1/8", "3/16" and "1/4". As with the plastic gauge, the file stores the
	 * letter so valueOf can read it back.
	 */
	public enum LinerMaterialGauge {
		A{
			@Override
			public String toString() {
				return "1/8";
			}
		},
		B{
			@Override
			public String toString() {
				return "3/16";
			}
		},
		C{
			@Override
			public String toString() {
				return "1/4";
			}
		};
	}
	private LinerMaterialGauge mFabricationLinerMaterialGauge;
	/**
	 * Saved with name(), so the file holds A to D. The toString labels such as "Yes-unattached"
	 * are never written by this class, and valueOf would reject them if they were.
	 */
	public enum Closure {
		A{
			@Override
			public String toString() {
				return "Yes-attached ";
			}
		},
		B{
			@Override
			public String toString() {
				return "Yes-unattached";
			}
		},
		C{
			@Override
			public String toString() {
				return "No";
			}
		},
		D{
			@Override
			public String toString() {
				return "Other";
			}
		};
	}
	private Closure mFabricationClosure;
	public enum Ventilate {
		ANTERIOR, POSTERIOR, BOTH
	}
	private Ventilate mFabrication2Ventilate;
	public enum Tongues {
		LDPE, PELITE
	}
	private Tongues mFabrication2Tongues;
	public enum Finish {
		MATTE, NORMAL
	}
	private Finish mFabrication2Finish;
	/**
	 * Saved as fasteners with toString; the constant names are what the file holds and what
	 * Fasteners.valueOf expects on reading.
	 */
	public enum Fasteners {
		RIVETES, TRUSS_NUT, PLASTIC
	}
	private Fasteners mFabrication2Fasteners;
	public enum LumbarPad {
		ATT, UNATT
	}
	private LumbarPad mFabrication2LumbarPad;
	public enum SternalPad {
		ATTACHED, UNATTACHED
	}
	private SternalPad mFabrication2SternalPad;
	public enum SternalPadStraps {
		OTS, UTA
	}
	private SternalPadStraps mFabrication2SternalPadStraps;
	public enum Corset {
		ZIPPER, PLAIN, VELCRO_OL
	}
	private Corset mFabrication2Corset;
	/**
	 * Written with name(), while most other enums here are written with toString. For constants
	 * without a toString override both give the same text, so either form reads back through
	 * valueOf.
	 */
	public enum Side {
		RIGHT, LEFT
	}
	private Side mHipSide;
	public enum Hip {
		HIP_BOLT, BACKER_DL, OTHER
	}
	private Hip mHipType;
	/**
	 * Free-text fields start null. AddTag writes a null value as an empty element. On reading, the
	 * order, shipping and patient strings come back as "", because those tags are assigned without
	 * a length check. Fabrication and dimension strings skip empty text and keep their previous
	 * value.
	 */
	private String mOrderDate;
	private String mOrderFacility;
	private String mOrderPhone;
	private String mOrderPO;
	private String mShippingDate;
	private String mShippingFacility;
	private String mShippingAddress;
	private String mShippingCity;
	private String mShippingState;
	private String mShippingZip;
	private String mPatientName;
	private String mPatientAge;
	/**
	 * The type comes from Parameters. It is written with toString and read with
	 * Parameters.Gender.valueOf, and only when the gender tag sits inside the patient section.
	 */
	private Parameters.Gender mPatientGender;
	private String mPatientHeight;
	private String mPatientWeight;
	private String mPatientDiagnosis;
	private String mPatientOther;
	private String mLordosisOther;
	private String mSpinalReliefFrom;
	private String mSpinalReliefTo;
	private String mAsisCountourSquare;
	private String mAsisLinearSquare;
	private String mAsisCountourTriang;
	private String mAsisLinearTriang;
	private String mFabricationTypeOther;
	private String mFabricationLinerMaterialOther;
	private String mFabricationClosureOther;
	private String mFabricationOther;
	private String mHipDistThigh;
	private String mHipProxThigh;
	private String mHipOther;
	/**
	 * Body measurements are kept as unparsed strings; this class never converts them to numbers or
	 * checks units or ranges.
	 */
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
	 * Defaults to YES in the constructor; braSize beside it is a free-text string with no link to
	 * this flag in code.
	 */
	private YesNo mDimBreastIncluded;
	private String mDimBraSize;
	private String mDimAnteriorWaistSternal;
	private String mDimAnteriorWaistNiple;
	private String mDimAnteriorWaistXyphoid;
	private String mDimAnteriorWaistPubis;
	private String mDimAnteriorNipleNiple;
	private String mDimPosteriorWaistCoccyx;
	private String mDimPosteriorWaistGF;
	private String mDimPosteriorWaistInfScapula;
	private String mDimPosteriorWaistSupScapula;
	/**
	 * The three trim-cut flags default to NO, unlike the other YesNo fields, which default to YES.
	 */
	private YesNo mFinishedTrimFlareEdges;
	private YesNo mFinishedTrimMustacheCut;
	private YesNo mFinishedTrimHygeneCut;
	private String mFinishedTrimWaistToArm;
	private String mFinishedTrimWaistToTrochanter;
	private String mFinishedTrimWaistToTopAnterior;
	private String mFinishedTrimWaistToBottomAnterior;
	private String mFinishedTrimWaistToThigh;
	private String mFinishedTrimWaistToTopPosterior;
	private String mFinishedTrimWaistToBottomPosterior;
	
	/**
	 * The accessors below only read and write fields, with no validation. Setters accept null, but
	 * a null enum stored through them reaches toString or name() in the Write* methods when ToFile
	 * runs.
	 */
	public String getOrderDate() {
		return mOrderDate;
	}
	public void setOrderDate(String orderDate) {
		mOrderDate = orderDate;
	}
	public String getOrderFacility() {
		return mOrderFacility;
	}
	public void setOrderFacility(String orderFacility) {
		mOrderFacility = orderFacility;
	}
	public String getOrderPhone() {
		return mOrderPhone;
	}
	public void setOrderPhone(String orderPhone) {
		mOrderPhone = orderPhone;
	}
	public String getOrderPO() {
		return mOrderPO;
	}
	public void setOrderPO(String orderPO) {
		mOrderPO = orderPO;
	}
	public String getShippingDate() {
		return mShippingDate;
	}
	public void setShippingDate(String shippingDate) {
		mShippingDate = shippingDate;
	}
	public String getShippingFacility() {
		return mShippingFacility;
	}
	public void setShippingFacility(String shippingFacility) {
		mShippingFacility = shippingFacility;
	}
	public String getShippingAddress() {
		return mShippingAddress;
	}
	public void setShippingAddress(String shippingAddress) {
		mShippingAddress = shippingAddress;
	}
	public String getShippingCity() {
		return mShippingCity;
	}
	public void setShippingCity(String shippingCity) {
		mShippingCity = shippingCity;
	}
	public String getShippingState() {
		return mShippingState;
	}
	public void setShippingState(String shippingState) {
		mShippingState = shippingState;
	}
	public String getShippingZip() {
		return mShippingZip;
	}
	public void setShippingZip(String shippingZip) {
		mShippingZip = shippingZip;
	}
	public ShippingDay getShippingDay() {
		return mShippingDay;
	}
	public void setShippingDay(ShippingDay shippingDay) {
		mShippingDay = shippingDay;
	}
	public ShippingBy getShippingBy() {
		return mShippingBy;
	}
	public void setShippingBy(ShippingBy shippingBy) {
		mShippingBy = shippingBy;
	}
	public ShippingTime getShippingTime() {
		return mShippingTime;
	}
	public void setShippingTime(ShippingTime shippingTime) {
		mShippingTime = shippingTime;
	}
	public String getPatientName() {
		return mPatientName;
	}
	public void setPatientName(String patientName) {
		mPatientName = patientName;
	}
	public String getPatientAge() {
		return mPatientAge;
	}
	public void setPatientAge(String patientAge) {
		mPatientAge = patientAge;
	}
	public Parameters.Gender getPatientGender() {
		return mPatientGender;
	}
	public void setPatientGender(Parameters.Gender patientGender) {
		mPatientGender = patientGender;
	}
	public String getPatientHeight() {
		return mPatientHeight;
	}
	public void setPatientHeight(String patientHeight) {
		mPatientHeight = patientHeight;
	}
	public String getPatientWeight() {
		return mPatientWeight;
	}
	public void setPatientWeight(String patientWeight) {
		mPatientWeight = patientWeight;
	}
	public String getPatientDiagnosis() {
		return mPatientDiagnosis;
	}
	public void setPatientDiagnosis(String patientDiagnosis) {
		mPatientDiagnosis = patientDiagnosis;
	}
	public String getPatientOther() {
		return mPatientOther;
	}
	public void setPatientOther(String patientOther) {
		mPatientOther = patientOther;
	}
	public MeasurmentsTaken getPatientMeasurmentsTaken() {
		return mPatientMeasurmentsTaken;
	}
	public void setPatientMeasurmentsTaken(MeasurmentsTaken measurmentsTaken) {
		mPatientMeasurmentsTaken = measurmentsTaken;
	}
	public Lordosis getLordosisType() {
		return mLordosisType;
	}
	public void setLordosisType(Lordosis lordosis) {
		mLordosisType = lordosis;
	}
	public LordosisDegree getLordosisDegree() {
		return mLordosisDegree;
	}
	public void setLordosisDegree(LordosisDegree lordosisDegree) {
		mLordosisDegree = lordosisDegree;
	}
	public String getLordosisOther() {
		return mLordosisOther;
	}
	public void setLordosisOther(String lordosisOther) {
		mLordosisOther = lordosisOther;
	}
	public Type getTypeType() {
		return mTypeType;
	}
	public void setTypeType(Type type) {
		mTypeType = type;
	}
	public Opening getTypeOpening() {
		return mTypeOpening;
	}
	public void setTypeOpening(Opening typeOpening) {
		mTypeOpening = typeOpening;
	}
	public Overlap getTypeOverlap() {
		return mTypeOverlap;
	}
	public void setTypeOverlap(Overlap typeOverlap) {
		mTypeOverlap = typeOverlap;
	}
	public Design getTypeDesign() {
		return mTypeDesign;
	}
	public void setTypeDesign(Design typeDesign) {
		mTypeDesign = typeDesign;
	}
	public CutFoam getTypeCutFoam() {
		return mTypeCutFoam;
	}
	public void setTypeCutFoam(CutFoam typeCutFoam) {
		mTypeCutFoam = typeCutFoam;
	}
	public YesNo getTypeProminentRibs() {
		return mTypeProminentRibs;
	}
	public void setTypeProminentRibs(YesNo typeProminentRibs) {
		mTypeProminentRibs = typeProminentRibs;
	}
	public YesNo getTypeProminentAsis() {
		return mTypeProminentAsis;
	}
	public void setTypeProminentAsis(YesNo typeProminentAsis) {
		mTypeProminentAsis = typeProminentAsis;
	}
	public YesNo getTypeWaistPads() {
		return mTypeWaistPads;
	}
	public void setTypeWaistPads(YesNo typeWaistPads) {
		mTypeWaistPads = typeWaistPads;
	}
	public Kyphosis getTypeKyphosis() {
		return mTypeKyphosis;
	}
	public void setTypeKyphosis(Kyphosis typeKyphosis) {
		mTypeKyphosis = typeKyphosis;
	}
	public String getTypeKyphosisDegree() {
		return mTypeKyphosisDegree;
	}
	public void setTypeKyphosisDegree(String typeKyphosisDegree) {
		mTypeKyphosisDegree = typeKyphosisDegree;
	}
	public String getTypeBuildUps() {
		return mTypeBuildUps;
	}
	public void setTypeBuildUps(String typeBuildUps) {
		mTypeBuildUps = typeBuildUps;
	}
	public YesNo getSpinalRelief() {
		return mSpinalRelief;
	}
	public void setSpinalRelief(YesNo spinalRelief) {
		mSpinalRelief = spinalRelief;
	}
	public String getSpinalReliefFrom() {
		return mSpinalReliefFrom;
	}
	public void setSpinalReliefFrom(String spinalReliefFrom) {
		mSpinalReliefFrom = spinalReliefFrom;
	}
	public String getSpinalReliefTo() {
		return mSpinalReliefTo;
	}
	public void setSpinalReliefTo(String spinalReliefTo) {
		mSpinalReliefTo = spinalReliefTo;
	}
	public Asis getAsisType() {
		return mAsisType;
	}
	public void setAsisType(Asis asisType) {
		mAsisType = asisType;
	}
	public String getAsisCountourSquare() {
		return mAsisCountourSquare;
	}
	public void setAsisCountourSquare(String asisCountourSquare) {
		mAsisCountourSquare = asisCountourSquare;
	}
	public String getAsisLinearSquare() {
		return mAsisLinearSquare;
	}
	public void setAsisLinearSquare(String asisLinearSquare) {
		mAsisLinearSquare = asisLinearSquare;
	}
	public String getAsisCountourTriang() {
		return mAsisCountourTriang;
	}
	public void setAsisCountourTriang(String asisCountourTriang) {
		mAsisCountourTriang = asisCountourTriang;
	}
	public String getAsisLinearTriang() {
		return mAsisLinearTriang;
	}
	public void setAsisLinearTriang(String asisLinearTriang) {
		mAsisLinearTriang = asisLinearTriang;
	}
	public FabricationType getFabricationType() {
		return mFabricationType;
	}
	public void setFabricationType(FabricationType fabricationType) {
		mFabricationType = fabricationType;
	}
	public String getFabricationTypeOther() {
		return mFabricationTypeOther;
	}
	public void setFabricationTypeOther(String fabricationTypeOther) {
		mFabricationTypeOther = fabricationTypeOther;
	}
	public Plastic getFabricationPlastic() {
		return mFabricationPlastic;
	}
	public void setFabricationPlastic(Plastic fabricationPlastic) {
		mFabricationPlastic = fabricationPlastic;
	}
	public PlasticGauge getFabricationPlasticGauge() {
		return mFabricationPlasticGauge;
	}
	public void setFabricationPlasticGauge(PlasticGauge fabricationPlasticGauge) {
		mFabricationPlasticGauge = fabricationPlasticGauge;
	}
	public LinerMaterial getFabricationLinerMaterial() {
		return mFabricationLinerMaterial;
	}
	public void setFabricationLinerMaterial(LinerMaterial fabricationLinerMaterial) {
		mFabricationLinerMaterial = fabricationLinerMaterial;
	}
	public String getFabricationLinerMaterialOther() {
		return mFabricationLinerMaterialOther;
	}
	public void setFabricationLinerMaterialOther(
			String fabricationLinerMaterialOther) {
		mFabricationLinerMaterialOther = fabricationLinerMaterialOther;
	}
	public LinerMaterialGauge getFabricationLinerMaterialGauge() {
		return mFabricationLinerMaterialGauge;
	}
	public void setFabricationLinerMaterialGauge(
			LinerMaterialGauge fabricationLinerMaterialGauge) {
		mFabricationLinerMaterialGauge = fabricationLinerMaterialGauge;
	}
	public Closure getFabricationClosure() {
		return mFabricationClosure;
	}
	public void setFabricationClosure(Closure fabricationClosure) {
		mFabricationClosure = fabricationClosure;
	}
	public String getFabricationClosureOther() {
		return mFabricationClosureOther;
	}
	public void setFabricationClosureOther(String fabricationClosureOther) {
		mFabricationClosureOther = fabricationClosureOther;
	}
	public String getFabricationOther() {
		return mFabricationOther;
	}
	public void setFabricationOther(String fabricationOther) {
		mFabricationOther = fabricationOther;
	}
	public Ventilate getFabrication2Ventilate() {
		return mFabrication2Ventilate;
	}
	public void setFabrication2Ventilate(Ventilate fabrication2Ventilate) {
		mFabrication2Ventilate = fabrication2Ventilate;
	}
	public Finish getFabrication2Finish() {
		return mFabrication2Finish;
	}
	public void setFabrication2Finish(Finish fabrication2Finish) {
		mFabrication2Finish = fabrication2Finish;
	}
	public Tongues getFabrication2Tongues() {
		return mFabrication2Tongues;
	}
	public void setFabrication2Tongues(Tongues fabrication2Tongues) {
		mFabrication2Tongues = fabrication2Tongues;
	}
	public Fasteners getFabrication2Fasteners() {
		return mFabrication2Fasteners;
	}
	public void setFabrication2Fasteners(Fasteners fabrication2Fasteners) {
		mFabrication2Fasteners = fabrication2Fasteners;
	}
	public LumbarPad getFabrication2LumbarPad() {
		return mFabrication2LumbarPad;
	}
	public void setFabrication2LumbarPad(LumbarPad fabrication2LumbarPad) {
		mFabrication2LumbarPad = fabrication2LumbarPad;
	}
	public SternalPad getFabrication2SternalPad() {
		return mFabrication2SternalPad;
	}
	public void setFabrication2SternalPad(SternalPad fabrication2SternalPad) {
		mFabrication2SternalPad = fabrication2SternalPad;
	}
	public SternalPadStraps getFabrication2SternalPadStraps() {
		return mFabrication2SternalPadStraps;
	}
	public void setFabrication2SternalPadStraps(
			SternalPadStraps fabrication2SternalPadStraps) {
		mFabrication2SternalPadStraps = fabrication2SternalPadStraps;
	}
	public Corset getFabrication2Corset() {
		return mFabrication2Corset;
	}
	public void setFabrication2Corset(Corset fabrication2Corset) {
		mFabrication2Corset = fabrication2Corset;
	}
	public Hip getHipType() {
		return mHipType;
	}
	public void setHipType(Hip hipType) {
		mHipType = hipType;
	}
	public Side getHipSide() {
		return mHipSide;
	}
	public void setHipSide(Side hipSide) {
		mHipSide = hipSide;
	}
	public String getHipDistThigh() {
		return mHipDistThigh;
	}
	public void setHipDistThigh(String hipDistThigh) {
		mHipDistThigh = hipDistThigh;
	}
	public String getHipProxThigh() {
		return mHipProxThigh;
	}
	public void setHipProxThigh(String hipProxThigh) {
		mHipProxThigh = hipProxThigh;
	}
	public String getHipOther() {
		return mHipOther;
	}
	public void setHipOther(String hipOther) {
		mHipOther = hipOther;
	}
	/**
	 * Dimension accessors pass strings through untouched; whatever text the UI or the file
	 * supplies is what gets saved.
	 */
	public String getDimCircAxila() {
		return mDimCircAxila;
	}
	public void setDimCircAxila(String dimCircAxila) {
		mDimCircAxila = dimCircAxila;
	}
	public String getDimMLAxila() {
		return mDimMLAxila;
	}
	public void setDimMLAxila(String dimMLAxila) {
		mDimMLAxila = dimMLAxila;
	}
	public String getDimAPAxila() {
		return mDimAPAxila;
	}
	public void setDimAPAxila(String dimAPAxila) {
		mDimAPAxila = dimAPAxila;
	}
	public String getDimCircNiple() {
		return mDimCircNiple;
	}
	public void setDimCircNiple(String dimCircNiple) {
		mDimCircNiple = dimCircNiple;
	}
	public String getDimMLNiple() {
		return mDimMLNiple;
	}
	public void setDimMLNiple(String dimMLNiple) {
		mDimMLNiple = dimMLNiple;
	}
	public String getDimAPNiple() {
		return mDimAPNiple;
	}
	public void setDimAPNiple(String dimAPNiple) {
		mDimAPNiple = dimAPNiple;
	}
	public String getDimCircXyphoid() {
		return mDimCircXyphoid;
	}
	public void setDimCircXyphoid(String dimCircXyphoid) {
		mDimCircXyphoid = dimCircXyphoid;
	}
	public String getDimMLXyphoid() {
		return mDimMLXyphoid;
	}
	public void setDimMLXyphoid(String dimMLXyphoid) {
		mDimMLXyphoid = dimMLXyphoid;
	}
	public String getDimAPXyphoid() {
		return mDimAPXyphoid;
	}
	public void setDimAPXyphoid(String dimAPXyphoid) {
		mDimAPXyphoid = dimAPXyphoid;
	}
	public String getDimCircWaist() {
		return mDimCircWaist;
	}
	public void setDimCircWaist(String dimCircWaist) {
		mDimCircWaist = dimCircWaist;
	}
	public String getDimMLWaist() {
		return mDimMLWaist;
	}
	public void setDimMLWaist(String dimMLWaist) {
		mDimMLWaist = dimMLWaist;
	}
	public String getDimAPWaist() {
		return mDimAPWaist;
	}
	public void setDimAPWaist(String dimAPWaist) {
		mDimAPWaist = dimAPWaist;
	}
	public String getDimCircAsis() {
		return mDimCircAsis;
	}
	public void setDimCircAsis(String dimCircAsis) {
		mDimCircAsis = dimCircAsis;
	}
	public String getDimMLAsis() {
		return mDimMLAsis;
	}
	public void setDimMLAsis(String dimMLAsis) {
		mDimMLAsis = dimMLAsis;
	}
	public String getDimAPAsis() {
		return mDimAPAsis;
	}
	public void setDimAPAsis(String dimAPAsis) {
		mDimAPAsis = dimAPAsis;
	}
	public String getDimCircTrochanter() {
		return mDimCircTrochanter;
	}
	public void setDimCircTrochanter(String dimCircTrochanter) {
		mDimCircTrochanter = dimCircTrochanter;
	}
	public String getDimMLTrochanter() {
		return mDimMLTrochanter;
	}
	public void setDimMLTrochanter(String dimMLTrochanter) {
		mDimMLTrochanter = dimMLTrochanter;
	}
	public String getDimAPTrochanter() {
		return mDimAPTrochanter;
	}
	public void setDimAPTrochanter(String dimAPTrochanter) {
		mDimAPTrochanter = dimAPTrochanter;
	}
	public String getDimBraSize() {
		return mDimBraSize;
	}
	public void setDimBraSize(String dimBraSize) {
		mDimBraSize = dimBraSize;
	}
	public YesNo getDimBreastIncluded() {
		return mDimBreastIncluded;
	}
	public void setDimBreastIncluded(YesNo dimBreastIncluded) {
		mDimBreastIncluded = dimBreastIncluded;
	}
	public String getDimAnteriorWaistSternal() {
		return mDimAnteriorWaistSternal;
	}
	public void setDimAnteriorWaistSternal(String dimAnteriorWaistSternal) {
		mDimAnteriorWaistSternal = dimAnteriorWaistSternal;
	}
	public String getDimAnteriorWaistNiple() {
		return mDimAnteriorWaistNiple;
	}
	public void setDimAnteriorWaistNiple(String dimAnteriorWaistNiple) {
		mDimAnteriorWaistNiple = dimAnteriorWaistNiple;
	}
	public String getDimAnteriorWaistXyphoid() {
		return mDimAnteriorWaistXyphoid;
	}
	public void setDimAnteriorWaistXyphoid(String dimAnteriorWaistXyphoid) {
		mDimAnteriorWaistXyphoid = dimAnteriorWaistXyphoid;
	}
	public String getDimAnteriorWaistPubis() {
		return mDimAnteriorWaistPubis;
	}
	public void setDimAnteriorWaistPubis(String dimAnteriorWaistPubis) {
		mDimAnteriorWaistPubis = dimAnteriorWaistPubis;
	}
	public String getDimAnteriorNipleNiple() {
		return mDimAnteriorNipleNiple;
	}
	public void setDimAnteriorNipleNiple(String dimAnteriorNipleNiple) {
		mDimAnteriorNipleNiple = dimAnteriorNipleNiple;
	}
	public String getDimPosteriorWaistCoccyx() {
		return mDimPosteriorWaistCoccyx;
	}
	public void setDimPosteriorWaistCoccyx(String dimPosteriorWaistCoccyx) {
		mDimPosteriorWaistCoccyx = dimPosteriorWaistCoccyx;
	}
	public String getDimPosteriorWaistGF() {
		return mDimPosteriorWaistGF;
	}
	public void setDimPosteriorWaistGF(String dimPosteriorWaistGF) {
		mDimPosteriorWaistGF = dimPosteriorWaistGF;
	}
	public String getDimPosteriorWaistInfScapula() {
		return mDimPosteriorWaistInfScapula;
	}
	public void setDimPosteriorWaistInfScapula(String dimPosteriorWaistInfScapula) {
		mDimPosteriorWaistInfScapula = dimPosteriorWaistInfScapula;
	}
	public String getDimPosteriorWaistSupScapula() {
		return mDimPosteriorWaistSupScapula;
	}
	public void setDimPosteriorWaistSupScapula(String dimPosteriorWaistSupScapula) {
		mDimPosteriorWaistSupScapula = dimPosteriorWaistSupScapula;
	}
	public YesNo getFinishedTrimFlareEdges() {
		return mFinishedTrimFlareEdges;
	}
	public void setFinishedTrimFlareEdges(YesNo finishedTrimFlareEdges) {
		mFinishedTrimFlareEdges = finishedTrimFlareEdges;
	}
	public YesNo getFinishedTrimMustacheCut() {
		return mFinishedTrimMustacheCut;
	}
	public void setFinishedTrimMustacheCut(YesNo finishedTrimMustacheCut) {
		mFinishedTrimMustacheCut = finishedTrimMustacheCut;
	}
	public YesNo getFinishedTrimHygeneCut() {
		return mFinishedTrimHygeneCut;
	}
	public void setFinishedTrimHygeneCut(YesNo finishedTrimHygeneCut) {
		mFinishedTrimHygeneCut = finishedTrimHygeneCut;
	}
	public String getFinishedTrimWaistToArm() {
		return mFinishedTrimWaistToArm;
	}
	public void setFinishedTrimWaistToArm(String finishedTrimWaistToArm) {
		mFinishedTrimWaistToArm = finishedTrimWaistToArm;
	}
	public String getFinishedTrimWaistToTrochanter() {
		return mFinishedTrimWaistToTrochanter;
	}
	public void setFinishedTrimWaistToTrochanter(
			String finishedTrimWaistToTrochanter) {
		mFinishedTrimWaistToTrochanter = finishedTrimWaistToTrochanter;
	}
	public String getFinishedTrimWaistToTopAnterior() {
		return mFinishedTrimWaistToTopAnterior;
	}
	public void setFinishedTrimWaistToTopAnterior(
			String finishedTrimWaistToTopAnterior) {
		mFinishedTrimWaistToTopAnterior = finishedTrimWaistToTopAnterior;
	}
	public String getFinishedTrimWaistToBottomAnterior() {
		return mFinishedTrimWaistToBottomAnterior;
	}
	public void setFinishedTrimWaistToBottomAnterior(
			String finishedTrimWaistToBottomAnterior) {
		mFinishedTrimWaistToBottomAnterior = finishedTrimWaistToBottomAnterior;
	}
	public String getFinishedTrimWaistToThigh() {
		return mFinishedTrimWaistToThigh;
	}
	public void setFinishedTrimWaistToThigh(String finishedTrimWaistToThigh) {
		mFinishedTrimWaistToThigh = finishedTrimWaistToThigh;
	}
	public String getFinishedTrimWaistToTopPosterior() {
		return mFinishedTrimWaistToTopPosterior;
	}
	public void setFinishedTrimWaistToTopPosterior(
			String finishedTrimWaistToTopPosterior) {
		mFinishedTrimWaistToTopPosterior = finishedTrimWaistToTopPosterior;
	}
	public String getFinishedTrimWaistToBottomPosterior() {
		return mFinishedTrimWaistToBottomPosterior;
	}
	public void setFinishedTrimWaistToBottomPosterior(
			String finishedTrimWaistToBottomPosterior) {
		mFinishedTrimWaistToBottomPosterior = finishedTrimWaistToBottomPosterior;
	}




	/**
	 * Gives every enum field a starting value so ToFile can serialize a fresh object without
	 * further setup, and leaves every String field null. FromXml relies on these values too: any
	 * enum tag that is absent or empty keeps the value set here.
	 */
	public CustomRigidData() {
		type = Parameters.DataType.CUSTOMRIGID;
		mShippingDay = ShippingDay.SAME_DAY;
		mShippingBy = ShippingBy.FED_EX_GROUND;
		mShippingTime = ShippingTime.A;
		mPatientGender  = Parameters.Gender.MALE;
		mPatientMeasurmentsTaken = MeasurmentsTaken.SUPINE;
		mLordosisType = Lordosis.SHORT;
		mLordosisDegree = LordosisDegree.A;
		mTypeType = Type.TLSO;
		mTypeOpening = Opening.ANT;
		mTypeOverlap = Overlap.SMOOTH;
		mTypeDesign = Design.A;
		mTypeCutFoam = CutFoam.ANTERIOR;
		mTypeProminentRibs = YesNo.YES;
		mTypeProminentAsis = YesNo.YES;
		mTypeWaistPads = YesNo.YES;
		mTypeKyphosis = Kyphosis.YES;
		mSpinalRelief = YesNo.YES;
		mAsisType = Asis.DROP;
		mFabricationType = FabricationType.FINISHED;
		mFabricationPlastic = Plastic.LDPE;
		mFabricationPlasticGauge = PlasticGauge.A;
		mFabricationLinerMaterial = LinerMaterial.ALIPLAST;
		mFabricationLinerMaterialGauge = LinerMaterialGauge.A;
		mFabricationClosure = Closure.A;
		mFabrication2Ventilate = Ventilate.ANTERIOR;
		mFabrication2Tongues = Tongues.LDPE;
		mFabrication2Finish = Finish.MATTE;
		mFabrication2Fasteners = Fasteners.RIVETES;
		mFabrication2LumbarPad = LumbarPad.ATT;
		mFabrication2SternalPad = SternalPad.ATTACHED;
		mFabrication2SternalPadStraps = SternalPadStraps.OTS;
		mFabrication2Corset = Corset.ZIPPER;
		mDimBreastIncluded = YesNo.YES;
		mFinishedTrimFlareEdges = YesNo.NO;
		mFinishedTrimMustacheCut = YesNo.NO;
		mFinishedTrimHygeneCut = YesNo.NO;
		mHipType = Hip.HIP_BOLT;
		mHipSide = Side.LEFT;
	}
	/**
	 * Builds no string and returns null; in this class the XML is produced only by ToFile, which
	 * writes straight to a file.
	 */
	@Override
	public String ToXml() {
		return null;
	}
	/**
	 * Creates or truncates data.xml inside folder and writes the whole form. The stream is opened
	 * before the try, so a failed open throws straight out with nothing to close. Once the stream
	 * is open, the finally closes it whether serialization succeeds or throws. No exception is
	 * caught here; all of them reach the caller.
	 */
	@Override
	public void ToFile() throws IllegalArgumentException, IllegalStateException, IOException {
		XmlSerializer serializer = Xml.newSerializer();
		// FileOutputStream does not create missing directories. If folder does not exist, this
		// throws FileNotFoundException, an IOException, before any XML is written.
		FileOutputStream oStream = new FileOutputStream(folder + File.separator + "data.xml");
		try {
			// The output encoding is fixed to UTF-8 here. The true passed to startDocument marks
			// the XML declaration standalone.
			serializer.setOutput(oStream, "UTF-8");
			serializer.startDocument(null, true);
			// The root "object" element wraps header then data. parseXML has no branch for it and
			// reacts only to the inner element names.
			serializer.startTag(null, "object");

			WriteHeaderTag(serializer);
			WriteDataTag(serializer);

			serializer.endTag(null, "object");

			serializer.endDocument();
			// flush pushes everything the serializer has buffered into oStream before the finally
			// closes the stream.
			serializer.flush();
		} finally {
			oStream.close();
		}
	}
	/**
	 * Writes type, folder, searchKey and the practitioner name. parseXML restores folder and
	 * searchKey but has no branch for type or appPractioner, so a loaded object keeps its
	 * constructor type and does not keep the practitioner value.
	 */
	private void WriteHeaderTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "header");

		serializer.startTag(null, "type");
		// type is the inherited field the constructor sets to Parameters.DataType.CUSTOMRIGID; its
		// toString text is what lands in the file.
		serializer.text(type.toString());
		serializer.endTag(null, "type");

		serializer.startTag(null, "folder");
		serializer.text(folder);
		serializer.endTag(null, "folder");

		serializer.startTag(null, "searchKey");
		serializer.text(searchKey);
		serializer.endTag(null, "searchKey");

		// Reads the practitioner name from the app's default SharedPreferences under the key
		// "practioner", falling back to "" when none is stored. Data.appContext supplies the
		// Context this lookup needs.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Data.appContext);
		serializer.startTag(null, "appPractioner");
		serializer.text(pref.getString("practioner",""));
		serializer.endTag(null, "appPractioner");

		serializer.endTag(null, "header");
	}
	/**
	 * Writes the five sections in a fixed order. parseXML switches its section marker on each
	 * section's start tag, so tags with shared names, such as date and facility, are resolved by
	 * whichever section opened last.
	 */
	private void WriteDataTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "data");

		WriteOrderTag(serializer);
		WriteShippingTag(serializer);
		WritePatientTag(serializer);
		WriteFabricationTag(serializer);
		WriteDimensionsTag(serializer);
		
		serializer.endTag(null, "data");
	}
	/**
	 * Always emits the element, with no text when value is null, so each field gets a tag in the
	 * file whether or not it was filled. The serializer's text call escapes markup characters such
	 * as < and &, so free text may contain them.
	 */
	private void AddTag(XmlSerializer serializer, String tag, String value) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, tag);
		if(value != null)
			serializer.text(value);
		serializer.endTag(null, tag);
	}
	/**
	 * The date and facility tags here reappear under shipping; the reader tells them apart only
	 * through the section marker.
	 */
	private void WriteOrderTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "order");

		AddTag(serializer, "date", mOrderDate);
		AddTag(serializer, "facility", mOrderFacility);
		AddTag(serializer, "phone", mOrderPhone);
		AddTag(serializer, "po", mOrderPO);
		
		serializer.endTag(null, "order");
	}
	/**
	 * day and by use toString, which equals the constant name for those enums. time uses name()
	 * because ShippingTime overrides toString with labels valueOf cannot parse.
	 */
	private void WriteShippingTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "shipping");

		AddTag(serializer, "date", mShippingDate);
		AddTag(serializer, "facility", mShippingFacility);
		AddTag(serializer, "address", mShippingAddress);
		AddTag(serializer, "city", mShippingCity);
		AddTag(serializer, "state", mShippingState);
		AddTag(serializer, "zip", mShippingZip);
		AddTag(serializer, "day", mShippingDay.toString());
		AddTag(serializer, "by", mShippingBy.toString());
		AddTag(serializer, "time", mShippingTime.name());
		
		serializer.endTag(null, "shipping");
	}
	/**
	 * other here holds the patient note. parseXML maps every other end tag to mPatientOther
	 * without checking the section, which works because no other section writes an element named
	 * exactly other.
	 */
	private void WritePatientTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "patient");

		AddTag(serializer, "name", mPatientName);
		AddTag(serializer, "age", mPatientAge);
		// Unlike the form's own enums, Gender is read back only inside the patient section, so a
		// gender tag elsewhere would be ignored.
		AddTag(serializer, "gender", mPatientGender.toString());
		AddTag(serializer, "height", mPatientHeight);
		AddTag(serializer, "weight", mPatientWeight);
		AddTag(serializer, "diagnosis", mPatientDiagnosis);
		AddTag(serializer, "other", mPatientOther);
		AddTag(serializer, "measurements", mPatientMeasurmentsTaken.toString());

		serializer.endTag(null, "patient");
	}
	/**
	 * Writes lordosis, type, spinal relief, ASIS, fabrication and hip choices together. The
	 * element for mFabricationType is also named fabrication, the same as this section, and
	 * parseXML has to cope with both; see its end-tag handling.
	 */
	private void WriteFabricationTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "fabrication");

		AddTag(serializer, "lordosisType", mLordosisType.toString());
		// lordosisDegree uses name() so the letter, not the degree label, is saved.
		AddTag(serializer, "lordosisDegree", mLordosisDegree.name());
		AddTag(serializer, "lordosisOther", mLordosisOther);
		
		AddTag(serializer, "typeType", mTypeType.toString());
		AddTag(serializer, "opening", mTypeOpening.toString());
		AddTag(serializer, "overlap", mTypeOverlap.toString());
		AddTag(serializer, "design", mTypeDesign.name());
		AddTag(serializer, "cutFoam", mTypeCutFoam.toString());
		AddTag(serializer, "prominentRibs", mTypeProminentRibs.toString());
		AddTag(serializer, "prominentAsis", mTypeProminentAsis.toString());
		AddTag(serializer, "waistPads", mTypeWaistPads.toString());
		AddTag(serializer, "kyphosis", mTypeKyphosis.toString());
		AddTag(serializer, "kyphosisDegree", mTypeKyphosisDegree);
		AddTag(serializer, "buildUps", mTypeBuildUps);
		
		AddTag(serializer, "spinalRelief", mSpinalRelief.toString());
		AddTag(serializer, "spinalReliefFrom", mSpinalReliefFrom);
		AddTag(serializer, "spinalReliefTo", mSpinalReliefTo);
		
		AddTag(serializer, "asisType", mAsisType.toString());
		// The Square fields go out as asisXyphoidPubis* and the Triang fields as asisAsis*.
		// parseXML uses the same mapping, so these tag names do not follow the field names.
		AddTag(serializer, "asisXyphoidPubisContour", mAsisCountourSquare);
		AddTag(serializer, "asisXyphoidPubisLinear", mAsisLinearSquare);
		AddTag(serializer, "asisAsisContour", mAsisCountourTriang);
		AddTag(serializer, "asisAsisLinear", mAsisLinearTriang);

		// This inner fabrication element carries the FabricationType constant and shares its name
		// with the enclosing section element.
		AddTag(serializer, "fabrication", mFabricationType.toString());
		AddTag(serializer, "fabricationOther", mFabricationTypeOther);
		AddTag(serializer, "plastic", mFabricationPlastic.toString());
		// The gauges, closure, design, lordosis degree and hip values are all written with name(),
		// so their letter constants survive valueOf on reading.
		AddTag(serializer, "plasticGauge", mFabricationPlasticGauge.name());
		AddTag(serializer, "linerMaterial", mFabricationLinerMaterial.toString());
		AddTag(serializer, "linerMaterialOther", mFabricationLinerMaterialOther);
		AddTag(serializer, "linerMaterialGauge", mFabricationLinerMaterialGauge.name());
		AddTag(serializer, "closure", mFabricationClosure.name());
		AddTag(serializer, "closureOther", mFabricationClosureOther);
		AddTag(serializer, "otherFabrication", mFabricationOther);
		AddTag(serializer, "ventilate", mFabrication2Ventilate.toString());
		AddTag(serializer, "tongues", mFabrication2Tongues.toString());
		AddTag(serializer, "finish", mFabrication2Finish.toString());
		AddTag(serializer, "fasteners", mFabrication2Fasteners.toString());
		AddTag(serializer, "lumbarPad", mFabrication2LumbarPad.toString());
		AddTag(serializer, "sternalPad", mFabrication2SternalPad.toString());
		AddTag(serializer, "sternalPadStraps", mFabrication2SternalPadStraps.toString());
		AddTag(serializer, "corset", mFabrication2Corset.toString());
		// Hip type and side are written with name(), and the two thigh strings follow in
		// prox-then-dist order; the reader does not depend on this order.
		AddTag(serializer, "hipType", mHipType.name());
		AddTag(serializer, "hipSide", mHipSide.name());
		AddTag(serializer, "hipProxThigh", mHipProxThigh);
		AddTag(serializer, "hipDistThigh", mHipDistThigh);
		AddTag(serializer, "hipOther", mHipOther);

		serializer.endTag(null, "fabrication");
	}
	/**
	 * Writes body measurements first, then anterior and posterior waist distances, then the
	 * finished-trim flags and distances. Tag names differ from field names in places, e.g.
	 * mDimCircNiple goes out as circNipple, and parseXML matches the tag spelling.
	 */
	private void WriteDimensionsTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag(null, "dimensions");

		AddTag(serializer, "circAxila", mDimCircAxila);
		AddTag(serializer, "mlAxila", mDimMLAxila);
		AddTag(serializer, "apAxila", mDimAPAxila);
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
		// breastIncluded is the only enum in this section apart from the three trim flags below;
		// all four use toString, which equals the name.
		AddTag(serializer, "breastIncluded", mDimBreastIncluded.toString());
		AddTag(serializer, "braSize", mDimBraSize);
		
		AddTag(serializer, "waistSternal", mDimAnteriorWaistSternal);
		AddTag(serializer, "waistNipple", mDimAnteriorWaistNiple);
		AddTag(serializer, "waistXyphoid", mDimAnteriorWaistXyphoid);
		AddTag(serializer, "waistPubis", mDimAnteriorWaistPubis);
		AddTag(serializer, "nippleNipple", mDimAnteriorNipleNiple);
		
		AddTag(serializer, "waistCoccyx", mDimPosteriorWaistCoccyx);
		AddTag(serializer, "waistGF", mDimPosteriorWaistGF);
		AddTag(serializer, "waistInfScapula", mDimPosteriorWaistInfScapula);
		AddTag(serializer, "waistSupScapula", mDimPosteriorWaistSupScapula);

		// The trim flags are written after the posterior distances; on reading they are
		// YesNo.valueOf conversions, while the waist-to distances after them stay plain strings.
		AddTag(serializer, "flareEdges", mFinishedTrimFlareEdges.toString());
		AddTag(serializer, "mustacheCut", mFinishedTrimMustacheCut.toString());
		AddTag(serializer, "hygeneCut", mFinishedTrimHygeneCut.toString());
		AddTag(serializer, "waistArm", mFinishedTrimWaistToArm);
		AddTag(serializer, "waistTrochanter", mFinishedTrimWaistToTrochanter);
		AddTag(serializer, "waistTopAnterior", mFinishedTrimWaistToTopAnterior);
		AddTag(serializer, "waistBottomAnterior", mFinishedTrimWaistToBottomAnterior);
		AddTag(serializer, "waistThigh", mFinishedTrimWaistToThigh);
		AddTag(serializer, "waistTopPosterior", mFinishedTrimWaistToTopPosterior);
		AddTag(serializer, "waistBottomPosterior", mFinishedTrimWaistToBottomPosterior);
		
		serializer.endTag(null, "dimensions");
	}
	/**
	 * xml is a file path, opened with FileInputStream, not XML text. Parse and I/O errors are
	 * logged and make the method return false. Fields missing from the file keep their
	 * constructor defaults.
	 */
	@Override
	public boolean FromXml(String xml) {
		XmlPullParserFactory pullParserFactory;
		// in_s starts null so the finally can tell whether the file was ever opened before trying
		// to close it.
		InputStream in_s = null;
		try {
			// A fresh factory and parser are made on each call, so FromXml keeps no parser state
			// between loads.
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			// xml is used as a file path. A missing file raises FileNotFoundException, an
			// IOException, which the second catch turns into false.
			in_s = new FileInputStream(xml);
			// With namespace processing off, getName returns the raw element name, which matches
			// the unprefixed names ToFile writes.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser work out the encoding from the document itself;
			// ToFile writes UTF-8.
			parser.setInput(in_s, null);
			// parseXML catches its own errors inside the loop. A bad enum value or malformed
			// content during parsing is only logged, and FromXml still returns true with whatever
			// fields were read before the failure.
			parseXML(parser);
		} catch (XmlPullParserException e) {
			// Concatenating with "" turns a null exception message into the text "null" before it
			// reaches Log.d.
			Log.d("fromxml", "" + e.getMessage());	  
			return false;
		} catch (IOException e) {
			Log.d("fromxml", "" + e.getMessage());
			return false;
		} finally {
			try {
				// An error while closing is swallowed, so the result depends only on opening and
				// parsing.
				if (in_s != null) in_s.close();
			} catch (IOException e) {
			}
		}
		return true;
	}
	/**
	 * Drives the parser from its current event to END_DOCUMENT. On START_TAG it only updates
	 * section, and on TEXT it remembers the text. On END_TAG it stores that text into the field
	 * named by the closing tag, then clears it. Any exception ends the loop after a log line,
	 * keeping the fields already assigned.
	 */
	private void parseXML(XmlPullParser parser) throws XmlPullParserException{
		// section tells apart tags that share a name, e.g. order/shipping "date"
		String section = "", text ="";
		// After setInput the current event is START_DOCUMENT. That event, and any other type not
		// listed in the switch, just advances to the next one.
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT){
			// getName is null for TEXT events. eltName is compared only in the START_TAG and
			// END_TAG cases, where it holds the element name.
			String eltName = null;
			try
			{
				eltName = parser.getName();
				switch (eventType){
				// section is never cleared on an end tag; it keeps the last opened section name
				// until another section starts. The inner fabrication element also matches here
				// and simply sets the same value again.
				case XmlPullParser.START_TAG:
					if (eltName.compareTo("header") == 0)
						section = "header";
					if (eltName.compareTo("order") == 0)
						section = "order";
					if (eltName.compareTo("shipping") == 0)
						section = "shipping";
					if (eltName.compareTo("patient") == 0)
						section = "patient";
					if (eltName.compareTo("fabrication") == 0)
						section = "fabrication";
					if (eltName.compareTo("dimensions") == 0)
						section = "dimensions";
					break;
				// Branches with no length check store even "": folder, searchKey, date, facility,
				// address, city, state, zip, phone, po, name, age, height, weight, diagnosis and
				// other. Every later branch ignores empty text and keeps the field's previous
				// value. In an else-if chain the first matching name wins, so an empty day tag
				// fails its check, matches nothing else and changes no field.
				case XmlPullParser.END_TAG:
					// folder and searchKey are inherited fields restored from the header,
					// overwriting whatever this object held before loading.
					if(eltName.compareTo("folder") == 0)
						folder = text;
					else if(eltName.compareTo("searchKey") == 0)
						searchKey = text;
					else if(eltName.compareTo("date") == 0)
					{
						// date is written in both order and shipping. The section marker picks the
						// field, and a date under any other section is dropped.
						if(section.compareTo("order") == 0)
							mOrderDate = text;
						else if(section.compareTo("shipping") == 0)
							mShippingDate = text;
					}
					else if(eltName.compareTo("facility") == 0)
					{
						// Same rule as date: order and shipping each have a facility tag, and only
						// those two sections assign it.
						if(section.compareTo("order") == 0)
							mOrderFacility = text;
						else if(section.compareTo("shipping") == 0)
							mShippingFacility = text;
					}
					else if(eltName.compareTo("address") == 0)
					{
						// address, city, state and zip are accepted only inside the shipping
						// section, even though no other section writes them.
						if(section.compareTo("shipping") == 0)
							mShippingAddress = text;
					}
					else if(eltName.compareTo("city") == 0)
					{
						if(section.compareTo("shipping") == 0)
							mShippingCity = text;
					}
					else if(eltName.compareTo("state") == 0)
					{
						if(section.compareTo("shipping") == 0)
							mShippingState = text;
					}
					else if(eltName.compareTo("zip") == 0)
					{
						if(section.compareTo("shipping") == 0)
							mShippingZip = text;
					}
					else if(eltName.compareTo("phone") == 0)
						mOrderPhone = text;
					else if(eltName.compareTo("po") == 0)
						mOrderPO = text;
					else if(eltName.compareTo("day") == 0 && text.length() > 0)
						mShippingDay = ShippingDay.valueOf(text);
					else if(eltName.compareTo("by") == 0 && text.length() > 0)
						mShippingBy = ShippingBy.valueOf(text);
					else if(eltName.compareTo("time") == 0 && text.length() > 0)
						mShippingTime = ShippingTime.valueOf(text);
					else if(eltName.compareTo("name") == 0)
						mPatientName = text;
					else if(eltName.compareTo("age") == 0)
						mPatientAge = text;
					else if(eltName.compareTo("height") == 0)
						mPatientHeight = text;
					else if(eltName.compareTo("weight") == 0)
						mPatientWeight = text;
					else if(eltName.compareTo("diagnosis") == 0)
						mPatientDiagnosis = text;
					else if(eltName.compareTo("other") == 0)
						mPatientOther = text;
					else if(eltName.compareTo("gender") == 0 && text.length() > 0)
					{
						// gender needs both non-empty text and the patient section. valueOf throws
						// on an unknown name, which the outer catch logs before stopping the loop.
						if(section.compareTo("patient") == 0)
							mPatientGender = Parameters.Gender.valueOf(text);
					}		
					else if(eltName.compareTo("measurements") == 0 && text.length() > 0)
						mPatientMeasurmentsTaken = MeasurmentsTaken.valueOf(text);
					else if(eltName.compareTo("lordosisType") == 0 && text.length() > 0)
						mLordosisType = Lordosis.valueOf(text);
					else if(eltName.compareTo("lordosisDegree") == 0 && text.length() > 0)
						mLordosisDegree = LordosisDegree.valueOf(text);
					else if(eltName.compareTo("lordosisOther") == 0 && text.length() > 0)
						mLordosisOther = text;
					else if(eltName.compareTo("typeType") == 0 && text.length() > 0)
						mTypeType = Type.valueOf(text);
					else if(eltName.compareTo("opening") == 0 && text.length() > 0)
						mTypeOpening = Opening.valueOf(text);
					else if(eltName.compareTo("overlap") == 0 && text.length() > 0)
						mTypeOverlap = Overlap.valueOf(text);
					else if(eltName.compareTo("design") == 0 && text.length() > 0)
						mTypeDesign = Design.valueOf(text);
					else if(eltName.compareTo("cutFoam") == 0 && text.length() > 0)
						mTypeCutFoam = CutFoam.valueOf(text);
					else if(eltName.compareTo("prominentRibs") == 0 && text.length() > 0)
						mTypeProminentRibs = YesNo.valueOf(text);
					else if(eltName.compareTo("prominentAsis") == 0 && text.length() > 0)
						mTypeProminentAsis = YesNo.valueOf(text);
					else if(eltName.compareTo("waistPads") == 0 && text.length() > 0)
						mTypeWaistPads = YesNo.valueOf(text);
					else if(eltName.compareTo("kyphosis") == 0 && text.length() > 0)
						mTypeKyphosis = Kyphosis.valueOf(text);
					else if(eltName.compareTo("kyphosisDegree") == 0 && text.length() > 0)
						mTypeKyphosisDegree = text;
					else if(eltName.compareTo("buildUps") == 0 && text.length() > 0)
						mTypeBuildUps = text;
					else if(eltName.compareTo("spinalRelief") == 0 && text.length() > 0)
						mSpinalRelief = YesNo.valueOf(text);
					else if(eltName.compareTo("spinalReliefFrom") == 0 && text.length() > 0)
						mSpinalReliefFrom = text;
					else if(eltName.compareTo("spinalReliefTo") == 0 && text.length() > 0)
						mSpinalReliefTo = text;
					else if(eltName.compareTo("asisType") == 0 && text.length() > 0)
						mAsisType = Asis.valueOf(text);
					else if(eltName.compareTo("asisXyphoidPubisContour") == 0 && text.length() > 0)
						mAsisCountourSquare = text;
					else if(eltName.compareTo("asisXyphoidPubisLinear") == 0 && text.length() > 0)
						mAsisLinearSquare = text;
					else if(eltName.compareTo("asisAsisContour") == 0 && text.length() > 0)
						mAsisCountourTriang = text;
					else if(eltName.compareTo("asisAsisLinear") == 0 && text.length() > 0)
						mAsisLinearTriang = text;
					else if(eltName.compareTo("fabrication") == 0 && text.length() > 0)
						mFabricationType = FabricationType.valueOf(text);
					else if(eltName.compareTo("fabricationOther") == 0 && text.length() > 0)
						mFabricationTypeOther = text;
					else if(eltName.compareTo("plastic") == 0 && text.length() > 0)
						mFabricationPlastic = Plastic.valueOf(text);
					else if(eltName.compareTo("plasticGauge") == 0 && text.length() > 0)
						mFabricationPlasticGauge = PlasticGauge.valueOf(text);
					else if(eltName.compareTo("linerMaterial") == 0 && text.length() > 0)
						mFabricationLinerMaterial = LinerMaterial.valueOf(text);
					else if(eltName.compareTo("linerMaterialOther") == 0 && text.length() > 0)
						mFabricationLinerMaterialOther = text;
					else if(eltName.compareTo("linerMaterialGauge") == 0 && text.length() > 0)
						mFabricationLinerMaterialGauge = LinerMaterialGauge.valueOf(text);
					else if(eltName.compareTo("closure") == 0 && text.length() > 0)
						mFabricationClosure = Closure.valueOf(text);
					else if(eltName.compareTo("closureOther") == 0 && text.length() > 0)
						mFabricationClosureOther = text;
					else if(eltName.compareTo("otherFabrication") == 0 && text.length() > 0)
						mFabricationOther = text;
					else if(eltName.compareTo("ventilate") == 0 && text.length() > 0)
						mFabrication2Ventilate = Ventilate.valueOf(text);
					else if(eltName.compareTo("tongues") == 0 && text.length() > 0)
						mFabrication2Tongues = Tongues.valueOf(text);
					else if(eltName.compareTo("finish") == 0 && text.length() > 0)
						mFabrication2Finish = Finish.valueOf(text);
					else if(eltName.compareTo("fasteners") == 0 && text.length() > 0)
						mFabrication2Fasteners = Fasteners.valueOf(text);
					else if(eltName.compareTo("lumbarPad") == 0 && text.length() > 0)
						mFabrication2LumbarPad = LumbarPad.valueOf(text);
					else if(eltName.compareTo("sternalPad") == 0 && text.length() > 0)
						mFabrication2SternalPad = SternalPad.valueOf(text);
					else if(eltName.compareTo("sternalPadStraps") == 0 && text.length() > 0)
						mFabrication2SternalPadStraps = SternalPadStraps.valueOf(text);
					else if(eltName.compareTo("corset") == 0 && text.length() > 0)
						mFabrication2Corset = Corset.valueOf(text);
					else if(eltName.compareTo("hipType") == 0 && text.length() > 0)
						mHipType = Hip.valueOf(text);
					else if(eltName.compareTo("hipSide") == 0 && text.length() > 0)
						mHipSide = Side.valueOf(text);
					else if(eltName.compareTo("hipProxThigh") == 0 && text.length() > 0)
						mHipProxThigh = text;
					else if(eltName.compareTo("hipDistThigh") == 0 && text.length() > 0)
						mHipDistThigh = text;
					else if(eltName.compareTo("hipOther") == 0 && text.length() > 0)
						mHipOther = text;
					else if(eltName.compareTo("circAxila") == 0 && text.length() > 0)
						mDimCircAxila = text;
					else if(eltName.compareTo("mlAxila") == 0 && text.length() > 0)
						mDimMLAxila = text;
					else if(eltName.compareTo("apAxila") == 0 && text.length() > 0)
						mDimAPAxila = text;
					else if(eltName.compareTo("circNipple") == 0 && text.length() > 0)
						mDimCircNiple = text;
					else if(eltName.compareTo("mlNipple") == 0 && text.length() > 0)
						mDimMLNiple = text;
					else if(eltName.compareTo("apNipple") == 0 && text.length() > 0)
						mDimAPNiple = text;
					else if(eltName.compareTo("circXyphoid") == 0 && text.length() > 0)
						mDimCircXyphoid = text;
					else if(eltName.compareTo("mlXyphoid") == 0 && text.length() > 0)
						mDimMLXyphoid = text;
					else if(eltName.compareTo("apXyphoid") == 0 && text.length() > 0)
						mDimAPXyphoid = text;
					else if(eltName.compareTo("circWaist") == 0 && text.length() > 0)
						mDimCircWaist = text;
					else if(eltName.compareTo("mlWaist") == 0 && text.length() > 0)
						mDimMLWaist = text;
					else if(eltName.compareTo("apWaist") == 0 && text.length() > 0)
						mDimAPWaist = text;
					else if(eltName.compareTo("circAsis") == 0 && text.length() > 0)
						mDimCircAsis = text;
					else if(eltName.compareTo("mlAsis") == 0 && text.length() > 0)
						mDimMLAsis = text;
					else if(eltName.compareTo("apAsis") == 0 && text.length() > 0)
						mDimAPAsis = text;
					else if(eltName.compareTo("circTrochanter") == 0 && text.length() > 0)
						mDimCircTrochanter = text;
					else if(eltName.compareTo("mlTrochanter") == 0 && text.length() > 0)
						mDimMLTrochanter = text;
					else if(eltName.compareTo("apTrochanter") == 0 && text.length() > 0)
						mDimAPTrochanter = text;
					else if(eltName.compareTo("breastIncluded") == 0 && text.length() > 0)
						mDimBreastIncluded = YesNo.valueOf(text);
					else if(eltName.compareTo("braSize") == 0 && text.length() > 0)
						mDimBraSize = text;
					else if(eltName.compareTo("waistSternal") == 0 && text.length() > 0)
						mDimAnteriorWaistSternal = text;
					else if(eltName.compareTo("waistNipple") == 0 && text.length() > 0)
						mDimAnteriorWaistNiple = text;
					else if(eltName.compareTo("waistXyphoid") == 0 && text.length() > 0)
						mDimAnteriorWaistXyphoid = text;
					else if(eltName.compareTo("waistPubis") == 0 && text.length() > 0)
						mDimAnteriorWaistPubis = text;
					else if(eltName.compareTo("nippleNipple") == 0 && text.length() > 0)
						mDimAnteriorNipleNiple = text;
					else if(eltName.compareTo("waistCoccyx") == 0 && text.length() > 0)
						mDimPosteriorWaistCoccyx = text;
					else if(eltName.compareTo("waistGF") == 0 && text.length() > 0)
						mDimPosteriorWaistGF = text;
					else if(eltName.compareTo("waistInfScapula") == 0 && text.length() > 0)
						mDimPosteriorWaistInfScapula = text;
					else if(eltName.compareTo("waistSupScapula") == 0 && text.length() > 0)
						mDimPosteriorWaistSupScapula = text;
					else if(eltName.compareTo("flareEdges") == 0 && text.length() > 0)
						mFinishedTrimFlareEdges = YesNo.valueOf(text);
					else if(eltName.compareTo("mustacheCut") == 0 && text.length() > 0)
						mFinishedTrimMustacheCut = YesNo.valueOf(text);
					else if(eltName.compareTo("hygeneCut") == 0 && text.length() > 0)
						mFinishedTrimHygeneCut = YesNo.valueOf(text);
					else if(eltName.compareTo("waistArm") == 0 && text.length() > 0)
						mFinishedTrimWaistToArm = text;
					else if(eltName.compareTo("waistTrochanter") == 0 && text.length() > 0)
						mFinishedTrimWaistToTrochanter = text;
					else if(eltName.compareTo("waistTopAnterior") == 0 && text.length() > 0)
						mFinishedTrimWaistToTopAnterior = text;
					else if(eltName.compareTo("waistBottomAnterior") == 0 && text.length() > 0)
						mFinishedTrimWaistToBottomAnterior = text;
					else if(eltName.compareTo("waistThigh") == 0 && text.length() > 0)
						mFinishedTrimWaistToThigh = text;
					else if(eltName.compareTo("waistTopPosterior") == 0 && text.length() > 0)
						mFinishedTrimWaistToTopPosterior = text;
					else if(eltName.compareTo("waistBottomPosterior") == 0 && text.length() > 0)
						mFinishedTrimWaistToBottomPosterior = text;

					// Clearing text keeps one element's value from leaking into the next end tag.
					// It also decides the section end tags: </fabrication> closing the section
					// arrives with text "" right after the hipOther tag. The length check on the
					// fabrication branch then skips it, so mFabricationType keeps the value read
					// from the inner element.
					text = "";
					break;
				case XmlPullParser.TEXT:
					// Any TEXT event sets this, including whitespace between elements, so an empty
					// element right after such whitespace would see that whitespace instead of "".
					text = parser.getText();
					break;
				}
				// If next throws on malformed input, control goes to the catch below, which ends
				// the loop.
				eventType = parser.next();
			} 
			catch (Exception exception)
			{
				// Breaking here instead of rethrowing means FromXml never sees the failure and
				// still reports success.
				Log.d("fromxml", "" + exception.getMessage());
				break;
			}
		}
		return;
	}


}
