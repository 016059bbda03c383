/*
 * Hosts the Events screen as a two-page ViewPager: upcoming events at position 0 and past events
 * at position 1. Tab titles come from string resources in upper case. The pager's adapter uses the
 * child fragment manager, so the pages are nested inside this fragment. getItem builds each page
 * through that page's getInstance, passing on the static mContext and mFragmentManager stored by
 * this class's getInstance, so getInstance must run before the pager asks for pages.
 */
package com.dradelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;

import java.util.Locale;

public class EventPagerFragment extends Fragment {
	
	public static String TAG = "Event";
    static Context mContext;
    public static Fragment mFragment;
    public static FragmentManager mFragmentManager;
    static DashBoardActivity dashboard;
    
    /**
     * Static, so it refers to the pager from the most recently created view.
     */
    static public ViewPager mViewPager;
    SectionsPagerAdapter mSectionsPagerAdapter;
    public static FragmentTransaction ft;
	
	public EventPagerFragment() {
		
	}
	
	 public static Fragment getInstance(Context ct,FragmentManager fm) {
	        mContext = ct;
	        mFragmentManager = fm;
	        mFragment = new EventPagerFragment();
	        return mFragment;
	    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		View v = inflater.inflate(R.layout.sliding_layout, container, false);
		dashboard = (DashBoardActivity) getActivity();
		// The child fragment manager ties the page fragments to this fragment's lifecycle rather
		// than directly to the activity.
		mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
		
		DashBoardActivity.isDrawerLockCheck();
		dashboard.showDrawerButton();
		dashboard.hidebackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Events");
		
		mViewPager = (ViewPager) v.findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		
		return v;
	}
	
	
	public class SectionsPagerAdapter extends FragmentPagerAdapter
	{
		public SectionsPagerAdapter(FragmentManager fm) 
		{
			super(fm);
		}
		@Override
		public Fragment getItem(int position) 
		{
			Fragment fragment = null;
			if (position == 0) 
			{
				fragment = new UpcomingEventFragment();
				fragment = UpcomingEventFragment.getInstance(mContext, mFragmentManager);

			}
			if (position == 1)
			{
				fragment = new PastEventFragment();
				fragment = PastEventFragment.getInstance(mContext, mFragmentManager);

			}
			return fragment;
		}

		@Override
		public int getCount() 
		{
			// Must match the positions handled in getItem and getPageTitle. Raising it without
			// adding branches would give the pager a null page.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) 
		{
			// Upper-casing uses the device's default locale, so the result follows that locale's
			// case rules.
			Locale l = Locale.getDefault();
			switch (position)
			{
			case 0:
				return getString(R.string.Upcoming).toUpperCase(l);
			case 1:
				return getString(R.string.past).toUpperCase(l);

			}
			return null;
		}

	}

}
