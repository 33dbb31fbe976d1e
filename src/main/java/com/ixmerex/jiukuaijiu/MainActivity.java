/*
 * Home screen with a bottom tab bar that switches among prebuilt fragments and a top slide panel
 * that can be scrolled out of view. onCreate may start a background apk download, starts update,
 * feedback and push components, sets the AppConfig values, applies the panel's measured height as
 * negative bottom padding, and shows fragments[currentTab]. The static helpers let the tab and
 * click listener classes, which receive this activity, drive panelState and scrollOffset.
 * initImageLoader is the shared image loader setup every screen here calls.
 */
package com.ixmerex.jiukuaijiu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ningfengview.NFScrollableLinearLayout;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.message.PushAgent;
import com.ixmerex.dataload.DownloadApkService;
import com.ixmerex.util.AppConfig;

public class MainActivity extends FragmentActivity {

	private RadioGroup tabGroup = null;
	TextView titleText = null;
	int lastTab = 0;
	int currentTab = 0;
	int pendingTab = 0;
	int lastPosition = 0;
	int scrollOffset = 0;
	int maxOffset = 0;
	String pendingUrl = "";
	private boolean firstRun = true;

	/**
	 * Time of the press that last armed exit; a second press within 2000 ms of it finishes.
	 */
	private long lastBackPressTime = 0;
	private boolean exitArmed = false;

	ImageView searchImage = null;
	ImageView toggleImage = null;
	View slidePanel = null;
	int panelHeight = 0;

	NFScrollableLinearLayout scrollLayout = null;

	/**
	 * 0 while the slide panel is shown, 1 after it has been scrolled away.
	 */
	int panelState = 0;

	/**
	 * Declared before the fragments array because field initializers run in order and the array
	 * needs this listener to be non-null.
	 */
	private com.ixmerex.util.ChangeListener tabChangeListener = new MainTabChangeListener(this);

	/**
	 * Images are cached in memory and on disk, decoded with power-of-two sampling into RGB_565 (2
	 * bytes per pixel), kept in a 1 MiB LRU memory cache with one size per image, named on disk by
	 * MD5 and loaded on threads two steps below normal priority.
	 */
	public static void initImageLoader(Context context) {
		StorageUtils.getCacheDirectory(context);
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new com.ixmerex.util.ImageDisplayer()).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(1048576)).diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.defaultDisplayImageOptions(options).build();
		// a second init is ignored by the loader
		ImageLoader.getInstance().init(config);
	}

	// scrolls the slide panel out of view if it is shown
	static void hideSlidePanel(MainActivity activity) {
		// The state check keeps a repeated call from scrolling the panel a second time; the scroll
		// distance is the panel's current height.
		if (activity.panelState == 0) {
			int height = activity.slidePanel.getHeight();
			activity.scrollLayout.startScroll(0, height);
			activity.panelState = 1;
		}
	}

	// scrolls the slide panel back into view if it is hidden
	static void showSlidePanel(MainActivity activity) {
		if (activity.panelState == 1) {
			int height = activity.slidePanel.getHeight();
			// Scrolls from height back by -height to 0, undoing the move made by hideSlidePanel.
			activity.scrollLayout.startScroll(height, -height);
			activity.panelState = 0;
		}
	}

	static void resetScrollOffset(MainActivity activity) {
		activity.scrollOffset = 0;
	}

	static void resetPanelState(MainActivity activity) {
		activity.panelState = 0;
	}

	/**
	 * Index matches currentTab; only the first three fragments get the change listener, and all
	 * five are created once with the activity.
	 */
	Fragment[] fragments = new Fragment[] {
			new com.ixmerex.category.HomeFragment2()
					.setChangeListener(tabChangeListener),
			new com.ixmerex.category.CategoryFragment().setChangeListener(tabChangeListener),
			new com.ixmerex.category.MineFragment2()
					.setChangeListener(tabChangeListener),
			new com.ixmerex.category.HomeFragment(),
			new com.ixmerex.category.MineFragment() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_home);

		Intent filterIntent = getIntent();
		boolean check = filterIntent.getBooleanExtra("check", false);
		String url = filterIntent.getStringExtra("url");

		// The apk download runs only when check is true and url is non-empty.
		if (check && (url != null) && url.length() != 0) {
			Toast.makeText(MainActivity.this, "后台下载开始……", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, DownloadApkService.class);
			intent.putExtra("url", url);
			startService(intent);

		}

		// umeng check update;
		com.umeng.update.c.a();
		com.umeng.update.c.b(MainActivity.this);

		// umeng feedback
		com.umeng.fb.m agent = new com.umeng.fb.m(this);
		agent.b();

		PushAgent instance = PushAgent.getInstance(MainActivity.this);
		instance.onAppStart();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;

		scrollLayout = (NFScrollableLinearLayout) super
				.findViewById(R.id.layout_scroll);
		searchImage = (ImageView) super.findViewById(R.id.btn_search);
		toggleImage = (ImageView) super.findViewById(R.id.btn_toggle);
		slidePanel = super.findViewById(R.id.layout_search_pop1);
		AppConfig.fitToStatusBar(slidePanel);
		// measure(0, 0) passes UNSPECIFIED specs so the panel reports its natural height before
		// layout; that height becomes the negative bottom padding below.
		slidePanel.measure(0, 0);
		this.panelHeight = slidePanel.getMeasuredHeight();
		this.scrollLayout.setPadding(0, 0, 0, -this.panelHeight);

		AppConfig.sharedPreferences = this.getSharedPreferences("config",
				Activity.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// notifystate defaults to 1, so push stays enabled unless a different value has been
		// stored.
		if (AppConfig.sharedPreferences.getInt("notifystate", 1) == 1) {
			instance.enable();
			System.out.println("**************************enable:");
		} else {
			instance.disable();
			System.out.println("**************************dis:");
		}

		this.toggleImage.setOnClickListener(new MainToggleClickListener(this));

		// 初始化ImageLoader
		MainActivity.initImageLoader(this);

		searchImage.setOnClickListener(new MainSearchClickListener(this));

		tabGroup = (RadioGroup) super.findViewById(R.id.tab_main);
		titleText = (TextView) super.findViewById(R.id.txt_home_title);

		// Tab bar height keeps a 180:110 ratio to a quarter of the screen width: on a 720 px
		// screen 720 / 4 = 180 and 180 * 110 / 180 = 110 px.
		int tabLeftWidth = dm.widthPixels / 4;
		int tabLeftHeight = tabLeftWidth * 110 / 180;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, tabLeftHeight);
		tabGroup.setLayoutParams(layoutParams);

		// Only the fragment at currentTab, 0 at start, is added here; later tab changes go through
		// MainTabCheckedListener.
		super.getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fragment_container, this.fragments[this.currentTab])
				.commit();

		tabGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@SuppressLint("ShowToast")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press, or one more than 2000 ms after the last armed press, arms exit and
		// shows a toast; a press within 2000 ms while armed finishes. Presses at 0 and 1500 ms
		// exit, at 0 and 2500 ms only re-arm. Key repeats are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				exitArmed = true;
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出！", Toast.LENGTH_LONG).show();
			} else if (exitArmed) {
				finish();
			} else {
				exitArmed = true;
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出应用程序！", Toast.LENGTH_SHORT).show();
			}

		}
		return false;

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
