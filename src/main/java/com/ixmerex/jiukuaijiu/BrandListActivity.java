/*
 * Shows a pull-to-refresh list whose data ShopListTask loads page by page, starting at page 0.
 * onCreate first stores the screen size, the "config" preferences and the connectivity manager in
 * static AppConfig fields that other classes read. It then starts the push agent, binds the views
 * and the looping loading animation, attaches the list listeners, and starts the first task.
 * Fields left package-private are read by the task and listeners, which are each given this
 * activity.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ningfengview.NFListView;
import com.umeng.message.PushAgent;
import com.ixmerex.adapter.ShopListAdapter;
import com.ixmerex.util.AppConfig;

import java.util.List;

/**
 * 此类是显示品牌的类
 * 
 */
public class BrandListActivity extends Activity {
	/**
	 * Sent to ShopListTask as a decimal string, so the first request is "0".
	 */
	int page = 0; // 当前页数

	/**
	 * Raw list, with its contents managed outside this class.
	 */
	List brands = null; // 分类信息
	ShopListAdapter adapter = null; // 商品适配器

	private ImageView backIcon = null; // 返回按钮
	private TextView titleView = null; // 产品分类标题
	ListView listView = null; // 产品数据的view
	NFListView pullListView = null;
	ImageView topIcon = null; // 回到顶部的按钮图标
	ImageView loadingImage = null;
	AnimationDrawable loadingAnimation = null;
	RelativeLayout emptyLayout = null; // 没有数据时显示的view
	private ImageView refreshButton = null; // 刷新按钮

	/**
	 * 此类是显示品牌的类
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_brandlist);

		// Image loading is set up before any adapter can request images.
		MainActivity.initImageLoader(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Static values that CYSHListActivity and GuidActivity also overwrite in their onCreate,
		// so the last activity created sets them.
		AppConfig.screenWidth = metrics.widthPixels;
		AppConfig.screenHeight = metrics.heightPixels;

		// Replaces the shared preferences handle with this activity's "config" file.
		AppConfig.sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) this
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		PushAgent mPushAgent = PushAgent.getInstance(this);
		// Reports the app start to the push library on each creation of this screen.
		mPushAgent.onAppStart();

		this.titleView = (TextView) super.findViewById(R.id.title_text);

		this.backIcon = (ImageView) super.findViewById(R.id.left_icon);
		this.pullListView = (NFListView) super.findViewById(R.id.pull_list_view);
		this.emptyLayout = (RelativeLayout) super.findViewById(R.id.empty_view);
		this.refreshButton = (ImageView) super.findViewById(R.id.right_textview);
		this.topIcon = (ImageView) super.findViewById(R.id.top_icon_view);
		// The back-to-top icon reuses the shop list's reset listener.
		this.topIcon.setOnClickListener(new ShopListResetListener(this));
		this.loadingImage = (ImageView) super.findViewById(R.id.loading_image);
		// The animation resource is set as the background and read back; the cast below only works
		// if that resource is an animation list.
		this.loadingImage.setBackgroundResource(R.anim.animation_loading);
		this.loadingAnimation = (android.graphics.drawable.AnimationDrawable) this.loadingImage
				.getBackground();
		// Loops instead of stopping after one pass.
		this.loadingAnimation.setOneShot(false);
		this.loadingImage
				.getViewTreeObserver()
				.addOnPreDrawListener(new ShopListPreDrawListener(this));

		// Two blank placeholder views and the brand refresh listener are handed to NFListView;
		// getListView is only used after this.
		this.pullListView.initialize(new View(this), new View(this),
				new BrandListRefreshListener(this));
		this.listView = this.pullListView.getListView();
		// A light gray divider 2 pixels high between rows.
		this.listView.setDivider(new ColorDrawable(Color.rgb(246, 246, 246)));
		this.listView.setDividerHeight(2);
		this.listView.setOnItemClickListener(new ShopListItemClickListener(this));

		ShopListTask task = new ShopListTask(this);
		// First load is page 0; later pages are requested by the task and listeners.
		task.execute("" + this.page);

		this.backIcon.setOnClickListener(new ShopListBackListener(this));

		this.refreshButton.setOnClickListener(new BrandRefreshClickListener(this));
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
