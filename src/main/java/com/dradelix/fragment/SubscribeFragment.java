/*
 * Collects a mobile number and an email address, checks that neither is empty, and sends them to a
 * subscribe request through the shared method manager, then shows the server's "message" in a
 * dialog. getInstance has to run before the fragment is used, because it stores the context in a
 * static field that the toasts, dialogs and request all read. A progress dialog opens before the
 * request and is closed on success, on a JSON parse failure or on error. A second button hands
 * control to the dashboard's verify screen.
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

public class SubscribeFragment extends Fragment{
	
	public static Context mContext;
	public static Fragment fragment;
	public static FragmentManager fragmentmanger;
	public static Activity mActivity;
	static FragmentTransaction ft;
	DashBoardActivity dashboard;
	public static String TAG = "Download";
	EditText email ,emob;
	Button suscribe,verify;
	ProgressDialog progress;
	String subs_email,subs_mobno;
	/**
	 * Stores the context and manager in static fields shared by every instance, so each call
	 * replaces the values used by earlier fragments, then returns a new fragment.
	 */
	public static Fragment getInstance(Context ct, FragmentManager fm) {
		mContext = ct;
		fragmentmanger = fm;
		fragment = new SubscribeFragment();
		return fragment;
		
	}
	
	@Override	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.subscribe_xml, container, false);
		emob = (EditText) view.findViewById(R.id.subs_mob);
		email = (EditText) view.findViewById(R.id.subs_email);
		suscribe = (Button) view.findViewById(R.id.subs_button);
		verify = (Button) view.findViewById(R.id.verify_button);	
		// Sets up the dashboard for this screen: the drawer button is shown, the back button and
		// grid/list menus are hidden, and the title is set.
		dashboard = (DashBoardActivity) getActivity();
		DashBoardActivity.isDrawerLockCheck();
		dashboard.showDrawerButton();
		dashboard.hidebackbutton();
		dashboard.hidegridmenu();
		dashboard.hidelistmenu();
		DashBoardActivity.updateTitle("Subscribe");
		

		suscribe.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Only an exactly empty string is rejected, so whitespace passes; the mobile number is
			// checked first, so at most one toast appears per click.
			if(emob.getText().toString().equals("")){
				Toast.makeText(mContext, "Mobile No. can't Blank", Toast.LENGTH_LONG).show();
			}
			else if(email.getText().toString().equals("")){
				Toast.makeText(mContext, "Please Put email Id", Toast.LENGTH_LONG).show();
			}
			else{
			// The inputs are copied into fields before the call because user_subscribed reads the
			// fields, not the views.
			showProgress();
			subs_email=email.getText().toString();
			subs_mobno=emob.getText().toString();
			user_subscribed();
			}
		}
	});
		
		verify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DashBoardActivity.Callverify();
				}
		});
		
	return view;
	}

	/**
	 * Sends the email under "email_id" and the number under "mobile".
	 */
	public void user_subscribed(){

		Map<String,Object> parma = new HashMap<String,Object>();
		parma.put("email_id",subs_email);
		parma.put("mobile",subs_mobno);

		GlobalValues.getMethodManagerObj(mContext).getsubscribe_response(parma,new MethodManager_Listner() {
			public void onSuccess(String json) {

				JSONObject jsonobject;
				try {
					jsonobject = new JSONObject(json);
					hideProgress();
					// optString returns an empty string when "message" is absent, so the dialog
					// can appear with no text.
					String message = jsonobject.optString("message");
					showDialogForConfirmEmail("",message);
				
				} catch (JSONException e) {
					e.printStackTrace();
					hideProgress();
				}		
			}
			
			public void onError() {
				hideProgress();
			}
		});
			
	}
	
	/**
	 * Each call creates a new dialog and overwrites the field, so hideProgress dismisses only the
	 * most recent one.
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
	

	/**
	 * The only caller passes an empty title; OK just dismisses and leaves the inputs as they are.
	 */
	public void showDialogForConfirmEmail(String title, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();			
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
}
