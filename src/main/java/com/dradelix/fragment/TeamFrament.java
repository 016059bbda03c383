/*
 * Hides AboutUs_Fragment's getInstance with its own, which fills the same static fields but makes
 * a TeamFrament. onCreateView passes the Photo Gallery title and team_URL to showPage.
 */
package com.dradelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradelix.Utilites.Webservices;

/**
 * The portal's Photo Gallery page, shown like AboutUs_Fragment's.
 */
public class TeamFrament extends AboutUs_Fragment {
	/**
	 * Hides the TAG of AboutUs_Fragment.
	 */
	public static String TAG = "Team";

	public static Fragment getInstance(Context ct, FragmentManager fm) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new TeamFrament();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return showPage(inflater, container, "Photo Gallery", Webservices.team_URL);
	}
}
