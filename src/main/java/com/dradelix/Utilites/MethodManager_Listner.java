/*
 * Callback pair for a request: onSuccess receives the response text; onError signals failure.
 */
package com.dradelix.Utilites;

public interface MethodManager_Listner
{
	public void onSuccess(String response);
	public void onError();
}
