/*
 * Tests the update screen reached through main's fourth menu button; its static helpers are shared
 * with CpublicRulesTest. waitFor alternates real sleeps with idle so replies and main-looper tasks
 * can both advance until a condition holds. The tests cover a full update with pictures, paging by
 * long press, news fetched twice, the label and the keep-screen-on flag, and bad ids given through
 * reply, which raises jobdone on the screen while the real request is blocked by a closed proxy.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The update screen (main menu button 4) fills the database and the pictures from the site. */
public class UpdateTest extends AppTestBase {
	/** The update screen as a user reaches it: main's menu button 4. */
	static update openUpdate() {
		return openUpdate(startMain());
	}

	static update openUpdate(main m) {
		m._btnmenu4.getObject().performClick();
		return (update) next(m);
	}

	/** Lets the site's replies come in until the condition holds (at most about 10 s). */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 25 ms sleep plus 20 ms idle; the condition is checked before each
		// round, so one already true returns at once, and the final assert fails on timeout.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle(20);
		}
		assertTrue(done.getAsBoolean());
	}

	static int rows(String table) {
		// Counts every row; the table name is concatenated, so callers pass fixed names only. The
		// cursor is closed by try.
		try (android.database.Cursor c = main._sql1.ExecQuery("Select * FROM " + table)) {
			return c.getCount();
		}
	}

	static boolean dialogShowing() {
		// Null when no dialog has been shown yet.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing();
	}

	@Test
	public void getLatestProductsStoresCategoriesProductsAndPictures() throws Exception {
		update u = openUpdate();
		File dir = u.getFilesDir();
		u._btncategory.getObject().performClick();
		// Waits for the last picture, p113, and for the button to be enabled again.
		waitFor(() -> new File(dir, "p113.jpg").exists() && u._btncategory.getObject().isEnabled());
		idle(100); // Vacum, posted by the last picture
		assertEquals(6, rows("Category"));
		assertEquals(12, rows("Products"));
		for (int c = 1; c <= 6; c++)
			assertTrue(new File(dir, "cat_" + c + ".png").exists());
		for (int p : new int[] {101, 102, 103, 104, 105, 106, 108, 110, 111, 112, 113})
			assertTrue(new File(dir, "p" + p + ".jpg").exists());
		// Twelve product rows but only eleven pictures: p109.jpg must not be written.
		assertFalse(new File(dir, "p109.jpg").exists());
		assertFalse(dialogShowing());
		// the label is refreshed: 12 products
		assertTrue(u._lbllastupdate.getText().endsWith(cpublic._farsidigit(null, ": 12")));
	}

	@Test
	public void longPressKeepsPagingUntilAPageComesBackShort() throws Exception {
		update u = openUpdate();
		// A page shorter than the limit ends the paging; pictures are turned off so only rows are
		// counted.
		update._iproductlimit = 5; // pages of 101-105, 105-110, then the short 110-113
		u._chkgetimages.setChecked(false);
		u._btncategory.getObject().performLongClick();
		waitFor(() -> u._btncategory.getObject().isEnabled() && !dialogShowing());
		assertEquals(12, rows("Products"));
	}

	@Test
	public void getLatestNewsStoresStoriesThenSaysNothingIsNew() throws Exception {
		main m = startMain();
		update u = openUpdate(m);
		u._btngetnews.getObject().performClick();
		waitFor(() -> rows("News") == 6);
		// back on main, the screen is opened again
		u.finish();
		update again = openUpdate(m);
		again._btngetnews.getObject().performClick();
		// The button stays disabled while the request runs.
		assertFalse(again._btngetnews.getObject().isEnabled());
		waitFor(() -> again._btngetnews.getObject().isEnabled());
		assertEquals(6, rows("News"));
		assertEquals("\u062e\u0628\u0631 \u064a\u0627 \u0645\u0642\u0627\u0644\u0647 \u062c\u062f\u064a\u062f\u06cc \u0628\u0631\u0627\u06cc \u062f\u0631\u064a\u0627\u0641\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
				ShadowToast.getTextOfLatestToast());
		assertFalse(dialogShowing());
	}

	@Test
	public void labelShowsLastProductDateInPersianAndCountAndScreenStaysAwake() throws Exception {
		main m = startMain();
		// two products; the higher PID was submitted on 2024-03-25 12:00 UTC, 6 Farvardin 1403
		main._sql1.ExecNonQuery("INSERT INTO Products (PID, PDate) VALUES (7, 1711368000), (3, 1600000000)");
		update u = openUpdate(m);
		assertEquals(cpublic._farsidigit(null, "\u062a\u0627\u0631\u064a\u062e \u0622\u062e\u0631\u064a\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc : 1403/01/06\n\u062a\u0639\u062f\u0627\u062f \u0645\u062d\u0635\u0648\u0644\u0627\u062a : 2"),
				u._lbllastupdate.getText());
		int flags = u.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Pausing the screen clears the keep-screen-on flag.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(u);
		flags = u.getWindow().getAttributes().flags;
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void anEntryWithABadIdEndsTheUpdateWithTheDialogClosedAndTheButtonOn() throws Exception {
		update u = openUpdate();
		String port = System.getProperty("http.proxyPort");
		// With the proxy closed, the real request never reaches the site, so only the replies
		// given below reach the screen.
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		try {
			u._btncategory.getObject().performClick();
			// The id "x" is not a number: the update ends with the dialog closed and the button
			// enabled.
			reply("GetCategories", "[{\"cat_cid\":\"x\",\"cat_pid\":0,\"cat_title\":\"Gucci\",\"cat_imgurl\":\"cat_5.png\"}]");
			assertFalse(dialogShowing());
			assertTrue(u._btncategory.getObject().isEnabled());

			u._btncategory.getObject().performClick();
			// An empty category list moves on to products with the dialog still open.
			reply("GetCategories", "[]"); // then products are asked for
			assertTrue(dialogShowing());
			reply("GetProducts", "[{\"product_id\":\"x\",\"product_title\":\"Bloom\"}]");
			assertFalse(dialogShowing());
			assertTrue(u._btncategory.getObject().isEnabled());
			// Runs before the port is restored, so any request still pending fails on the closed
			// port.
			network();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** The site's reply to the request in flight, handed on as httputils2service hands it on. */
	private static void reply(String name, String body) throws Exception {
		httpjob job = new httpjob();
		// Named after the request and aimed at the update screen; success and body are set as a
		// finished job has them before jobdone is raised on the test thread.
		job._initialize(update.processBA, name, update.getObject());
		job._success = true;
		job._body = body.getBytes("UTF8");
		update.processBA.raiseEvent(null, "jobdone", job);
	}
}
