/*
 * Checks where main's buttons lead. Each of the six menu buttons must start its own screen with
 * its own transition pair, and every screen reached, plus the articles screen and the notification
 * screen, must carry a footer site link whose text cycles and opens the site. Footer buttons
 * tagged 1 to 3 open social pages, the about screen's texts are searched as one string, and a
 * delivered push opens the notification screen.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ParseObjectWrapper;

/** Main's menu, footer and site links, the about screen, the notification screen. */
public class NavigationTest extends AppTestBase {
	static final String SITE = "www.shop.example";
	/**
	 * The text the site link alternates with; compared verbatim.
	 */
	static final String SLOGAN = "\u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u064a\u0646 \u0639\u0637\u0631 \u0648 \u0627\u062f\u0643\u0644\u0646";

	static String browsed(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call needs a launch of its
		// own.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	/** The footer link shows the site, then the slogan, then the site again, 7 s each; a tap opens the site. */
	static void assertSiteLink(Activity screen) {
		TextView link = find(root(screen), SITE);
		assertNotNull(screen.getClass().getSimpleName() + " has no site link", link);
		// Slightly over 7 s, so the first switch has surely happened; the following 7000 ms bring
		// the site text back.
		idle(7100);
		assertEquals(SLOGAN, link.getText().toString());
		idle(7000);
		assertEquals(SITE, link.getText().toString());
		link.performClick();
		assertEquals("http://www.shop.example/", browsed(screen));
	}

	@Test
	public void eachMenuButtonOpensItsScreenWithItsTransitionAndEachScreenLinksToTheSite() throws Exception {
		main m = startMain();
		Object[][] menu = {{m._btnmenu1, about.class, R.anim.right_left1, R.anim.right_left},
				{m._btnmenu2, categories.class, R.anim.zoom_enter, R.anim.zoom_exit},
				{m._btnmenu3, contact.class, R.anim.zoom_enter, R.anim.zoom_exit},
				{m._btnmenu4, update.class, R.anim.zoom_enter, R.anim.zoom_exit},
				{m._btnmenu5, search.class, R.anim.zoom_enter, R.anim.zoom_exit},
				{m._btnmenu6, articlegroupselector.class, R.anim.zoom_enter, R.anim.zoom_exit}};
		Activity screen = null;
		for (Object[] b : menu) {
			// Pending transitions are reset before each click, so the ids checked below come from
			// this click and not the previous one.
			m.overridePendingTransition(0, 0);
			((ImageViewWrapper) b[0]).getObject().performClick();
			// peek leaves the intent in place, unlike getNextStartedActivity in browsed.
			Intent i = shadowOf(m).peekNextStartedActivity();
			assertEquals(((Class<?>) b[1]).getName(), i.getComponent().getClassName());
			assertEquals(b[2], shadowOf(m).getPendingTransitionEnterAnimationResourceId());
			assertEquals(b[3], shadowOf(m).getPendingTransitionExitAnimationResourceId());
			screen = next(m);
			assertSiteLink(screen);
		}
		// the article group selector leads to the articles screen, which links to the site as well
		find(root(screen), cpublic._getnewstype(null, 1)).performClick();
		assertSiteLink(next(screen));
	}

	@Test
	public void theFooterButtonsOpenTheShopsSocialPages() {
		main m = startMain();
		List<ImageView> buttons = new ArrayList<ImageView>();
		collectTagged(root(m), buttons);
		// Menu buttons 1 to 3 carry the tags 1 to 3 as well, so they are removed, leaving only the
		// footer buttons.
		buttons.remove(m._btnmenu1.getObject());
		buttons.remove(m._btnmenu2.getObject());
		buttons.remove(m._btnmenu3.getObject());
		assertEquals(3, buttons.size());
		String[] pages = {"https://www.facebook.com/ExampleShop", "https://www.twitter.com/ExampleShop",
				"https://www.instagram.com/ExampleShop"};
		for (ImageView b : buttons) {
			b.performClick();
			// The tag, 1 to 3, picks pages[tag - 1], so the order of the tree walk does not
			// matter.
			assertEquals(pages[(Integer) b.getTag() - 1], browsed(m));
		}
	}

	private static void collectTagged(View v, List<ImageView> out) {
		// The instanceof check comes before the casts, so views with other kinds of tags are
		// skipped instead of failing.
		if (v instanceof ImageView && v.getTag() instanceof Integer && (Integer) v.getTag() >= 1 && (Integer) v.getTag() <= 3)
			out.add((ImageView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectTagged(((ViewGroup) v).getChildAt(i), out);
	}

	@Test
	public void aboutShowsTheShopTheDeveloperAndTheVersionFromTheManifest() {
		main m = startMain();
		m._btnmenu1.getObject().performClick();
		about a = (about) next(m);
		// The whole tree's texts are joined with newlines so the checks below can search the
		// screen at once.
		String all = String.join("\n", texts(root(a)));
		// the shop's text, added to wrap its content, is measured to it
		assertTrue(a._lblliliume.getObject().getHeight() > 0);
		// the shop's order line and the version "1.0", in Persian digits
		assertTrue(all.contains("\u062a\u0644\u0641\u0646 \u0633\u0641\u0627\u0631\u0634\u0627\u062a : "
				+ "\u0660\u0662\u0661\u0665\u0665\u0665\u0660\u0661\u0662\u0663\u0664"));
		assertTrue(all.contains("\u0646\u0633\u062e\u0647 : \u0661.\u0660"));
		// the developer
		assertTrue(all.contains("(+9821) 55501234\nandroid@studio.example\nwww.studio.example"));
	}

	@Test
	public void aPushOpensTheNotificationScreenWithItsMessage() {
		main m = start(main.class);
		// Delivers a push with this text; the next started activity must be the notification
		// screen showing it.
		ParseObjectWrapper.ParseWrapper.Deliver("New perfumes have arrived");
		Activity n = next(m);
		assertTrue(n instanceof notification);
		assertNotNull(find(root(n), "New perfumes have arrived"));
		assertSiteLink(n);
	}
}
