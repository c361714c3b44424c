// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the date and time keywords; ticks are epoch milliseconds, in the device's time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";
	private static String timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String pattern) {
		dateFormat = pattern;
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = pattern;
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, Locale.US).format(ticks);
	}

	public static long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(dateFormat, Locale.US).parse(date).getTime();
	}

	/** The given time of day on today's date. */
	public static long TimeParse(String time) throws ParseException {
		Calendar parsed = Calendar.getInstance();
		parsed.setTime(new SimpleDateFormat(timeFormat, Locale.US).parse(time));
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, parsed.get(Calendar.MILLISECOND));
		return c.getTimeInMillis();
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}
}
