/*
 * Runs each test as a fresh start of the app. It starts the local shop site once per test class,
 * points the JVM's http and https proxy settings at it, and resets every screen module's
 * process-wide statics by reflection before each test. Tests start activities with start or
 * startMain, let time pass with idle or network, follow an activity's requests with next, and read
 * screens with texts, find and root. The site is kept in a static field across a class's tests,
 * and stopSite stops it after the last one.
 */
package com.fentedex.rasbin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import shopsite.ShopSite;

/**
 * Runs the app's screens under Robolectric with the shop's site stand-in behind the JVM's proxy
 * settings (http and https, its certificate trusted), as a user would reach them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Null until the first test of a class runs. newProcess starts it once, and stopSite sets it
	 * back to null, so the next test class starts its own.
	 */
	static ShopSite site;

	/** Each test is a new process for the app: its modules' process-wide statics start over. */
	@Before
	public void newProcess() throws Exception {
		// Frames come at a display's pace as the clock advances, so an endless chain of animations
		// does not keep the looper busy at one instant.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		// The proxy properties and the default socket factory are process-wide, so they are set
		// only when a site is started. Later tests of the same class reuse them unchanged.
		if (site == null) {
			site = ShopSite.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(site.port()));
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(site.tlsPort()));
			// javax.* is the JVM's own inside Robolectric's sandbox, so this reaches the app's connections
			HttpsURLConnection.setDefaultSSLSocketFactory(ShopSite.tls().getSocketFactory());
		}
		// Each module name listed is loaded by class name. Every one gets the same five resets,
		// and set skips any field a module lacks. A screen missing from this list would keep the
		// previous test's static values.
		for (String name : new String[] {"main", "about", "contact", "articles", "update", "search",
				"searchresult", "productinfo", "categories", "gallery", "articlegroupselector", "cat",
				"notification"}) {
			Class<?> c = Class.forName("com.fentedex.rasbin." + name);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "processBA", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(anywheresoftware.b4a.keywords.Common.class, "progressDialog", null);
	}

	@AfterClass
	public static void stopSite() {
		if (site != null)
			site.stop();
		site = null;
	}

	/**
	 * Writes a static field, since the target passed to f.set is null. A missing field is ignored,
	 * but any other reflection error still fails the test.
	 */
	private static void set(Class<?> c, String field, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	/** A loopback port that nothing listens on, for a request that must fail. */
	static int closedPort() throws IOException {
		// Binding to port 0 lets the system choose a free port. The socket closes on return, so
		// nothing listens there afterwards.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Lets the app's timers, animations and posted work run for this long, a display frame at a time. */
	static void idle(long ms) {
		// Advances the main looper in 16 ms slices to match the frame delay set in newProcess. The
		// last slice is shortened: 40 ms runs as 16, 16 and 8.
		for (long t = 0; t < ms; t += 16)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
	}

	/** Waits for the site's replies (answered on other threads) and runs what they post. */
	static void network() throws InterruptedException {
		// Forty rounds of a 25 ms real sleep and one 16 ms frame. That is about a second of wall
		// time for replies from the site's threads to arrive, and 640 ms of looper time to run
		// what they post.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(25);
			idle(16);
		}
	}

	static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent());
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// The class name is set on the given intent itself, so a component-less intent still
		// builds this activity. setup runs the activity through create, start and resume. The 100
		// ms of idling then lets posted layout work finish.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClassName("com.fentedex.rasbin",
				cls.getName())).setup();
		idle(100);
		return c.get();
	}

	/** Starts main as a first start does and lets the 5 s splash pass. */
	static main startMain() {
		main m = start(main.class);
		// 6000 ms covers the 5 s splash, with one second to spare.
		idle(6000);
		return m;
	}

	/** The next screen the activity asked for, started as Android would start it. */
	static Activity next(Activity from) {
		// Takes the oldest started intent off the activity's queue. A second call with nothing new
		// started returns null and fails on getComponent.
		Intent i = shadowOf(from).getNextStartedActivity();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
			return start(cls, i);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// Walks the tree depth-first in child order, so texts come out in view-tree order. Empty
		// texts are skipped, so blank labels do not shift the positions tests compare.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The text view showing exactly this text, or null. */
	static TextView find(View v, String text) {
		// Returns the first match in depth-first order. When several views show the same text,
		// only the earliest is found.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	static View root(Activity a) {
		// Uses the window's decor view, so searches cover everything the activity's window shows.
		return a.getWindow().getDecorView();
	}
}
