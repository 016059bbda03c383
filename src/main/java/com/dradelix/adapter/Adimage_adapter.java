/*
 * Reuses ViewPager_Adapter's page image and adds a click listener that hands the banner's URL to
 * DashBoardActivity.callAdweb in a Bundle under the key adurl.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dradelix.DashBoardActivity;
import com.dradelix.bean.BannerImage_bean;

import java.util.ArrayList;

/**
 * Pages of the ad slider: a banner as in ViewPager_Adapter, which a tap opens at its banner_ulr.
 */
public class Adimage_adapter extends ViewPager_Adapter {

	public Adimage_adapter(Context mContext, ArrayList<BannerImage_bean> List) {
		super(mContext, List);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The superclass has already built the ImageView and added it to container, so only the
		// listener is set here.
		View banner = (View) super.instantiateItem(container, position);
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// position is captured when the page is made, so a tap reads whatever bannerList
				// holds at that index at tap time.
				b.putString("adurl", bannerList.get(position).getBanner_ulr());
				DashBoardActivity.callAdweb(b);
			}
		});
		return banner;
	}
}
