/*
 * Shows Citybean names in the txtcity view of the citynameadapter layout and narrows them by a
 * search string. It keeps two lists: mList is the caller's own list and the one the rows are drawn
 * from. arraylist is a copy of every row, taken at construction, from which filter rebuilds mList
 * on each call.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradelix.R;
import com.dradelix.bean.Citybean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the city and area popups. Like Catogarylist_adapter, filter narrows the list that it was
 * handed, so the caller's list holds the rows shown.
 */
public class CustomPopupAdapter extends BaseAdapter {
	ArrayList<Citybean> mList;
	Context mcontext;
	LayoutInflater inflator;
	ViewHolder mholder;
	View view;
	public ArrayList<Citybean> arraylist;

	public CustomPopupAdapter(ArrayList<Citybean> list, Context ctx) {
		mList = list;
		mcontext = ctx;
		inflator = LayoutInflater.from(mcontext);
		// The copy is taken once, so rows added to the caller's list afterwards disappear at the
		// next filter call.
		arraylist = new ArrayList<Citybean>();
		this.arraylist.addAll(list);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Citybean, so callers must read the row from their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		view = convertView;
		if (view == null) {
			view = inflator.inflate(R.layout.citynameadapter, parent, false);
			mholder = new ViewHolder();
			mholder.name = (TextView) view.findViewById(R.id.txtcity);
			view.setTag(mholder);
		} else {
			mholder = (ViewHolder) view.getTag();
		}
		mholder.name.setText(mList.get(position).getCity_name());
		return view;
	}

	public class ViewHolder {
		TextView name;
	}

	// Filters the list by name
	public void filter(String charText) {
		// Keeps rows whose city_name contains the text, ignoring case: "pu" keeps both "Pune" and
		// "Kanpur", and an empty string restores every row.
		charText = charText.toLowerCase(Locale.getDefault());
		mList.clear();
		if (charText.length() == 0) {
			mList.addAll(arraylist);
		} else {
			for (Citybean wp : arraylist) {
				if (wp.getCity_name().toLowerCase(Locale.getDefault()).contains(charText)) {
					mList.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
}
