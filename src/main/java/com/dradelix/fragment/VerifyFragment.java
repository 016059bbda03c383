/*
 * Takes a mobile number and an OTP, sends them through the shared method manager as a verify
 * request, and shows the server's "message" in a dialog whose OK button clears both inputs and
 * returns to the home screen. Unlike the subscribe screen, it locks the drawer and shows a back
 * button. getInstance has to run first, because the static context it stores is used for toasts,
 * dialogs and the request.
 */
package com.dradelix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dradelix.DashBoardActivity;
import com.dradelix.R;
import com.dradelix.Utilites.GlobalValues;
import com.dradelix.Utilites.MethodManager_Listner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyFragment extends Fragment{
	
	public static Context mContext;
	public static Fragment fragment;
	public static FragmentManager fragmentmanger;
	public static Activity mActivity;
	static FragmentTransaction ft;
	DashBoardActivity dashboard;
	public static String TAG = "Download";
	EditText emob,eOTP;
	Button verify;
	String mobno,OTP;
	ProgressDialog progress;
	public static Fragment getInstance(Context ct, FragmentManager fm) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new VerifyFragment();
		return fragment;
		
	}
	
	@Override	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.verifyxml, container, false);
		emob = (EditText) view.findViewById(R.id.veri_mob);
		eOTP = (EditText) view.findViewById(R.id.veri_otp);
		verify = (Button) view.findViewById(R.id.veriotp_button);
		dashboard = (DashBoardActivity) getActivity();
		// Locks the drawer and swaps the drawer button for a back button, so the user leaves this
		// screen through back or the dialog.
		DashBoardActivity.lockDrawer();
		dashboard.hideDrawerButton();
		dashboard.showbackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Verify");
		
		verify.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Exact empty-string checks, mobile number first, so whitespace passes and one toast
			// appears per click.
			if(emob.getText().toString().equals("")){
				Toast.makeText(mContext, "Mobile No can't Blank", Toast.LENGTH_LONG).show();
			}
			else if(eOTP.getText().toString().equals("")){
				Toast.makeText(mContext, "Please Put OTP", Toast.LENGTH_LONG).show();
			}
			else{
			// The fields are filled before getverifydetails because it reads them when building
			// the request.
			showProgress();
			OTP=eOTP.getText().toString();
			mobno=emob.getText().toString();
			getverifydetails();
			
			}
		}
	});
		
		return view;
	}

	public void getverifydetails(){
		Map<String,Object> parma = new HashMap<String,Object>();
		// The OTP goes under "vercode" and the number under "mobile_no".
		parma.put("vercode", OTP);
		parma.put("mobile_no", mobno);
		GlobalValues.getMethodManagerObj(mContext).getverify_response(parma,new MethodManager_Listner() {
			public void onSuccess(String json) {

				JSONObject jsonobject;
				try {
					jsonobject = new JSONObject(json);
					hideProgress();
					// A missing "message" becomes an empty string, so the dialog may show no text.
					String message = jsonobject.optString("message");
					showDialogForConfirmEmail("",message);					
					
				} catch (JSONException e) {
					e.printStackTrace();
					hideProgress();
				}
			}
			
			@Override
			public void onError() {
				// On error only the progress dialog closes; no message is shown and the inputs are
				// kept for another try.
				hideProgress();
			}
		});
	}
	
	/**
	 * A new dialog replaces the field on each call, so hideProgress dismisses only the latest one.
	 */
	public void showProgress(){
		progress = new ProgressDialog(mContext);
		progress.setMessage("Please Wait..");
		progress.setCancelable(false);
		progress.show();
	}
	
	public void hideProgress(){
		if(progress!=null){
			progress.dismiss();
		}
	}
	
	public void showDialogForConfirmEmail(String title, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The inputs are cleared and the dashboard goes home whatever the message
						// said, since the response status is never checked.
						eOTP.setText("");
						emob.setText("");
						dashboard.CallHomeScreen();
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
