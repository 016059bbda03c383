/*
 * Shows past events in a grid on one page of EventPagerFragment's pager. onCreateView marks this
 * tab as selected, opens a blocking progress dialog and calls getpastevents, which posts a request
 * through the shared method manager. Its success callback turns the JSON into Eventbean objects
 * with pastevent and binds them to a new adapter. The no-result, success, parse-failure and error
 * branches each call hideProgress. Context, manager and fragment reference live in static fields
 * shared by every instance.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class PastEventFragment extends Fragment
{
	/**
	 * Read by getpastevents, the adapter and both dialogs, so it must hold a live context when
	 * they run; getInstance sets it and onCreateView refreshes it.
	 */
	public static Context mContext;
	public static String TAG = "coupans";
	public static Fragment fragment;
	public static Activity mActivity;
	static DashBoardActivity dashboard;

	static FragmentTransaction ft;

	public static FragmentManager fragmentmanger;

	/**
	 * Context and manager are stored in static fields, so each call replaces them for every
	 * instance of this fragment, including ones already shown. onCreateView sets the context again.
	 */
	public static Fragment getInstance(Context ct, FragmentManager fm)
	{

		mContext = ct;
		fragmentmanger = fm;
		fragment = new PastEventFragment();

		return fragment;

	}

	// Event List =====================================================================
	GridView pastevent_Grid;
	ArrayList<Eventbean> eventarray;
	TextView past_event, upcoming_event;
	/**
	 * Holds only the dialog most recently made by showProgress; hideProgress dismisses just that
	 * one.
	 */
	ProgressDialog progress;
	TextView lineupcoming, linepast;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A page that the system recreates, after a rotation say, gets no getInstance call.
		mContext = getActivity();
		View view = inflater.inflate(R.layout.pasteventxml, container, false);

		upcoming_event = (TextView) view.findViewById(R.id.upcoming_tab);
		past_event = (TextView) view.findViewById(R.id.past_tab);
		lineupcoming = (TextView) view.findViewById(R.id.signinline1);
		linepast = (TextView) view.findViewById(R.id.signupline2);

		pastevent_Grid = (GridView) view.findViewById(R.id.past_evntgridview);

		dashboard = (DashBoardActivity) getActivity();

		// Selected-tab styling: this tab's text takes the highlight colour and only the past
		// underline stays visible.
		past_event.setTextColor(Color.parseColor("#FE9A2E"));

		lineupcoming.setVisibility(View.GONE);
		linepast.setVisibility(View.VISIBLE);

		eventarray = new ArrayList<Eventbean>();
		showProgress();
		getpastevents();

		upcoming_event.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The pager is a static field of another fragment and may not exist yet; the check
				// keeps an early tap from throwing.
				if (EventPagerFragment.mViewPager != null)
					EventPagerFragment.mViewPager.setCurrentItem(0, true);

			}
		});

		return view;
	}

	public void getpastevents()
	{

		Map<String, Object> parama = new HashMap<String, Object>();

		parama.put("type", "2");

		GlobalValues.getMethodManagerObj(mContext).getupacomingeventlist(parama, new MethodManager_Listner()
		{

			@Override
			public void onSuccess(String json)
			{

				try
				{
					JSONObject jobj = new JSONObject(json);

					// optString returns an empty string when status is missing, so only a literal
					// "false" takes the no-result branch; a missing status goes on to parsing.
					String statusserver = jobj.optString("status");
					if (statusserver.equals("false"))
					{
						showDialogForConfirmEmail("Sorry!", "No Upcoming Event Found");
						hideProgress();
					}

					else
					{
						// pastevent catches its own parse errors and returns the events read
						// before the failure, so a partly bad response still fills the grid with
						// those.
						eventarray = pastevent(json);

						EventList_Adapter adapter = new EventList_Adapter(mContext, eventarray);

						pastevent_Grid.setAdapter(adapter);

						hideProgress();
					}
				}
				catch (JSONException e)
				{
					// Reached when the body is not a JSON object; the grid keeps whatever adapter
					// it had.
					e.printStackTrace();
					hideProgress();
				}

			}

			@Override
			public void onError()
			{
				// Only the dialog is closed; the grid stays as it was and no message is shown.
				hideProgress();

			}
		});

	}

	/**
	 * Turns the "response" array into events, each with its image names wrapped in Productbean
	 * objects. Every key read, the images array included, is required; the first missing one
	 * raises JSONException, which is caught and ends parsing, so the result holds the events
	 * before it. Example: three events where the second lacks e_title give a list of one.
	 */
	public ArrayList<Eventbean> pastevent(String json)
	{

		ArrayList<Eventbean> upcomingeventarray = new ArrayList<Eventbean>();

		try
		{
			JSONObject j1 = new JSONObject(json);
			JSONArray jarray = j1.getJSONArray("response");

			for (int i = 0; i < jarray.length(); i++)
			{

				JSONObject jobject = jarray.getJSONObject(i);
				Eventbean bean = new Eventbean();

				bean.setEvent_id(jarray.getJSONObject(i).getString("e_id"));
				bean.setEvent_name(jarray.getJSONObject(i).getString("e_name"));
				bean.setEvent_address(jarray.getJSONObject(i).getString("e_address"));
				bean.setEvent_title(jarray.getJSONObject(i).getString("e_title"));
				bean.setEvent_description(jarray.getJSONObject(i).getString("e_description"));
				bean.setEvent_datetime(jarray.getJSONObject(i).getString("e_datetime"));

				ArrayList<Productbean> imgarraylist = new ArrayList<Productbean>();
				JSONArray imgarray = jobject.getJSONArray("images");

				for (int j = 0; j < imgarray.length(); j++)
				{

					JSONObject imgobject = imgarray.getJSONObject(j);
					Productbean probean = new Productbean();

					String imgname = imgobject.getString("ei_image_name");
					probean.setName(imgname);

					imgarraylist.add(probean);

				}
				bean.setEvent_images(imgarraylist);
				upcomingeventarray.add(bean);
			}
			return upcomingeventarray;

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return upcomingeventarray;
	}

	public void showDialogForConfirmEmail(String title, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(title).setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{

						dialog.dismiss();

					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();

	}

	public void showProgress()
	{
		progress = new ProgressDialog(mContext);
		progress.setMessage("Please Wait..");
		progress.setCancelable(false);
		progress.show();
	}

	/**
	 * Tolerates a call before showProgress, while progress is still null.
	 */
	public void hideProgress()
	{
		if (progress != null)
		{
			progress.dismiss();
		}
	}
}
