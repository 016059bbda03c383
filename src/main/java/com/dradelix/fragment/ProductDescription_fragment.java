/*
 * Shows one product's detail page: a large first image, a horizontal strip of all its images, the
 * price, and description and feature text rendered from HTML. getInstance copies the product's
 * strings and image list into static fields, and onCreateView reads them back, so getInstance must
 * run before the view is built and its latest call decides what every instance shows. onCreateView
 * also locks the dashboard drawer, swaps the drawer button for a back button, hides the grid and
 * list menus and sets the title to "Product Details".
 */
package com.dradelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.adapter.ProductImagelist_Adapter;
import com.dradelix.bean.ProductList_bean;
import com.dradelix.bean.Productbean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductDescription_fragment extends Fragment {
	public static Context mContext;
	public static String TAG = "List";
	public static Fragment fragment;
	static DashBoardActivity dashboard;
	static FragmentTransaction ft;
	ImageView selected_imageview;
	HorizontalListView horizontallist;
	TextView text_discount, text_description, text_specification;
	ProductList_bean bean;
	static ArrayList<ProductList_bean> productList;
	static ArrayList<Productbean> getimgarraylist;

	public static FragmentManager fragmentmanger;
	static String product_name, product_price, product_description,
			product_features;

	/**
	 * Reads four keys from b; a missing key leaves its field null, which onCreateView treats as no
	 * text for description and features.
	 */
	public static Fragment getInstance(Context ct, FragmentManager fm,
			Bundle b, ArrayList<Productbean> imgarraylist) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new ProductDescription_fragment();

		product_name = b.getString("product_name");
		product_price = b.getString("product_price");
		product_description = b.getString("product_description");
		product_features = b.getString("product_features");
		getimgarraylist = imgarraylist;

		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.productdetails_xml, container,
				false);

		selected_imageview = (ImageView) view
				.findViewById(R.id.selected_imageview);
		horizontallist = (HorizontalListView) view
				.findViewById(R.id.horizontallist);

		text_discount = (TextView) view.findViewById(R.id.text_discount);
		text_description = (TextView) view.findViewById(R.id.text_description);
		text_specification = (TextView) view
				.findViewById(R.id.text_specification);

		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.lockDrawer();

		dashboard.hideDrawerButton();
		dashboard.showbackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Product Details");

		// The first image's name is handed to Picasso as the image location; an empty list leaves
		// the large view blank.
		if (!getimgarraylist.isEmpty()) {
			Picasso.with(mContext).load(getimgarraylist.get(0).getName())
					.into(selected_imageview);
		}
		text_discount.setText(product_price);

		// The literal string "null" is treated like a missing value, as are null and empty text,
		// so none of them reaches Html.fromHtml.
		if (product_description != null && !(product_description.equals(""))
				&& !product_description.equals("null")) {
			text_description.setText(Html.fromHtml(product_description));
		}

		if (product_features != null && !(product_features.equals(""))
				&& !product_features.equals("null")) {
			// Text from Html.fromHtml can end in line breaks from closing block tags; trimming
			// them keeps blank lines off the bottom of the specification.
			text_specification.setText(noTrailingwhiteLines(Html
					.fromHtml(product_features)));
		}

		if (getimgarraylist.size() > 0) {
			ProductImagelist_Adapter adapter = new ProductImagelist_Adapter(
					mContext, getimgarraylist);
			horizontallist.setAdapter(adapter);

		}

		return view;
	}

	/**
	 * Removes only trailing '\n' characters, one per pass. Example: "Size\n\n" becomes "Size",
	 * while "Size \n" becomes "Size " because the space stops the loop; empty input comes back
	 * unchanged.
	 */
	public static CharSequence noTrailingwhiteLines(CharSequence text) {

		while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
			text = text.subSequence(0, text.length() - 1);
		}
		return text;
	}

}
