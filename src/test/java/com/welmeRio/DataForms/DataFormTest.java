/*
 * Checks DataForm's static readers against data.xml files written by each of the four forms: the
 * type and search key come back as written, a missing file gives an empty key, and
 * SimpleData.FromXml returns false on a missing or truncated file.
 */
package com.welmeRio.DataForms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welmeRio.DataForms.CustomRigid.CustomRigidData;
import com.welmeRio.DataForms.Fast.FastData;
import com.welmeRio.DataForms.Guardian.GuardianData;
import com.welmeRio.DataForms.Simple.SimpleData;
import com.welmeRio.Parameters;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataFormTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private void check(DataForm data, Parameters.DataType type, String key) throws Exception {
		data.folder = tmp.newFolder().getPath();
		// The key is set explicitly before writing, so a default form and one built from names
		// both expect the key given here.
		data.searchKey = key;
		data.ToFile();
		String file = data.folder + File.separator + "data.xml";
		assertEquals(type, DataForm.GetTypeFromXmlFile(file));
		assertEquals(key, DataForm.GetSearchKey(file));
	}

	@Test
	public void everyFormFileTellsItsTypeAndSearchKey() throws Exception {
		Data.appContext = RuntimeEnvironment.getApplication();
		check(new SimpleData("John", "Doe", "scoliosis"), Parameters.DataType.SIMPLE, "Doe John");
		check(new SimpleData(), Parameters.DataType.SIMPLE, "Doe John");
		check(new GuardianData(), Parameters.DataType.GUARDIAN, "Roe Jane");
		check(new CustomRigidData(), Parameters.DataType.CUSTOMRIGID, "Poe Ed");
		// An empty search key must read back as an empty string.
		check(new FastData(), Parameters.DataType.FAST, "");
	}

	@Test
	public void missingFileHasNoSearchKey() {
		// A file that does not exist yields "" rather than an exception.
		assertEquals("", DataForm.GetSearchKey(new File(tmp.getRoot(), "none.xml").getPath()));
	}

	@Test
	public void simpleFormReportsMissingOrTruncatedFile() throws Exception {
		File cut = tmp.newFile();
		// The file stops inside a closing tag, so the XML cannot be parsed.
		Files.write(cut.toPath(), "<object><header><folder>x</fol".getBytes());
		assertFalse(new SimpleData().FromXml(cut.getPath()));
		assertFalse(new SimpleData().FromXml(new File(tmp.getRoot(), "none.xml").getPath()));
	}
}
