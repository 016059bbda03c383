/*
 * Builds each page as a new ImageView stretched with FIT_XY. Picasso loads the banner's banner_img
 * into it, showing the launcher drawable until then. The page is added to the pager's container,
 * and destroyItem removes it again. The page view itself is the key object, which is why
 * isViewFromObject compares by identity.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradelix.R;
import com.dradelix.bean.BannerImage_bean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of a banner slider, one image a banner.
 */
public class ViewPager_Adapter extends PagerAdapter {
	/**
	 * The caller's list itself, not a copy; Adimage_adapter reads it too.
	 */
	ArrayList<BannerImage_bean> bannerList;
	Context mContext;

	public ViewPager_Adapter(Context mContext, ArrayList<BannerImage_bean> List) {
		this.bannerList = List;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return bannerList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView banner = new ImageView(mContext);
		banner.setScaleType(ImageView.ScaleType.FIT_XY);
		Picasso.with(mContext).load(bannerList.get(position).getBanner_img())
				.placeholder(R.drawable.launcher).into(banner);
		container.addView(banner);
		return banner;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
