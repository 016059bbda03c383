/*
 * Inflates the aboutus layout, sets the dashboard's bar up as for a drawer screen and loads one of
 * the service's pages into a WebView. getInstance records the Context and FragmentManager in
 * static fields shared with every subclass. Each subclass overrides onCreateView only to pass its
 * own title and URL to showPage.
 */
package com.dradelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.Webservices;

/**
 * The portal's About Us page. The other drawer pages (TeamFrament, PromotersFragment,
 * ContectFragment) show theirs through showPage the same way.
 */
public class AboutUs_Fragment extends Fragment {
	public static String TAG = "About";
	public static Context mContext;
	public static FragmentManager fragmentmanger;
	/**
	 * Static and assigned by the subclasses too, so it holds the last fragment made by any of
	 * these classes.
	 */
	public static Fragment fragment;
	WebView webView1;
	DashBoardActivity dashboard;

	public static Fragment getInstance(Context ct, FragmentManager fm) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new AboutUs_Fragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return showPage(inflater, container, "About Us", Webservices.aboutus_URL);
	}

	/**
	 * Shows url in the aboutus layout's WebView, as a drawer screen titled title.
	 */
	View showPage(LayoutInflater inflater, ViewGroup container, String title, String url) {
		View view = inflater.inflate(R.layout.aboutus, container, false);
		webView1 = (WebView) view.findViewById(R.id.webView1);
		// The hosting activity must be a DashBoardActivity, or this cast throws.
		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.isDrawerLockCheck();
		dashboard.showDrawerButton();
		dashboard.hidebackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle(title);
		// Links open in the same WebView.
		webView1.setWebViewClient(new WebViewClient());
		webView1.loadUrl(url);
		return view;
	}
}
