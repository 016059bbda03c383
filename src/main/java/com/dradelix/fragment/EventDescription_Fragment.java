/*
 * Shows one event's title, date, address, HTML description and a horizontal strip of images.
 * getInstance stores the Bundle strings and the caller's image list in static fields, and
 * onCreateView reads them back. So the latest getInstance call decides what every instance shows,
 * and it must come before the view is built. The host is switched to a detail screen with a back
 * button and a locked drawer.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.adapter.EventDescriptionAdapter;
import com.dradelix.bean.Productbean;

import java.util.ArrayList;

public class EventDescription_Fragment extends Fragment
{

	public static String TAG = "coupans";
	static DashBoardActivity dashboard;
	public static Context mContext;
	public static Fragment fragment;
	public static FragmentManager fragmentmanger;
	public static Activity mActivity;
	static FragmentTransaction ft;
	
	
	TextView etitle,edate,eaddress,edescription;
	HorizontalListView eventlist;
	
	/**
	 * Holds the caller's list object itself, since getInstance makes no copy of it.
	 */
	static ArrayList<Productbean> imegesArray;
	
	static String title,date,address,description;
	
	public EventDescription_Fragment()
	{
		
	}
	
	/**
	 * The Bundle keys are "e_title", "date", "address" and "description". A missing key leaves the
	 * matching field null.
	 */
	public static Fragment getInstance(Context ct,FragmentManager fm,Bundle b,ArrayList<Productbean> imgarray) 
	{
        mContext = ct;
        fragmentmanger = fm;
        fragment = new EventDescription_Fragment();
        title=b.getString("e_title");
        date=b.getString("date");
        address=b.getString("address");
        description=b.getString("description");
        imegesArray=imgarray;
        
        return fragment;
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View v=inflater.inflate(R.layout.event_description, container, false);
		
		etitle=(TextView) v.findViewById(R.id.title);
		edate=(TextView) v.findViewById(R.id.date);
		eaddress=(TextView) v.findViewById(R.id.address);
		edescription=(TextView) v.findViewById(R.id.description);
		eventlist=(HorizontalListView) v.findViewById(R.id.event_horizontallist);
		
		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.lockDrawer();
		dashboard.hideDrawerButton();
		dashboard.showbackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Event Description");
		
		etitle.setText(title);
		
		edate.setText(date);
		eaddress.setText(address);
		// The description is HTML, so it is rendered as styled text through Html.fromHtml.
		edescription.setText(Html.fromHtml(description));
		
		// The adapter receives the stored image list, so the strip shows the images from the
		// latest getInstance call.
		EventDescriptionAdapter adapter = new EventDescriptionAdapter(mContext,imegesArray);
		eventlist.setAdapter(adapter);
		
		return v;
	}

}
