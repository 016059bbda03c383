/*
 * Adds nothing to ArrayAdapter, so rows and counts come from it, and the ArrayList given is the
 * list it shows.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Names for the search spinners, each in a row of the given layout, whose root is the TextView.
 */
public class CatogaryFilterlist_Adapter extends ArrayAdapter<String> {

	public CatogaryFilterlist_Adapter(Context context, int resource, ArrayList<String> names) {
		super(context, resource, names);
	}
}
