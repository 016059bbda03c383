/*
 * Builds the home screen from one JSON response: two auto-sliding banner pagers, a news ticker, a
 * header and description, and a grid of categories whose taps pass the category id to the
 * dashboard. A search dialog chains further requests: a city list, then areas for the picked city,
 * and categories, then subcategories for the picked category. The ids of those picks are kept in
 * string fields and bundled for the dashboard on submit. getInstance must run first, because every
 * request, adapter and dialog uses the static context it stores. The two sliding pagers share one
 * Timer, the timerTask field and the count field.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;
import com.dradelix.adapter.Adimage_adapter;
import com.dradelix.adapter.CatogaryFilterlist_Adapter;
import com.dradelix.adapter.Catogarylist_adapter;
import com.dradelix.adapter.CityAdapter;
import com.dradelix.adapter.ProductCatogary_adapter;
import com.dradelix.adapter.ViewPager_Adapter;
import com.dradelix.bean.BannerImage_bean;
import com.dradelix.bean.Citybean;
import com.dradelix.bean.Newsbean;
import com.dradelix.bean.ProductCatgory_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenFragment extends Fragment {
	public static String TAG = "HOME";
	/**
	 * Set only by getInstance and static, so every instance uses whichever context was passed
	 * last.
	 */
	public static Context mContext;
	public static FragmentManager fragmentmanger;
	static FragmentTransaction ft;
	public static Fragment fragment;
	public static Activity mActivity;
	ViewPager viewpager,ad_viewpager;
	ViewPager_Adapter pageradpter;
	Adimage_adapter adadpter;
	int count = 0;
	/**
	 * Created lazily by SwitchPage and cancelled and cleared in onDestroyView, so each new view
	 * starts a fresh Timer.
	 */
	Timer timer;
	TimerTask timerTask;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
	 * the slide tasks post their page changes to it rather than touching views from the Timer
	 * thread.
	 */
	final Handler handler = new Handler();
	ArrayList<BannerImage_bean>bannerimg_array;
	ArrayList<BannerImage_bean>Adbanners_array;
	ProgressDialog progress;
	GridView itemgridview;
	ArrayList<ProductCatgory_bean>productArray;
	ArrayList<ProductCatgory_bean>catogary_list;
	ArrayList<ProductCatgory_bean>subcatogary_list;
	ArrayList<Citybean>citylist;
	ArrayList<Citybean>arealist;
	AutoCompleteTextView city_name;
	AutoCompleteTextView area_name; 
	ImageButton seach_icon;
	Spinner product_cat,product_subcat;
	TextView running_text,description,heder_text;
	Catogarylist_adapter adpter;
	/**
	 * These four ids start empty, and the search submit sends them as they are, so any unpicked
	 * field goes out as an empty string.
	 */
	String cityid="";
	String area_id="";
	String catogary_id="";
	String subcatogary_id="";
	DashBoardActivity dashboard;
    String mtext = "";
	/**
	 * Each call overwrites the static context, manager and fragment fields and returns a new
	 * instance.
	 */
	public static Fragment getInstance(Context ct,FragmentManager fm)
	{
		mContext=ct;
		fragmentmanger=fm;
		fragment = new HomeScreenFragment();
		return fragment;
	}
	
	ProductCatgory_bean procatbean;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are looked up before getitemlist runs because its success callback writes straight
		// into them.
		View view1=inflater.inflate(R.layout.homelayout, container,false);
		ad_viewpager=(ViewPager)view1.findViewById(R.id.ad_viewpager);
		viewpager=(ViewPager)view1.findViewById(R.id.viewpager);
		itemgridview=(GridView)view1.findViewById(R.id.itemgridview);
		seach_icon=(ImageButton)view1.findViewById(R.id.seach_icon);
		running_text=(TextView)view1.findViewById(R.id.running_text);
		description=(TextView)view1.findViewById(R.id.description);
		heder_text=(TextView)view1.findViewById(R.id.heder_text);
		// The cast assumes the host activity is a DashBoardActivity, which the drawer, title and
		// navigation calls below rely on.
		dashboard=(DashBoardActivity)getActivity();
		DashBoardActivity.isDrawerLockCheck();
		procatbean=new ProductCatgory_bean();
		dashboard.showDrawerButton();
		dashboard.hidebackbutton();
		DashBoardActivity.updateTitle("HOME");
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		bannerimg_array=new ArrayList<BannerImage_bean>();
		Adbanners_array = new ArrayList<BannerImage_bean>();
		citylist=new ArrayList<Citybean>();
		arealist=new ArrayList<Citybean>();
		getitemlist();
		// The progress dialog stays up until getitemlist reports either success or error, both of
		// which call hideProgress.
		showProgress();
		
		seach_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSearch_dialog();
			}
		});
		return view1;
	}
	/**
	 * Reads the "slider" array into beans holding id and image. A JSONException at any point is
	 * printed, and the list returned holds only the items parsed before it, or none if the array
	 * is missing.
	 */
	public static ArrayList<BannerImage_bean>getbannerlist(String json)
	{
		ArrayList<BannerImage_bean>getjsonArray=new ArrayList<BannerImage_bean>();
		
		try {
			JSONObject jobj=new JSONObject(json);
			JSONArray jarray=jobj.getJSONArray("slider");
			for(int i=0;i<jarray.length();i++){
				BannerImage_bean bean=new BannerImage_bean();
				bean.setBanner_id(jarray.getJSONObject(i).getString("slider_id"));
				bean.setBanner_img(jarray.getJSONObject(i).getString("slider_img"));
				getjsonArray.add(bean);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return getjsonArray;
		
	}
	
	/**
	 * Same parsing as getbannerlist, but for the "banner" array, and it also stores each banner's
	 * URL.
	 */
	public static ArrayList<BannerImage_bean>ADbannerlist(String json)
	{
		ArrayList<BannerImage_bean>adjsonArray=new ArrayList<BannerImage_bean>();
		try {
			JSONObject jobj=new JSONObject(json);
			JSONArray jarray=jobj.getJSONArray("banner");
			for(int i=0;i<jarray.length();i++){
				BannerImage_bean bean=new BannerImage_bean();
				bean.setBanner_id(jarray.getJSONObject(i).getString("banner_id"));
				bean.setBanner_img(jarray.getJSONObject(i).getString("banner_img"));
				bean.setBanner_ulr(jarray.getJSONObject(i).getString("banner_url"));
				adjsonArray.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return adjsonArray;
	}
	
	
	/**
	 * Schedules the timerTask set most recently on the screen's one timer, so each pager keeps
	 * sliding. The first slide comes after 2000 ms, then every seconds * 2000 ms: 3 gives 6000 ms.
	 */
	public void SwitchPage(int seconds) {
		//setting timer to automatic slidding banner image
		if (timer == null)
			timer = new Timer();
		// Timer rejects a period of zero or less, so seconds must be at least 1.
		timer.schedule(timerTask, 2000, seconds * 2000);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// onCreateView loads the items and starts the sliding again.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Both slide tasks share the count field. With 4 pages, count goes 1, 2, 3 and then back to 0.
	 */
	public void initializeTimerTask() {

		// Replacing the field does not stop a task that was already scheduled, so each task keeps
		// running on the shared timer.
		timerTask = new TimerTask() {
			public void run() {
				// Posting to handler moves the page change onto the handler's thread, because view
				// calls from the Timer thread are not allowed.
				handler.post(new Runnable() {
					public void run() {
						// count stops at the last page before it resets.
						if (count < pageradpter.getCount() - 1) {
							count = count + 1;
						} else {
							count = 0;

						}
						viewpager.setCurrentItem(count, true);

					}
				});
			}

		};

	}
	
	/**
	 * Same stepping as initializeTimerTask but drives ad_viewpager.
	 */
	public void ADinitializeTimerTask() {

		timerTask = new TimerTask() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						if (count < adadpter.getCount() - 1) {
							count = count + 1;
						} else {
							count = 0;

						}
						ad_viewpager.setCurrentItem(count, true);

					}
				});
			}

		};

	}
	
	/**
	 * One getitems request supplies the banners, ads, news, header text and categories for the
	 * whole screen.
	 */
	public void getitemlist()
	{
		
		GlobalValues.getMethodManagerObj(mContext).getitems(new MethodManager_Listner() {
			
			@Override
			public void onSuccess(String json) {
				// Both banner lists are parsed from the same response, each from its own array
				// key.
				bannerimg_array=getbannerlist(json);
				Adbanners_array=ADbannerlist(json);
				pageradpter=new ViewPager_Adapter(mContext, bannerimg_array);
				viewpager.setAdapter(pageradpter);
				viewpager.setCurrentItem(0);
				// Each initialize call must come before its SwitchPage, which schedules whatever
				// timerTask holds.
				initializeTimerTask();
				SwitchPage(3);
				adadpter=new Adimage_adapter(mContext,Adbanners_array);
				ad_viewpager.setAdapter(adadpter);
				ad_viewpager.setCurrentItem(0);
				ADinitializeTimerTask();
				SwitchPage(2);
				// productArray must be filled before the grid adapter and click listener below,
				// which both index into it.
				productArray=getproductList(json);
				try {
					JSONObject jobj=new JSONObject(json);
					// optString yields an empty string when the key is missing, so the title and
					// description simply show blank.
					String detail_cat_title=jobj.optString("detail_cat_title");
					String desctext=jobj.optString("detail_cat_desc");
					ArrayList<Newsbean>txtlist=new ArrayList<Newsbean>();
					// getJSONArray throws if "news" is missing, which skips the ticker and also
					// leaves the description and header text unset.
					JSONArray textarray=jobj.getJSONArray("news");
					mtext="";
					for(int j=0;j<textarray.length();j++){
						Newsbean n_bean=new Newsbean();
					String texts=textarray.getJSONObject(j).getString("news");
					    n_bean.setNews(texts);
					    txtlist.add(n_bean);
					    // Each item ends with six spaces to separate it on the ticker.
					    mtext=mtext+texts+"      ";
					}
					running_text.setText(mtext);
					// A TextView needs the selected state for a marquee to scroll when it is set
					// to ellipsize as a marquee.
					running_text.setSelected(true);
					description.setText(desctext);
					heder_text.setText(detail_cat_title);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ProductCatogary_adapter adpter=new ProductCatogary_adapter(mContext, productArray);
				itemgridview.setAdapter(adpter);
				
				// Halves the category count, rounding up, then adds 2. For example, 7 categories
				// give 8 / 2 = 4 rows, and 6 is passed to getGridViewSize.
				int rowcount = productArray.size()+1;
				rowcount = rowcount / 2;
				getGridViewSize(itemgridview, rowcount + 2);
				hideProgress();
				
				itemgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The position maps straight into productArray because the grid adapter
						// was built from that same list.
						String cat_id=productArray.get(position).getCategory_id();
						Bundle b=new Bundle();
						b.putString("cat_id", cat_id);
						dashboard.CallsubcatagoryScreen(b);
					}
				});
				
			}
			
			// On failure only the progress dialog is closed, so the pagers, ticker and grid stay
			// empty.
			@Override
			public void onError() {				
				hideProgress();
			}
		});
		
	}
	
	public ArrayList<ProductCatgory_bean> getproductList(String json)
	{
		ArrayList<ProductCatgory_bean>getcatogary_list=new ArrayList<ProductCatgory_bean>();
		try {
			JSONObject obj=new JSONObject(json);
			JSONArray jsonArray=obj.getJSONArray("category");
			for(int i=0;i<jsonArray.length();i++){
				ProductCatgory_bean bean=new ProductCatgory_bean();
				bean.setCategory_id(jsonArray.getJSONObject(i).getString("category_id"));
				bean.setCategory_name(jsonArray.getJSONObject(i).getString("category_name"));
				bean.setPord_image(jsonArray.getJSONObject(i).getString("category_image"));
				bean.setCatogary_col(jsonArray.getJSONObject(i).getString("category_color"));
				getcatogary_list.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return getcatogary_list;
		
	}
	
	/**
	 * Builds a new dialog on each tap. Its city and category requests start before the views are
	 * looked up, and their callbacks write into city_name and product_cat, so they depend on those
	 * lookups having finished by the time a response arrives.
	 */
	public void showSearch_dialog()
	{
		final Dialog dialog=new Dialog(mContext);
		LayoutInflater lInflater = (LayoutInflater) mContext.getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View vi = lInflater.inflate(R.layout.searchproduct_popup, null,false);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(vi);
		dialog.setCanceledOnTouchOutside(false);
		getcitylist();
		getcatgory_list();
		city_name=(AutoCompleteTextView)dialog.findViewById(R.id.city_name);
		area_name=(AutoCompleteTextView)dialog.findViewById(R.id.area_name);
		product_cat=(Spinner)dialog.findViewById(R.id.product_cat);
		product_subcat=(Spinner)dialog.findViewById(R.id.product_subcat);
		Button btn_submit=(Button)dialog.findViewById(R.id.btn_submit);
		ImageView cancel_img=(ImageView)dialog.findViewById(R.id.cancel_img);
		cancel_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putString("cityid", cityid);
				bundle.putString("area_id",area_id);
				bundle.putString("catogary_id", catogary_id);
				bundle.putString("subcatogary_id",subcatogary_id);
				
				// Only the city text is required. Area, category and subcategory may be left
				// empty. cityid comes from the last pick, so typed text that was never picked
				// keeps an earlier id or an empty one.
				if(city_name.getText().toString().equals("")){
					Toast.makeText(mContext, "Please Select city First", Toast.LENGTH_LONG).show();
				}else{
				 // The dialog closes only after a successful submit. The cancel image closes it
				 // without searching.
				 dashboard.CallShopList(bundle);
				 dialog.dismiss();
				}
			}
		});
		dialog.show();
		
	}
	
	public void getcitylist()
	{
		// A threshold of 1 makes suggestions appear after the first typed character.
		GlobalValues.getMethodManagerObj(mContext).getcitylist(new MethodManager_Listner() {
			
			@Override
			public void onSuccess(String json) {
			   citylist=getcitylist(json);
			   CityAdapter adapter=new CityAdapter(mContext, R.layout.citynameadapter, citylist);
			   city_name.setAdapter(adapter);
			   city_name.setThreshold(1);
			   adapter.notifyDataSetChanged();
			   AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						cityid=citylist.get(position).getCity_id();
						// Picking a city stores its id and immediately requests that city's areas.
						getarealist(cityid);
					}

				};
				city_name.setOnItemClickListener(itemClickListener);
			}
			
			@Override
			public void onError() {
				
				
			}
		});
	}
	
	/**
	 * An overload of the no-argument getcitylist that parses the "response" array into city id and
	 * name beans. On a JSONException it returns whatever was parsed before it.
	 */
	public ArrayList<Citybean> getcitylist(String json)
	{
		ArrayList<Citybean>getcityarray=new ArrayList<Citybean>();
		try { 
			JSONObject Jobj=new JSONObject(json);
			JSONArray jarray=Jobj.getJSONArray("response");
			for(int i=0;i<jarray.length();i++){
				Citybean cbean=new Citybean();
				cbean.setCity_id(jarray.getJSONObject(i).getString("city_id"));
				cbean.setCity_name(jarray.getJSONObject(i).getString("city_name"));
				getcityarray.add(cbean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getcityarray;
		
	}
	
	/**
	 * Sends the chosen city_id as the only parameter. On success it replaces the area suggestions
	 * and their click listener.
	 */
	public void getarealist(String city_id)
	{
		Map <String,Object>perama=new HashMap<String, Object>();
		perama.put("city_id", city_id);
		GlobalValues.getMethodManagerObj(mContext).getarealist(perama,new MethodManager_Listner() {
			
			@Override
			public void onSuccess(String json) {
				arealist=getarealist_json(json);
				CityAdapter adapter=new CityAdapter(mContext, R.layout.citynameadapter, arealist);
				area_name.setAdapter(adapter);
				area_name.setThreshold(1);
				adapter.notifyDataSetChanged();
				AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The area id is held in the bean's city-id field, as filled by
						// getarealist_json.
						area_id=arealist.get(position).getCity_id();
						
					}

				};
				area_name.setOnItemClickListener(itemClickListener);
				
			}
			
			@Override
			public void onError() {
				
				
			}
		});
	}
	
	/**
	 * Stores area_id and area_name in Citybean's city fields so the same CityAdapter can list
	 * areas.
	 */
	public ArrayList<Citybean> getarealist_json(String json)
	{
		ArrayList<Citybean>getareaarray=new ArrayList<Citybean>();
		try {
			JSONObject Jobj=new JSONObject(json);
			JSONArray jarray=Jobj.getJSONArray("response");
			for(int i=0;i<jarray.length();i++){
				Citybean cbean=new Citybean();
				cbean.setCity_id(jarray.getJSONObject(i).getString("area_id"));
				cbean.setCity_name(jarray.getJSONObject(i).getString("area_name"));
				getareaarray.add(cbean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getareaarray;
		
	}
	
	/**
	 * Repeats the getitems request used by the home screen and reuses getproductList, but keeps
	 * only the ids and names.
	 */
	public void getcatgory_list()
	{
		GlobalValues.getMethodManagerObj(mContext).getitems(new MethodManager_Listner() {
			
			@Override
			public void onSuccess(String json) {
				catogary_list=new ArrayList<ProductCatgory_bean>();
				catogary_list=getproductList(json);
				final ArrayList<String>ids=new ArrayList<String>();
				ArrayList<String>name=new ArrayList<String>();
				// The placeholder at index 0 keeps ids and names aligned with the spinner
				// positions, so position i (for i above 0) is category i - 1 of catogary_list.
				ids.add("-1");
				name.add("Product category");
				for(int i=0;i<catogary_list.size();i++){
					ids.add(catogary_list.get(i).getCategory_id());
					name.add(catogary_list.get(i).getCategory_name());
				}
				CatogaryFilterlist_Adapter adapter=new CatogaryFilterlist_Adapter(mContext, R.layout.citynameadapter, name);
			    adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			    product_cat.setAdapter(adapter);
			    product_cat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// The placeholder row stands for no category and requests no subcategories.
						catogary_id=ids.get(position).equals("-1")?"":ids.get(position);
						if(!ids.get(position).equals("-1")){
							// Each real category pick triggers a new subcategory request, which
							// rebuilds product_subcat.
							getsubcatogry(ids.get(position));
							}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			    
			}
			
			@Override
			public void onError() {
				
			}
		});
	}
	
	/**
	 * Requests the subcategories of the given category id. On success it replaces the subcategory
	 * spinner's adapter and listener.
	 */
	public void getsubcatogry(String sc_id)
	{
		Map <String,Object>perama=new HashMap<String, Object>();
		perama.put("category_id", sc_id);
		GlobalValues.getMethodManagerObj(mContext).getsubcatogarylist(perama,new MethodManager_Listner() {
			
			@Override
			public void onSuccess(String json) {
				subcatogary_list=new ArrayList<ProductCatgory_bean>();
				subcatogary_list=subcatogary(json);
				final ArrayList<String>ids=new ArrayList<String>();
				ArrayList<String>name=new ArrayList<String>();
				// Same placeholder alignment as the category spinner: position 0 means no
				// subcategory.
				ids.add("-1");
				name.add("Select Subcategory");
				
				for(int i=0;i<subcatogary_list.size();i++){
					ids.add(subcatogary_list.get(i).getCategory_id());
					name.add(subcatogary_list.get(i).getCategory_name());
				}
				CatogaryFilterlist_Adapter adapter=new CatogaryFilterlist_Adapter(mContext, R.layout.citynameadapter, name);
			    adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			    product_subcat.setAdapter(adapter);
			    product_subcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
							// The placeholder row stands for no subcategory.
							subcatogary_id=ids.get(position).equals("-1")?"":ids.get(position);
						}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
			}
			
			@Override
			public void onError() {
				
				
			}
		});
	}
	
	/**
	 * Parses the "response" array into id and name beans from the subcategory keys. Any
	 * JSONException ends parsing with the items read so far.
	 */
	public ArrayList<ProductCatgory_bean> subcatogary(String json)
	{
		ArrayList<ProductCatgory_bean>subcatogry_array=new ArrayList<ProductCatgory_bean>();
		try {
			JSONObject Jobj=new JSONObject(json);
			JSONArray jarray=Jobj.getJSONArray("response");
			for(int i=0;i<jarray.length();i++){
				ProductCatgory_bean bean=new ProductCatgory_bean();
				bean.setCategory_id(jarray.getJSONObject(i).getString("subcategory_id"));
				bean.setCategory_name(jarray.getJSONObject(i).getString("subcategory_name"));
				subcatogry_array.add(bean);
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		return subcatogry_array;
	}
	
	

	/**
	 * Creates a new dialog on each call, which the user cannot dismiss with back. Only
	 * hideProgress closes it.
	 */
	public void showProgress() {
		progress = new ProgressDialog(mContext);
		progress.setMessage("Please Wait..");
		progress.setCancelable(false);
		progress.show();
	}

	/**
	 * Hide Progress
	 */
	public void hideProgress() {
		// The null check covers hideProgress being called before showProgress ever ran.
		if (progress != null) {
			progress.dismiss();
		}
	}
	
	/**
	 * Sets the grid's height explicitly, as the tallest measured item times rowcount, and leaves
	 * the grid unchanged when no adapter is set.
	 */
	public static void getGridViewSize(GridView myGridView, int rowcount) {
		ListAdapter myListAdapter = myGridView.getAdapter();
		if (myListAdapter == null) {
			return;
		}
		// measure every item to find the tallest one
		int totalHeight = 0;
		int maxHeight = 0;
		for (int size = 0; size < myListAdapter.getCount(); size++) {
			View listItem = myListAdapter.getView(size, null, myGridView);
			// Both arguments 0 form an unspecified MeasureSpec, so each item reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
			if (maxHeight < listItem.getMeasuredHeight()) {
				// The stored maximum includes an 8-pixel margin, and later items are compared
				// against that padded value. For example, items of 100 and 120 give 108 and then
				// 128.
				maxHeight = listItem.getMeasuredHeight() + 8;
				System.out.println(" max height of gridview item<11>  " + size
						+ "  ==  " + maxHeight);
			}

			System.out.println(myListAdapter.getCount()
					+ "  height of gridview item<22>  " + size + "  ==  "
					+ listItem.getMeasuredHeight());
		}

		// grid height is the tallest item times the row count
		ViewGroup.LayoutParams params = myGridView.getLayoutParams();
		// With zero or one item, rowcount is ignored. Otherwise, a maximum of 128 with rowcount 6
		// gives a height of 768.
		if (myListAdapter.getCount() > 1) {
			params.height = maxHeight * rowcount;
		} else {
			params.height = maxHeight;
		}
		myGridView.setLayoutParams(params);
	}
	
}
