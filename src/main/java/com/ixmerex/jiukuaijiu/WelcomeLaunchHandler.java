/*
 * Handles message 1 on WelcomeAty's handler. It stops the loading view, and if the activity's
 * loaded flag is set it starts MainActivity with the banners, checkbox state and ad url as extras;
 * otherwise it shows the network dialog.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixmerex.model.Banner;
import com.ixmerex.util.AppConfig;

final class WelcomeLaunchHandler extends Handler {
	final WelcomeAty activity;

	WelcomeLaunchHandler(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.stopLoading();
			boolean loaded;
			// loaded is read under activity.lock, so a value set under the same lock from another
			// thread is seen here.
			synchronized (activity.lock) {
				loaded = activity.loaded;
			}
			if (loaded) {
				Intent intent = new Intent(activity, MainActivity.class);
				// Banners go out as numbered extras: with two banners the keys are bannercount 2,
				// then title0, iphonezimg0, linkurl0, title1, iphonezimg1 and linkurl1.
				intent.putExtra("bannercount", AppConfig.banners.size());
				for (int i = 0; i < AppConfig.banners.size(); i++) {
					intent.putExtra("title" + i, ((Banner) AppConfig.banners.get(i)).title);
					intent.putExtra("iphonezimg" + i, ((Banner) AppConfig.banners.get(i)).imageUrl);
					intent.putExtra("linkurl" + i, ((Banner) AppConfig.banners.get(i)).linkUrl);
				}
				String url = null;
				if (activity.adInfo != null) {
					url = activity.adInfo.getUrl();
				}
				intent.putExtra("check", activity.checked);
				intent.putExtra("url", url);
				activity.startActivity(intent);
				activity.finish();
			} else {
				synchronized (activity.lock) {
					activity.showNetworkDialog();
				}
			}
			break;
		}
	}
}
