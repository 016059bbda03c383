/*
 * Fills a grid cell from productlist_grid for each ProductList_bean, showing its name, its price
 * and the first entry of its image list. getView inflates a cell only when none is offered for
 * reuse, caching the three child views in a ViewHolder tag. mholder and view are fields rewritten
 * on every call, so they only ever hold the latest cell.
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

public class ProductList_Adapter extends BaseAdapter {
    /**
     * Held by reference and read by getCount on each call, so a list changed by the caller needs
     * notifyDataSetChanged before the grid sees it.
     */
    ArrayList<ProductList_bean> shopList;
    Context mContext;
    ViewHolder mholder;
    View view;
    LayoutInflater inflator;

    public ProductList_Adapter(Context context, ArrayList<ProductList_bean> List) {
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
        // The position serves as both item and id; the bean itself is never returned.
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
            view = inflator.inflate(R.layout.productlist_grid, parent, false);
            mholder = new ViewHolder();
            mholder.shoplogo=(ImageView)view.findViewById(R.id.shop_logo);
            mholder.shopname=(TextView)view.findViewById(R.id.product_name);
            // shopphone is bound to prod_price here and receives the product price below.
            mholder.shopphone=(TextView)view.findViewById(R.id.prod_price);
            view.setTag(mholder);
        } else {
            mholder = (ViewHolder) view.getTag();
        }
        // Only the first image is used, so imagesarray needs at least one entry. A null or empty
        // name skips the load and shows the placeholder, so a recycled cell drops its last image.
        if(shopList.get(position).getImagesarray().get(0).getName()!=null &&
                !shopList.get(position).getImagesarray().get(0).getName().equals(""))
        Picasso.with(mContext).load(shopList.get(position).getImagesarray().get(0).getName()).placeholder(R.drawable.launcher).into(mholder.shoplogo);
        else {
            // Cancelling first keeps an earlier Picasso request for this recycled ImageView from
            // finishing later and overwriting the placeholder.
            Picasso.with(mContext).cancelRequest(mholder.shoplogo);
            mholder.shoplogo.setImageResource(R.drawable.launcher);
        }
        mholder.shopname.setText(shopList.get(position).getProduct_name());
        mholder.shopphone.setText(shopList.get(position).getProduct_price());
        return view;
    }

    public class ViewHolder {
        TextView shopname;
        TextView shopphone;
        ImageView shoplogo;
    }

}
