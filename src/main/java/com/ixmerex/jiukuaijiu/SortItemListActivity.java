/*
 * Screen showing a product list for the mode taken from the intent, along with its keywords and
 * title. onCreate first overwrites shared AppConfig statics. It then wires an NFListView to
 * SortItemListRefreshListener, adds back and retry buttons, and starts a SortItemListTask that
 * fills items and adapter from the mode and keywords. onPause and onResume report to two analytics
 * libraries.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ningfengview.NFListView;
import com.ixmerex.adapter.ProductGridAdapter;
import com.ixmerex.util.AppConfig;

import java.util.List;

/**
 * 按模式显示商品列表：6 关键词搜索，7 十点上新，10 手机周边
 */
public class SortItemListActivity extends Activity {
	int mode = 0;
	String keywords = null;
	List items = null;
	ProductGridAdapter adapter = null;
	NFListView itemListView = null;
	ListView listView = null;
	ImageView emptyImage = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_sortitemlist);

		MainActivity.initImageLoader(this);
		// Overwritten on every create: AppConfig's screen width in pixels, the private "config"
		// preferences and the connectivity service.
		AppConfig.screenWidth = getResources().getDisplayMetrics().widthPixels;
		AppConfig.sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) this
				.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		Intent intent = super.getIntent();
		// Mode 6 is used when the intent has no mode; keywords only feed the mode 6 search.
		this.mode = intent.getIntExtra("mode", 6);
		this.keywords = intent.getStringExtra("keywords");
		((TextView) super.findViewById(R.id.txt_title)).setText(intent.getStringExtra("title"));

		this.emptyImage = (ImageView) super.findViewById(R.id.empty_image);
		this.itemListView = (NFListView) super.findViewById(R.id.item_list_view);
		// Header and footer are added here, before the task gives the list its adapter.
		this.itemListView.initialize(new View(this), new View(this), new SortItemListRefreshListener(this));
		this.listView = this.itemListView.getListView();

		super.findViewById(R.id.img_back).setOnClickListener(new SortItemListBackListener(this));
		super.findViewById(R.id.img_retry).setOnClickListener(new SortItemListRetryListener(this));

		new SortItemListTask(this).execute();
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
