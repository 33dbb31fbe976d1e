/*
 * Main-thread handler for WelcomeAty. Message 999, sent after the ad lookup, goes straight to
 * MainActivity when there is no ad or the advertised package is already installed; otherwise it
 * shows a download label and the ad. Message 777 opens MainActivity with the checkbox state and
 * the ad url as extras. Other message codes are ignored.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class WelcomeHandler extends Handler {
	final WelcomeAty activity;

	WelcomeHandler(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 999: {
			if (activity.adInfo != null) {
				boolean installed = false;
				String packageName = activity.adInfo.getPackageName();
				// A null or empty package name counts as not installed, so the ad is shown.
				if (packageName != null && packageName.length() != 0) {
					// Flags 0 returns basic info for each installed package; the loop only
					// compares package names.
					List<PackageInfo> pinfo = activity.getPackageManager()
							.getInstalledPackages(0);
					for (int i = 0; i < pinfo.size(); i++) {
						if (packageName.equals(pinfo.get(i).packageName)) {
							installed = true;
							break;
						}
					}
				}
				if (installed) {
					activity.downloadText.setVisibility(View.GONE);
					Intent intent = new Intent();
					intent.setClass(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					activity.downloadText.setVisibility(View.VISIBLE);
					// The label joins the download prefix with the ad's advertisement text.
					activity.downloadText.setText("下载" + activity.adInfo.getAdvertisement());
					activity.showAd();
				}
			} else {
				activity.downloadText.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.setClass(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		}
		case 777: {
			String url = null;
			if (activity.adInfo != null) {
				url = activity.adInfo.getUrl();
			}
			Intent intent = new Intent();
			intent.setClass(activity, MainActivity.class);
			intent.putExtra("check", activity.checked);
			// url stays null when no ad was loaded; MainActivity still receives the extra.
			intent.putExtra("url", url);
			activity.startActivity(intent);
			activity.finish();
			break;
		}
		}
	}
}
