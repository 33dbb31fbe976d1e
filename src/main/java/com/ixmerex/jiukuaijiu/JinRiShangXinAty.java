/*
 * Screen that only hosts a CategoryFragment2 in layout_content, after setting the shared AppConfig
 * display, preferences and connectivity values and starting push. Baidu and Umeng statistics are
 * told of each pause and resume.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;

import com.umeng.message.PushAgent;
import com.ixmerex.util.AppConfig;

public class JinRiShangXinAty extends FragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.jinrishangxin);

		MainActivity.initImageLoader(this);
		// These AppConfig fields are static, so this overwrites whatever the previously created
		// screen stored.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;

		AppConfig.sharedPreferences = this.getSharedPreferences("config",
				Activity.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		PushAgent.getInstance(JinRiShangXinAty.this).onAppStart();

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		com.ixmerex.category.CategoryFragment2 f = new com.ixmerex.category.CategoryFragment2();
		// add rather than replace puts the fragment in the container without removing anything
		// already there.
		transaction.add(R.id.layout_content, f);

		transaction.commit();

	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.baidu.mobstat.StatService.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.baidu.mobstat.StatService.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
