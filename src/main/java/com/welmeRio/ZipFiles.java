package com.welmeRio;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the files of an order folder (data.xml and its photos) into one zip file, so that the
 * order can be sent to the ftp server as a single file.
 */
public class ZipFiles {

	private Context ctx;

	public ZipFiles(Context context)
	{
		ctx = context;
	}

	/**
	 * Only plain files directly in dir are added, each under its bare name, and subfolders are
	 * skipped. If the listing is null, the zip is written with no entries. An IOException is shown
	 * as a toast instead of being thrown.
	 */
	public void zipDirectory(File dir, String zipFileName)
	{
		File[] files = dir.listFiles();
		try {
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFileName));
			byte[] buffer = new byte[4096];
			if (files != null)
			{
				for (File file : files)
				{
					if (!file.isFile())
						continue;
					Log.d("zip", "adding " + file.getName());
					zos.putNextEntry(new ZipEntry(file.getName()));
					FileInputStream fis = new FileInputStream(file);
					int length;
					// read returns -1 at end of file, which ends the loop.
					while ((length = fis.read(buffer)) > 0)
						zos.write(buffer, 0, length);
					fis.close();
					zos.closeEntry();
				}
			}
			zos.close();
		} catch (IOException e) {
			Toast toast = Toast.makeText(ctx, e.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
