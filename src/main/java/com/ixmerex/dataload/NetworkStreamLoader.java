/*
 * Opens an HTTP GET stream for a URL, but only when the device reports an active network that is
 * available. For a null url, or when no network is available, it returns null instead, so callers
 * must check for null as well as handle IOException.
 */
package com.ixmerex.dataload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkStreamLoader 
{
	private Context context = null;
	
	/**
	 * 构造类
	 * 
	 * @param context
	 */
	public NetworkStreamLoader(Context context)
	{
		this.context = context;
	}
	
	/**
	 * 通过指定Url打开指定的输入流
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public final InputStream openStream(String url) throws IOException
	{
		InputStream stream = null;
		
		// A null url returns null without touching the connectivity service.
		if (url == null) { stream = null; }
		else
		{
			ConnectivityManager manager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			
			boolean available = false;
			if (info != null)
			{
				available = info.isAvailable();
			}
			
			if (available)
			{
				URL connectUrl = new URL(url);
				HttpURLConnection connection = (HttpURLConnection)connectUrl.openConnection();
				connection.setRequestMethod("GET");
				// Connect timeout is 6000 ms; no read timeout is set here.
				connection.setConnectTimeout(6000);
				// The caller owns the returned stream and must close it; the connection is not
				// disconnected here.
				stream = connection.getInputStream();
			}
		}
		
		return stream;
	}
}
