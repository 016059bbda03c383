/*
 * Fetches shops for a chosen city, area, category and subcategory near the device's stored
 * location, and shows them as a list or grid whose taps open a product list. getInstance stores
 * the filter ids from the Bundle in static fields before the fragment is created. onCreateView
 * binds the views, sets up the dashboard controls, reads the coordinates and calls getshopList.
 * getshopListArray parses the server reply into the static shoplistarray, which showlist and
 * showgrid both read, so either static method can switch layouts only after that array and the
 * views have been set.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.Utilites.SessinManager;
import com.dradelix.adapter.ShopGridAdapter;
import com.dradelix.adapter.ShopList_Adapter;
import com.dradelix.bean.ShopList_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopList_Fragment extends Fragment {
	public static String TAG = "ShopList";
	public static Context mContext;
	public static FragmentManager fragmentmanger;
	static FragmentTransaction ft;
	public static Fragment fragment;
	public static Activity mActivity;
	static DashBoardActivity dashboard;
	/**
	 * Filter ids copied from the Bundle in getInstance; being static, they keep the last values
	 * requested and are sent on every getshopList call.
	 */
	static String city_id,area_id,cat_id,subct_id;
	ProgressDialog progress;
	static ListView shop_list;
	/**
	 * Shared by showlist, showgrid and their click listeners; reset to empty on each onCreateView
	 * and replaced when a reply is parsed.
	 */
	static ArrayList<ShopList_bean> shoplistarray = null;
	static GridView itemgridview;
	static double latitude;
	static double longitude;
	
	/**
	 * Must run before the fragment is shown, since getshopList reads the static ids set here; the
	 * Bundle keys differ from the request names, e.g. "catogary_id" is sent as cat_id.
	 */
	public static Fragment getInstance(Context ct,FragmentManager fm,Bundle b)
	{
		mContext=ct;
		fragmentmanger = fm;
		fragment = new ShopList_Fragment();
		city_id=b.getString("cityid");
		area_id=b.getString("area_id");
		cat_id=b.getString("catogary_id");
		subct_id=b.getString("subcatogary_id");
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// A screen that the system recreates, after a rotation say, gets no getInstance call.
		mContext=getActivity();
		View view = inflater.inflate(R.layout.shop_list, container, false);
		shop_list = (ListView) view.findViewById(R.id.shop_list);
		itemgridview = (GridView) view.findViewById(R.id.itemgridview);
		shoplistarray=new ArrayList<>();
		dashboard=(DashBoardActivity)getActivity();
		DashBoardActivity.lockDrawer();
		dashboard.hideDrawerButton();
		dashboard.showbackbutton();
		// The grid toggle is offered and the list toggle hidden because a successful reply first
		// shows the list layout.
		dashboard.showgridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Shop List");
		// Coordinates are read once per view creation and sent with the request as doubles.
		latitude=SessinManager.getCurrentLatitude();
		longitude=SessinManager.getCurrentLongitude();
		getshopList();
		return view;
	}
	public void getshopList() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city_id",city_id);
		params.put("area_id",area_id );
		params.put("cat_id",cat_id);
		params.put("subcat_id",subct_id);
		params.put("latitude",latitude);
		params.put("longitude", longitude);
		// The reply arrives through the listener; on success its message chooses between the
		// empty-result dialog and the list, while onError does nothing, so the views stay empty.
		GlobalValues.getMethodManagerObj(mContext).getshoplist(params,  new MethodManager_Listner() {
			@Override
			public void onSuccess(String object) {
				try {
					JSONObject json = new JSONObject(object);
					String msg=json.getString("message");
					// Only this exact text counts as no results; any other message goes to
					// parsing, where a missing "shop_list" array yields an empty list.
					if(msg.equals("No shop found!")){
						showDialogForConfirmEmail("oops!",msg);
						// Both layout toggles are hidden as there is nothing to switch between.
						dashboard.hidegridmenu();
						dashboard.hidelistmenu();
					}else{
						shoplistarray=getshopListArray(object);
						showlist(shoplistarray);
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
	 * Builds one bean per element of the reply's "shop_list" array, copying thirteen string
	 * fields. On a JSONException it returns the beans built before the failing element, e.g. if
	 * the third element lacks "shop_email" the list holds only the first two.
	 */
	public ArrayList<ShopList_bean> getshopListArray(String array) {
		ArrayList<ShopList_bean> shoplist= new ArrayList<>();
		try {
			JSONObject json = new JSONObject(array);
			JSONArray jarray=json.getJSONArray("shop_list");
			for (int i = 0; i < jarray.length(); i++) {
				ShopList_bean bean = new ShopList_bean();
				bean.setShop_id(jarray.getJSONObject(i).getString("shop_id"));
				bean.setShop_name(jarray.getJSONObject(i).getString("shop_name"));
				bean.setShop_address(jarray.getJSONObject(i).getString("shop_address"));
				bean.setShop_mobile(jarray.getJSONObject(i).getString("shop_mobile"));
				bean.setShop_owner_name(jarray.getJSONObject(i).getString("shop_owner_name"));
				bean.setShop_contact(jarray.getJSONObject(i).getString("shop_contact"));
				bean.setShop_email(jarray.getJSONObject(i).getString("shop_email"));
				bean.setShop_website(jarray.getJSONObject(i).getString("shop_website"));
				bean.setShop_logo(jarray.getJSONObject(i).getString("shop_logo"));
				bean.setShop_city_id(jarray.getJSONObject(i).getString("shop_city_id"));
				bean.setShop_area_ids(jarray.getJSONObject(i).getString("shop_area_ids"));
				bean.setShop_lat(jarray.getJSONObject(i).getString("shop_lat"));
				bean.setShop_long(jarray.getJSONObject(i).getString("shop_long"));
				shoplist.add(bean);
			}
			return shoplist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shoplist;
	}
	/**
	 * One-button alert built on the static mContext; used here for the no-shop message.
	 */
	public void showDialogForConfirmEmail(String title,String message){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			dialog.dismiss();
			
		}
		
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * Switches to the list layout. A tap sends the tapped shop's id and coordinates as strings to
	 * the dashboard's product list; position indexes shoplistarray, the same list the adapter is
	 * given, so rows and data line up.
	 */
	public static void showlist(final ArrayList<ShopList_bean> shoparray)	
	{
		itemgridview.setVisibility(View.GONE);
		shop_list.setVisibility(View.VISIBLE);
		final ShopList_Adapter  shopadapter= new ShopList_Adapter(mContext, shoplistarray);
	    shop_list.setAdapter(shopadapter);
	    shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			String shop_id=shoplistarray.get(position).getShop_id();
			String latitude=shoplistarray.get(position).getShop_lat();
			String longitude=shoplistarray.get(position).getShop_long();
			Bundle b = new Bundle();
			b.putString("shop_id", shop_id);
			b.putString("latitude", latitude);
			b.putString("longitude", longitude);
			dashboard.CallProductlist(b);
			}
	     });
		shopadapter.notifyDataSetChanged();
	}
	
	/**
	 * Grid counterpart of showlist; a tap passes only the shop id, without coordinates.
	 */
	public static void showgrid(final ArrayList<ShopList_bean> shoparray)	
	{
		shop_list.setVisibility(View.GONE);
		itemgridview.setVisibility(View.VISIBLE);
		final ShopGridAdapter  shopadapter= new ShopGridAdapter(mContext, shoplistarray);
		itemgridview.setAdapter(shopadapter);
		itemgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				String shop_id=shoplistarray.get(position).getShop_id();
				Bundle b = new Bundle();
				b.putString("shop_id", shop_id);
				dashboard.CallProductlist(b);
			}
		});
		
	}
	/**
	 * Each call creates a new non-cancellable dialog; hideProgress dismisses only the latest one
	 * and does nothing if none exists.
	 */
	public void showProgress(){
		progress = new ProgressDialog(mContext);
		progress.setMessage("Please Wait..");
		progress.setCancelable(false);
		progress.show();
	}
	public void hideProgress(){
		if(progress!=null){
			progress.dismiss();
		}
	}
}
