/*
 * Shows one shop's contact header and its products, switchable between a grid and a list.
 * getInstance stores the shop id and coordinates in static fields. onCreateView resets the product
 * lists, opens a blocking progress dialog and calls getproductlist, which sends the shop id, fills
 * the header from the response and passes the same JSON to productList to build the products.
 * showproductgrid and showproductlist swap the visible view and send a tapped product, with its
 * images, to the dashboard's product details screen. The views and list these static methods use
 * are static too, so the newest instance's values replace older ones.
 */
package com.dradelix.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.Utilites.SessinManager;
import com.dradelix.adapter.ProductList_Adapter;
import com.dradelix.adapter.ProductList_listAdapter;
import com.dradelix.bean.ProductList_bean;
import com.dradelix.bean.Productbean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetails_Fragment extends Fragment {
	public static Context mContext;
	public static String TAG = "List";
	public static Fragment fragment;
	static DashBoardActivity dashboard;
	static FragmentTransaction ft;

	public static FragmentManager fragmentmanger;
	/**
	 * Static, like the two product views below, so the static show methods and the callbacks can
	 * reach them; each onCreateView rebinds them to its own layout.
	 */
	static TextView shopee_name;
	TextView shop_phone, shop_location, change_icon, shop_emails, shop_web;
	ImageView shop_logo;
	static GridView productgridview;
	static ListView product_list;
	public static Fragment getInstance(Context ct, FragmentManager fm,
			Bundle b) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new ProductDetails_Fragment();

		// Only strings are read here; latitude and longitude stay text until the map button parses
		// them.
		shop_id = b.getString("shop_id");
		latitude = b.getString("latitude");
		longitude = b.getString("longitude");

		return fragment;

	}

	ProgressDialog progress;

	// Product list Layout
	static ArrayList<ProductList_bean> productList;

	static ArrayList<Productbean> getimgarraylist;

	/**
	 * getshop_id is taken from the response, not from the request id, and is what tapped products
	 * pass on.
	 */
	static String shop_id, getshop_id;
	static String latitude;
	static String longitude;
	Button map_button;
	double lat = 0.0;
	double lng = 0.0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A screen that the system recreates, after a rotation say, gets no getInstance call.
		mContext = getActivity();
		View v = inflater.inflate(R.layout.productdetail_grid, container, false);

		shopee_name = (TextView) v.findViewById(R.id.shop_name);
		shop_phone = (TextView) v.findViewById(R.id.shop_phone);
		shop_location = (TextView) v.findViewById(R.id.shop_location);
		shop_emails = (TextView) v.findViewById(R.id.shop_email);
		shop_web = (TextView) v.findViewById(R.id.shop_web);
		shop_logo = (ImageView) v.findViewById(R.id.shop_logo);

		productgridview = (GridView) v.findViewById(R.id.productgridview);
		product_list = (ListView) v.findViewById(R.id.product_list);
		change_icon = (TextView) v.findViewById(R.id.change_icon);
		map_button = (Button) v.findViewById(R.id.map_button);

		// Fresh lists here keep the toggle and tap handlers from seeing a previous shop's static
		// products before this response arrives.
		getimgarraylist = new ArrayList<Productbean>();

		productList = new ArrayList<ProductList_bean>();
		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.isDrawerLockCheck();
		dashboard.hideDrawerButton();
		DashBoardActivity.updateTitle("Product List");
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();

		showProgress();
		getproductlist();

		change_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Whichever view is visible decides the switch: grid goes to list, list goes back
				// to grid. If neither is visible the tap does nothing.
				if (productgridview.getVisibility() == View.VISIBLE) {

					change_icon.setBackgroundResource(R.drawable.shop_list_icon);
					showproductlist(productList);

				} else if (product_list.getVisibility() == View.VISIBLE) {
					change_icon
							.setBackgroundResource(R.drawable.shop_box_menu_icon);
					showproductgrid(productList);

				}

			}

		});

		map_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// parseDouble throws on null or non-numeric text, so the stored coordinates must
				// be plain decimal numbers such as "12.97".
				lat = Double.parseDouble(latitude);
				lng = Double.parseDouble(longitude);
				// Directions run from the stored current position (saddr) to the shop (daddr).
				// Example: current 1.5,2.5 and shop "3.0","4.0" give
				// ...saddr=1.5,2.5&daddr=3.0,4.0.
				String uri = "http://maps.google.com/maps?saddr="
						+ SessinManager.getCurrentLatitude() + ","
						+ SessinManager.getCurrentLongitude() + "&daddr="
						+ lat + "," + lng;
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse(uri));
				// Naming the Maps activity sends the intent straight to that app instead of
				// letting the system pick a handler; startActivity throws
				// ActivityNotFoundException if it is not installed.
				intent.setClassName("com.google.android.apps.maps",
						"com.google.android.maps.MapsActivity");
				startActivity(intent);
			}
		});

		return v;
	}

	public void getproductlist() {
		Map<String, Object> parama = new HashMap<String, Object>();

		parama.put("shop_id", shop_id);

		GlobalValues.getMethodManagerObj(mContext).getproductlist(parama,
				new MethodManager_Listner() {

					@Override
					public void onSuccess(String json) {
						try {

							// All seven header keys are read before any view is set, so one
							// missing key leaves the whole header, logo included, blank; the
							// exception is caught here and product parsing below still runs.
							JSONObject jobj = new JSONObject(json);

							getshop_id = jobj.getString("shop_id");
							String shop_name = jobj.getString("shop_name");
							String shop_mobile = jobj.getString("shop_mobile");
							String shop_address = jobj.getString("shop_address");
							String shop_email = jobj.getString("shop_email");
							String shop_website = jobj.getString("shop_website");
							String shoplogo = jobj.getString("shop_logo");

							shopee_name.setText(shop_name);
							shop_phone.setText(shop_mobile);
							shop_location.setText(shop_address);
							shop_emails.setText(shop_email);
							shop_web.setText(shop_website);

							Picasso.with(mContext).load(shoplogo)
									.into(shop_logo);

						} catch (JSONException e1) {
							e1.printStackTrace();
						}

						// Parsed outside the header try block from the same JSON, so products
						// appear even when the header fails. The result replaces the static list
						// the tap handlers index into.
						productList = productList(json);

						// An empty result, including one left by a parse failure, shows a toast
						// and leaves both views as they are.
						if (productList.size() == 0) {

							Toast.makeText(mContext,
									"Sorry! No Product Avlible",
									Toast.LENGTH_LONG).show();
							hideProgress();
						} else {
							showproductgrid(productList);
							hideProgress();
						}

					}

					@Override
					public void onError() {
						// Only the dialog is closed; header and products stay unset and no message
						// is shown.
						hideProgress();

					}
				});
	}

	/**
	 * Builds products from the "product_list" array, each with its images as Productbean objects
	 * carrying name and id. All keys are required; the first missing one raises JSONException,
	 * caught below, and the products read before it are returned. Example: four products with no
	 * images array on the third give a list of two.
	 */
	public ArrayList<ProductList_bean> productList(String json) {

		ArrayList<ProductList_bean> product_array = new ArrayList<ProductList_bean>();

		try {

			JSONObject j1 = new JSONObject(json);

			JSONArray jarray = j1.getJSONArray("product_list");

			for (int i = 0; i < jarray.length(); i++) {
				JSONObject jobject = jarray.getJSONObject(i);

				ProductList_bean bean = new ProductList_bean();

				bean.setProduct_id(jarray.getJSONObject(i).getString(
						"product_id"));
				bean.setProduct_name(jarray.getJSONObject(i).getString(
						"product_name"));
				bean.setProduct_price(jarray.getJSONObject(i).getString(
						"product_price"));
				bean.setProduct_description(jarray.getJSONObject(i).getString(
						"product_description"));
				bean.setProduct_features(jarray.getJSONObject(i).getString(
						"product_features"));

				ArrayList<Productbean> imgarraylist = new ArrayList<Productbean>();
				JSONArray imgarray = jobject.getJSONArray("images");

				for (int j = 0; j < imgarray.length(); j++) {
					JSONObject imgobject = imgarray.getJSONObject(j);
					Productbean probean = new Productbean();

					String imgname = imgobject.getString("p_image_name");
					probean.setName(imgname);

					String p_image_id = imgobject.getString("p_image_id");
					probean.setId(p_image_id);

					imgarraylist.add(probean);

				}
				bean.setImagesarray(imgarraylist);
				product_array.add(bean);

			}

			return product_array;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return product_array;
	}

	/**
	 * Hides the grid, shows the list and binds it to the static productList. A tap sends that
	 * product's fields and image list to the dashboard through CallProductDetails; position
	 * indexes productList, the same list the adapter was built with.
	 */
	public static void showproductlist(ArrayList<ProductList_bean> shoparray) {
		productgridview.setVisibility(View.GONE);
		product_list.setVisibility(View.VISIBLE);

		ProductList_listAdapter shopadapter = new ProductList_listAdapter(
				mContext, productList);
		product_list.setAdapter(shopadapter);

		product_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Bundle b = new Bundle();
				b.putString("shop_id", getshop_id);
				b.putString("product_name", productList.get(position)
						.getProduct_name());
				b.putString("product_price", productList.get(position)
						.getProduct_price());
				b.putString("product_description", productList.get(position)
						.getProduct_description());
				b.putString("product_features", productList.get(position)
						.getProduct_features());
				// The bundle carries only strings, so the image list travels to the details screen
				// as a separate argument.
				getimgarraylist = productList.get(position).getImagesarray();

				dashboard.CallProductDetails(b, getimgarraylist);

			}
		});

		shopadapter.notifyDataSetChanged();

	}

	/**
	 * Grid counterpart of showproductlist with the same tap behaviour; it is the view shown first
	 * once products arrive.
	 */
	public static void showproductgrid(ArrayList<ProductList_bean> shoparray) {
		product_list.setVisibility(View.GONE);
		productgridview.setVisibility(View.VISIBLE);

		ProductList_Adapter adapter = new ProductList_Adapter(mContext,
				productList);
		productgridview.setAdapter(adapter);

		productgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Bundle b = new Bundle();
				b.putString("shop_id", getshop_id);
				b.putString("product_name", productList.get(position)
						.getProduct_name());
				b.putString("product_price", productList.get(position)
						.getProduct_price());
				b.putString("product_description", productList.get(position)
						.getProduct_description());
				b.putString("product_features", productList.get(position)
						.getProduct_features());
				getimgarraylist = productList.get(position).getImagesarray();

				dashboard.CallProductDetails(b, getimgarraylist);

			}
		});
	}

	public void showProgress() {
		// Not cancelable, so the screen stays blocked until a callback calls hideProgress; each
		// call makes a new dialog and keeps only that one in progress.
		progress = new ProgressDialog(mContext);
		progress.setMessage("Please Wait..");
		progress.setCancelable(false);
		progress.show();
	}

	public void hideProgress() {
		if (progress != null) {
			progress.dismiss();
		}
	}

}
