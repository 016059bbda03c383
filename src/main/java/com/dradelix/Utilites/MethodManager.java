/*
 * Wraps the app's web service calls. Each public method picks one Webservices URL and passes it,
 * with the caller's fields or none, to request. request makes one asynchronous AQuery call and
 * reports the outcome through the MethodManager_Listner. Every method returns at once and the
 * listener is called later. An instance holds one AQuery built on the Context given, so it should
 * be made from a live screen's Context.
 */
package com.dradelix.Utilites;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.Map;

/**
 * Requests each call of the web service with AQuery, sending the given fields as a form, and hands
 * the reply to the listener on the main thread: onSuccess with the body, or onError when the
 * request fails.
 */
public class MethodManager {
	/**
	 * Shared by every request of this instance and bound to the Context passed to the constructor.
	 */
	AQuery aq;

	public MethodManager(Context mContext) {
		aq = new AQuery(mContext);
	}

	public void getitems(MethodManager_Listner listner) {
		request(Webservices.Itemslist_URL, null, listner);
	}

	public void getBanners(MethodManager_Listner listner) {
		request(Webservices.Bannerlist_URL, null, listner);
	}

	public void getcitylist(MethodManager_Listner listner) {
		request(Webservices.citylist_URL, null, listner);
	}

	public void getcoupans(MethodManager_Listner listner) {
		request(Webservices.Coupans_URL, null, listner);
	}

	public void getDownload(MethodManager_Listner listner) {
		request(Webservices.Downloads_URL, null, listner);
	}

	/**
	 * The params map goes out as form fields, so this method and the ones below POST; the five
	 * methods above pass null and so GET.
	 */
	public void getarealist(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.arealist_URL, params, listner);
	}

	public void getsubcatogarylist(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.subcatogarylist_URL, params, listner);
	}

	public void getshoplist(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.shoplist_URL, params, listner);
	}

	public void getproductlist(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.Productlist_URL, params, listner);
	}

	public void getupacomingeventlist(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.Events_URL, params, listner);
	}

	public void getsubscribe_response(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.subscribe_URL, params, listner);
	}

	public void getverify_response(Map<String, Object> params, MethodManager_Listner listner) {
		request(Webservices.verify_URL, params, listner);
	}

	/**
	 * A GET without fields, a form POST with them. AQuery gives a null body for any failure,
	 * a status other than 200 included.
	 */
	private void request(String url, Map<String, Object> params, final MethodManager_Listner listner) {
		aq.ajax(url, params, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String body, AjaxStatus status) {
				// Any non-null body counts as success, even one the listener then can't parse, so
				// parsing errors must be handled in the listener.
				if (body != null) {
					listner.onSuccess(body);
				} else {
					listner.onError();
				}
			}
		});
	}
}
