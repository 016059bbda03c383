package com.dradelix.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * Detail screen for one downloadable item, with a button that saves its file under the Dradelix
 * folder on external storage. Content comes from static fields set by the latest getInstance call.
 */
public class DownloadDescription_Fragment extends Fragment {
	public static String TAG = "Download";
	public static Context mContext;
	public static Fragment fragment;
	public static FragmentManager fragmentmanger;
	public static Activity mActivity;
	static FragmentTransaction ft;
	ImageView down_image;
	TextView down_title, down_desc;
	Button download_button;
	static String image = null;
	static String title = null;
	static String description = null;
	static String pdfurl;
	DashBoardActivity dashboard;
	
	ProgressDialog mProgressDialog;
	AQuery aq;

	public DownloadDescription_Fragment() {}

	public static Fragment getInstance(Context ct, FragmentManager fm, Bundle b) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new DownloadDescription_Fragment();
		image = b.getString("image");
		title = b.getString("title");
		description = b.getString("description");
		pdfurl = b.getString("pdfurl");
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.download_description, container,
				false);
		down_image = (ImageView) v.findViewById(R.id.down_image);
		down_title = (TextView) v.findViewById(R.id.down_title);
		down_desc = (TextView) v.findViewById(R.id.down_desc);
		download_button = (Button) v.findViewById(R.id.download_button);
		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.lockDrawer();
		dashboard.hideDrawerButton();
		dashboard.showbackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Download Description");
		
		aq = new AQuery(mContext);
		Picasso.with(mContext).load(image).placeholder(R.drawable.launcher).into(down_image);
		down_title.setText(title);
		down_desc.setText(Html.fromHtml(description));

		download_button.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// The item title doubles as the folder name inside Dradelix.
						downloadpdf(pdfurl,title );
					}
				});
				return v;
	}

	public void downloadpdf(String url, String filename) 
	{
		String extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();
		File baseFolder = new File(extStorageDirectory, "Dradelix");
		File folder = new File(baseFolder, filename);
		// Rejects titles that resolve outside Dradelix, such as "../x", before any folder is
		// created.
		if (!isInsideFolder(baseFolder, folder)) {
			Toast.makeText(mContext, "Error occured: invalid file name", Toast.LENGTH_SHORT).show();
			return;
		}
		folder.mkdir();

		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage("Downloading File from Internet. Please wait...");
		mProgressDialog.setIndeterminate(false);
		// A determinate 0 to 100 bar that is handed to AQuery as the download's progress view. It
		// is not cancelable, so it stays up until AQuery finishes with it.
		mProgressDialog.setMax(100);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCancelable(false);
		aq.progress(mProgressDialog).download(url, new File(folder, new File(url).getName()), new AjaxCallback<File>() 
		{
					@Override
					public void callback(String url, File file, AjaxStatus status) {
						// Only HTTP 200 counts as success. Any other code shows the status
						// instead.
						if (status.getCode() == 200) {
							Toast.makeText(mContext, "File Download Sucessfully",Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(aq.getContext(),"Error occured: Status" + status, Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * True only when the target's canonical path lies strictly below base. The appended separator
	 * keeps a sibling such as "Dradelix2" from matching. Base itself also fails, because its
	 * canonical path lacks the trailing separator. Canonicalizing resolves ".." and symbolic links
	 * first. An IOException counts as outside.
	 */
	private static boolean isInsideFolder(File base, File target) {
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			return target.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
}
