/*
 * Grid adapter for product categories: each cell shows a category name and its image, loaded by
 * Picasso from getPord_image. Cells are recycled, with the holder of found views stored as the
 * view tag.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradelix.R;
import com.dradelix.bean.ProductCatgory_bean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductCatogary_adapter extends BaseAdapter

{
	Context mContext;
	ArrayList<ProductCatgory_bean> getcatogary_list;
	LayoutInflater inflater;
	ViewHolder holder;


	public ProductCatogary_adapter(Context mContext,
			ArrayList<ProductCatgory_bean> getcatogary_list) {
		this.mContext = mContext;
		this.getcatogary_list = getcatogary_list;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return getcatogary_list.size();
	}

	/**
	 * getItem returns the position itself, not the bean, so callers must index getcatogary_list to
	 * reach the category.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with the parent but attachToRoot false applies the grid's layout parameters to
		// the cell without adding it; the grid adds the cell itself after getView returns.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.items_gridcustom, parent,false);
			holder = new ViewHolder();
			holder.cat_name = (TextView) convertView.findViewById(R.id.prod_name);
			holder.catogaryimage = (ImageView) convertView.findViewById(R.id.prod_image);
			
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		holder.cat_name.setText(getcatogary_list.get(position).getCategory_name());
		getcatogary_list.get(position).getCatogary_col();
		// Loading into the holder's ImageView on every bind makes a recycled cell show this
		// category's image.
		Picasso.with(mContext).load(getcatogary_list.get(position).getPord_image())
				.into(holder.catogaryimage);



		return convertView;
	}

	public class ViewHolder {
		TextView cat_name;
		ImageView catogaryimage;
		LinearLayout textback;
	}
}
