/*
 * Acts as a content provider for tests. image() registers it with Robolectric under IMAGE's
 * authority and returns that address. A query on any URI then yields a single row holding one null
 * value.
 */
package com.welmeRio;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/** A gallery whose picked image has no file: its DATA column is null. */
public class NoFileGallery extends ContentProvider {
	public static final Uri IMAGE = Uri.parse("content://nofile.gallery/images/1");

	/** Registers the gallery and gives its image's address. */
	public static Uri image() {
		// This must run before anything resolves IMAGE; otherwise no provider is registered for
		// the authority.
		Robolectric.setupContentProvider(NoFileGallery.class, IMAGE.getAuthority());
		return IMAGE;
	}

	@Override public boolean onCreate() { return true; }
	@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// The row has one value, so the caller's projection must have exactly one column.
		// MatrixCursor rejects a row whose length differs from its column count.
		MatrixCursor cursor = new MatrixCursor(projection);
		cursor.addRow(new Object[] {null});
		return cursor;
	}
	/**
	 * Writes and type lookups do nothing: no type, no inserted URI, and zero rows changed.
	 */
	@Override public String getType(Uri uri) { return null; }
	@Override public Uri insert(Uri uri, ContentValues values) { return null; }
	@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
	@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
