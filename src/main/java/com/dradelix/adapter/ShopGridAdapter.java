/*
 * Shows each ShopList_bean as a grid cell from shoplistgrid with its logo, name, contact and
 * address. getView inflates and builds a ViewHolder only when convertView is null, otherwise it
 * reads the holder back from the tag; either way all four views are rebound from the bean at that
 * position. mholder and view are fields overwritten on each call.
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
import com.dradelix.bean.ShopList_bean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShopGridAdapter extends BaseAdapter {
    /**
     * Held by reference and read by index in getView; its size is the number of cells.
     */
    ArrayList<ShopList_bean> shopList;
    Context mContext;
    ViewHolder mholder;
    View view;
    LayoutInflater inflator;

    public ShopGridAdapter(Context context, ArrayList<ShopList_bean> List) {
        shopList = List;
        mContext = context;
        inflator = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both just the position.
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
            view = inflator.inflate(R.layout.shoplistgrid, parent, false);
            mholder = new ViewHolder();
            mholder.shoplogo=(ImageView)view.findViewById(R.id.shop_logo);
            mholder.shopname=(TextView)view.findViewById(R.id.shop_name);
            mholder.shopphone=(TextView)view.findViewById(R.id.shop_phone);
            mholder.shoplocation=(TextView)view.findViewById(R.id.shop_location);

            view.setTag(mholder);
        } else {
            mholder = (ViewHolder) view.getTag();
        }
        // The logo string is used as the image path, with the launcher drawable shown while it
        // loads.
        Picasso.with(mContext).load(shopList.get(position).getShop_logo()).placeholder(R.drawable.launcher).into(mholder.shoplogo);
        mholder.shopname.setText(shopList.get(position).getShop_name());
        // shopphone receives the contact field, not shop_mobile.
        mholder.shopphone.setText(shopList.get(position).getShop_contact());
        mholder.shoplocation.setText(shopList.get(position).getShop_address());
        return view;
    }

    public class ViewHolder {
        TextView shopname;
        TextView shopphone;
        TextView shoplocation;
        ImageView shoplogo;
    }

}
