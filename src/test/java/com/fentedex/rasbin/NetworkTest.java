/*
 * Drives main against the site with native graphics, so bitmaps are really decoded, and checks
 * what comes back: the offer panel, the background pictures and the star on the update button.
 * store puts a category and a product into the database through cpublic's insert helpers, giving
 * the offer and star checks local rows to match. Timers are advanced with idle and replies handled
 * with network, in the order the comments name them: the offer check at 7 s, its 600 ms slide, the
 * background downloader at 10 s. The pixel helpers compare the update button's star area with the
 * plain asset.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** What main fetches from the shop's site (offers, backgrounds, the new-products star). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTest extends AppTestBase {
	/**
	 * Relative to the working directory; downloaded files are compared with these bytes.
	 */
	private static final File SITE = new File("stubs/shopsite/data");

	/** Stores a category and a product of the site's data as the update screen does. */
	private static void store(main m, String cid, String category, String pid, String title) {
		cpublic._categorystructure c = new cpublic._categorystructure();
		c.Initialize();
		c.cat_cid = cid;
		c.cat_title = category;
		cpublic._productstructure p = new cpublic._productstructure();
		p.Initialize();
		p.product_id = pid;
		p.product_cid = cid;
		p.product_title = title;
		p.product_image_url = "p" + pid + ".jpg";
		try {
			// Both inserts must return an empty string; the checked exception is wrapped so
			// callers need no throws clause.
			assertEquals("", cpublic._insertcategory(m.activityBA, c));
			assertEquals("", cpublic._insertproduct(m.activityBA, p));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static int perX(main m, float percent) {
		// Converts a percentage of the screen width into pixels as the app does; 80 means a left
		// edge at 80% of the width.
		return Common.PerXToCurrent(percent, m.activityBA);
	}

	private static Bitmap picture(View v) {
		// Image views give their drawable, panels their background; the cast fails if it is not a
		// BitmapDrawable.
		Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground();
		return ((BitmapDrawable) d).getBitmap();
	}

	@Test
	public void offerPanelSlidesInOpensClosesAndOpensTheOfferedProducts() throws Exception {
		main m = startMain();
		store(m, "1", "Chanel", "101", "Bleu de Chanel");
		store(m, "2", "Dior", "104", "Miss Dior");
		network();
		// Before the offer check fires, the panel stays off screen.
		assertEquals(m.layout.getWidth(), m._pnloffer.getLeft());

		idle(7000); // OfferCheck
		network();
		idle(600); // AnimationShow
		// The slide-in stops at 80% of the width, still closed (tag 0).
		assertEquals(perX(m, 80), m._pnloffer.getLeft());
		assertEquals(0, m._pnloffer.getTag());
		// Each half shows the product title, then its category name, taken from the two stored
		// rows.
		assertEquals(Arrays.asList("Bleu de Chanel", "Chanel"), texts(m._pnlofferupper.getObject()));
		assertEquals(Arrays.asList("Miss Dior", "Dior"), texts(m._pnlofferlower.getObject()));

		m._imgoffer.getObject().performClick();
		idle(600);
		// A tap on the offer image opens the panel to 30% of the width and sets tag 1.
		assertEquals(perX(m, 30), m._pnloffer.getLeft());
		assertEquals(1, m._pnloffer.getTag());

		// Back while the panel is open is consumed, closes it to 80% and does not finish the
		// activity.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(600);
		assertEquals(perX(m, 80), m._pnloffer.getLeft());
		assertEquals(0, m._pnloffer.getTag());
		assertFalse(m.isFinishing());

		m._pnlofferupper.getObject().performClick();
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The product page URL ends in the stored product_id.
		assertEquals("http://www.shop.example/modules/oledrion/product.php?product_id=101", i.getDataString());
		m._pnlofferlower.getObject().performClick();
		assertEquals("http://www.shop.example/modules/oledrion/product.php?product_id=104",
				shadowOf(m).getNextStartedActivity().getDataString());

		// with the panel closed, Back leaves the app
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
	}

	@Test
	public void changedBackgroundPicturesAreDownloadedAndShown() throws Exception {
		main m = startMain();
		network();
		File internal = m.getFilesDir();
		// page 3's picture is already the site's: same size, so it is not fetched again
		Files.copy(new File(SITE, "imgback_3.png").toPath(), new File(internal, "imgback_3.png").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		View[] pages = {m._pnlpage1.getObject(), m._pnlpage2.getObject(), m._pnlpage3.getObject(),
				m._pnlpage4.getObject(), m._pnlpage5.getObject()};
		// Kept before the download so assertSame can prove page 3 keeps the very same drawable.
		Drawable page3 = pages[2].getBackground();

		idle(10000); // BGImageDownloader
		network(); // the list, then one picture after another
		network();
		for (int k = 1; k <= 5; k++) {
			byte[] site = Files.readAllBytes(new File(SITE, "imgback_" + k + ".png").toPath());
			assertArrayEquals(site, Files.readAllBytes(new File(internal, "imgback_" + k + ".png").toPath()));
			if (k == 3) {
				assertSame(page3, pages[2].getBackground());
				continue;
			}
			// Width and one sample pixel are compared rather than whole bitmaps, the site's file
			// decoded the same way.
			Bitmap shown = picture(pages[k - 1]), expected = BitmapFactory.decodeByteArray(site, 0, site.length);
			assertEquals(expected.getWidth(), shown.getWidth());
			assertEquals(expected.getPixel(40, 80), shown.getPixel(40, 80));
		}
		// Every queued picture was taken off the queue after its download.
		assertEquals(0, m._mpimagesurl.getSize());
	}

	/** The pixels of the star's rectangle on the update button's picture, placed as the app places it. */
	private static int[] starPixels(Bitmap b) {
		// The star square is 15 dip wide, centred and 2 dip below the top; on a 100 px picture
		// with w = 15, left is (100 - 15) / 2 = 42.
		int w = Common.DipToCurrent(15), left = (b.getWidth() - w) / 2, top = Common.DipToCurrent(2);
		int[] px = new int[w * w];
		// Stride w packs the rows one after another into px.
		b.getPixels(px, 0, w, left, top, w, w);
		return px;
	}

	private static Bitmap plainUpdateButton(main m) throws Exception {
		// The untouched picture from the assets, to compare against; the stream is closed by try.
		try (InputStream in = m.getAssets().open("btnmenu4.png")) {
			return BitmapFactory.decodeStream(in);
		}
	}

	@Test
	public void updateButtonGetsAStarWhenTheSiteHasNewProducts() throws Exception {
		// an empty database asks from id 1 and gets all the site's products
		main m = startMain();
		network();
		int[] star = starPixels(picture(m._btnmenu4.getObject()));
		assertFalse(Arrays.equals(starPixels(plainUpdateButton(m)), star));
		int yellow = 0;
		for (int p : star)
			if (Color.red(p) > 200 && Color.green(p) > 150 && Color.blue(p) < 100)
				yellow++;
		// More than a quarter of the square must be yellowish: red over 200, green over 150, blue
		// under 100.
		assertTrue(yellow > star.length / 4);
	}

	@Test
	public void noStarWhenTheDatabaseHoldsTheSitesLastProduct() throws Exception {
		main m = start(main.class);
		// Stored before idling past the splash, so the database already holds product 113 when
		// main asks the site.
		store(m, "1", "Chanel", "113", "Allure Homme Sport");
		idle(6000);
		network();
		assertArrayEquals(starPixels(plainUpdateButton(m)), starPixels(picture(m._btnmenu4.getObject())));
	}

	@Test
	public void failedRequestsLeaveTheMainScreenWorking() throws Exception {
		main m = startMain();
		network();
		File back2 = new File(m.getFilesDir(), "imgback_2.png");
		byte[] old = Files.readAllBytes(back2.toPath());
		Drawable page2 = m._pnlpage2.getObject().getBackground();

		// a picture the site does not have: 404, the queued entry is dropped and nothing is written
		m._mpimagesurl.Put("imgback_2.png", "http://www.shop.example/uploads/app/imgback_9.png");
		// Named "DownloadImage" with main as its target, so its completion is handled as a picture
		// download.
		m._job1._initialize(main.processBA, "DownloadImage", main.getObject());
		m._job1._download("http://www.shop.example/uploads/app/imgback_9.png");
		network();
		assertFalse(m._job1._success);
		assertEquals("HTTP 404 Not Found", m._job1._errormessage);
		assertEquals(0, m._mpimagesurl.getSize());
		assertArrayEquals(old, Files.readAllBytes(back2.toPath()));
		assertSame(page2, m._pnlpage2.getObject().getBackground());

		// the site unreachable when the offers are asked for: no panel, the screen goes on
		site.stop();
		site = null;
		idle(7000); // OfferCheck
		network();
		assertFalse(m._job0._success);
		assertNotEquals("", m._job0._errormessage);
		idle(600);
		assertEquals(m.layout.getWidth(), m._pnloffer.getLeft());
		assertEquals(0, m._mpoffer.getSize());
		idle(6000);
		// The pager still advances and the menu still opens its screens after the failure.
		assertEquals(1, m._pager.getCurrentPage());
		m._btnmenu1.getObject().performClick();
		assertEquals(about.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}
}
