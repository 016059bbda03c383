/*
 * Shows the sub-categories of one category in a grid under a banner pager that scrolls by itself,
 * and makes the user pick a city, and optionally an area, before a grid tap opens a shop list.
 * getInstance must run first, because it stores the category id in a static field that
 * onCreateView sends with the sub-category request. onCreateView starts three separate requests
 * through the method manager: banners, cities and sub-categories. Each callback fills its own
 * field or views when its reply arrives, so the city and area lists stay empty until then. Picking
 * a city clears the area choice and starts a new area request, and a grid tap passes the city,
 * area and category ids to the dashboard.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.adapter.CustomPopupAdapter;
import com.dradelix.adapter.ProductCatogary_adapter;
import com.dradelix.adapter.ViewPager_Adapter;
import com.dradelix.bean.BannerImage_bean;
import com.dradelix.bean.Citybean;
import com.dradelix.bean.ProductCatgory_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCatogary_Fragment extends Fragment
{
	/**
	 * These static fields are shared by every instance, and each getInstance call overwrites them,
	 * so the latest call's context, manager and fragment win.
	 */
	public static Fragment fragment;
	public static Context mContext;
	public static Activity mActivity;
	public static FragmentManager fragmentmanger;
	static FragmentTransaction ft;
	public static String TAG = "SubCatogary";
	ViewPager_Adapter adpter;
	/**
	 * Built with the fragment, so its posts run on the thread that created it; the banner timer
	 * uses it to move the pager from outside the Timer's own thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Read from the bundle's "cat_id" key in getInstance, then used both as the request parameter
	 * in onCreateView and as "catogary_id" in the shop-list bundle; being static, a later
	 * getInstance call changes it for a fragment already on screen.
	 */
	static String catogary_id;
	GridView subitemgridview;
	EditText area_id;
	EditText city_ed;
	Timer timer;
	TimerTask timerTask;
	ProgressDialog progress;
	ArrayList<Citybean> arealist;
	ArrayList<Citybean> citylist;
	DashBoardActivity dashboard;
	/**
	 * Static, so the sub-category callback writes into whichever views the latest onCreateView
	 * found.
	 */
	static TextView desc_text;
	static TextView heder_text;
	/**
	 * Ids chosen in the two dialogs; both stay null until a row is tapped.
	 */
	String cityid, areaid;
	/**
	 * Index of the banner page the timer showed last; nothing in this class resets it when the
	 * banners reload.
	 */
	int count = 0;
	ViewPager viewpager_subcato;
	ArrayList<ProductCatgory_bean> subcatgaoryarray;
	ArrayList<BannerImage_bean> bannerimg_array;

	/**
	 * The bundle must hold "cat_id"; if it is absent, getString gives null and that null goes out
	 * as the category_id parameter.
	 */
	public static Fragment getInstance(Context ct, FragmentManager fm,
			Bundle b) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new SubCatogary_Fragment();

		catogary_id = b.getString("cat_id");
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A screen that the system recreates, after a rotation say, gets no getInstance call.
		mContext = getActivity();
		View view = inflater.inflate(R.layout.subcatogary_xml, container,
				false);
		// The cast requires the host activity to be a DashBoardActivity, whose reference later
		// opens the shop list.
		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.lockDrawer();

		viewpager_subcato = (ViewPager) view
				.findViewById(R.id.viewpager_subcato);
		area_id = (EditText) view.findViewById(R.id.area_id);
		city_ed = (EditText) view.findViewById(R.id.city_ed);
		subitemgridview = (GridView) view.findViewById(R.id.subitemgridview);
		desc_text = (TextView) view.findViewById(R.id.desc_text);
		heder_text = (TextView) view.findViewById(R.id.heder_text);
		dashboard.hideDrawerButton();
		dashboard.showbackbutton();

		// Fresh empty lists give the dialogs and click handlers a non-null list before any reply
		// arrives.
		bannerimg_array =new  ArrayList<BannerImage_bean>();
		subcatgaoryarray = new ArrayList<ProductCatgory_bean>();
		citylist=new ArrayList<Citybean>();
		arealist=new ArrayList<Citybean>();
		// The three requests are independent, so their replies can come back in any order.
		getBanner_image();
		getcitylist();

		// The spinner shown next is dismissed when the sub-category request ends.
		getsubcatogry(catogary_id);
		showProgress();
		
		city_ed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showCountryListDialog(citylist);
				
			}
		});

		area_id.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				
				// The area list depends on the chosen city, so an empty city field shows an alert
				// instead of the area dialog.
				if(city_ed.getText().toString().equals(""))
				{
					showDialogForConfirmEmail("Sorry!", "Please select city first");
				}else
				{
				
					showAreaListDialog(arealist);
				}
			}
		});
	
		return view;
	}

	/**
	 * On success this parses the reply, binds the pager and starts the rotation; an error leaves
	 * the pager without an adapter and no timer running.
	 */
	public void getBanner_image() {
		GlobalValues.getMethodManagerObj(mContext).getBanners(
				new MethodManager_Listner() {

					@Override
					public void onSuccess(String json) {
						bannerimg_array = getbannerlist(json);
						adpter = new ViewPager_Adapter(mContext,
								bannerimg_array);
						viewpager_subcato.setAdapter(adpter);
						viewpager_subcato.setCurrentItem(0);
						// The task has to exist before SwitchPage runs, because SwitchPage
						// schedules whatever timerTask holds.
						initializeTimerTask();
						SwitchPage(3);
					}

					@Override
					public void onError() {

					}
				});
	}

	/**
	 * Reads slider_id and slider_img from each "slider" entry. A JSONException, such as a missing
	 * key, stops the loop, and the items read before it are still returned; a reply without
	 * "slider" gives an empty list.
	 */
	public static ArrayList<BannerImage_bean> getbannerlist(String json) {
		BannerImage_bean item;
		ArrayList<BannerImage_bean> getjsonArray = new ArrayList<BannerImage_bean>();

		JSONObject jobj;
		try {
			jobj = new JSONObject(json);
			JSONArray jarray = jobj.getJSONArray("slider");
			for (int i = 0; i < jarray.length(); i++) {
				item = new BannerImage_bean();

				item.setBanner_id(jarray.getJSONObject(i).getString(
						"slider_id"));

				item.setBanner_img(jarray.getJSONObject(i).getString(
						"slider_img"));

				getjsonArray.add(item);
			}
			return getjsonArray;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getjsonArray;
	}

	/**
	 * A cancelled Timer takes no new tasks, so a new one is made each time, and cancelling the old
	 * one first leaves only one rotation running. The first move comes after 2000 ms and then one
	 * every seconds * 2000 ms, so 3 gives 6000 ms.
	 */
	public void SwitchPage(int seconds) {
		if (timer != null)
			timer.cancel();
		timer = new Timer();

		timer.schedule(timerTask, 2000, seconds * 2000);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// onCreateView starts the banners and their timer again.
		if (timer != null)
			timer.cancel();
	}

	/**
	 * The Timer runs this task on its background thread, so the page change is posted to handler
	 * rather than made directly.
	 */
	public void initializeTimerTask() {

		timerTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// count stops at the last page before wrapping. With 3 banners it runs
						// 1, 2, then back to 0.
						if (count < adpter.getCount() - 1) {
							count++;
						} else {
							// This branch is also taken when there are no banners, since
							// getCount() - 1 is then -1, so count stays 0.
							count = 0;
						}
						// Passing true animates the scroll, including the jump back to page 0.
						viewpager_subcato.setCurrentItem(count, true);

					}
				});
			}
		};
	}

	/**
	 * Sends category_id; on success it fills the grid, title and description, sizes the grid and
	 * wires item taps, while an error leaves the grid empty.
	 */
	public void getsubcatogry(String sc_id) {
		Map<String, Object> parama = new HashMap<String, Object>();
		parama.put("category_id", sc_id);

		GlobalValues.getMethodManagerObj(mContext).getsubcatogarylist(parama,
				new MethodManager_Listner() {

					@Override
					public void onSuccess(String json) {

						// Parsed apart from the title fields below. A reply that is not JSON gives
						// an empty grid and also fails the second parse, leaving the title and
						// description as they were.
						subcatgaoryarray = subcatogary(json);
						String detail_subcat_title = "";
						String desctext = "";
						JSONObject jobj;
						try {
							jobj = new JSONObject(json);

							// optString gives "" for a missing key, so absent text clears the
							// views instead of throwing.
							detail_subcat_title = jobj
									.optString("detail_subcat_title");
							desctext = jobj.optString("detail_subcat_desc");
							desc_text.setText(desctext);
							heder_text.setText(detail_subcat_title);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// This local hides the banner adapter field of the same name, so the timer
						// keeps counting banner pages.
						ProductCatogary_adapter adpter = new ProductCatogary_adapter(
								mContext, subcatgaoryarray);
						subitemgridview.setAdapter(adpter);

						hideProgress();

						// Runs after setAdapter because the sizing reads the grid's adapter to
						// measure each item.
						setListViewHeightBasedOnChildren1(subitemgridview);
						subitemgridview
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

										// The city is required but the area is not; without a
										// chosen area the bundle carries a null area_id.
										if (city_ed.getText().toString()
												.equals("")) {
											Toast.makeText(
													mContext,
													"Please Select City First",
													Toast.LENGTH_LONG).show();
										} else {

											// The position indexes the subcatgaoryarray field at
											// tap time, which is the list the adapter above was
											// built from.
											String subcatgory_id = subcatgaoryarray
													.get(position)
													.getCategory_id();

											Bundle bundle = new Bundle();
											bundle.putString("cityid", cityid);
											bundle.putString("area_id", areaid);
											bundle.putString("catogary_id", catogary_id);

											bundle.putString("subcatogary_id",
													subcatgory_id);

											dashboard.CallShopList(bundle);
										}
									}

								});

					}

					@Override
					public void onError() {
						hideProgress();
					}
				});
	}

	/**
	 * Maps each "response" entry's subcategory_id, subcategory_name and subcat_image into the
	 * category fields of a ProductCatgory_bean; as with the banners, an error partway through
	 * returns the items read so far.
	 */
	public ArrayList<ProductCatgory_bean> subcatogary(String json) {
		ProductCatgory_bean item;
		ArrayList<ProductCatgory_bean> subcatogry_array = new ArrayList<ProductCatgory_bean>();

		JSONObject jobj;
		try {
			jobj = new JSONObject(json);
			JSONArray jarray = jobj.getJSONArray("response");
			for (int i = 0; i < jarray.length(); i++) {
				item = new ProductCatgory_bean();

				item.setCategory_id(jarray.getJSONObject(i).getString(
						"subcategory_id"));
				item.setCategory_name(jarray.getJSONObject(i).getString(
						"subcategory_name"));
				item.setPord_image(jarray.getJSONObject(i).getString(
						"subcat_image"));

				subcatogry_array.add(item);
			}
			return subcatogry_array;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return subcatogry_array;

	}
	
	/**
	 * citylist changes only on success; until then, or after an error, the city dialog shows the
	 * empty list made in onCreateView.
	 */
	public void getcitylist() {

		GlobalValues.getMethodManagerObj(mContext).getcitylist(
				new MethodManager_Listner() {

					@Override
					public void onSuccess(String json) {

						citylist = getcitylist(json);

					}

					@Override
					public void onError() {

					}
				});
	}

	/**
	 * Overload of the request method above that reads city_id and city_name from "response"; a
	 * parse error returns the cities read so far.
	 */
	public ArrayList<Citybean> getcitylist(String json) {

		ArrayList<Citybean> getcityarray = new ArrayList<Citybean>();
		JSONObject jobj;
		try {
			jobj = new JSONObject(json);
			JSONArray jarray = jobj.getJSONArray("response");

			for (int i = 0; i < jarray.length(); i++) {
				Citybean cbean = new Citybean();

				cbean.setCity_id(jarray.getJSONObject(i)
						.getString("city_id"));
				cbean.setCity_name(jarray.getJSONObject(i).getString(
						"city_name"));

				getcityarray.add(cbean);
			}
			return getcityarray;

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return getcityarray;

	}

	/**
	 * Sends city_id and swaps in a new arealist on success; an area dialog opened before the reply
	 * shows the empty list set when the city was picked.
	 */
	public void getarealist(String city_id) {

		Map<String, Object> parama = new HashMap<String, Object>();

		parama.put("city_id", city_id);

		GlobalValues.getMethodManagerObj(mContext).getarealist(parama,
				new MethodManager_Listner() {

					@Override
					public void onSuccess(String json) {

						arealist = getarealist_json(json);

					}

					@Override
					public void onError() {

					}
				});

	}

	/**
	 * Areas reuse Citybean: area_id goes into the city id field and area_name into the city name,
	 * so callers read an area's id with getCity_id.
	 */
	public ArrayList<Citybean> getarealist_json(String json) {

		ArrayList<Citybean> getareaarray = new ArrayList<Citybean>();
		JSONObject jobj;
		try {
			jobj = new JSONObject(json);
			JSONArray jarray = jobj.getJSONArray("response");

			for (int i = 0; i < jarray.length(); i++) {
				Citybean cbean = new Citybean();

				cbean.setCity_id(jarray.getJSONObject(i).getString(
						"area_id"));
				cbean.setCity_name(jarray.getJSONObject(i).getString(
						"area_name"));

				getareaarray.add(cbean);
			}
			return getareaarray;

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return getareaarray;

	}
   // City List
	public void showCountryListDialog(final ArrayList<Citybean> LanguageList) {

		// Any exception while building or showing the dialog is printed, and no dialog appears.
		try {

			final Dialog dialog = new Dialog(mContext);
			LayoutInflater li = (LayoutInflater) mContext
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View vi = li.inflate(R.layout.popup_view, null, false);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(vi);
			// Only the cancel image or a tap on a row closes the dialog; touches outside it are
			// ignored.
			dialog.setCanceledOnTouchOutside(false);
			ListView listView = (ListView) vi.findViewById(R.id.list_view);
			ImageView cancel_img = (ImageView) vi.findViewById(R.id.cancel_img);
			TextView title_tv = (TextView) vi.findViewById(R.id.title);
			title_tv.setText("Select City");

			final EditText Search_et = (EditText) vi
					.findViewById(R.id.Search_et);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					// The position is looked up in the citylist field rather than in the
					// LanguageList parameter; onCreateView passes that same field.
					cityid = citylist.get(arg2).getCity_id();

					city_ed.setText(citylist.get(arg2).getCity_name());
					// The area picked belongs to the city before.
					areaid = null;
					area_id.setText("");
					arealist = new ArrayList<Citybean>();
				
					// Picking a city starts the area request; arealist is filled when it returns.
					getarealist(cityid);
				}
			});

			cancel_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			Button  btn = (Button) vi.findViewById(R.id.ok_bt);
			// The shared popup layout has an OK button that this picker hides, since a tap on a
			// row both selects and closes.
			btn.setVisibility(View.GONE);

			final CustomPopupAdapter adapter = new CustomPopupAdapter(LanguageList,
					mContext);
			listView.setAdapter(adapter);
			listView.setTextFilterEnabled(true);
			adapter.notifyDataSetChanged();

			Search_et.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
					String txt = Search_et.getText().toString()
							.toLowerCase(Locale.getDefault());
					// The typed text is lowercased in the default locale and handed to the
					// adapter's own filter.
					adapter.filter(txt);

				}
			});

			WindowManager wm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth(); // deprecated
			int height = display.getHeight(); // deprecated
			// The dialog takes a fraction of the screen: on a 1080 x 1920 display, 1080 * 5 / 7 =
			// 771 and 1920 * 4 / 5 = 1536 pixels, with integer division dropping the remainder.
			dialog.getWindow().setLayout(width * 5 / 7, height * 4 / 5);
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Area List
	public void showAreaListDialog(final ArrayList<Citybean> LanguageList) {

		// Same popup as the city picker, titled for areas; it lists whatever arealist held when it
		// opened, so the list is empty if the area reply has not arrived.
		try {

			final Dialog dialog = new Dialog(mContext);
			LayoutInflater li = (LayoutInflater) mContext
					.getApplicationContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View vi = li.inflate(R.layout.popup_view, null, false);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(vi);
			dialog.setCanceledOnTouchOutside(false);
			ListView listView = (ListView) vi.findViewById(R.id.list_view);
			ImageView cancel_img = (ImageView) vi.findViewById(R.id.cancel_img);
			TextView title_tv = (TextView) vi.findViewById(R.id.title);
			title_tv.setText("Select Area");
			final EditText Search_et = (EditText) vi
					.findViewById(R.id.Search_et);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					// Reads the arealist field at tap time, at the tapped position.
					areaid= arealist.get(arg2).getCity_id();

					area_id.setText(arealist.get(arg2).getCity_name());
				}
			});

			cancel_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			Button  btn = (Button) vi.findViewById(R.id.ok_bt);
			btn.setVisibility(View.GONE);

			final CustomPopupAdapter adapter = new CustomPopupAdapter(LanguageList,
					mContext);
			listView.setAdapter(adapter);
			listView.setTextFilterEnabled(true);
			adapter.notifyDataSetChanged();

			Search_et.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
					String txt = Search_et.getText().toString()
							.toLowerCase(Locale.getDefault());
					adapter.filter(txt);

				}
			});

			WindowManager wm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth(); // deprecated
			int height = display.getHeight(); // deprecated
			// Same 5/7 by 4/5 screen fraction as the city dialog.
			dialog.getWindow().setLayout(width * 5 / 7, height * 4 / 5);
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Plain alert with one button that closes it; here it carries the message asking for a city
	 * first.
	 */
	public void showDialogForConfirmEmail(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle(title).setMessage(message)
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
	 * Sums each item's measured height, then adds the grid's current height once for each item
	 * after the first. Three items of 100 px in a grid now 200 px tall give 300 + 200 * 2 = 700.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// Passing the previous view back as convertView lets the adapter rebind one view
			// instead of inflating one per item.
			view = listAdapter.getView(i, view, listView);
			if (i == 0)
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));

			// The unspecified height lets each item report its full natural height.
			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
		/**
		 * The dialog cannot be cancelled, so the back key does not close it and only hideProgress
		 * does. Each call replaces the field, and hideProgress dismisses only the latest dialog.
		 */
		public void showProgress() {

		progress = new ProgressDialog(mContext);
		progress.setMessage("Please Wait..");
		progress.setCancelable(false);

		progress.show();

	}

	public void hideProgress() {

		// The field is null before showProgress has ever run, so this check lets callbacks call
		// hideProgress in any state.
		if (progress != null) {

			progress.dismiss();
		}

	}
	
	
	/**
	 * Sizes the grid as rowcount rows of its tallest item plus 8 px. The comparison uses the
	 * stored value, which already includes the 8, so items of 100, 120 and 110 px give 108, then
	 * 128, then no change, and rowcount 2 makes 256. One item gives its height plus 8, and an
	 * empty adapter gives 0.
	 */
	public static void getGridViewSize(GridView myGridView,int rowcount) {
	    ListAdapter myListAdapter = myGridView.getAdapter();
	    if (myListAdapter == null) {
	        return;
	    }
	    // measure every item to find the tallest one
	    int totalHeight = 0;
	    int listItemHeight =0;
	    for (int size = 0; size < myListAdapter.getCount(); size++) {
	        View listItem = myListAdapter.getView(size, null, myGridView);
	        // measure(0, 0) passes UNSPECIFIED specs of size 0, so each item takes its natural
	        // size with no width limit.
	        listItem.measure(0, 0);
	        totalHeight += listItem.getMeasuredHeight()+8;
	        if(listItemHeight<listItem.getMeasuredHeight()){
            listItemHeight = listItem.getMeasuredHeight()+8;
            System.out.println(" max height of gridview item<11>  "+size + "  ==  " + listItemHeight);
        }
	        System.out.println(myListAdapter.getCount()+"  height of gridview item<22>  "+size + "  ==  " + listItem.getMeasuredHeight());
	    }
	    ViewGroup.LayoutParams params = myGridView.getLayoutParams();
	    // With exactly one item, rowcount is ignored and the grid gets one row's height.
	    if(myListAdapter.getCount()>1){
	        params.height =listItemHeight*rowcount;
	    }
	    else{
	        params.height =listItemHeight;
	    }
	    myGridView.setLayoutParams(params);
	}
	
	
	/**
	 * Halves the summed item heights for a two-column grid. 4 items of 150 px give 600 / 2 = 300.
	 * An odd count adds the last item once more, so 3 items give 300. An empty adapter gives 0.
	 */
	public static void setListViewHeightBasedOnChildren1(GridView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		// The width spec uses the grid's current width, which is 0 if the grid has not been laid
		// out yet.
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// Because the view is reused, after the loop it holds the last item's measurement,
			// which the odd-count branch below reads.
			view = listAdapter.getView(i, view, listView);
			if (i == 0)
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));

			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// two columns per row; an odd last item fills a row of its own
		params.height = (totalHeight + (listAdapter.getCount() % 2 == 1 ? view.getMeasuredHeight() : 0)) / 2;
		
		listView.setLayoutParams(params);
	}


		
		
}
