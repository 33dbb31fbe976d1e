/*
 * Shows one product page in a web view with a toolbar and a slide-in layer of similar items.
 * onCreate first fills the shared static AppConfig values (screen size, preferences, connectivity)
 * and finds the views. It then reads the url, title, type and isopensimilar extras from the
 * launching Intent to decide which buttons show and whether an item id is cut from the url and
 * fetched by GetItemTask. The helper listener and task classes each receive this activity and work
 * on its package-private fields, such as layerOpened, fromPush, pageUrl and the web view.
 */
package com.ixmerex.jiukuaijiu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ningfengview.LayerFrame;
import com.ningfengview.NFWebView;
import com.umeng.message.PushAgent;
import com.ixmerex.util.AppConfig;

import java.util.List;

public class ItemDetailActivity extends Activity {
	NFWebView webView = null;
	private ImageView backButton = null;
	ImageView shareButton = null;
	LayerFrame layerFrame = null;
	private ImageView prevButton = null;
	private ImageView nextButton = null;
	private ImageView favoriteButton = null;
	ImageView cartButton = null;
	private ImageView menuButton = null;
	ImageView homeButton = null;

	View similarPanel = null;
	private View contentPanel = null;
	String pageUrl = null;
	String pageTitle = null;
	/**
	 * Value of the type extra; 1, 2 and 4 take the branch that hides the similar panel and share
	 * button, as does a missing url.
	 */
	int itemType = 0;
	/**
	 * Set only when no url extra arrived; the back key then starts WelcomeAty before finishing.
	 */
	boolean fromPush = false;

	private boolean initialized = false;
	private android.os.Handler handler = null;

	ListView listView = null;
	com.ixmerex.model.ProductItem dataHolder = new com.ixmerex.model.ProductItem();
	/**
	 * True while the similar layer is open, so the back key closes the layer instead of leaving
	 * the screen.
	 */
	boolean layerOpened = false;
	List items = null;
	ImageView logoImage = null;
	ImageView loadingView = null;
	AnimationDrawable loadingAnimation = null;
	private RelativeLayout loadingLayout = null;
	private ImageView loadingIcon = null;
	com.ixmerex.adapter.GoodsAdapter adapter = null;
	/**
	 * Value of the isopensimilar extra; 1 opens the similar layer at the end of onCreate.
	 */
	private int openSimilar = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.aty_web);

		wishlist = new com.ixmerex.util.WishlistDao(this);

		// 初化ImageLoader
		MainActivity.initImageLoader(this);

		// AppConfig holds screen size as static fields, so every activity here overwrites them on
		// create and they reflect the most recently created screen.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;

		AppConfig.sharedPreferences = this.getSharedPreferences("config",
				Activity.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		handler = new android.os.Handler();

		PushAgent.getInstance(this).onAppStart();

		layerFrame = (LayerFrame) super.findViewById(R.id.layerFrame);
		// The layer frame is sized from the width just stored in AppConfig, so this must stay
		// after the display metrics are read.
		layerFrame.setup(AppConfig.screenWidth, new DetailLayerListener(this));

		loadingLayout = (RelativeLayout) super
				.findViewById(R.id.layout_progress);
		loadingIcon = (ImageView) super.findViewById(R.id.img_progress_icon);
		logoImage = (ImageView) super.findViewById(R.id.img_progress_logo);

		loadingView = (ImageView) super.findViewById(R.id.img_progress_loading);

		loadingView.setBackgroundResource(R.drawable.loading);
		loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		// setOneShot(false) makes the loading frames loop instead of stopping on the last frame.
		loadingAnimation.setOneShot(false);

		DetailLoadingPreDrawListener preDrawListener = new DetailLoadingPreDrawListener(this);
		loadingView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

		listView = (ListView) super.findViewById(R.id.list);

		webView = (NFWebView) super.findViewById(R.id.webview);

		backButton = (ImageView) super.findViewById(R.id.btnback);
		shareButton = (ImageView) super.findViewById(R.id.btnshare);
		menuButton = (ImageView) super.findViewById(R.id.btnmenu);
		prevButton = (ImageView) super.findViewById(R.id.btnprev);
		nextButton = (ImageView) super.findViewById(R.id.btnnext);
		favoriteButton = (ImageView) super.findViewById(R.id.btnfavor);

		homeButton = (ImageView) super.findViewById(R.id.btnhome);

		similarPanel = super.findViewById(R.id.panel_similar);
		contentPanel = super.findViewById(R.id.panel_content);

		cartButton = (ImageView) super.findViewById(R.id.btnhome);

		homeButton.setOnClickListener(new DetailHomeClickListener(this));

		contentPanel.setOnClickListener(new DetailContentPanelClickListener(this));

		menuButton.setOnClickListener(new DetailMenuClickListener(this));

		Intent intent = super.getIntent();

		pageUrl = intent.getStringExtra("url");
		System.out.println("**************************url:" + pageUrl);

		pageTitle = intent.getStringExtra("title");

		itemType = intent.getIntExtra("type", 0);

		openSimilar = intent.getIntExtra("isopensimilar", 0);

		// Types 1, 2 and 4 and a missing url keep the prev and next buttons and parse no item id;
		// every other type hides prev and next and looks for an id instead.
		if (itemType == 1 || itemType == 2 || pageUrl == null || itemType == 4) {
			similarPanel.setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);

			// without a url, fall back to the default page or the "URL" extra
			if (pageUrl == null) {
				fromPush = true;
				pageUrl = "http://api.example/push/landing.php";
				Bundle bSet = this.getIntent().getExtras();
				if (bSet != null) {
					// getString with a default returns the fallback page when the Bundle has no
					// "URL" key, so pageUrl is never null when loadUrl runs.
					pageUrl = bSet.getString("URL", pageUrl);
				}
			}

		} else {
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			// the item id follows "&id" or "?id=" in the url; without one no item is loaded
			int pos = pageUrl.indexOf("&id");
			if (pos == -1) {
				pos = pageUrl.indexOf("?id=");
			}
			// At most 11 characters after the 4-character marker are taken: for "?id=123456" found
			// at pos 20 in a 30-character url, pos + 15 = 35 > 30, so substring(24, 30) takes the
			// 6-digit tail; a longer url is cut at pos + 15.
			if (pos != -1 && pos + 15 > pageUrl.length()) {
				new GetItemTask(this).execute(pageUrl.substring(pos + 4, pageUrl.length()));
			} else if (pos != -1) {
				new GetItemTask(this).execute(pageUrl.substring(pos + 4, pos + 15));
			}

		}

		shareButton.setOnClickListener(new DetailShareClickListener(this));

		// JavaScript must be on for page scripts to reach the object registered below.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		webView.clearHistory();

		webView.loadUrl(pageUrl);

		// Exposes DetailJsInterface to page scripts as the global object repai.
		webView.addJavascriptInterface(new DetailJsInterface(this),
				"repai");

		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.setDownloadListener(new DetailDownloadListener(this));

		backButton.setOnClickListener(new DetailBackClickListener(this));

		favoriteButton.setOnClickListener(new DetailFavoriteClickListener(this));

		prevButton.setOnClickListener(new DetailPrevClickListener(this));
		nextButton.setOnClickListener(new DetailNextClickListener(this));
		// Recording layerOpened here lets the first back press close the layer rather than finish
		// the activity.
		if (openSimilar == 1) {
			layerFrame.openLayer();
			layerOpened = true;
		}

	}

	@SuppressLint("ShowToast")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (layerOpened) {
				layerOpened = false;
				layerFrame.closeLayer();
			} else {
				if (fromPush)
					startActivity(new Intent(this, WelcomeAty.class));
				finish();
			}
		}

		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Baidu and Umeng statistics are told of each pause so they can pair it with the matching
		// resume below.
		com.baidu.mobstat.StatService.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.baidu.mobstat.StatService.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	com.ixmerex.util.WishlistDao wishlist = null;
	boolean isLoading = false;
}
