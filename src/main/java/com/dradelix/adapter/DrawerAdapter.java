/*
 * Navigation drawer adapter with a fixed list of nine section labels, each row a single TextView.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradelix.R;
import com.dradelix.bean.DashboardDrawerItemBean;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<DashboardDrawerItemBean> drawerItemList = new ArrayList<DashboardDrawerItemBean>();

	public DrawerAdapter(Context mcontext) {

		// Positions 0 to 8 follow this insertion order, and getItem and getItemId return just the
		// index, so adding or reordering labels changes which index each section has for anything
		// reacting to drawer clicks.
		drawerItemList.add(new DashboardDrawerItemBean("HOME"));
		drawerItemList.add(new DashboardDrawerItemBean("ABOUT"));
		drawerItemList.add(new DashboardDrawerItemBean("COUPONS"));
		drawerItemList.add(new DashboardDrawerItemBean("EVENTS"));
		drawerItemList.add(new DashboardDrawerItemBean("PHOTO GALLERY"));
		drawerItemList.add(new DashboardDrawerItemBean("DOWNLOADS"));
		drawerItemList.add(new DashboardDrawerItemBean("PROMOTERS"));
		drawerItemList.add(new DashboardDrawerItemBean("CONTACT"));
		drawerItemList.add(new DashboardDrawerItemBean("SUBSCRIBE"));
		mContext = mcontext;

	}

	@Override
	public int getCount() {
		return drawerItemList.size();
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
		if (convertView == null) {

			LayoutInflater mInflator = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated without a parent, so layout parameters from the row's root are not applied
			// by the inflater.
			convertView = mInflator.inflate(R.layout.drawer_list, null);
		}
		TextView textDraw = (TextView) convertView
				.findViewById(R.id.txt_dash_drawer_item);
		DashboardDrawerItemBean bean = drawerItemList.get(position);
		// Concatenating an empty string turns the value into a String; a null name would display
		// as "null".
		textDraw.setText(bean.item_name + "");

		return convertView;
	}

}
