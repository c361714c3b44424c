// Stand-in for a rich-text library of the BASIC-to-Android runtime (outside code, not served by any
// registry here): text whose marker pairs become styled spans.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.function.Supplier;

public class RichStringBuilder {
	/** Each call styles the text between every pair of its marker, e.g. "{B}bold{B}", and removes the markers. */
	public static class RichString extends AbsObjectWrapper<CharSequence> {
		public void Initialize(String text) {
			setObject(new SpannableStringBuilder(text));
		}

		/** style: a Typeface style, 1 = bold. */
		public void Style2(int style, String marker) {
			applyBetween(marker, () -> new StyleSpan(style));
		}

		public void RelativeSize2(float proportion, String marker) {
			applyBetween(marker, () -> new RelativeSizeSpan(proportion));
		}

		private void applyBetween(String marker, Supplier<Object> span) {
			SpannableStringBuilder sb = (SpannableStringBuilder) getObject();
			int start;
			while ((start = sb.toString().indexOf(marker)) >= 0) {
				int end = sb.toString().indexOf(marker, start + marker.length());
				if (end < 0)
					break;
				sb.delete(end, end + marker.length());
				sb.delete(start, start + marker.length());
				sb.setSpan(span.get(), start, end - marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
