/*
 * Pairs a folder's absolute path with its label in SearchActivity.
 */
package com.welmeRio;

public class SearchValueType {
	public String folderName;
	public String listValue;
}
