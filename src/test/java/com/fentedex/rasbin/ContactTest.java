/*
 * Drives the contact screen opened from main's third menu button: it fills the edit fields, clicks
 * send, lets the request run, then checks the site's recorded posts, the latest toast, the fields
 * and the focus. The helpers are used in a fixed order: openContact, then fill, then send or a
 * click followed by network(). Each test counts posts from the size it reads first, so posts made
 * earlier leave its checks unaffected. Proxy port properties are pointed at a closed port only
 * inside try blocks and restored in finally, so later tests reach the site again.
 */
package com.fentedex.rasbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.EditTextWrapper;

/** The contact form, checked field by field, then posted to the site. */
public class ContactTest extends AppTestBase {
	/**
	 * Toast text expected after a successful post; it is compared character for character with the
	 * latest toast.
	 */
	static final String SENT = "\u067e\u064a\u063a\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u064a\u062a \u062b\u0628\u062a \u06af\u0631\u062f\u064a\u062f";
	/**
	 * Toast expected when the e-mail field fails the app's format check.
	 */
	static final String BAD_MAIL = "\u062e\u0637\u0627! \u0622\u062f\u0631\u0633 \u0627\u064a\u0645\u064a\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u064a\u0633\u062a";

	/** Main's menu button 3. */
	private static contact openContact() {
		main m = startMain();
		m._btnmenu3.getObject().performClick();
		// The cast fails the test if the click opened any screen other than contact.
		return (contact) next(m);
	}

	private static void fill(contact c, String name, String subject, String mail, String message) {
		// Only the four required fields are set here; phone keeps whatever it held, so callers set
		// it themselves.
		c._edtname.setText(name);
		c._edtsubject.setText(subject);
		c._edtemail.setText(mail);
		c._edtmessage.setText(message);
	}

	private static void send(contact c) throws InterruptedException {
		c._btnsend.getObject().performClick();
		// Called right after the click so that the post and its reply are handled before the
		// caller asserts.
		network();
	}

	@Test
	public void aGoodFormIsPostedToTheSiteAndTheFieldsClear() throws Exception {
		contact c = openContact();
		int before = site.posts().size();
		fill(c, "Sara", "Order & delivery", "sara@mail.example", "When does it arrive?");
		c._edtphone.setText("0912 555 0000");
		// the plain proxy is closed: the form can only arrive over https
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		try {
			c._btnsend.getObject().performClick();
			// Checked between the click and network(), so this proves the button stays disabled
			// while the post is in flight.
			assertFalse(c._btnsend.getObject().isEnabled());
			network();
		} finally {
			// Restores the plain proxy to the site's port even when the click or network() throws.
			System.setProperty("http.proxyPort", String.valueOf(site.port()));
		}

		// Exactly one new post, read at index before, the first slot after the earlier ones.
		assertEquals(before + 1, site.posts().size());
		Map<String, String> post = site.posts().get(before);
		assertEquals("Android", post.get("contact_platform"));
		assertEquals("Sara", post.get("contact_name"));
		assertEquals("Order & delivery", post.get("contact_subject"));
		assertEquals("sara@mail.example", post.get("contact_mail"));
		assertEquals("When does it arrive?", post.get("contact_message"));
		// Company was never filled, so it is posted as an empty string rather than left out.
		assertEquals("", post.get("contact_company"));
		assertEquals("0912 555 0000", post.get("contact_phone"));
		// All five fields, phone included, are cleared after success.
		for (EditTextWrapper e : new EditTextWrapper[] {c._edtname, c._edtsubject, c._edtemail, c._edtmessage, c._edtphone})
			assertEquals("", e.getText());
		assertEquals(SENT, ShadowToast.getTextOfLatestToast());
		assertTrue(c._btnsend.getObject().isEnabled());
		assertTrue(c._edtname.getObject().isFocused());
	}

	@Test
	public void theFirstEmptyRequiredFieldGetsTheFocusAndABadEmailIsRefused() throws Exception {
		contact c = openContact();
		int before = site.posts().size();
		// name, subject, e-mail, message, in that order (company and phone may stay empty)
		String[][] forms = {{"", "", "", ""}, {"Sara", "", "", ""}, {"Sara", "Hello", "", ""},
				{"Sara", "Hello", "sara@mail.example", ""}};
		// focused[i] pairs with forms[i]: forms[1] fills only the name, so subject, the first
		// empty required field, must get the focus.
		EditTextWrapper[] focused = {c._edtname, c._edtsubject, c._edtemail, c._edtmessage};
		for (int i = 0; i < forms.length; i++) {
			fill(c, forms[i][0], forms[i][1], forms[i][2], forms[i][3]);
			// Focus is moved to phone before each send, so the assertion proves validation moved
			// it rather than that it stayed put.
			c._edtphone.getObject().requestFocus();
			send(c);
			assertTrue(focused[i].getObject().isFocused());
		}
		// Every required field is filled, but the address is one the app refuses, so the check
		// gets past the empty-field tests and stops on the format.
		fill(c, "Sara", "Hello", "sara@mail", "A message");
		c._edtphone.getObject().requestFocus();
		send(c);
		assertEquals(BAD_MAIL, ShadowToast.getTextOfLatestToast());
		assertTrue(c._edtemail.getObject().isFocused());

		// None of the five refused attempts reached the site.
		assertEquals(before, site.posts().size());
		assertTrue(c._btnsend.getObject().isEnabled());
	}

	@Test
	public void whenThePostFailsTheInputStaysAndSendIsEnabledAgain() throws Exception {
		contact c = openContact();
		int before = site.posts().size();
		fill(c, "Sara", "Hello", "sara@mail.example", "A message");
		// Only the https proxy is closed, so the post fails on connecting; finally restores the
		// site's TLS port.
		System.setProperty("https.proxyPort", String.valueOf(closedPort()));
		try {
			send(c);
		} finally {
			System.setProperty("https.proxyPort", String.valueOf(site.tlsPort()));
		}
		assertEquals(before, site.posts().size());
		assertEquals("Sara", c._edtname.getText());
		assertEquals("A message", c._edtmessage.getText());
		// Any toast other than the success text is accepted, since the failure text is not
		// checked.
		assertNotEquals(SENT, ShadowToast.getTextOfLatestToast());
		assertTrue(c._btnsend.getObject().isEnabled());
	}
}
