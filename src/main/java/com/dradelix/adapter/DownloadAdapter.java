/*
 * Magazine list adapter whose rows show a cover, name, title and HTML description. One button
 * opens details through DashBoardActivity.CallDownloadDescription, and another saves the PDF to
 * external storage. The download path is built from the magazine title and checked to stay inside
 * the Dradelix folder, then the file is fetched by AQuery with a progress dialog.
 */
package com.dradelix.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.bean.Downloadbean;
import com.dradelix.bean.Productbean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DownloadAdapter extends BaseAdapter {
	ArrayList<Downloadbean> downloadList ;
	Context mContext;
	LayoutInflater inflator;
	ViewHolder mholder;
	View view;
	ProgressDialog mProgressDialog;
	AQuery aq;

	public DownloadAdapter(Context mContext,
						   ArrayList<Downloadbean> List) {
		this.downloadList = List;
		this.mContext = mContext;
		inflator = LayoutInflater.from(mContext);
		mProgressDialog = new ProgressDialog(mContext);
	}

	@Override
	public int getCount() {
		return downloadList.size();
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
		view = convertView;
		if (view == null) {
			view = inflator.inflate(R.layout.dwonloadcustom, parent, false);
			mholder = new ViewHolder();
			mholder.eventlogo = (ImageView) view
					.findViewById(R.id.magzine_image);
			mholder.eventname = (TextView) view.findViewById(R.id.magzine_name);
			mholder.eventdatetime = (TextView) view
					.findViewById(R.id.magzine_title);
			mholder.eventadd = (TextView)view.findViewById(R.id.magzine_des);
			mholder.read_more = (TextView) view.findViewById(R.id.read_more);
			mholder.moredetails = (Button)view.findViewById(R.id.download_button);
			view.setTag(mholder);
		} else {
			mholder = (ViewHolder) view.getTag();
		}
		// aq is rebuilt for each bound row and kept in a field, so downloadpdf works only after
		// getView has run, and it uses the AQuery of the most recently bound row.
		aq = new AQuery(view);
		// The cover comes from the first entry of getPdfimages, so every magazine needs at least
		// one image or get(0) throws.
		Picasso.with(mContext)
				.load(downloadList.get(position).getPdfimages().get(0).getName())
				.placeholder(R.drawable.launcher)
				.into(mholder.eventlogo);
		mholder.eventname
				.setText(downloadList.get(position).getM_name());
		mholder.eventdatetime
				.setText(downloadList.get(position).getM_title());
		// The description is parsed as HTML, so its tags render as styling instead of showing as
		// text.
		mholder.eventadd
				.setText(Html.fromHtml(downloadList.get(position).getM_description()));
		mholder.read_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				String pimg = downloadList.get(position).getPdfimages().get(0).getName();
				String ptitle = downloadList.get(position).getM_title();
				String pdes = downloadList.get(position).getM_description();
				String purl = downloadList.get(position).getM_pdf();
				b.putString("image",pimg);
				b.putString("title",ptitle);
				b.putString("description",pdes);
				b.putString("pdfurl",purl);
				DashBoardActivity.CallDownloadDescription(b);
			}
		});
		mholder.moredetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String durl = downloadList.get(position).getM_pdf();
				String dtitle = downloadList.get(position).getM_title();
				downloadpdf(durl,dtitle);
			}
		});
		return view;
	}

	public void downloadpdf(String url,String filename){
		// Saves into external storage under Dradelix/<filename>/, where filename is the title; the
		// file inside takes the last segment of the URL, so a URL ending in /mag/issue.pdf is
		// written as issue.pdf in that folder.
		String root = Environment.getExternalStorageDirectory().toString();
		String subfolder = "Dradelix/";
		File folder = new File(root, subfolder + filename);
		// The title can contain path parts, so the canonical folder must lie under Dradelix/; a
		// title like "../x" resolves outside it, and the method returns without downloading.
		if (!isWithin(new File(root, subfolder), folder)) {
			return;
		}

		folder.mkdir();
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage("Downloading MP3 from Internet. Please wait...");
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setMax(100);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCancelable(false);


		aq.progress(mProgressDialog).download(url, new File(folder, new File(url).getName()), new AjaxCallback<File>(){

			@Override
			public void callback(String url, File file, AjaxStatus status) {

				// Only HTTP 200 counts as success; any other code, including a failed connection,
				// shows the status in a short toast.
				if(status.getCode() == 200){
					Toast.makeText(mContext , "File Download Sucessfully",
							Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(aq.getContext(), "Error occured: Status"+status, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}



	/**
	 * The separator added to the base path stops a sibling such as Dradelix2 from passing the
	 * prefix test; if either path cannot be resolved the answer is false, which blocks the
	 * download.
	 */
	private static boolean isWithin(File base, File target) {
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			return target.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	public class ViewHolder {
		ImageView eventlogo;
		TextView eventname;
		TextView eventdatetime;
		TextView read_more;
		TextView eventadd;
		Button moredetails;
	}
}
