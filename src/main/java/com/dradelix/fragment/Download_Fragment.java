/*
 * Shows downloadable items in a grid. onCreateView sets up the dashboard and calls
 * getdownlaodData, which requests JSON through the shared method manager. On success it builds a
 * DownloadAdapter from the list returned by getdownloadlist. getdownloadlist maps each "response"
 * object to a Downloadbean holding name, title, description, PDF link and a list of image names
 * wrapped in Productbean objects. No progress dialog is shown, and an error leaves the grid empty.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.adapter.DownloadAdapter;
import com.dradelix.bean.Downloadbean;
import com.dradelix.bean.Productbean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Download_Fragment extends Fragment {
	public static String TAG = "Download";
	public static Context mContext;
	public static Fragment fragment;
	public static FragmentManager fragmentmanger;
	public static Activity mActivity;
	static FragmentTransaction ft;

	GridView downloadgrid;
	ProgressDialog prgDialog;
	DashBoardActivity dashboard;

	 private WebView webView;
	/**
	 * Static, so the latest parsed list is shared by all instances of this fragment.
	 */
	static ArrayList<Downloadbean> downloadarray;

	public Download_Fragment() {
	}

	public static Fragment getInstance(Context ct, FragmentManager fm) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new Download_Fragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.downloadmain, container, false);
		
		downloadgrid = (GridView) v.findViewById(R.id.download_gridview);

		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.isDrawerLockCheck();
		dashboard.showDrawerButton();
		dashboard.hidebackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Download");

		getdownlaodData();
		
		return v;

	}

	public void getdownlaodData() 
	{
		// The success callback sets the adapter on downloadgrid, so the request is started only
		// after onCreateView has found the grid.
		GlobalValues.getMethodManagerObj(mContext).getDownload(new MethodManager_Listner() 
		{
			@Override
			public void onSuccess(String json) 
			{
				downloadarray = getdownloadlist(json);
				DownloadAdapter adapter = new DownloadAdapter(Download_Fragment.mContext,downloadarray);
				downloadgrid.setAdapter(adapter);
			}
			// Errors are ignored, so a failed request leaves the grid with no adapter and shows
			// nothing.
			@Override
			public void onError() 
			{

			}
		});
	}

	/**
	 * Items are built in JSON order, and each one's images follow the order of its "images" array.
	 * An empty "images" array gives the item an empty image list. A missing key throws
	 * JSONException, which ends parsing and returns the items completed so far. For example, with
	 * three items where the second lacks "images", the list holds only the first.
	 */
	public ArrayList<Downloadbean> getdownloadlist(String Json) 
	{
		ArrayList<Downloadbean> download_list = new ArrayList<>();
		try 
		{
			JSONArray jarray = new JSONObject(Json).getJSONArray("response");

			for (int i = 0; i < jarray.length(); i++)
			{
				Downloadbean bean = new Downloadbean();
				bean.setM_name(jarray.getJSONObject(i).getString("m_name"));
				bean.setM_title(jarray.getJSONObject(i).getString("m_title"));
				bean.setM_description(jarray.getJSONObject(i).getString("m_description"));
				bean.setM_pdf(jarray.getJSONObject(i).getString("m_pdf"));
				
				ArrayList<Productbean> imgarraylist = new ArrayList<>();
				
			    JSONArray imgarray=jarray.getJSONObject(i).getJSONArray("images");
				for(int j=0;j<imgarray.length();j++)
				{
					JSONObject imgobject=imgarray.getJSONObject(j);
					Productbean probean = new Productbean();
					
					// Only the image name is stored. setName is reused for it on Productbean.
					String imgname = imgobject.getString("mg_image_name");
					
					probean.setName(imgname);
					
					imgarraylist.add(probean);
					
				}
				bean.setPdfimages(imgarraylist);		
				
				download_list.add(bean);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return download_list;
	}
}
