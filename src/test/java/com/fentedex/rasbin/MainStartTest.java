/*
 * Starts main on a fresh install and checks the first-run work: the database file placed in
 * internal files, both fonts loaded, and a full-screen splash shown while the pager is still
 * unbuilt. After six seconds it checks the five background pages and their pictures, six menu
 * buttons tagged 1 to 6 and the offer panel parked closed at the right edge. The other tests cover
 * pager rotation, saving and restoring the database through external storage, and a second main
 * that skips the splash.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The first start (database, fonts, splash) and the main screen it leads to. */
public class MainStartTest extends AppTestBase {
	@Test
	public void firstStartShowsSplashThenMainScreen() {
		main m = start(main.class);
		assertTrue(new File(m.getFilesDir(), "dbrasbin.jpg").exists());
		// The Products table exists but holds no rows on first start.
		assertEquals(0, main._sql1.ExecQuery("Select PID FROM Products").getCount());
		assertTrue(main._bfont.IsInitialized() && main._efont.IsInitialized());
		View splash = m._imgsplashimage.getObject();
		assertNotNull(splash.getParent());
		assertEquals(m.layout.getWidth(), splash.getLayoutParams().width);
		assertEquals(m.layout.getHeight(), splash.getLayoutParams().height);
		// The pager is only built after the splash is gone.
		assertTrue(!m._pager.IsInitialized());

		idle(6000);
		assertNull(splash.getParent());
		assertEquals(0, m._pager.getCurrentPage());
		assertEquals(5, m._pager.getObject().getChildCount());
		for (int i = 1; i <= 5; i++)
			assertTrue(new File(m.getFilesDir(), "imgback_" + i + ".png").exists());
		anywheresoftware.b4a.objects.ImageViewWrapper[] menu = {m._btnmenu1, m._btnmenu2, m._btnmenu3,
				m._btnmenu4, m._btnmenu5, m._btnmenu6};
		for (int i = 0; i < 6; i++) {
			// Tags are 1 to 6, matching the button numbers; i + 1 is boxed to Integer so it can
			// equal the tag.
			assertEquals(i + 1, menu[i].getTag());
			assertNotNull(menu[i].getObject().getParent());
		}
		// the offer panel waits off screen on the right, closed
		assertEquals(m.layout.getWidth(), m._pnloffer.getLeft());
		// Tag 0 marks the panel closed; NetworkTest sees 1 once it opens.
		assertEquals(0, m._pnloffer.getTag());
	}

	@Test
	public void backgroundPagesRotateEvery12SecondsAndWrap() {
		main m = startMain();
		for (int page = 1; page <= 5; page++) {
			idle(12000);
			// page % 5 expects the pages 1, 2, 3, 4, then 0: the fifth 12 s step wraps to the
			// first page.
			assertEquals(page % 5, m._pager.getCurrentPage());
		}
	}

	@Test
	public void restoringTheDatabaseBringsBackTheSavedCopy() throws Exception {
		main m = startMain();
		// The copy is written to the external root, then a row is added to it, so a restore must
		// carry those changed bytes.
		main._copy_click();
		File saved = new File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), "dbrasbin.jpg");
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(saved.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			db.execSQL("INSERT INTO Products (PID) VALUES (7)");
		}
		byte[] copy = Files.readAllBytes(saved.toPath());
		main._restoredb_click();
		// Restoring leaves the external copy untouched and makes the internal file equal to it
		// byte for byte.
		assertArrayEquals(copy, Files.readAllBytes(saved.toPath()));
		assertArrayEquals(copy, Files.readAllBytes(new File(m.getFilesDir(), "dbrasbin.jpg").toPath()));
	}

	@Test
	public void aMainCreatedAgainBuildsTheMainScreenAtOnce() {
		startMain();
		// Started after startMain, this main has its pager at once and never creates the splash
		// view.
		main again = start(main.class);
		assertTrue(again._pager.IsInitialized());
		assertNull(again._imgsplashimage.getObject());
	}
}
