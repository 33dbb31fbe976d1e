/*
 * Robolectric tests of the MineFragment settings page in a bare FragmentActivity: each test clicks
 * a row and checks the intent started, the preference stored, the dialog asked or the text shown.
 * click() idles the main looper after the click so posted work runs, then takes the next started
 * intent; opens() also checks its class, title and type code. setUp points
 * AppConfig.sharedPreferences at the host's "config" store before adding the fragment.
 */
package com.ixmerex.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.category.MineFragment;
import com.ixmerex.jiukuaijiu.*;
import com.ixmerex.util.AppConfig;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	FragmentActivity host;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// This is set before commitNow creates the fragment, so the fragment and the asserts use
		// the same store through this static field.
		AppConfig.sharedPreferences = host.getSharedPreferences("config", 0);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
	}

	Intent click(int id) {
		host.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(host).getNextStartedActivity();
	}

	String text(int id) {
		return ((TextView) host.findViewById(id)).getText().toString();
	}

	Intent opens(int id, Class<?> cls, String title, int type) {
		Intent i = click(id);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		assertEquals(title, i.getStringExtra("title"));
		// ItemDetailActivity carries its code under "type" and the list screens under "mode"; a
		// missing extra reads as 0 and fails every expected value here.
		assertEquals(type, i.getIntExtra(cls == ItemDetailActivity.class ? "type" : "mode", 0));
		return i;
	}

	@Test
	public void accountPagesFaqAndGuide() {
		// The row ids and titles do not line up by name, for example row_orders opens 我的购物车; these
		// asserts pin the mapping as it is.
		opens(R.id.img_avatar, ItemDetailActivity.class, "淘宝登陆", 1);
		opens(R.id.img_background, ItemDetailActivity.class, "淘宝登陆", 1);
		opens(R.id.row_account, ItemDetailActivity.class, "我的订单", 1);
		opens(R.id.row_orders, ItemDetailActivity.class, "我的购物车", 1);
		opens(R.id.row_cart, ItemDetailActivity.class, "我的物流", 1);
		opens(R.id.row_help, ItemDetailActivity.class, "常见问题", 2);
		Intent guide = click(R.id.row_faq);
		assertEquals(1, guide.getIntExtra("mode", 0));
		GuidActivity g = Robolectric.buildActivity(GuidActivity.class, guide).setup().get();
		// This reaches the ViewPager as the first child of the first child of indicator_layout, so
		// it depends on that nesting.
		ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) g.findViewById(R.id.indicator_layout)).getChildAt(0)).getChildAt(0);
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// After the move to item 3, the last fragment the manager lists is taken as the shown
		// page, and its action button must finish the guide.
		List<Fragment> pages = g.getSupportFragmentManager().getFragments();
		pages.get(pages.size() - 1).getView().findViewById(R.id.btn_spec_action).performClick();
		assertTrue(g.isFinishing());
	}

	@Test
	public void favouritesAndOfflineCart() {
		opens(R.id.row_favorites, ItemListActivity.class, "我的收藏", 17);
		assertEquals(1, opens(R.id.row_logistics, ItemListActivity.class, "我的离线购物车", 8).getIntExtra("clickmode", 0));
	}

	@Test
	public void personChosenStoredShownAndClearKeepsIt() {
		Intent req = click(R.id.row_person);
		PersonalIDSelectActivity p = Robolectric.buildActivity(PersonalIDSelectActivity.class, req).setup().get();
		GridView grid = p.findViewById(R.id.grid_personal_id);
		// The cell comes from the adapter, not the grid; position and id 2 pick the third choice,
		// which is stored as personid 2 before any result is delivered.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		assertTrue(p.isFinishing());
		assertEquals(2, AppConfig.sharedPreferences.getInt("personid", 0));
		// receiveResult hands the picker's result code and intent back to the host's
		// onActivityResult.
		shadowOf(host).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		assertEquals("帅哥", text(R.id.txt_person));
		req = click(R.id.row_person);
		p = Robolectric.buildActivity(PersonalIDSelectActivity.class, req).setup().get();
		p.findViewById(R.id.btn_clear).performClick();
		assertTrue(p.isFinishing());
		shadowOf(host).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		assertEquals("帅哥", text(R.id.txt_person));
	}

	@Test
	public void notifySwitchFlipsOnRelease() {
		ImageView n = host.findViewById(R.id.img_notify);
		for (int on = 0; on < 2; on++) {
			n.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			n.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			// getInt defaults to 1; the first down-up pair must store 0 and disable pushes, and
			// the second must store 1 and enable them.
			assertEquals(on, AppConfig.sharedPreferences.getInt("notifystate", 1));
			assertEquals(on == 1, PushAgent.getInstance(host).isEnabled());
			// getCreatedFromResId gives the resource the drawable was loaded from, which tells
			// notify_on from notify_off.
			assertEquals(on == 1 ? R.drawable.notify_on : R.drawable.notify_off,
					shadowOf(n.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void clearCacheAsksFirst() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "jkjby");
		dir.mkdirs();
		new File(dir, "history").createNewFile();
		for (int which : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			// This is checked at the top of each pass, so the second pass proves the negative
			// button left the folder in place; the positive one then deletes it.
			assertTrue(dir.exists());
			click(R.id.row_settings);
			ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dir.exists());
		assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkUpdateShowsTheAnswer() {
		host.findViewById(R.id.row_check_update).performClick();
		// The waiting text shows at once; the update agent posts its answer to the main looper, so
		// the answer lands only after the idle below.
		assertEquals("正在检测...", text(R.id.txt_check_result));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已是最新版本，无需更新！", text(R.id.txt_check_result));
		// With the flag set, the agent posts 0, read as a newer version; click() idles, so the
		// text has changed when it returns.
		com.umeng.update.c.setNewerVersion(true);
		try {
			click(R.id.row_check_update);
			assertEquals("发现新版本！", text(R.id.txt_check_result));
		} finally {
			// The flag is static, so the finally resets it even when the assert fails; otherwise
			// later checks would keep finding a newer version.
			com.umeng.update.c.setNewerVersion(false);
		}
	}

	@Test
	public void feedbackCouponsAndAbout() {
		String fb = com.umeng.fb.ConversationActivity.class.getName();
		assertEquals(fb, click(R.id.row_feedback).getComponent().getClassName());
		assertEquals(fb, click(R.id.row_coupons).getComponent().getClassName());
		Intent about = click(R.id.row_about);
		assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
		AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
		a.findViewById(R.id.button_with_icon2).performClick();
		assertEquals(Intent.ACTION_SEND, shadowOf(a).getNextStartedActivity().getAction());
		a.findViewById(R.id.button_with_icon3).performClick();
		Intent rate = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.ixmerex.jiukuaijiu", rate.getDataString());
		a.findViewById(R.id.button_with_icon1).performClick();
		assertEquals(fb, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
