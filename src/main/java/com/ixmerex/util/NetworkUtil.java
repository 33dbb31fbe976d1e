/*
 * Reports whether there is an active network that is available, using the application context's
 * connectivity service. Returns false when the service or the active network info is missing.
 */
package com.ixmerex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 和网络相关的工具类
 *
 */
public final class NetworkUtil 
{
	/**
	 * 判断网络是否连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		boolean available = false;
		
		// Uses the application context, so any context, such as an activity or a service, can be
		// passed.
		ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null)
		{
			available = false;
		}
		else
		{
			NetworkInfo info = manager.getActiveNetworkInfo();
			// No active network (null info) counts as unavailable.
			available = (info != null && info.isAvailable());
		}
		
		return available;
	}

}
