/*
 * List adapter that shows category names in rows and filters them in place by a case-insensitive
 * substring. The list passed in is both displayed and rewritten by filter, while a private copy
 * taken at construction keeps the full set to filter from.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradelix.R;
import com.dradelix.bean.ProductCatgory_bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Catogarylist_adapter  extends BaseAdapter {
	public List<ProductCatgory_bean> plist = null;

	ArrayList<ProductCatgory_bean> mList;
	Context mcontext;
	LayoutInflater inflator;
	ViewHolder mholder;
	View view;
	public ArrayList<ProductCatgory_bean> arraylist;

	/**
	 * mList and plist are the same caller-owned list, so filter's clear and add change what
	 * getCount and getView see; arraylist is a separate snapshot, and items added to the caller's
	 * list later are absent from it.
	 */
	public Catogarylist_adapter(ArrayList<ProductCatgory_bean> list,Context ctx) {
		mList = list;
		mcontext = ctx;
		inflator = LayoutInflater.from(mcontext);
		this.plist = list;
		arraylist = new ArrayList<ProductCatgory_bean>();
		this.arraylist.addAll(list);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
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
			mholder.name=(TextView)view.findViewById(R.id.txtcity);
			view.setTag(mholder);
		} else {
			mholder = (ViewHolder) view.getTag();
		}
		mholder.name.setText(mList.get(position).getCategory_name());


		return view;
	}
	public class ViewHolder {
		TextView name;
	}

	// Filters the list by category name
	public void filter(String charText) {
		// Rebuilds the shown list from the snapshot: an empty query restores everything, otherwise
		// it keeps names containing the lowered text, e.g. "bag" keeps "Travel Bags" and drops
		// "Shoes". Because the displayed list is also the caller's list, the caller sees the
		// filtered contents too.
		charText = charText.toLowerCase(Locale.getDefault());
		plist.clear();
		if (charText.length() == 0) {
			plist.addAll(arraylist);
		} else {
			for (ProductCatgory_bean wp : arraylist) {
				if (wp.getCategory_name().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					plist.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

}
