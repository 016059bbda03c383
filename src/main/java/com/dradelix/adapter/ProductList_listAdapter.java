/*
 * Turns each ProductList_bean into a list row from productlist_listadapter with its first image,
 * its name and its price. A row is inflated only when no recycled view is passed in; its child
 * views are then cached in a ViewHolder set as the tag and read back on reuse. The fields mholder
 * and view are rewritten on every getView call, so they hold only the last row bound.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelix.R;
import com.dradelix.bean.ProductList_bean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductList_listAdapter extends BaseAdapter {
    public ProductList_listAdapter(Context context, ArrayList<ProductList_bean> List) {
        shopList = List;
        mContext = context;
        inflator = LayoutInflater.from(context);
    }

    /**
     * Kept by reference; the adapter never copies or changes it.
     */
    ArrayList<ProductList_bean> shopList;
    Context mContext;
    ViewHolder mholder;
    View view;
    LayoutInflater inflator;

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the bean, as getItemId also does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        if (view == null) {
            view = inflator.inflate(R.layout.productlist_listadapter, parent, false);
            mholder = new ViewHolder();
            mholder.shoplogo = (ImageView) view.findViewById(R.id.shop_logo);
            mholder.shopname = (TextView) view.findViewById(R.id.shop_name);
            mholder.shopphone = (TextView) view.findViewById(R.id.shop_phone);


            view.setTag(mholder);
        } else {
            mholder = (ViewHolder) view.getTag();
        }
        // first image of the product is shown as its thumbnail
        Picasso.with(mContext).load(shopList.get(position).getImagesarray().get(0).getName()).placeholder(R.drawable.launcher).into(mholder.shoplogo);
        // Name and price are set on every call, so a recycled row never keeps text from the bean
        // it showed before.
        mholder.shopname.setText(shopList.get(position).getProduct_name());
        mholder.shopphone.setText(shopList.get(position).getProduct_price());

        return view;
    }

    public class ViewHolder {
        ImageView shoplogo;
        TextView shopname;
        TextView shopphone;
        TextView shoplocation;


    }
}
