/*
 * Event list adapter: each row shows the first event image, name, date-time and address. Its
 * button sends the event's text fields in a Bundle, plus its full image list, to
 * DashBoardActivity.CallEventDescription. Rows are recycled with a ViewHolder kept in the view
 * tag.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.bean.Eventbean;
import com.dradelix.bean.Productbean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EventList_Adapter extends BaseAdapter {
	ArrayList<Eventbean> eventList ;
	Context mContext;
	LayoutInflater inflator;
	ViewHolder mholder;
	View view;

	public EventList_Adapter(Context mContext,
			ArrayList<Eventbean> List) {
		this.eventList = List;
		this.mContext = mContext;
		inflator = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return eventList.size();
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
		view = convertView;
		if (view == null) {
			view = inflator.inflate(R.layout.eventlistcustom, parent, false);
			mholder = new ViewHolder();
			mholder.eventlogo = (ImageView) view
					.findViewById(R.id.event_image);
			mholder.eventname = (TextView) view.findViewById(R.id.event_name);
			mholder.eventdatetime = (TextView) view
					.findViewById(R.id.evet_datetime);
			mholder.eventadd = (TextView)view.findViewById(R.id.evet_add);
			mholder.moredetails = (Button)view.findViewById(R.id.event_button);

			view.setTag(mholder);
		} else {
			mholder = (ViewHolder) view.getTag();
		}
		// The thumbnail is the first entry of getEvent_images, so an event with no images makes
		// get(0) throw; the launcher icon stands in while it loads.
		Picasso.with(mContext)
				.load(eventList.get(position).getEvent_images().get(0).getName())
				.placeholder(R.drawable.launcher)
				.into(mholder.eventlogo);
		mholder.eventname
				.setText(eventList.get(position).getEvent_name());
		mholder.eventdatetime
				.setText(eventList.get(position).getEvent_datetime());
		mholder.eventadd
				.setText(eventList.get(position).getEvent_address());
		// Reset on every bind, so the button of a recycled row uses this row's final position.
		mholder.moredetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// The Bundle carries only the four text fields, under keys e_title, date, address
				// and description; the image list goes as a separate argument because it is passed
				// as an ArrayList of Productbean rather than put in the Bundle.
				b.putString("e_title",eventList.get(position).getEvent_name());
				b.putString("date",eventList.get(position).getEvent_datetime());
				b.putString("address",eventList.get(position).getEvent_address());
				b.putString("description",eventList.get(position).getEvent_description());

				ArrayList<Productbean> pimagegeLIST = eventList.get(position).getEvent_images();
				DashBoardActivity.CallEventDescription(b,pimagegeLIST);
			}
		});
		return view;
	}

	public class ViewHolder {
		ImageView eventlogo;
		TextView eventname;
		TextView eventdatetime;
		TextView eventadd;
		Button moredetails;
	}
}
