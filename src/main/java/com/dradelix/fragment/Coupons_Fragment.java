/*
 * Lists discount coupons in a grid. onCreateView shows a blocking progress dialog and calls
 * getcoupansdetails, which requests coupon JSON through the shared method manager. On success,
 * getdiscount_coupans turns the "response" array into Coupanbean objects, a Coupans_Adapter fills
 * the grid and the dialog is dismissed. On error only the dialog is dismissed, so the grid stays
 * empty. The static mContext serves the request, the adapter and the dialog alike.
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
import android.widget.GridView;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.adapter.Coupans_Adapter;
import com.dradelix.bean.Coupanbean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Coupons_Fragment extends Fragment
{

  
  /**
   * Starts as an empty list in onCreateView and is replaced by the parsed list when the request
   * succeeds.
   */
  ArrayList<Coupanbean> offersarray;
  public static String TAG = "coupans";
  public static Context mContext;
  public static Fragment fragment;
  public static FragmentManager fragmentmanger;
  public static Activity mActivity;
  static DashBoardActivity dashboard;
  static FragmentTransaction ft;
  
  
  /**
   * Holds the dialog from the latest showProgress call. hideProgress dismisses only this one, so
   * calling showProgress twice leaves the first dialog on screen.
   */
  ProgressDialog progress;
  
  GridView coupansgridview;
	
  
  public Coupons_Fragment() {
}
  
  public static Fragment getInstance(Context ct,FragmentManager fm) {
      mContext = ct;
      fragmentmanger = fm;
      fragment = new Coupons_Fragment();
      return fragment;
  }


@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
	// A screen that the system recreates, after a rotation say, gets no getInstance call.
	mContext = getActivity();
	View v=inflater.inflate(R.layout.coupans, container, false);
	
	offersarray = new ArrayList<>();
	
	coupansgridview=(GridView)v.findViewById(R.id.coupansgridview);
	dashboard = (DashBoardActivity) getActivity();
	
	DashBoardActivity.lockDrawer();
	dashboard.showDrawerButton();
	dashboard.hidebackbutton();
	dashboard.hidegridmenu();
	dashboard.hidelistmenu();
	 
	DashBoardActivity.updateTitle("Coupons");
	// The dialog is shown before the request starts, so both callbacks find progress set when they
	// call hideProgress.
	showProgress();
	getcoupansdetails();
	return v;
	
}


public void getcoupansdetails()
{
	// Both callbacks use fields that onCreateView has already assigned, so this must run only
	// after coupansgridview has been found.
	GlobalValues.getMethodManagerObj(mContext).getcoupans(new MethodManager_Listner() 
	{
		
		@Override
		public void onSuccess(String json) 
		{
			offersarray=getdiscount_coupans(json);
			Coupans_Adapter adapter = new Coupans_Adapter(Coupons_Fragment.mContext,offersarray);
			coupansgridview.setAdapter(adapter);
			hideProgress();
			
		}
		@Override
		public void onError()
		{
			hideProgress();
		}
	});
}

/**
 * Copies nine string fields from each "response" object into a Coupanbean. The JSON key
 * "deal_end_date" maps to setEnd_date and "shop_name" maps to setShopname. A JSONException stops
 * parsing and returns the beans built so far. For example, if the third object lacks
 * "deal_end_date", the list holds two coupons. If "response" itself is missing, the list is empty.
 */
public ArrayList<Coupanbean> getdiscount_coupans(String json)
{
 
  ArrayList<Coupanbean> coupanArray = new ArrayList<>();
  try 
  {
	JSONArray jarray = new JSONObject(json).getJSONArray("response");
	
	for (int i = 0; i < jarray.length(); i++) 
	{
		Coupanbean bean = new Coupanbean();
		bean.setDeal_id(jarray.getJSONObject(i).getString("deal_id"));				
		bean.setDeal_name(jarray.getJSONObject(i).getString("deal_name"));
		bean.setDeal_title(jarray.getJSONObject(i).getString("deal_title"));
		bean.setDeal_image(jarray.getJSONObject(i).getString("deal_image"));
		bean.setDeal_offer_percentage(jarray.getJSONObject(i).getString("deal_offer_percentage"));
		bean.setDeal_description(jarray.getJSONObject(i).getString("deal_description"));
		bean.setDeal_description_image(jarray.getJSONObject(i).getString("deal_description_image"));
		bean.setShopname(jarray.getJSONObject(i).getString("shop_name"));
		bean.setEnd_date(jarray.getJSONObject(i).getString("deal_end_date"));
		
		coupanArray.add(bean);
	}
} 
 catch (JSONException e) 
 {
	e.printStackTrace();
 }
 return coupanArray;
}
public void showProgress()
{
	// The dialog is not cancelable, so the user cannot dismiss it and only hideProgress can remove
	// it.
	progress = new ProgressDialog(mContext);
    progress.setMessage("Please Wait..");
    progress.setCancelable(false);
    progress.show();
}
public void hideProgress()
{
	// The null check covers a call made before any showProgress.
	if (progress!=null)
	{
		progress.dismiss();
		
	}
	
}

}
