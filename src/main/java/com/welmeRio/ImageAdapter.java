package com.welmeRio;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Feeds an AbsListView with 100-pixel thumbnails of the .jpg files in one folder. Each call reads
 * the folder again: getCount counts the sorted .jpg names, and getItem rebuilds the same sorted
 * list to pick the File at a position. Both must filter and sort the same way for positions to
 * line up. getView decodes the chosen file and scales it into a new ImageView.
 */
public class ImageAdapter extends BaseAdapter {
	
	private Context mContext;
	private String folderName;

	/**
	 * Edge length, in pixels, of the square thumbnail cut from each decoded image.
	 */
	private int THUMBSIZE = 100;  // how big thumbnails,
	
	public ImageAdapter(Context context, String pFolderName) {
        super();
        mContext = context;
        folderName = pFolderName;
        Log.d("Image", "folder : " + pFolderName);
	}

	
	@Override
	public int getCount() {
		
		Log.d("Image", "count pocetak ");
		if (folderName == "")
			return 0;
		
		File f = new File(folderName);
		
		// listFiles returns null when the path is missing or is not a directory, which counts as
		// zero images.
		File[] files = f.listFiles(); // create array of File objects

		if (files != null)
		{
			Arrays.sort(files);

			int count = 0;
			for (int i = 0; i < files.length; i++) {
				Log.d("image", "file: " + files[i].getName());
				// The suffix match is case-sensitive, so names ending in .JPG are not counted.
				if (files[i].getName().endsWith(".jpg"))
					count++;
			}

			Log.d("Image", "count : " + count);
		
			return count;
		}
		else
		{
			Log.d("Image", "count : 0");
			return 0;
			
		}
		
	}
	
	@Override
	public Object getItem(int position) {
		Log.d("Image", "item pocetak ");
		if (folderName == "")
			return null;
		
		File f = new File(folderName);
		
		File[] files = f.listFiles(); // create array of File objects
		List<File> imgFiles = new ArrayList<File>();
		Arrays.sort(files);
		
		for (int i = 0; i < files.length; i++) {
			
			if (files[i].getName().endsWith(".jpg"))
				imgFiles.add(files[i]);
		}
		// position indexes only the .jpg entries. For example, with a.jpg, b.txt and c.jpg sorted,
		// position 1 is c.jpg.
		Log.d("Image", "item : " + imgFiles.get(position).getName());
				
		return imgFiles.get(position);
	}
	
	@Override
	public long getItemId(int position) {

		Log.d("Image", "itemid pocetak ");
		// Every item reports the id 0.
		return 0;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d("Image", "view pocetak ");
		ImageView imageView;
		if (folderName == "")
			return null;
		
		// A fresh view is built on every call; convertView is not reused.
		imageView = new ImageView(mContext);
		Log.d("Image", "view file:  " + folderName + File.separator + ((File)getItem(position)).getName());

		// extractThumbnail center-crops the fully decoded bitmap down to THUMBSIZE by THUMBSIZE.
		imageView.setImageBitmap(ThumbnailUtils.extractThumbnail(
				BitmapFactory.decodeFile(folderName + File.separator + ((File)getItem(position)).getName()),
				THUMBSIZE, THUMBSIZE));
		
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
		Log.d("Image", "view kraj ");
		return imageView;
	}

}
