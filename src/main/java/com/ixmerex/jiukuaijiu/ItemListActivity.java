/*
 * Hosts an ItemListFragment whose contents are chosen by the launching Intent. onCreate sets the
 * shared AppConfig values, wires the filter and back images, then builds the fragment from the
 * mode, clickmode, type, typecode and keywords extras and adds it to frameList. The stored mode
 * then decides which clear menu, if any, is inflated and which clear call a menu selection makes.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.ixmerex.util.AppConfig;

public class ItemListActivity extends FragmentActivity {
	private ImageView backImage = null;
	private ImageView filterImage = null;
	private TextView titleText = null;

	/**
	 * Copy of the mode extra kept for the menu callbacks; 8 and 17 are the only values that get a
	 * clear menu.
	 */
	private int mode = 0;

	com.ixmerex.category.ItemListFragment listFragment = null;

	/**
	 * Forwards straight to the fragment, so it works only after onCreate has created listFragment.
	 */
	public final void setDisplayMode(int value) {
		this.listFragment.setDisplayMode(value);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.aty_itemlist);

		MainActivity.initImageLoader(this);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;

		AppConfig.sharedPreferences = this.getSharedPreferences("config",
				Activity.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		PushAgent.getInstance(this).onAppStart();

		titleText = (TextView) super.findViewById(R.id.txt_title);

		backImage = (ImageView) super.findViewById(R.id.img_back);
		filterImage = (ImageView) super.findViewById(R.id.img_filter);
		filterImage.setOnClickListener(new TuijianToggleListener(this));
		backImage.setOnClickListener(new TuijianBackListener(this));

		Intent intent = super.getIntent();
		String title = intent.getStringExtra("title");
		String typeCode = intent.getStringExtra("typecode");
		titleText.setText(title);
		int type = intent.getIntExtra("type", 0);

		// Without a mode extra the list uses mode 2, which gets no clear menu.
		int mode = intent.getIntExtra("mode", 2);
		int itemMode = intent.getIntExtra("clickmode", 0);
		this.mode = mode;
		String keywords = intent.getStringExtra("keywords");
		// Each setter returns the fragment, so the chain yields the same instance that is then
		// added to frameList.
		listFragment = new com.ixmerex.category.ItemListFragment()
				.setMode(mode).setClickIndex(itemMode).setItemId(type)
				.setKeyword(typeCode).setKeyword(keywords);

		super.getSupportFragmentManager().beginTransaction()
				.add(R.id.frameList, listFragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		boolean s = true;

		// Mode 8 inflates main_clear and mode 17 filter_clear; any other mode uses the default
		// menu handling.
		if (mode == 8) {
			getMenuInflater().inflate(R.menu.main_clear, menu);
		} else if (mode == 17) {
			getMenuInflater().inflate(R.menu.filter_clear, menu);
		} else
			s = super.onCreateOptionsMenu(menu);
		return s;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// In mode 8 any selected item clears wanted products and in mode 17 all products; the
		// success toast shows for every selection, in any mode.
		if (mode == 8) {
			this.listFragment.clearWantedProducts();
		} else if (mode == 17) {
			this.listFragment.clearAllProducts();
		}

		Toast.makeText(this, "清除成功！", Toast.LENGTH_LONG).show();
		return super.onOptionsItemSelected(item);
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
