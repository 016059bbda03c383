/*
 * Adapter that shows an event's images, one per row, each loaded with Picasso from the path
 * returned by the Productbean's getName.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradelix.R;
import com.dradelix.bean.Productbean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EventDescriptionAdapter extends BaseAdapter {
	ArrayList<Productbean> pimageList ;
	Context mContext;
	LayoutInflater inflator;
	ViewHolder mholder;
	View view;

	public EventDescriptionAdapter(Context mContext,
						 ArrayList<Productbean> List) {
		this.pimageList = List;
		this.mContext = mContext;
		inflator = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return pimageList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their ImageView in the tag holder, so only new inflations look it up
		// by id.
		view = convertView;
		if (view == null) {
			view = inflator.inflate(R.layout.event_imges, parent, false);
			mholder = new ViewHolder();
			mholder.shoplogo = (ImageView) view
					.findViewById(R.id.prodimg);
			view.setTag(mholder);
		} else {
			mholder = (ViewHolder) view.getTag();
		}
		// The launcher icon shows until the image arrives; because each bind starts a new load
		// into the same ImageView, a recycled row ends up with this row's image rather than a
		// stale one.
		Picasso.with(mContext)
				.load(pimageList.get(position).getName())
				.placeholder(R.drawable.launcher)
				.into(mholder.shoplogo);
		return view;
	}

	public class ViewHolder {
		ImageView shoplogo;
	}
}
