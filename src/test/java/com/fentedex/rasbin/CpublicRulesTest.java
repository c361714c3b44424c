/*
 * Calls cpublic's static parsers and date helpers directly, with a BA built before each test, then
 * drives the update screen through UpdateTest's helpers for a failed request. The parsers read a
 * "{key=value, ...}" text into a structure; the tests pin down how a description holding "=" is
 * filtered and that an empty title or id stops reading, leaving later fields empty. The date tests
 * run _getfdate and _getfdate_ on the same Gregorian inputs, so both must agree on every case,
 * including a timestamp with a time part.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The cpublic rules the update screen rests on: the entry parsers, the Persian date, a failed request. */
public class CpublicRulesTest extends AppTestBase {
	/** The app passes its activity's BA; the parsers only use it to record what they catch. */
	BA ba;

	@Before
	public void processBA() {
		// Rebuilt before every test from the package name and the update activity's class name.
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.fentedex.rasbin", "com.fentedex.rasbin.update");
	}

	@Test
	public void productParserReadsEntriesAndKeepsOnlyTheHtmlPartsOfADescriptionWithEquals() throws Exception {
		cpublic._productstructure p = cpublic._data2productstructure(ba, "{product_id=101, product_cid=1,"
				+ " product_title=Bleu de Chanel, product_description=<p>Woody <a href=\"http://www.shop.example/\">aromatic</a>"
				+ " notes</p>, product_submitted=1704067200, product_image_url=p101.jpg, product_thumb_url=,"
				+ " product_property1=Men, product_property6=Strong, product_property10=}");
		assertEquals("101", p.product_id);
		assertEquals("1", p.product_cid);
		assertEquals("Bleu de Chanel", p.product_title);
		assertEquals("<p>Woody http://www.shop.example/aromatic notes</p>", p.product_description);
		assertEquals("1704067200", p.product_submitted);
		assertEquals("p101.jpg", p.product_image_url);
		// A key followed directly by "," reads as an empty string.
		assertEquals("", p.product_thumb_url);
		assertEquals("Men", p.product_property1);
		assertEquals("Strong", p.product_property6);
		assertEquals("", p.product_property10);
		// without "=" the description stays as it is; plain text holding "=" keeps nothing
		assertEquals("<p>Marine notes<br />for hot days</p>",
				cpublic._data2productstructure(ba, "{product_description=<p>Marine notes<br />for hot days</p>}").product_description);
		assertEquals("", cpublic._data2productstructure(ba, "{product_description=1+1=2}").product_description);
		// an empty title ends the entry: what came before stays, what follows is not read
		p = cpublic._data2productstructure(ba, "{product_id=7, product_title=, product_cid=3}");
		assertEquals("7", p.product_id);
		// product_cid follows the empty title, so it keeps its empty default even though "3" was
		// given.
		assertEquals("", p.product_cid);
	}

	@Test
	public void categoryAndNewsParsersReadTheirEntries() throws Exception {
		cpublic._categorystructure c = cpublic._data2categorystructure(ba,
				"{cat_cid=5, cat_pid=0, cat_title=Gucci, cat_imgurl=cat_5.png}");
		assertEquals("5", c.cat_cid);
		assertEquals("0", c.cat_pid);
		assertEquals("Gucci", c.cat_title);
		assertEquals("cat_5.png", c.cat_imgurl);
		// An empty value at the very end, before "}", also reads as "".
		assertEquals("", cpublic._data2categorystructure(ba, "{cat_cid=7, cat_title=X, cat_imgurl=}").cat_imgurl);
		c = cpublic._data2categorystructure(ba, "{cat_cid=8, cat_title=, cat_imgurl=c.png}");
		assertEquals("8", c.cat_cid);
		// As with products, the empty title stops reading, so "c.png" after it is never taken.
		assertEquals("", c.cat_imgurl);

		cpublic._newsstructure n = cpublic._data2newsstructure(ba, "{story_id=11, story_title=New arrivals,"
				+ " story_alias=new-arrivals, story_publish=1704153600, story_topic=0}");
		assertEquals("11", n.story_id);
		assertEquals("New arrivals", n.story_title);
		assertEquals("new-arrivals", n.story_alias);
		assertEquals("1704153600", n.story_publish);
		assertEquals("0", n.story_topic);
		n = cpublic._data2newsstructure(ba, "{story_id=12, story_title=T, story_alias=, story_publish=, story_topic=}");
		assertEquals("T", n.story_title);
		// Concatenating the three fields checks in one assertion that all are empty.
		assertEquals("", n.story_alias + n.story_publish + n.story_topic);
		n = cpublic._data2newsstructure(ba, "{story_id=, story_title=T}");
		// Here the empty id stops reading before the title, so even "T" is lost.
		assertEquals("", n.story_id + n.story_title);
	}

	@Test
	public void persianDatesOfKnownGregorianDays() throws Exception {
		// Pairs of Gregorian input and expected yyyy/MM/dd result; 2016-03-19 gives 1394/12/29 and
		// 2017-03-20 gives 1395/12/30, so years whose last month ends on the 29th and on the 30th
		// are both covered, and the last pair carries a time part.
		String[][] days = {{"2015-03-21", "1394/01/01"}, {"2015-09-22", "1394/06/31"}, {"2015-09-23", "1394/07/01"},
				{"2015-12-22", "1394/10/01"}, {"2016-01-01", "1394/10/11"}, {"2016-03-19", "1394/12/29"},
				{"2016-03-20", "1395/01/01"}, {"2016-12-21", "1395/10/01"}, {"2017-01-01", "1395/10/12"},
				{"2017-03-20", "1395/12/30"}, {"2025-03-20", "1403/12/30"}, {"2024-03-25 10:30:00", "1403/01/06"}};
		for (String[] d : days) {
			// The input date is the assertion message, so a failure names the day that broke.
			assertEquals(d[0], d[1], cpublic._getfdate(ba, d[0], false));
			assertEquals(d[0], d[1], cpublic._getfdate_(ba, d[0], false));
		}
		// Gregorian leap rule: 1900 is divisible by 100 but not by 400, so not leap; 2000 is
		// divisible by 400, so leap; 2016 by 4, leap; 2015 not.
		assertFalse(cpublic._miladiisleap(ba, 1900));
		assertTrue(cpublic._miladiisleap(ba, 2000));
		assertTrue(cpublic._miladiisleap(ba, 2016));
		assertFalse(cpublic._miladiisleap(ba, 2015));
	}

	@Test
	public void aFailedRequestClosesTheDialogAndTheScreenCarriesOn() throws Exception {
		update u = UpdateTest.openUpdate();
		// The current value is saved so finally puts back whatever was set, not a fixed port.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		try {
			u._btncategory.getObject().performClick();
			// Checked before waiting, so the dialog must open at the click and close only once the
			// request has failed.
			assertTrue(UpdateTest.dialogShowing());
			UpdateTest.waitFor(() -> !UpdateTest.dialogShowing());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals(0, UpdateTest.rows("Category"));
		assertTrue(u._btncategory.getObject().isEnabled());
		// With the proxy restored, the news request succeeds, proving the screen still works after
		// the failure.
		u._btngetnews.getObject().performClick();
		UpdateTest.waitFor(() -> UpdateTest.rows("News") == 6);
	}
}
