/*
 * Walks from main's sixth menu button through the group selector to the articles list. Stories are
 * inserted straight through cpublic after main has started. A group is chosen by clicking the
 * caption that cpublic._getnewstype returns, and the list is read from its views' texts. The tests
 * check story order, opening a story as a VIEW intent, a later spinner choice replacing the picked
 * group, and the toast shown for an empty group.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article group selector (main's menu button 6) and the articles list of the picked group. */
public class ArticlesTest extends AppTestBase {
	/** Main with stories stored as the update screen stores them: {id, group, title}. */
	private static main mainWithStories() throws Exception {
		main m = startMain();
		String[][] stories = {{"21", "1", "Story 21"}, {"22", "2", "Story 22"}, {"23", "1", "Story 23"},
				{"24", "4", "Story 24"}, {"25", "0", "Story 25"}};
		// Groups 1, 2 and 4 get stories, group 3 gets none, and one story uses group 0. An empty
		// string from _insertnews is the success result.
		for (String[] s : stories) {
			cpublic._newsstructure n = new cpublic._newsstructure();
			n.Initialize();
			n.story_id = s[0];
			n.story_topic = s[1];
			n.story_title = s[2];
			n.story_publish = "1700000000";
			assertEquals("", cpublic._insertnews(main.processBA, n));
		}
		return m;
	}

	/** Main's menu button 6, then the group captioned as cpublic names it: the articles screen. */
	private static articles pickGroup(main m, int group) throws Exception {
		m._btnmenu6.getObject().performClick();
		Activity selector = next(m);
		assertTrue(selector instanceof articlegroupselector);
		// find compares the whole text, so the caption must match the group's name exactly.
		find(root(selector), cpublic._getnewstype(null, group)).performClick();
		articles a = (articles) next(selector);
		idle(100);
		return a;
	}

	private static List<String> items(articles a) throws Exception {
		return texts(a._lvnews._asview().getObject());
	}

	@Test
	public void menuButton6PicksAGroupListsItsStoriesNewestFirstAndOpensOne() throws Exception {
		main m = mainWithStories();
		articles a = pickGroup(m, 1);
		// Group 1 holds stories 21 and 23, and the higher id is expected first.
		assertEquals(Arrays.asList("Story 23", "Story 21"), items(a));

		// The list view's first child holds the rows, and its first row is story 23, matching the
		// story id in the expected URL.
		ViewGroup list = (ViewGroup) a._lvnews._asview().getObject().getChildAt(0);
		list.getChildAt(0).performClick();
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.shop.example/modules/news/article.php?storyid=23", browser.getDataString());
	}

	@Test
	public void thePickedGroupIsUsedOnceThenTheSpinnerDecides() throws Exception {
		articles a = pickGroup(mainWithStories(), 2);
		assertEquals(Arrays.asList("Story 22"), items(a));
		// The static that carried the picked group is empty once the screen has used it. From then
		// on the spinner alone decides the group.
		assertEquals("", articles._snewstype);
		// the hidden group spinner's last entry: the site's news (group 4)
		a._cmbnewstype.getObject().setSelection(4);
		idle(100);
		assertEquals(Arrays.asList("Story 24"), items(a));
	}

	@Test
	public void aGroupWithNoStoriesToastsThatTheListIsEmpty() throws Exception {
		articles a = pickGroup(mainWithStories(), 3);
		// Group 3 has no stories, so the list is empty. The toast is compared by its exact text,
		// and the progress dialog must be closed.
		assertTrue(items(a).isEmpty());
		assertEquals("\u0641\u0647\u0631\u0633\u062a \u0645\u0642\u0627\u0644\u0627\u062a \u062e\u0627\u0644\u06cc \u0627\u0633\u062a",
				ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
