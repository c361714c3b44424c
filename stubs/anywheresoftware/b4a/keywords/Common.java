// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the core keywords (sizes, dialogs, activities, bitmaps, numbers) every module calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static final Object Null = null;
	// Keyword groups: all their members are static, so the fields only give them a name.
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final Bit Bit = null;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final TypefaceWrapper Typeface = null;

	@SuppressWarnings("deprecation")
	private static ProgressDialog progressDialog;

	/** pixels: percent of the activity layout's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) Math.round(percent * (double) layoutSize(ba)[0] / 100);
	}

	/** pixels: percent of the activity layout's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) Math.round(percent * (double) layoutSize(ba)[1] / 100);
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		int[] size = layoutSize(ba);
		LayoutValues lv = new LayoutValues();
		lv.Width = size[0];
		lv.Height = size[1];
		lv.Scale = ba.context.getResources().getDisplayMetrics().density;
		return lv;
	}

	/** The activity layout's size, or the display's when the BA has no activity yet. */
	private static int[] layoutSize(BA ba) {
		BA a = ba.getActivityBA();
		if (a != null && a.vg != null)
			return new int[] { a.vg.getWidth(), a.vg.getHeight() };
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	private static Activity activity(BA ba) {
		BA a = ba.getActivityBA();
		return a == null ? null : a.activity;
	}

	/** The view (or other object) that raised the event being handled. */
	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Starts an activity given by its class or by an Intent. */
	public static void StartActivity(BA ba, Object target) {
		Activity a = activity(ba);
		Context from = a != null ? a : BA.applicationContext;
		Intent intent = target instanceof Intent ? (Intent) target : new Intent(from, (Class<?>) target);
		if (a == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		from.startActivity(intent);
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	/** Posts a call of the module's static sub (no arguments) to the main thread. */
	public static void CallSubDelayed(BA ba, Object module, String sub) {
		final String name = "_" + sub.toLowerCase(BA.cul);
		final Class<?> cls = (Class<?>) module;
		BA.handler.post(new Runnable() {
			public void run() {
				Method m;
				try {
					m = cls.getDeclaredMethod(name);
				} catch (NoSuchMethodException e) {
					BA.LogInfo("CallSubDelayed: " + cls.getName() + "." + name + " not found.");
					return;
				}
				m.setAccessible(true);
				BA.invokeSub(m);
			}
		});
	}

	/**
	 * Android offers no public way to run the pending messages of the main queue from inside one of
	 * them, so this does nothing: queued work runs once the current event returns.
	 */
	public static void DoEvents() {
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A non-blocking alert dialog on the BA's activity. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Activity a = activity(ba);
		if (a == null) {
			BA.LogInfo("Msgbox without an activity: " + title + ": " + message);
			return;
		}
		// Returns as soon as the dialog is shown, unlike the B4A runtime's Msgbox, which does not
		// return until the user closes the box.
		anywheresoftware.b4a.Msgbox.show(a, message, title);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	/** One progress dialog at a time, on the BA's activity. */
	@SuppressWarnings("deprecation")
	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity a = activity(ba);
		if (a == null)
			return;
		progressDialog = new ProgressDialog(a);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, name);
		return b;
	}

	/** Decoded with a sample size that keeps it at about the given size or larger. */
	public static BitmapWrapper LoadBitmapSample(String dir, String name, int width, int height) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.InitializeSample(dir, name, width, height);
		return b;
	}

	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(items)));
		return list;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	/** With "," grouping, at least minimumIntegers digits and at most maximumFractions decimals. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}
}
