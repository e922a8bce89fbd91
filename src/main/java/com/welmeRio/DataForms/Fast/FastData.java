/*
 * Holds one FAST form: patient names and diagnosis, three choice fields, the measurement being
 * entered, and a list of finished measurement rows. ToFile writes it as data.xml inside the folder
 * inherited from DataForm. The document nests a header with type, folder and search key, then a
 * data element with the patient fields and a dimensions list holding one row element per entry, in
 * list order. Each row writes its own tags through the same serializer.
 */
package com.welmeRio.DataForms.Fast;

import android.util.Xml;

import com.welmeRio.DataForms.DataForm;
import com.welmeRio.Parameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class FastData extends DataForm {

	public enum Gender
	{
		Male, Female
	}
	public enum Lordosis
	{
		Short, Long, SLContour, Neutral
	}
	public enum SpinalRelief
	{
		Drop, Slight, Medium, Large, Full, Neutral
	}	
	public enum Type
	{
		MLLHeight, MLRHeight, APHeight, Circumference, APWidth, LLWidth
	}	
	public enum Height
	{
		Acromion, SternalNotch, Axilla, NippleLine, Xyphoid, Waist, ASIS, Pubis, Trochanter
	}
	
	/**
	 * Eighths of a unit: each constant's toString gives its fraction text, from A as "0" up to H
	 * as "7/8".
	 */
	public enum Fraction
	{
		A
		{	
			public String toString()
			{
				return "0";
			}
		}, 
		B
		{	
			public String toString()
			{
				return "1/8";
			}
		}, 
		C
		{	
			public String toString()
			{
				return "1/4";
			}
		}, 
		D
		{	
			public String toString()
			{
				return "3/8";
			}
		}, 
		E
		{	
			public String toString()
			{
				return "1/2";
			}
		}, 
		F
		{	
			public String toString()
			{
				return "5/8";
			}
		}, 
		G
		{	
			public String toString()
			{
				return "3/4";
			}
		}, 
		H
		{	
			public String toString()
			{
				return "7/8";
			}
		}; 
	}
	
	public FastData()
	{
		type = Parameters.DataType.FAST;
		
		// Defaults keep the three choices non-null, which the patient tag needs because it calls
		// toString on each.
		mGender = Gender.Male;
		mLordosis = Lordosis.Short;
		mSpinalRelief = SpinalRelief.Drop;
		
		// Starts empty, so a fresh form writes an empty dimensions element.
		dataRows = new ArrayList<FastDataRow>();
	}
	
	String mFirstName;
	public String getFirstName() 
	{
		return mFirstName;
	}
	public void setFirstName(String firstName) 
	{
		this.mFirstName = firstName;
	}
	
	String mLastName;
	public String getLastName() 
	{
		return mLastName;
	}
	public void setLastName(String lastName) 
	{
		this.mLastName = lastName;
	}
	
	String mDiagnosis;
	public String getDiagnosis() 
	{
		return mDiagnosis;
	}
	public void setDiagnosis(String diagnosis) 
	{
		this.mDiagnosis = diagnosis;
	}
	
	Gender mGender;
	public Gender getGender() 
	{
		return mGender;
	}
	public void setGender(Gender gender) 
	{
		this.mGender = gender;
	}
	
	Lordosis mLordosis;
	public Lordosis getLordosis() 
	{
		return mLordosis;
	}
	public void setLordosis(Lordosis lordosis) 
	{
		this.mLordosis = lordosis;
	}
	
	SpinalRelief mSpinalRelief;
	public SpinalRelief getSpinalRelief() 
	{
		return mSpinalRelief;
	}
	public void setSpinalRelief(SpinalRelief spinalRelief) 
	{
		this.mSpinalRelief = spinalRelief;
	}
	
	/**
	 * The measurement being entered: pages 2 to 4 set these, and Fast4Activity copies them into a
	 * new row. They are not written to the file themselves.
	 */
	Height mCurrentHeight;
	public void setCurrentHeight(Height currentHeight) 
	{
		this.mCurrentHeight = currentHeight;
	}
	
	Type mCurrentType;
	public void setCurrentType(Type currentType) 
	{
		this.mCurrentType = currentType;
	}
	
	String mCurrentValue1;
	public void setCurrentValue1(String currentValue1) 
	{
		this.mCurrentValue1 = currentValue1;
	}
	
	String mCurrentValue2;
	public void setCurrentValue2(String currentValue2) 
	{
		this.mCurrentValue2 = currentValue2;
	}
	
	Fraction mCurrentValue3;
	public void setCurrentValue3(Fraction currentValue3) 
	{
		this.mCurrentValue3 = currentValue3;
	}
		
	/**
	 * Rows are written in list order by WriteDimensionsTag.
	 */
	public ArrayList<FastDataRow> dataRows;
	
	public class FastDataRow
	{
		public Height height;
		public Type type;
		public String value1;
		public String value2;
		public Fraction value3;
		
		/**
		 * Height and type are written by enum name; the value joins value1 and value2 with no
		 * separator and then the fraction after a space, so "1", "2" and D give "12 3/8". All five
		 * fields must be set, as null height, type or value3 fails on toString.
		 */
		public void ToFile(XmlSerializer s) throws IllegalArgumentException, IllegalStateException, IOException
		{
			s.startTag(null, "row");
			
			s.startTag(null, "height");
			s.text(height.toString());
			s.endTag(null, "height");
			
			s.startTag(null, "type");
			s.text(type.toString());
			s.endTag(null, "type");
			
			s.startTag(null, "value");
			s.text(value1 + value2 + " " + value3.toString());
			s.endTag(null, "value");
			
			s.endTag(null, "row");
		}
	}
	
	@Override
	public String ToXml() 
	{
		return null;
	}

	/**
	 * Each call replaces any earlier data.xml in the folder.
	 */
	@Override
	public void ToFile() throws IllegalArgumentException, IllegalStateException, IOException 
	{
		XmlSerializer serializer = Xml.newSerializer();
		
		// write to file
		FileOutputStream oStream = new FileOutputStream(folder + File.separator + "data" + ".xml");
		try
		{
			serializer.setOutput(oStream, "UTF-8");
		
			// Declares the document standalone, with the encoding taken from setOutput.
			serializer.startDocument(null, true);
				
			serializer.startTag(null, "object");

			WriteHeaderTag(serializer);
			
			WriteDataTag(serializer);
			
			
			serializer.endTag(null, "object");
			serializer.endDocument();
			
			// Flushes buffered output into the stream before the finally block closes it; the
			// close also runs when serializing throws partway.
			serializer.flush();
		}
		finally
		{
			oStream.close();
		}
	}
	
	/**
	 * A null value still writes the element, only with no text, so missing names show up as empty
	 * tags.
	 */
	private void AddTag(XmlSerializer s, String tagName, String tagValue) throws IllegalArgumentException, IllegalStateException, IOException
	{
		s.startTag(null, tagName);
		if (tagValue != null)
			s.text(tagValue);
		s.endTag(null, tagName);
	}
	
	/**
	 * Unlike AddTag, these tags pass their values to text with no null check.
	 */
	private void WriteHeaderTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException
	{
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
	}
	
	/**
	 * Patient details come before the dimensions inside the data element.
	 */
	private void WriteDataTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException
	{
		serializer.startTag(null, "data");
		
		WritePatientTag(serializer);
		
		WriteDimensionsTag(serializer);
		
		serializer.endTag(null, "data");
	}
	
	private void WritePatientTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException
	{
		serializer.startTag(null, "patient");
		
		AddTag(serializer, "firstName", mFirstName);
		
		AddTag(serializer, "lastName", mLastName);
		
		// The choices go through toString, so unlike the names they must not be null.
		AddTag(serializer, "gender", mGender.toString());
		AddTag(serializer, "lordosis", mLordosis.toString());
		AddTag(serializer, "spinalRelief", mSpinalRelief.toString());
		
		AddTag(serializer, "diagnosis", mDiagnosis);
	
		serializer.endTag(null, "patient");
	}
	
	/**
	 * Delegates each row to FastDataRow.ToFile, which writes a complete row element per entry.
	 */
	private void WriteDimensionsTag(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException
	{
		serializer.startTag(null, "dimensions");
		
		for (int i=0; i<dataRows.size(); i++)
		{
			dataRows.get(i).ToFile(serializer);
		}
		
		serializer.endTag(null, "dimensions");
	}
	
	@Override
	public boolean FromXml(String filePath) 
	{
		return false;
	}
}
