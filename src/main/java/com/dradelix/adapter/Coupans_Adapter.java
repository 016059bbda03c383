/*
 * Deal list adapter: each row shows a deal's image, name, title and offer percentage, and its
 * details button packs that deal's fields into a Bundle for
 * DashBoardActivity.CallCupanDescription. Rows are recycled through a ViewHolder stored as the
 * view tag.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.bean.Coupanbean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Coupans_Adapter extends BaseAdapter {
	ArrayList<Coupanbean> coupansList ;
	Context mContext;
	LayoutInflater inflator;
	ViewHolder mholder;
	View view;

	public Coupans_Adapter(Context mContext,
                           ArrayList<Coupanbean> List) {
		this.coupansList = List;
		this.mContext = mContext;
		inflator = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return coupansList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row reuses the holder from its tag, so the lookups by id happen only once per
		// inflated view; view and mholder are fields rewritten on every call.
		view = convertView;
		if (view == null) {
			view = inflator.inflate(R.layout.couponsxml, parent, false);
			mholder = new ViewHolder();
			mholder.shoplogo = (ImageView) view
					.findViewById(R.id.product_logo);
			mholder.shopname = (TextView) view.findViewById(R.id.deal_name);
			mholder.shopphone = (TextView) view
					.findViewById(R.id.dealoffer);
			mholder.details = (Button)view.findViewById(R.id.detail_button);
			mholder.coupan_icon = (TextView)view.findViewById(R.id.coupan_icon);

			view.setTag(mholder);
		} else {
			mholder = (ViewHolder) view.getTag();
		}
		// Picasso loads the image asynchronously into the holder's ImageView, replacing whatever a
		// recycled row showed before.
		Picasso.with(mContext).load(coupansList.get(position).getDeal_image())
				.into(mholder.shoplogo);
		mholder.shopname.setText(coupansList.get(position).getDeal_name());
		mholder.shopphone.setText(coupansList.get(position).getDeal_title());
		mholder.coupan_icon.setText(coupansList.get(position).getDeal_offer_percentage());
		// A new listener is set on every bind, so a recycled button always refers to this row's
		// position rather than the one it was first built for.
		mholder.details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Bundle b = new Bundle();
                String d_title = coupansList.get(position).getDeal_name();
                String d_image = coupansList.get(position).getDeal_image();
                String d_des = coupansList.get(position).getDeal_description();
                String d_dimage = coupansList.get(position).getDeal_description_image();
                String d_percentage = coupansList.get(position).getDeal_offer_percentage();
                String d_sname = coupansList.get(position).getShopname();
                String d_edate = coupansList.get(position).getEnd_date();
                // These keys are what the receiving screen has to read; deal_discount carries the
                // offer percentage and shop_name the shop, so renaming a key here needs the same
                // change wherever the Bundle is read.
                b.putString("deal_title",d_title);
                b.putString("deal_image",d_image);
                b.putString("deal_description",d_des);
                b.putString("deal_description_image",d_dimage);
                b.putString("deal_discount",d_percentage);
                b.putString("shop_name",d_sname);
                b.putString("enddate",d_edate);
                DashBoardActivity.CallCupanDescription(b);
			}
		});

		return view;
	}

	public class ViewHolder {
		ImageView shoplogo;
		TextView shopname;
		TextView shopphone;
		TextView coupan_icon;
		Button details;
	}
}
