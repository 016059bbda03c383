/*
 * Static access point for a MethodManager: returns the stored instance when one is set, otherwise
 * a new one built from the given Context.
 */
package com.dradelix.Utilites;

import android.content.Context;

public class GlobalValues {

	private static MethodManager methodManager;


	/**
	 * This method returns the MethodManager's object, or a new one if none is set
	 */

	public static MethodManager getMethodManagerObj(Context mContext) {
		if (methodManager != null)
			return methodManager;
		else
			return new MethodManager(mContext);
	}


	
	
	
}
