/*
 * Shows upcoming events in a grid: each time the view is built it requests the event list with
 * type "1", parses every event and its image names into beans, and gives them to a fresh adapter.
 * Tapping the past tab moves the shared pager in EventPagerFragment to page index 1. getInstance
 * has to run first, since the request and the adapter use the static context it stores.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.adapter.EventList_Adapter;
import com.dradelix.bean.Eventbean;
import com.dradelix.bean.Productbean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingEventFragment extends Fragment{
	
	public static Context mContext;
	public static Fragment fragment;
	public static FragmentManager fragmentmanger;
	public static Activity mActivity;
	static FragmentTransaction ft;
	static DashBoardActivity dashboard;
	public static String TAG = "coupans";
	ArrayList<Productbean> imgarraylist;
	ArrayList<Eventbean> eventarray;
	TextView upcoming_event,past_event;	
	TextView lineupcoming,linepast;
	GridView upcomingevent_Grid;

	public static Fragment getInstance(Context ct, FragmentManager fm) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new UpcomingEventFragment();
		return fragment;
		
	}
	
	@Override	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.upcomingeventxml, container, false);
		upcoming_event = (TextView) view.findViewById(R.id.upcoming_tab);
	    past_event = (TextView) view.findViewById(R.id.past_tab);
	    lineupcoming = (TextView) view.findViewById(R.id.signinline1);
		linepast =(TextView) view.findViewById(R.id.signupline2);
		upcomingevent_Grid=(GridView) view.findViewById(R.id.upcom_evntgridview);
		dashboard = (DashBoardActivity) getActivity();
		// This tab always starts as the selected one: its label is coloured and its underline
		// shown, and the other underline is hidden.
		upcoming_event.setTextColor(Color.parseColor("#FE9A2E"));
		lineupcoming.setVisibility(View.VISIBLE);
		linepast.setVisibility(View.GONE);
		imgarraylist = new ArrayList<Productbean>();
		eventarray= new ArrayList<Eventbean>();
		// The request runs on every onCreateView, so the grid reloads whenever the view is
		// recreated.
		getupcomingevents();
		
		past_event.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The pager is read from a static field and may not exist yet, so the click does
				// nothing until it does.
				if(EventPagerFragment.mViewPager!=null){
					EventPagerFragment.mViewPager.setCurrentItem(1,true);
				 }	
			}
		});
		
	return view;
		
	}
	
	public void getupcomingevents(){
		Map<String,Object> parama = new HashMap<String,Object>();
		parama.put("type","1");
		GlobalValues.getMethodManagerObj(mContext).getupacomingeventlist(parama,new MethodManager_Listner() {
			public void onSuccess(String json) {

				JSONObject jsonobject;
				try {
					jsonobject = new JSONObject(json);
					String status = jsonobject.optString("status");
					// Any status other than the literal "false" counts as success, including a
					// missing status, which optString reads as an empty string.
					if(!status.equals("false")){
						// The raw string is parsed a second time inside upcomingevent.
						eventarray=upcomingevent(json);
						EventList_Adapter adapter = new EventList_Adapter(mContext,eventarray);
						upcomingevent_Grid.setAdapter(adapter);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError() {

			}
		});
	}
	/**
	 * Parses the "response" array into beans; if any JSONException occurs, the stack trace is
	 * printed and the events completed so far are returned, e.g. if the third event lacks
	 * "e_title" the list holds two beans, and if "response" is missing it is empty.
	 */
	public ArrayList<Eventbean> upcomingevent(String json) {

		ArrayList<Eventbean> upcomingeventarray = new ArrayList<Eventbean>();

		try {
			JSONObject jobjec = new JSONObject(json);

			JSONArray jarray = jobjec.getJSONArray("response");

			for (int i = 0; i < jarray.length(); i++) {
				JSONObject jobject = jarray.getJSONObject(i);

				Eventbean bean = new Eventbean();
				// getString throws when a key is missing, unlike optString, so one incomplete
				// event ends parsing.
				bean.setEvent_id(jarray.getJSONObject(i).getString("e_id"));
				bean.setEvent_name(jarray.getJSONObject(i).getString("e_name"));
				bean.setEvent_address(jarray.getJSONObject(i).getString("e_address"));
				bean.setEvent_title(jarray.getJSONObject(i).getString("e_title"));
				bean.setEvent_description(jarray.getJSONObject(i).getString("e_description"));
				bean.setEvent_datetime(jarray.getJSONObject(i).getString("e_datetime"));
				
				JSONArray imgarray = jobject.getJSONArray("images");
				// A new list is made per event so each bean keeps its own images; after the loop
				// the field holds only the last event's list.
				imgarraylist = new ArrayList<Productbean>();

				for(int j=0;j<imgarray.length();j++){

					JSONObject imgobject = imgarray.getJSONObject(j);
					Productbean probean = new Productbean();	

					// Only the image name is kept; each Productbean gets just this value.
					String imgname = imgobject.getString("ei_image_name");
					probean.setName(imgname);

					imgarraylist.add(probean);
				}
				bean.setEvent_images(imgarraylist);

				upcomingeventarray.add(bean);
				

			}

			return upcomingeventarray;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return upcomingeventarray;
	}
	
	/**
	 * Shows a dialog with the given title and message whose OK button only dismisses it.
	 */
	public void showDialogForConfirmEmail(String title, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();		

					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
}
