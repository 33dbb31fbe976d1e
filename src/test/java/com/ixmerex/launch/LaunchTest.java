/*
 * Covers the launch flow. On the first run WelcomeAty opens the guide, and the guide's last page
 * leads to MainActivity. On later runs the welcome screen shows an ad before main and passes on
 * its check state, the apk link and the banner extras. The suite also covers the case where no
 * network is available and the DownloadApkService run started from main. Helpers poll the main
 * looper with short real sleeps, so work started on background threads can post its results back.
 */
package com.ixmerex.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.dataload.DownloadApkService;
import com.ixmerex.dataload.UserInfoStore;
import com.ixmerex.jiukuaijiu.GuidActivity;
import com.ixmerex.jiukuaijiu.MainActivity;
import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.jiukuaijiu.WelcomeAty;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	static Context app() { return RuntimeEnvironment.getApplication(); }
	/**
	 * This is the apk address StubApiServer advertises. main must receive it as "url", and the
	 * service must download it.
	 */
	String apk;

	@Before
	public void server() { apk = "http://127.0.0.1:" + stubserver.StubApiServer.start() + "/files/app.apk"; }

	/**
	 * Each call gives background threads 20 ms of real time and then runs everything queued on the
	 * main looper.
	 */
	static void idle() throws Exception { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }

	static WelcomeAty welcome(boolean firstRun)
	{
		// Storing flag "1" marks the app as already run; the first-run test shows the guide path
		// stores the same value.
		if (!firstRun) { new UserInfoStore(app()).saveFlag("1"); }
		return Robolectric.buildActivity(WelcomeAty.class).setup().get();
	}

	// the next screen the activity opens, within the ad's time
	static Intent next(Activity a, Class<?> type) throws Exception
	{
		Intent i = null;
		// Polls for up to 300 rounds, each at least 20 ms, and consumes the first started intent
		// found.
		for (int n = 0; n < 300 && (i = shadowOf(a).getNextStartedActivity()) == null; n++) { idle(); }
		assertEquals(type.getName(), i.getComponent().getClassName());
		return i;
	}

	static View shownAd(WelcomeAty w) throws Exception
	{
		View box = w.findViewById(R.id.check_welcome_download);
		// The download checkbox becomes visible once the ad has loaded, and the loop waits up to
		// 200 rounds for that.
		for (int n = 0; n < 200 && box.getVisibility() != View.VISIBLE; n++) { idle(); }
		assertEquals("下载下载应用，领取优惠券", ((TextView)w.findViewById(R.id.txt_welcome_download)).getText().toString());
		return box;
	}

	@Test
	public void firstStartOpensGuide() throws Exception
	{
		WelcomeAty w = welcome(true);
		GuidActivity g = Robolectric.buildActivity(GuidActivity.class, next(w, GuidActivity.class)).setup().get();
		assertTrue(w.isFinishing());
		assertEquals("1", new UserInfoStore(app()).getFlag());
		// The pager is the first child of the first child of indicator_layout.
		ViewPager pager = (ViewPager)((ViewGroup)((ViewGroup)g.findViewById(R.id.indicator_layout)).getChildAt(0)).getChildAt(0);
		idle();
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(View.GONE, g.findViewById(R.id.btn_spec_action).getVisibility());
		// Position 3 is the last of the four pages, the one where the action button is found and
		// pressed.
		pager.setCurrentItem(3, false);
		idle();
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its page
		// fragments, which is how the last page's fragment is found.
		g.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":3").getView()
				.findViewById(R.id.btn_spec_action).performClick();
		next(g, MainActivity.class);
		assertTrue(g.isFinishing());

		// With the flag now stored, a fresh welcome screen starts nothing at once and stays open
		// while the ad runs.
		w = Robolectric.buildActivity(WelcomeAty.class).setup().get();
		assertNull(shadowOf(w).getNextStartedActivity());
		assertFalse(w.isFinishing());
	}

	@Test
	public void adThenMainWithBanners() throws Exception
	{
		WelcomeAty w = welcome(false);
		shownAd(w);
		Intent main = next(w, MainActivity.class);
		// The box was not ticked, so check is false, while the apk link and banners are still
		// passed on. Three banners have indices 0 to 2, and index 2 is read here.
		assertFalse(main.getBooleanExtra("check", true));
		assertEquals(apk, main.getStringExtra("url"));
		assertEquals(3, main.getIntExtra("bannercount", 0));
		assertEquals("居家好物", main.getStringExtra("title2"));
		assertEquals("http://img.example/banner/3.png", main.getStringExtra("iphonezimg2"));
		assertEquals("http://shop.example/topic/3.html", main.getStringExtra("linkurl2"));
		assertTrue(w.isFinishing());
	}

	@Test
	public void failedLookupOrInstalledAdGoesStraightToMain() throws Exception
	{
		String port = System.getProperty("http.proxyPort");
		// Proxy port 1 sends the ad lookup nowhere. The finally block restores the real port so
		// later requests reach StubApiServer again.
		System.setProperty("http.proxyPort", "1");
		try { assertFalse(next(welcome(false), MainActivity.class).hasExtra("check")); }
		finally { System.setProperty("http.proxyPort", port); }
		// Once this package is installed, the ad is treated as already satisfied: main gets no
		// check extra and the download text is hidden.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.coupon";
		shadowOf(app().getPackageManager()).installPackage(info);
		WelcomeAty w = welcome(false);
		assertFalse(next(w, MainActivity.class).hasExtra("check"));
		assertEquals(View.GONE, w.findViewById(R.id.txt_welcome_download).getVisibility());
	}

	static AlertDialog offline() throws Exception
	{
		// A null active network makes the welcome screen show its no-network dialog instead of
		// loading.
		shadowOf((ConnectivityManager)app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		welcome(false);
		return (AlertDialog)ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void noNetworkDialog() throws Exception
	{
		AlertDialog d = offline();
		assertEquals("设置", d.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Both dialog buttons start their activity through the application context, so the intents
		// are read from the application shadow.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		d = offline();
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	static DownloadApkService download(Intent intent) throws Exception
	{
		// The service is created and given one start command, with flags 0 and start id 1.
		DownloadApkService s = Robolectric.buildService(DownloadApkService.class, intent).create().startCommand(0, 1).get();
		// Success and failure alike must end in stopSelf; the loop waits up to 200 rounds for it.
		for (int n = 0; n < 200 && !shadowOf(s).isStoppedBySelf(); n++) { idle(); }
		assertTrue(shadowOf(s).isStoppedBySelf());
		return s;
	}

	@Test
	public void checkedDownloadsAndInstalls() throws Exception
	{
		WelcomeAty w = welcome(false);
		shownAd(w).performClick();
		Intent main = next(w, MainActivity.class);
		assertTrue(main.getBooleanExtra("check", false));
		MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		Intent service = shadowOf(m).getNextStartedService();
		assertEquals(apk, service.getStringExtra("url"));
		DownloadApkService s = download(service);
		assertEquals("文件下载完成！", ShadowToast.getTextOfLatestToast());
		Intent install = shadowOf(s).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must hold the full 32 KiB that StubApiServer serves for app.apk.
		assertEquals(32 * 1024, new File(install.getData().getPath()).length());
	}

	@Test
	public void failedDownloadToastsAndStops() throws Exception
	{
		// no server, then a link the server no longer has
		for (String url : new String[] { "http://127.0.0.1:1/app.apk", apk.replace("app.apk", "gone.apk") })
		{
			// Both a refused connection and a missing file end in the same failure toast.
			download(new Intent().putExtra("url", url));
			assertEquals("文件下载失败，请重试……", ShadowToast.getTextOfLatestToast());
		}
	}
}
