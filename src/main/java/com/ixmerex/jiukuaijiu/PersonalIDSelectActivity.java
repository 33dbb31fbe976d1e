/*
 * Grid of personal ids to pick from, with a clear button, after the same AppConfig and push setup
 * as the other screens. The mode extra, default 0, is kept in a package-private field that
 * IdSelectItemClickListener and IdSelectClearClickListener can reach, since each receives this
 * activity. Baidu and Umeng statistics are told of each pause and resume.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.umeng.message.PushAgent;
import com.ixmerex.util.AppConfig;

public class PersonalIDSelectActivity extends Activity {
	private GridView gridView = null;
	private View clearButton = null;
	int mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aty_idselect);

		// 初化ImageLoader
		MainActivity.initImageLoader(this);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;

		AppConfig.sharedPreferences = this.getSharedPreferences("config",
				MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		Intent intent = super.getIntent();
		// Read before the listeners are attached, so mode is already set when any click arrives.
		mode = intent.getIntExtra("mode", 0);

		PushAgent.getInstance(this).onAppStart();

		gridView = (GridView) super.findViewById(R.id.grid_personal_id);
		clearButton = super.findViewById(R.id.btn_clear);
		clearButton.setOnClickListener(new IdSelectClearClickListener(this));
		// The adapter receives this activity, which fills the grid with its items.
		gridView.setAdapter(new com.ixmerex.adapter.PersonalIdAdapter(this));
		gridView.setOnItemClickListener(new IdSelectItemClickListener(this));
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
