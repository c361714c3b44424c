/*
 * Tests the catalogue screens end to end. fill reads the site's category and product JSON through
 * the proxy and stores each item with cpublic; with pictures it also copies the site's images into
 * the internal folder. Each test then clicks its way from main to the screen under test, using
 * next. Result lists are read by row position, spinners through items and pick, and pictures are
 * compared with a file by size and two pixels. Tests that fetch a price or a picture wait with
 * network so the site's replies are handled.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Search, search result, product details, gallery, categories (phone) and cat
 * (tablet), with the database filled from the shop's site as the update screen fills it.
 */
public class CatalogueTest extends AppTestBase {
	/**
	 * The text of every search spinner's first entry; pick never selects it.
	 */
	static final String ALL = "\u0647\u0645\u0647";
	/**
	 * The product id is appended to this, as in the share and view intents checked below.
	 */
	static final String PAGE = "http://www.shop.example/modules/oledrion/product.php?product_id=";

	@Test
	public void searchFormOpensTheResultsItAsksFor() throws Exception {
		main m = startMain();
		// false copies no pictures, since this test reads only names.
		fill(false);
		m._btnmenu5.getObject().performClick();
		search s = (search) next(m);
		pick(s._spproperty1, "Men");
		pick(s._spcategory, "Chanel");
		s._rbsortbyname.getObject().performClick();
		// Two products match both filters, and sort-by-name lists them alphabetically.
		assertEquals(Arrays.asList("Allure Homme Sport", "Bleu de Chanel"), searchFrom(s));
	}

	@Test
	public void resultListShowsEachProductAndOpensItsDetails() throws Exception {
		main m = startMain();
		fill(true);
		searchresult r = searchAll(m);
		// The count label is compared with its exact text, including the trailing space: twelve
		// products, all the site has.
		assertEquals("\u0646\u062a\u064a\u062c\u0647 \u062c\u0633\u062a\u062c\u0648 : 12 \u0645\u0648\u0631\u062f ",
				r._lblsearchcount.getText());
		List<ViewGroup> rows = rows(r);
		assertEquals(12, rows.size());
		// newest first: the form's default order is by date
		assertEquals(Arrays.asList("Allure Homme Sport", "Men"), texts(rows.get(0)));
		// fill(true) copied this picture into the internal folder, and the newest row shows it.
		assertTrue(shows(rows.get(0), File.getDirInternal(), "p113.jpg"));
		ViewGroup bloom = row(r, "Gucci Bloom");
		assertEquals(Arrays.asList("Gucci Bloom", "Women"), texts(bloom));
		// p109.jpg is not on the site, so the row shows the empty picture
		assertTrue(shows(bloom, File.getDirAssets(), "empty.png"));

		// Opening details passes the product id through productinfo's static _spid, which is then
		// 103.
		row(r, "Sauvage").performClick();
		productinfo p = (productinfo) next(r);
		assertEquals("103", productinfo._spid);
		assertEquals("Sauvage", p._lblname.getText());
	}

	@Test
	public void productDetailsShowTheStoredProduct() throws Exception {
		productinfo p = details("Sauvage", true);
		assertEquals("Dior", p._lblcompany.getText());
		assertEquals("Sauvage", p._lblname.getText());
		assertEquals(Arrays.asList("\u062c\u0646\u0633\u064a\u062a : Men", "\u0646\u0648\u0639 \u0639\u0637\u0631 : EDT",
				"\u0628\u0648 : Fresh", "\u0641\u0635\u0644 : Summer", "\u0645\u0627\u0646\u062f\u06af\u0627\u0631\u06cc : Long",
				"\u067e\u062e\u0634 \u0628\u0648 : Strong"), properties(p));
		assertEquals("\n<p>Fresh and <i>spicy</i></p>\n", p._lbldesc.getText());
		assertEquals("p103.jpg", p._imgimage.getTag());
		// The drawable is compared with the stored file by size and two sample pixels, not by
		// identity.
		assertTrue(same(((BitmapDrawable) p._imgimage.getObject().getDrawable()).getBitmap(), File.getDirInternal(), "p103.jpg"));
		assertEquals("\u0628\u0631\u0627\u06cc \u062f\u0631\u064a\u0627\u0641\u062a \u0622\u062e\u0631\u064a\u0646 \u0642\u064a\u0645\u062a \u0627\u064a\u0646\u062c\u0627 \u0631\u0627 \u0644\u0645\u0633 \u0643\u0646\u064a\u062f",
				p._lblprice.getText());
		// labels added to wrap their text are measured to it, inside the scroll panel
		ViewGroup panel = p._pnlcontainer.getObject();
		// Each label must have a height, be a direct child of the scroll panel, and lie within its
		// bounds. A label never measured would have height 0 and fail.
		for (TextView label : new TextView[] {p._lblcompany.getObject(), p._lblname.getObject(), p._lblproperty1.getObject()}) {
			assertTrue(label.getText().toString(), label.getHeight() > 0 && label.getParent() == panel);
			assertTrue(label.getText().toString(), label.getTop() >= 0 && label.getBottom() <= panel.getHeight());
		}
	}

	@Test
	public void thePictureOpensTheGallery() throws Exception {
		productinfo p = details("Sauvage", true);
		p._imgimage.getObject().performClick();
		gallery g = (gallery) next(p);
		// The gallery gets the file name through its static _spimage.
		assertEquals("p103.jpg", gallery._spimage);
		ImageView picture = g._imgpicture.getObject();
		// A parent and a width above zero show the picture was laid out, not just created.
		assertTrue(picture.getParent() != null && picture.getWidth() > 0);
		assertTrue(same(((BitmapDrawable) picture.getDrawable()).getBitmap(), File.getDirInternal(), "p103.jpg"));
	}

	@Test
	public void categoriesListOpensACategorysProducts() throws Exception {
		main m = startMain();
		fill(false);
		// a name that starts with no letter of the A..Z grid is listed without a letter row
		storeCategory("7", "4711");
		m._btnmenu2.getObject().performClick();
		categories c = (categories) next(m);
		// No letter row appears for an initial that no category has, such as E or F.
		assertEquals(Arrays.asList("4711", "A", "Armani", "B", "Bvlgari", "C", "Chanel", "D", "Dior", "G", "Gucci", "H", "Hermes"),
				texts(c._pnlcontainer.getObject()));
		rowNamed(c._pnlcontainer.getObject(), "Chanel").performClick();
		searchresult r = (searchresult) next(c);
		assertEquals("Chanel", r._lblletterlabel.getText());
		// Only that category's four products are listed.
		assertEquals(Arrays.asList("Allure Homme Sport", "Bleu de Chanel", "Chance", "Coco Mademoiselle"), names(r));
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void catTilesOpenACategorysProducts() throws Exception {
		main m = startMain();
		fill(false);
		m._btnmenu2.getObject().performClick();
		cat c = (cat) next(m);
		List<String> tiles = texts(c._pnlcontainer.getObject());
		// two columns, the first category of each row on the right
		assertEquals(Arrays.asList("Bvlgari", "1 Product", "Armani", "2 Products", "Dior", "3 Products", "Chanel",
				"4 Products", "Hermes", "1 Product", "Gucci", "1 Product"), tiles);
		// the tile's name is shown, not measured a few pixels tall
		assertTrue(find(c._pnlcontainer.getObject(), "Dior").getHeight() > 10);
		rowNamed(c._pnlcontainer.getObject(), "Dior").performClick();
		searchresult r = (searchresult) next(c);
		// The category's three products, in the order the result screen lists them.
		assertEquals(Arrays.asList("Sauvage", "Miss Dior", "Fahrenheit"), names(r));
	}

	// ---- search -----------------------------------------------------------------------------

	@Test
	public void searchSpinnersOfferTheStoredValuesAndProducers() throws Exception {
		main m = startMain();
		fill(false);
		// Inserted after fill, so it joins the stored values the spinners read. Its sixth property
		// is a single space.
		cpublic._productstructure blank = new cpublic._productstructure();
		blank.Initialize();
		blank.product_id = "120";
		blank.product_cid = "1";
		blank.product_title = "No sillage";
		blank.product_property6 = " ";
		assertEquals("", cpublic._insertproduct(main.processBA, blank));
		m._btnmenu5.getObject().performClick();
		search s = (search) next(m);
		// Each property spinner starts with ALL, followed by each distinct stored value once.
		assertEquals(Arrays.asList(ALL, "Men", "Women"), items(s._spproperty1));
		assertEquals(Arrays.asList(ALL, "EDT", "EDP"), items(s._spproperty2));
		assertEquals(Arrays.asList(ALL, "Woody", "Oriental", "Fresh", "Floral", "Fruity"), items(s._spproperty3));
		assertEquals(Arrays.asList(ALL, "Autumn", "Winter", "Summer", "Spring"), items(s._spproperty4));
		assertEquals(Arrays.asList(ALL, "Long", "Medium"), items(s._spproperty5));
		// the blank value is no choice
		assertEquals(Arrays.asList(ALL, "Strong", "Soft"), items(s._spproperty6));
		// The producer spinner lists the category titles after ALL.
		assertEquals(Arrays.asList(ALL, "Armani", "Bvlgari", "Chanel", "Dior", "Gucci", "Hermes"), items(s._spcategory));
	}

	@Test
	public void everyFormFieldNarrowsTheSearch() throws Exception {
		main m = startMain();
		fill(false);
		m._btnmenu5.getObject().performClick();
		search s = (search) next(m);
		// All six property filters together leave two products; adding the producer below leaves
		// one.
		pick(s._spproperty1, "Women");
		pick(s._spproperty2, "EDP");
		pick(s._spproperty3, "Floral");
		pick(s._spproperty4, "Spring");
		pick(s._spproperty5, "Medium");
		pick(s._spproperty6, "Soft");
		assertEquals(Arrays.asList("Gucci Bloom", "Miss Dior"), searchFrom(s));
		pick(s._spcategory, "Gucci");
		assertEquals(Arrays.asList("Gucci Bloom"), searchFrom(s));
	}

	@Test
	public void nameTextMatchesAnywhereAndTheSortOrderApplies() throws Exception {
		main m = startMain();
		fill(false);
		m._btnmenu5.getObject().performClick();
		search s = (search) next(m);
		// Upper-case AN finds names with lower-case an in the middle, so the match ignores case
		// and position.
		s._txtsearch.getObject().setText("AN");
		// by date (the default): newest first
		assertEquals(Arrays.asList("Chance", "Bleu de Chanel"), searchFrom(s));
		s._rbsortbyname.getObject().performClick();
		assertEquals(Arrays.asList("Bleu de Chanel", "Chance"), searchFrom(s));
		// With no sort order, these two come out in the same order as by name.
		s._rbsortbynone.getObject().performClick();
		assertEquals(Arrays.asList("Bleu de Chanel", "Chance"), searchFrom(s));
		// a quote stays inside the SQL text
		s._txtsearch.getObject().setText("d'a");
		// An empty result, not an error, is expected.
		assertEquals(Arrays.asList(), searchFrom(s));
	}

	// ---- search result ----------------------------------------------------------------------

	@Test
	public void aResultScreenCreatedAgainShowsTheSameList() throws Exception {
		main m = startMain();
		fill(false);
		m._btnmenu2.getObject().performClick();
		categories c = (categories) next(m);
		rowNamed(c._pnlcontainer.getObject(), "Armani").performClick();
		// The intent is taken here, outside next, so the same intent can start the screen twice.
		Intent i = shadowOf(c).getNextStartedActivity();
		ActivityController<searchresult> r = Robolectric.buildActivity(searchresult.class, i).setup();
		idle(100);
		assertEquals(Arrays.asList("Acqua di Gio", "Si"), names(r.get()));
		// Android closes the screen in the background and creates it again from its intent
		r.pause().stop().destroy();
		// The second screen is built only from the intent, after the first was destroyed. The list
		// therefore must not depend on the first screen's state.
		assertEquals(Arrays.asList("Acqua di Gio", "Si"), names(start(searchresult.class, i)));
	}

	@Test
	public void moreThan50ResultsUseCompactRowsWithoutPictures() throws Exception {
		main m = startMain();
		fill(true);
		// Forty extra products, ids 200 to 239, make 52 results with the site's 12.
		for (int id = 200; id < 240; id++) {
			cpublic._productstructure p = new cpublic._productstructure();
			p.Initialize();
			p.product_id = "" + id;
			p.product_cid = "1";
			p.product_title = "Extra " + id;
			p.product_image_url = "p101.jpg";
			cpublic._insertproduct(main.processBA, p);
		}
		searchresult r = searchAll(m);
		List<ViewGroup> rows = rows(r);
		assertEquals(52, rows.size());
		// The extras point at p101.jpg, which fill(true) copied, yet no row shows it, because
		// compact rows leave pictures out.
		for (ViewGroup row : rows)
			assertFalse(shows(row, File.getDirInternal(), "p101.jpg"));
		// Compact rows sit 10 percent of the screen height apart, measured between the first two
		// rows' tops.
		assertEquals(perY(r.activityBA, 10), rows.get(1).getTop() - rows.get(0).getTop());
	}

	// ---- product details --------------------------------------------------------------------

	@Test
	public void tappingThePriceFetchesStoresAndShowsIt() throws Exception {
		productinfo p = details("Bleu de Chanel", false);
		p._lblprice.getObject().performClick();
		network();
		// PProperty10 holds the price and the fetch time joined by a semicolon. 1200000 has seven
		// digits, so the time starts at index 8.
		String stored = stored("101");
		assertTrue(stored, stored.startsWith("1200000;"));
		long when = Long.parseLong(stored.substring(8));
		// The stored time must be within a minute of now.
		assertTrue(Math.abs(System.currentTimeMillis() - when) < 60000);
		String shown = p._lblprice.getText();
		assertTrue(shown, shown.startsWith("\u0642\u064a\u0645\u062a : \u0661,\u0662\u0660\u0660,\u0660\u0660\u0660 \u0631\u064a\u0627\u0644"));
		// The label includes the fetch day as persianDate writes it.
		assertTrue(shown, shown.contains(persianDate(when)));

		// the stored price shows when the details open again
		productinfo again = start(productinfo.class);
		idle(100);
		assertEquals(shown, again._lblprice.getText());
	}

	@Test
	public void aProductWithoutPriceGivesTheUnavailableToast() throws Exception {
		productinfo p = details("Si", false);
		String before = p._lblprice.getText();
		p._lblprice.getObject().performClick();
		network();
		assertEquals("\u062f\u0631\u062d\u0627\u0644 \u062d\u0627\u0638\u0631 \u0627\u064a\u0646 \u0645\u062d\u0635\u0648\u0644 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",
				ShadowToast.getTextOfLatestToast());
		// Nothing is stored for product 106, and the label keeps the text it had before the click.
		assertEquals("", stored("106"));
		assertEquals(before, p._lblprice.getText());
	}

	@Test
	public void theDownloadPlaceholderFetchesTheMissingPicture() throws Exception {
		productinfo p = details("Sauvage", false);
		// No pictures were copied, so the image's background is the download placeholder from
		// assets.
		assertTrue(same(background(p._imgimage.getObject()), File.getDirAssets(), "download.png"));
		p._imgimage.getObject().performClick();
		network();
		// The click downloads the picture into the internal folder, and the background then
		// switches to it.
		assertTrue(new java.io.File(File.getDirInternal(), "p103.jpg").exists());
		assertTrue(same(background(p._imgimage.getObject()), File.getDirInternal(), "p103.jpg"));
		// now the picture opens the gallery
		p._imgimage.getObject().performClick();
		assertTrue(next(p) instanceof gallery);
	}

	@Test
	public void aPictureMissingOnTheSiteKeepsThePlaceholder() throws Exception {
		productinfo p = details("Gucci Bloom", false);
		p._imgimage.getObject().performClick();
		network();
		// The site has no p109.jpg, so no file is written and the placeholder stays. The tag still
		// names the file for a later try.
		assertFalse(new java.io.File(File.getDirInternal(), "p109.jpg").exists());
		assertTrue(same(background(p._imgimage.getObject()), File.getDirAssets(), "download.png"));
		assertEquals("p109.jpg", p._imgimage.getTag());
	}

	@Test
	public void shareAndBothMoreInfoViewsOpenTheProductPage() throws Exception {
		productinfo p = details("Sauvage", false);
		p._btnshare.getObject().performClick();
		// Share starts a chooser wrapping a SEND intent whose text is the product name, a newline
		// and the product page.
		Intent chooser = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Sauvage\n" + PAGE + "103", send.getStringExtra(Intent.EXTRA_TEXT));

		p._btnmoreinfo.getObject().performClick();
		Intent view = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(PAGE + "103", view.getDataString());
		// The name label opens the same page as the more-info button.
		p._lblname.getObject().performClick();
		assertEquals(PAGE + "103", shadowOf(p).getNextStartedActivity().getDataString());
	}

	@Test
	public void longPressOnTheProducerOrAPropertyListsTheProductsSharingIt() throws Exception {
		main m = startMain();
		fill(false);
		m._btnmenu5.getObject().performClick();
		search s = (search) next(m);
		s._btnsearch.getObject().performClick();
		idle(100);
		// The result screen is built here, not through next, so the test holds its controller and
		// can pause and resume it around the details screen.
		ActivityController<searchresult> rc = Robolectric.buildActivity(searchresult.class,
				shadowOf(s).getNextStartedActivity()).setup();
		idle(100);
		searchresult r = rc.get();

		row(r, "Sauvage").performClick();
		rc.pause();
		productinfo p = (productinfo) next(r);
		// A long press on the producer label finishes the details screen and gives the result
		// screen a new list to show when it resumes.
		p._lblcompany.getObject().performLongClick();
		assertTrue(p.isFinishing());
		rc.resume();
		idle(100);
		assertEquals(Arrays.asList("Sauvage", "Miss Dior", "Fahrenheit"), names(r));
		assertEquals(3, rows(r).size());
		assertEquals("\u062c\u0633\u062a\u062c\u0648 \u0628\u0631\u0627\u06cc \"Dior\" \u060c \u0646\u062a\u064a\u062c\u0647 3 \u0645\u0648\u0631\u062f ",
				r._lblsearchcount.getText());

		row(r, "Sauvage").performClick();
		rc.pause();
		p = (productinfo) next(r);
		// The third property label works the same way: after resuming, the list holds the products
		// sharing that value.
		p._lblproperty3.getObject().performLongClick();
		assertTrue(p.isFinishing());
		rc.resume();
		idle(100);
		// Four products share the third property with the one opened.
		assertEquals(Arrays.asList("Sauvage", "Acqua di Gio", "Aqva Pour Homme", "Allure Homme Sport"), names(r));
	}

	// ---- categories and cat -----------------------------------------------------------------

	@Test
	public void aLongClickOnTheCategoriesButtonListsThemByProductCount() throws Exception {
		main m = startMain();
		fill(false);
		// A long click orders the list by product count, largest first: four, three, then two
		// products.
		m._btnmenu2.getObject().performLongClick();
		categories c = (categories) next(m);
		List<String> list = texts(c._pnlcontainer.getObject());
		assertEquals(Arrays.asList("C", "Chanel", "D", "Dior", "A", "Armani"), list.subList(0, 6));
	}

	@Test
	public void theLetterGridJumpsToTheLettersCategories() throws Exception {
		main m = startMain();
		fill(false);
		m._btnmenu2.getObject().performClick();
		categories c = (categories) next(m);
		// The pager starts on page 1, the list; the letter label switches it to page 0, the grid.
		assertEquals(1, c._pager.getCurrentPage());
		c._lblatoz.getObject().performClick();
		assertEquals(0, c._pager.getCurrentPage());
		ViewGroup grid = c._pnlright.getObject();
		StringBuilder lit = new StringBuilder();
		for (int k = 0; k < grid.getChildCount(); k++) {
			TextView letter = (TextView) grid.getChildAt(k);
			// Letters that have categories are drawn white, and the others in another colour.
			if (letter.getCurrentTextColor() == Color.WHITE)
				lit.append(letter.getText());
		}
		assertEquals("ABCDGH", lit.toString());

		// a letter without categories does nothing
		grid.getChildAt(25).performClick();
		idle(500);
		assertEquals(0, c._pager.getCurrentPage());
		assertEquals(0, c._svcontainer.getObject().getScrollY());

		grid.getChildAt(1).performClick();
		// Child 1 is B. A's letter row and its one name come first, each 10 percent of the screen
		// height, so the list scrolls down two rows.
		assertEquals(2 * perY(c.activityBA, 10), c._svcontainer.getObject().getScrollY());
		idle(500);
		// 500 ms later the pager is back on the list page.
		assertEquals(1, c._pager.getCurrentPage());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge")
	public void catShowsOnlyCategoriesThatHaveProducts() throws Exception {
		main m = startMain();
		fill(false);
		// A category stored without products gets no tile. The twelve texts are six names and six
		// counts.
		storeCategory("7", "Lancome");
		m._btnmenu2.getObject().performClick();
		cat c = (cat) next(m);
		List<String> tiles = texts(c._pnlcontainer.getObject());
		assertEquals(12, tiles.size());
		assertFalse(tiles.contains("Lancome"));
	}

	// ---- helpers ----------------------------------------------------------------------------

	/** Stores one more category, with no products, as the update screen stores one. */
	static void storeCategory(String cid, String title) throws Exception {
		cpublic._categorystructure c = new cpublic._categorystructure();
		c.Initialize();
		c.cat_cid = cid;
		c.cat_title = title;
		// The picture name takes the cat_<cid>.png form.
		c.cat_imgurl = "cat_" + cid + ".png";
		assertEquals("", cpublic._insertcategory(main.processBA, c));
	}

	/**
	 * Fills the database as the update screen does: the site's categories and products parsed
	 * and stored through cpublic, and with pictures, every picture the site has in the internal
	 * folder.
	 */
	static void fill(boolean pictures) throws Exception {
		JSONParser json = new JSONParser();
		// Fetched through the http proxy, so this reaches the local site. Each array element is
		// turned back into a string for cpublic's parser.
		json.Initialize(get("http://www.shop.example/modules/oledrion/ajax.php?op=category&start=1"));
		anywheresoftware.b4a.objects.collections.List list = json.NextArray();
		for (int k = 0; k < list.getSize(); k++)
			assertEquals("", cpublic._insertcategory(main.processBA,
					cpublic._data2categorystructure(main.processBA, BA.ObjectToString(list.Get(k)))));
		// A limit of 50 covers the site's 12 products in one request.
		json.Initialize(get("http://www.shop.example/modules/oledrion/ajax.php?op=product&start=1&limit=50"));
		list = json.NextArray();
		for (int k = 0; k < list.getSize(); k++) {
			cpublic._productstructure p = cpublic._data2productstructure(main.processBA, BA.ObjectToString(list.Get(k)));
			assertEquals("", cpublic._insertproduct(main.processBA, p));
			// A 404 from openStream surfaces as FileNotFoundException and is skipped. Files.copy
			// throws if the file already exists, so fill(true) can run only once per test.
			if (pictures)
				try (InputStream in = new URL("http://www.shop.example/uploads/oledrion/images/" + p.product_image_url).openStream()) {
					Files.copy(in, Paths.get(File.getDirInternal(), p.product_image_url));
				} catch (FileNotFoundException missing) {
					// not on the site
				}
		}
	}

	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// All bytes are read and decoded as UTF-8.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** From main, the search form sent as it opens: every product, newest first. */
	static searchresult searchAll(main m) {
		m._btnmenu5.getObject().performClick();
		search s = (search) next(m);
		// Sends the form untouched, with its default choices.
		s._btnsearch.getObject().performClick();
		idle(100);
		return (searchresult) next(s);
	}

	/** From main through search and its result to the details of the named product. */
	static productinfo details(String name, boolean pictures) throws Exception {
		main m = startMain();
		fill(pictures);
		searchresult r = searchAll(m);
		row(r, name).performClick();
		productinfo p = (productinfo) next(r);
		idle(100);
		return p;
	}

	/** Sends the form and returns the product names the result screen lists. */
	static List<String> searchFrom(search s) {
		s._btnsearch.getObject().performClick();
		idle(100);
		return names((searchresult) next(s));
	}

	static void pick(SpinnerWrapper spinner, String item) {
		int index = items(spinner).indexOf(item);
		// Index 0 is ALL, so both a missing item (index -1) and ALL itself fail.
		assertTrue(item, index > 0);
		spinner.getObject().setSelection(index);
	}

	static List<String> items(SpinnerWrapper spinner) {
		Spinner v = spinner.getObject();
		List<String> out = new ArrayList<String>();
		for (int k = 0; k < v.getAdapter().getCount(); k++)
			out.add(String.valueOf(v.getAdapter().getItem(k)));
		return out;
	}

	static List<ViewGroup> rows(searchresult r) {
		ViewGroup list = r._pnlcontainer.getObject();
		List<ViewGroup> out = new ArrayList<ViewGroup>();
		for (int k = 0; k < list.getChildCount(); k++)
			out.add((ViewGroup) list.getChildAt(k));
		return out;
	}

	/** The product names the list shows, top to bottom; the list's height hides the rows below it. */
	static List<String> names(searchresult r) {
		// Keyed by each row's top, so names come out top to bottom whatever the child order. Rows
		// starting at or below the container's height are left out. Two rows with the same top
		// keep only the later one.
		java.util.TreeMap<Integer, String> shown = new java.util.TreeMap<Integer, String>();
		for (ViewGroup row : rows(r))
			if (row.getTop() < r._pnlcontainer.getHeight())
				shown.put(row.getTop(), texts(row).get(0));
		return new ArrayList<String>(shown.values());
	}

	/** The row of the named product. */
	static ViewGroup row(searchresult r, String name) {
		List<ViewGroup> rows = rows(r);
		// Searches from the last row, so with duplicate names the last row is returned.
		for (int k = rows.size() - 1; k >= 0; k--)
			if (texts(rows.get(k)).get(0).equals(name))
				return rows.get(k);
		return null;
	}

	/** The clickable child of the list whose texts include the name. */
	static ViewGroup rowNamed(ViewGroup list, String name) {
		for (int k = 0; k < list.getChildCount(); k++) {
			View v = list.getChildAt(k);
			if (v instanceof ViewGroup && texts(v).contains(name)) {
				// A match must be clickable, have children and hold at most two texts. That stops
				// at a single row or tile rather than a container of many; otherwise the search
				// goes one level deeper.
				if (v.hasOnClickListeners() && ((ViewGroup) v).getChildCount() > 0 && texts(v).size() <= 2)
					return (ViewGroup) v;
				ViewGroup inner = rowNamed((ViewGroup) v, name);
				if (inner != null)
					return inner;
			}
		}
		return null;
	}

	static List<String> properties(productinfo p) {
		return Arrays.asList(p._lblproperty1.getText(), p._lblproperty2.getText(), p._lblproperty3.getText(),
				p._lblproperty4.getText(), p._lblproperty5.getText(), p._lblproperty6.getText());
	}

	static String stored(String pid) {
		anywheresoftware.b4a.sql.SQL.CursorWrapper c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		c.setObject(main._sql1.ExecQuery("Select PProperty10 FROM Products Where PID = " + pid));
		// The cursor is moved to its first row, so the product must exist for GetString to read.
		c.setPosition(0);
		String v = c.GetString("PProperty10");
		c.Close();
		return v;
	}

	static int perY(BA ba, float percent) {
		// Converts a percentage of the activity's height to pixels, the same unit the screens use
		// to place rows.
		return anywheresoftware.b4a.keywords.Common.PerYToCurrent(percent, ba);
	}

	/** Whether the row's picture is the named file. */
	static boolean shows(ViewGroup row, String dir, String name) throws Exception {
		// Only direct children are checked; a nested ImageView is not.
		for (int k = 0; k < row.getChildCount(); k++)
			if (row.getChildAt(k) instanceof ImageView iv && iv.getDrawable() instanceof BitmapDrawable d
					&& same(d.getBitmap(), dir, name))
				return true;
		return false;
	}

	static Bitmap background(View v) {
		Drawable d = v.getBackground();
		// null for a background that is not a bitmap, which same treats as no match.
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	static boolean same(Bitmap shown, String dir, String name) throws Exception {
		try (InputStream in = File.openInput(dir, name)) {
			Bitmap b = BitmapFactory.decodeStream(in);
			// Equal size plus matching centre and (1,1) pixels counts as the same picture. That is
			// enough to tell a placeholder from a photo without comparing every pixel.
			return shown != null && shown.getWidth() == b.getWidth() && shown.getHeight() == b.getHeight()
					&& shown.getPixel(b.getWidth() / 2, b.getHeight() / 2) == b.getPixel(b.getWidth() / 2, b.getHeight() / 2)
					&& shown.getPixel(1, 1) == b.getPixel(1, 1);
		}
	}

	/** The day of the given time in the Persian calendar, yyyy/MM/dd in Arabic-Indic digits. */
	static String persianDate(long ms) {
		// ICU's Persian calendar numbers MONTH from zero, hence the +1 below.
		android.icu.util.Calendar c = android.icu.util.Calendar.getInstance(new android.icu.util.ULocale("fa_IR@calendar=persian"));
		c.setTimeInMillis(ms);
		String d = String.format("%04d/%02d/%02d", c.get(android.icu.util.Calendar.YEAR),
				c.get(android.icu.util.Calendar.MONTH) + 1, c.get(android.icu.util.Calendar.DAY_OF_MONTH));
		StringBuilder out = new StringBuilder();
		for (char ch : d.toCharArray())
			out.append(Character.isDigit(ch) ? (char) (ch - '0' + 0x660) : ch);
		return out.toString();
	}
}
