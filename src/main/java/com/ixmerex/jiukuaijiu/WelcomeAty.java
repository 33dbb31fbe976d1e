/*
 * Launch screen. On the first run it records the flag and goes straight to GuidActivity. Otherwise
 * it checks the network and either offers a settings/enter dialog or starts WelcomeAdLoader on a
 * thread. showAd shows the ad, loads banners on a second thread and schedules a one-shot
 * three-second timer, whose tick picks a handler by whether that thread is still running.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.dataload.AdInfo;
import com.ixmerex.dataload.UserInfoStore;
import com.ixmerex.util.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;

/**
 * 启动页：首次运行进入用户指导，否则显示广告后进入首页
 * 
 */
public class WelcomeAty extends Activity {
	AdInfo adInfo = null;
	WelcomeHandler handler = new WelcomeHandler(this);
	private WelcomeLaunchHandler launchHandler = new WelcomeLaunchHandler(this);
	TextView downloadText = null;
	private CheckBox downloadCheck = null;
	private ImageView adImage = null;
	private ImageView loadingImage = null;
	AnimationDrawable loadingAnimation = null;
	boolean checked = false;
	/**
	 * Guards loaded and AppConfig.banners, which WelcomeBannerLoader writes from its own thread.
	 */
	final Object lock = new Object();
	boolean loaded = false; // 广告条已取到
	private Thread bannerWorker = null;
	private Timer timer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserInfoStore store = new UserInfoStore(this);
		// 首次运行
		if ("0".equals(store.getFlag())) {
			store.saveFlag("1");
			startActivity(new Intent(this, GuidActivity.class));
			finish();
			// Returning skips the layout and network setup of an activity that is already
			// finishing.
			return;
		}
		super.setContentView(R.layout.activity_welcome);
		MainActivity.initImageLoader(this);

		this.adImage = (ImageView) super.findViewById(R.id.img_welcome_ad);
		this.downloadText = (TextView) super.findViewById(R.id.txt_welcome_download);
		this.downloadCheck = (CheckBox) super.findViewById(R.id.check_welcome_download);
		this.downloadCheck.setOnCheckedChangeListener(new WelcomeCheckChangeListener(this));
		this.loadingImage = (ImageView) super.findViewById(R.id.loading_image);
		this.loadingImage.setBackgroundResource(R.anim.animation_loading);
		this.loadingAnimation = (AnimationDrawable) this.loadingImage.getBackground();
		this.loadingImage.getViewTreeObserver().addOnPreDrawListener(
				new WelcomePreDrawListener(this));

		AppConfig.connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = AppConfig.connectivityManager.getActiveNetworkInfo();
		// 1 only when an active network exists and is available; a null NetworkInfo means none is
		// active.
		AppConfig.networkState = (info != null && info.isAvailable()) ? 1 : 0;
		if (AppConfig.networkState == 0) {
			showNetworkDialog();
		} else {
			new Thread(new WelcomeAdLoader(this)).start();
		}
	}

	void stopLoading() {
		this.loadingAnimation.stop();
		this.loadingImage.setVisibility(View.GONE);
	}

	void showNetworkDialog() {
		new AlertDialog.Builder(this).setTitle("网络不可用").setMessage("请检查网络设置")
				.setPositiveButton("设置", new WelcomeSettingsListener(this))
				.setNegativeButton("进入", new WelcomeEnterListener(this)).show();
	}

	// 显示广告，后台取广告条，到时进入首页
	void showAd() {
		// adInfo must already be set; its image URL is shown through the shared ImageLoader.
		ImageLoader.getInstance().displayImage(this.adInfo.getImg(), this.adImage);
		this.downloadCheck.setVisibility(View.VISIBLE);
		this.bannerWorker = new Thread(new WelcomeBannerLoader(this));
		this.bannerWorker.start();
		this.timer = new Timer();
		this.timer.schedule(new WelcomeTimerTask(this), 3000);
	}

	// 在Timer的线程上运行
	void onTimerTick() {
		// The one-shot timer is cancelled so its thread ends.
		this.timer.cancel();
		// The UI is reached through handler messages: handler while the banner thread is still
		// loading, launchHandler once that thread has ended.
		if (this.bannerWorker.isAlive()) {
			this.handler.sendEmptyMessage(777);
		} else {
			this.launchHandler.sendEmptyMessage(1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer is null when showAd never ran; cancelling keeps a pending tick from firing after
		// destroy.
		if (this.timer != null) {
			this.timer.cancel();
		}
	}
}
