/*
 * Reads the last known fix from the LocationManager of DashBoardActivity.mContext, trying GPS
 * first and the network second. No new fix is requested, so the value may be old, and
 * DashBoardActivity.mContext must be set before either getter runs.
 */
package com.dradelix.Utilites;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.dradelix.DashBoardActivity;

/**
 * The device's current location: the last one that Android knows from GPS, else from the network.
 * Both are 0 while the device knows none.
 */
public class SessinManager {

	/**
	 * Each getter looks up the fix on its own, so a latitude and a longitude read one after the
	 * other may come from different fixes.
	 */
	public static double getCurrentLatitude() {
		Location location = lastKnownLocation();
		return location == null ? 0 : location.getLatitude();
	}

	public static double getCurrentLongitude() {
		Location location = lastKnownLocation();
		return location == null ? 0 : location.getLongitude();
	}

	private static Location lastKnownLocation() {
		LocationManager manager = (LocationManager) DashBoardActivity.mContext
				.getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
}
