/*
 * Binds each Productbean in the list to a row inflated from productimagexml and loads the bean's
 * name as an image path into that row's single ImageView with Picasso, showing the launcher
 * drawable until the image arrives. A row is inflated only when no recycled view is passed in; its
 * ImageView is then cached in a ViewHolder set as the tag and read back on reuse.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradelix.R;
import com.dradelix.bean.Productbean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductImagelist_Adapter extends BaseAdapter {
    /**
     * The list is held by reference and never copied, so changes the caller makes reach the view
     * only after notifyDataSetChanged.
     */
    ArrayList<Productbean> pimageList;
    Context mContext;
    ViewHolder mholder;
    View view;
    LayoutInflater inflator;

    public ProductImagelist_Adapter(Context context, ArrayList<Productbean> List) {
        pimageList = List;
        mContext = context;
        inflator = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return pimageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so callers must index pimageList themselves.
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
            view = inflator.inflate(R.layout.productimagexml, parent, false);
            mholder = new ViewHolder();
            mholder.shoplogo=(ImageView)view.findViewById(R.id.prodimg);
            view.setTag(mholder);
        } else {
            mholder = (ViewHolder) view.getTag();
        }

        Picasso.with(mContext).load(pimageList.get(position).getName()).placeholder(R.drawable.launcher).into(mholder.shoplogo);
        return view;
    }

    public class ViewHolder {
        ImageView shoplogo;
    }

}
