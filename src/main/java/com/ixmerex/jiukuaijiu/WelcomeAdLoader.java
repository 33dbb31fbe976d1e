/*
 * Background job for WelcomeAty. It fetches an ad list as JSON and picks the entry for this app,
 * or else the default entry. It stores the result in activity.adInfo and posts message 999 to the
 * activity's handler. Both the normal path, including a null stream, and any caught Exception post
 * 999; only adInfo differs, and it is null on failure.
 */
package com.ixmerex.jiukuaijiu;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixmerex.dataload.AdInfo;
import com.ixmerex.dataload.EmptyHolder;
import com.ixmerex.dataload.NetworkStreamLoader;

final class WelcomeAdLoader implements Runnable {
	final WelcomeAty activity;

	WelcomeAdLoader(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	final public void run() {
		try {
			new EmptyHolder();
			AdInfo adInfo = null;
			if (!"".equals("1234567896")) {
				InputStream stream = new NetworkStreamLoader(activity)
						.openStream("http://ads.example/api/show.php");
				if (stream != null) {
					// The whole body is read into memory before parsing, because JSONObject needs
					// the complete text.
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int read;
					try {
						while ((read = stream.read(buffer)) != -1) {
							out.write(buffer, 0, read);
						}
					} finally {
						// The stream is closed even if a read throws; the outer catch then turns
						// the error into a null ad.
						stream.close();
					}
					JSONArray list = new JSONObject(new String(out.toByteArray()))
							.getJSONArray("list");
					// 先找本应用的广告，找不到再用默认的
					adInfo = findAd(list, "1234567896");
					if (adInfo == null) {
						adInfo = findAd(list, "10086");
					}
				}
			}
			// adInfo is written before the message is sent, so the handler sees the new value when
			// it runs.
			activity.adInfo = adInfo;
			activity.handler.sendMessage(activity.handler.obtainMessage(999));
		} catch (Exception e) {
			activity.adInfo = null;
			activity.handler.sendMessage(activity.handler.obtainMessage(999));
		}
	}

	/**
	 * Returns the first entry whose app_id equals appId and whose brand is "2", or null if none
	 * matches; a scanned entry missing one of these keys throws and ends the load with no ad.
	 */
	private static AdInfo findAd(JSONArray list, String appId) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			if (appId.equals(item.getString("app_id"))
					&& "2".equals(item.getString("brand"))) {
				return new AdInfo(item.getString("img"), item.getString("url"),
						item.getString("advertisement"),
						item.getString("packagename"));
			}
		}
		return null;
	}
}
