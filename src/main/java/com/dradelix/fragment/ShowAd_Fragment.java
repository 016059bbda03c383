/*
 * Shows a web page for an ad URL passed in through getInstance, which stores it in a static field
 * that onCreateView later loads into a WebView. Before loading, the view shows the drawer button,
 * hides the back button and clears the title.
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
import android.webkit.WebViewClient;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;

public class ShowAd_Fragment extends Fragment {
	public static String TAG = "Adweb";
	public static Context mContext;
	public static FragmentManager fragmentmanger;
	static FragmentTransaction ft;
	public static Fragment fragment;
	public static Activity mActivity;
	WebView webView1;
	DashBoardActivity dashboard = null;
	/**
	 * Static, so it holds the last URL passed to getInstance.
	 */
	static String adurl;
	
	public static Fragment getInstance(Context ct,FragmentManager fm,Bundle b)
	{
		mContext=ct;
		fragmentmanger = fm;
		fragment = new ShowAd_Fragment();
		adurl=b.getString("adurl");
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Reuses the aboutus layout, which supplies the webView1 WebView.
		View view = inflater.inflate(R.layout.aboutus, container, false);
		webView1 = (WebView) view.findViewById(R.id.webView1);
		dashboard=(DashBoardActivity)getActivity();
		DashBoardActivity.isDrawerLockCheck();
		dashboard.showDrawerButton();
		dashboard.hidebackbutton();
		DashBoardActivity.updateTitle("");
		startWebView(adurl);
		return view;
	}
	private void startWebView(String url) {
		// Loading the link and returning true keeps every followed link inside this WebView rather
		// than handing it to another app.
		webView1.setWebViewClient(new WebViewClient() {
			ProgressDialog progressDialog;
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// JavaScript is enabled before the first load so the page's scripts run.
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.loadUrl(url);
	}

}
