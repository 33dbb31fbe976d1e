/*
 * Runs the whole app under Robolectric with native graphics. start brings up StubApiServer, calls
 * launch once or twice, then draws the settled window's decor view into a bitmap and walks the
 * view tree for its texts. launch keeps no state between calls; each call rebuilds the launcher
 * intent, so the second launch differs from the first only by what the app itself stored during
 * the first run.
 */
package com.ixmerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test; the test command does not run it): runs the app as its host does. It
 * starts the API stand-in on a loopback port (the JVM proxy settings route the app's own URLs to
 * it), launches the manifest's MAIN/LAUNCHER activity under Robolectric and follows every screen
 * it opens to the one it settles on, then writes that screen to target/screen.png and prints the
 * texts it shows. A fresh host is a first run, which opens the guide; the start then launches the
 * app a second time, as a user opening it again, which skips the guide.
 * Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		// StubApiServer.start() returns the port it listens on, and that port is printed here.
		System.out.println("API stand-in on 127.0.0.1:" + stubserver.StubApiServer.start());
		Activity screen = launch();
		// Only the guide screen triggers the second launch; any other settled screen is captured
		// as it is.
		if (screen instanceof com.ixmerex.jiukuaijiu.GuidActivity)
		{
			System.out.println("first run: the guide; starting the app again");
			screen = launch();
		}
		View root = screen.getWindow().getDecorView();
		// This relies on setup() having laid out the window, because Bitmap.createBitmap throws on
		// a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png))
		{
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("settled on " + screen.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
		printTexts(root);
	}

	/** Starts the launcher activity and follows each activity it starts until none starts for 4 s. */
	private static Activity launch() throws Exception
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity current = null;
		while (intent != null)
		{
			// The activity class comes from the intent's component by reflection, and asSubclass
			// throws if the named class is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			current = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println("screen: " + type.getSimpleName());
			// Clearing the intent ends the outer loop unless the polling below finds a newly
			// started activity.
			intent = null;
			// 200 rounds of 20 ms make the 4 s quiet window. The loop stops early as soon as one
			// intent is found.
			for (int i = 0; i < 200 && intent == null; i++)
			{
				// The real sleep lets background threads such as network calls make progress, and
				// idleFor then advances the main looper's clock by the same 20 ms so delayed posts
				// come due.
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
				// getNextStartedActivity consumes the intent, so each started screen is followed
				// once.
				intent = shadowOf(current).getNextStartedActivity();
			}
		}
		// This is the last activity built, or null when the package has no launch intent.
		return current;
	}

	private static void printTexts(View view)
	{
		// isShown is false if this view or any ancestor is hidden, so the whole hidden subtree is
		// skipped.
		if (!view.isShown()) { return; }
		if (view instanceof TextView && ((TextView)view).getText().length() > 0)
		{
			System.out.println("  " + ((TextView)view).getText());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) { printTexts(((ViewGroup)view).getChildAt(i)); }
		}
	}
}
