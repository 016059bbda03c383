/*
 * Shows one coupon's details. getInstance copies the deal title, both image URLs, description,
 * discount, shop name and end date from a Bundle into static fields, and onCreateView later reads
 * those fields to fill the layout. Because the values are static, every instance shows whatever
 * the latest getInstance call stored, so that call has to come before the view is built.
 * onCreateView also switches the hosting DashBoardActivity to a detail screen with a back button,
 * a locked drawer and no grid or list menu.
 */
package com.dradelix.fragment;

import android.app.Activity;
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

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.squareup.picasso.Picasso;

public class CoupanDescription_Fragment extends Fragment
{

	public static String TAG = "coupans Description";
	
	public static Context mContext;
    public static Fragment fragment;
    public static FragmentManager fragmentmanger;
    public static Activity mActivity;
    static DashBoardActivity dashboard;
    static FragmentTransaction ft;
	
    
    ImageView coupanImg1,coupanImg2;
    TextView text_heading,text_cou_discount,text_cou_description,shop_name,end_date;
    
    /**
     * Written only by getInstance and read by onCreateView. A key missing from the Bundle leaves
     * its field null.
     */
    static String getshop_name,getenddate,
     deal_title,deal_image,deal_description,deal_description_image,deal_discount;
    
    
	public CoupanDescription_Fragment() {
	}
	
	/**
	 * The Bundle keys are "deal_title", "deal_image", "deal_description",
	 * "deal_description_image", "deal_discount", "shop_name" and "enddate". Each value overwrites
	 * what an earlier call stored.
	 */
	public static Fragment getInstance(Context ct,FragmentManager fm,Bundle b) 
	{
        mContext = ct;
        fragmentmanger = fm;
        fragment = new CoupanDescription_Fragment();
        deal_title=b.getString("deal_title");
        deal_image=b.getString("deal_image");
        deal_description=b.getString("deal_description");
        deal_description_image=b.getString("deal_description_image");
        deal_discount=b.getString("deal_discount");
        getshop_name=b.getString("shop_name");
        getenddate=b.getString("enddate");
        
        return fragment;
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view=inflater.inflate(R.layout.coupan_description, container, false);
		 
		coupanImg1=(ImageView)view.findViewById(R.id.coupanImg1);
		coupanImg2=(ImageView)view.findViewById(R.id.coupanImg2);
		
		text_heading=(TextView)view.findViewById(R.id.text_heading);
		text_cou_discount=(TextView)view.findViewById(R.id.text_cou_discount);
		text_cou_description=(TextView)view.findViewById(R.id.text_cou_description);
		
		shop_name=(TextView)view.findViewById(R.id.shop_name);
		end_date=(TextView)view.findViewById(R.id.end_date);
		
		 
			// The cast assumes the host is a DashBoardActivity. Any other host throws
			// ClassCastException here.
			dashboard = (DashBoardActivity) getActivity();
			DashBoardActivity.lockDrawer();
			dashboard.hideDrawerButton();
			dashboard.showbackbutton();
			dashboard.hidegridmenu();
			dashboard.hidelistmenu();
			DashBoardActivity.updateTitle("Coupon Details");
			
			// Picasso loads both images asynchronously, using the context given to getInstance, so
			// each ImageView fills in after the view is returned.
			Picasso.with(mContext).load(deal_image).into(coupanImg1);
			Picasso.with(mContext).load(deal_description_image).into(coupanImg2);
			
			text_heading.setText(deal_title);
			text_cou_discount.setText(deal_discount);
			// The description is HTML. Html.fromHtml turns its tags into styled text instead of
			// showing them literally.
			text_cou_description.setText(Html.fromHtml(deal_description));
			
			shop_name.setText(getshop_name);
			end_date.setText(getenddate);
			
		return view;
	}

}
