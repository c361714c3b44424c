// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the regular-expression keywords, on java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
	/** Pattern.split: trailing empty strings are dropped. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		public boolean Find() {
			return getObject().find();
		}
	}
}
