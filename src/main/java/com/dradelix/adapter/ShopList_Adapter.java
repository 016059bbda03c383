/*
 * Shows each ShopList_bean as a list row from shoplist_adapter with its logo, name, contact and
 * address. When convertView is null a row is inflated and its four child views are cached in a
 * ViewHolder stored as the tag; a recycled row gets its holder back from that tag. All four views
 * are then rebound from the bean at that position, and the fields mholder and view keep only the
 * latest row.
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

public class ShopList_Adapter extends BaseAdapter {
    /**
     * Held by reference and read by index in getView; its size is the number of rows.
     */
    ArrayList<ShopList_bean> shopList;
    Context mContext;
    ViewHolder mholder;
    View view;
    LayoutInflater inflator;

    public ShopList_Adapter(Context context, ArrayList<ShopList_bean> List) {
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
            view = inflator.inflate(R.layout.shoplist_adapter, parent, false);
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
