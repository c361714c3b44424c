// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the object that dispatches events to a module's static "_sub" methods and holds its context.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	private static final String TAG = "Runtime";
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static String packageName;

	/** The activity for an activity BA, the application context for a process BA. */
	public final Context context;
	/** Null for a process BA. */
	public final Activity activity;
	/** The activity's root layout; null for a process BA. */
	public final BALayout vg;
	/** Null for a process BA. */
	public final BA processBA;
	/** Created by a process BA and shared with its activity BAs. */
	public final SharedProcessBA sharedProcessBA;

	private final HashMap<String, Method> subs = new HashMap<String, Method>();
	private boolean paused;
	private Object sender;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	/**
	 * A process BA is created with the application context and no layout or process BA; an activity
	 * BA with its activity, its root layout and the process BA. The class name is not needed here:
	 * the subs come from loadHtSubs.
	 */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		// Every BA of the process has the same application; setting it each time keeps it current
		// when a test host replaces the application between runs.
		Context app = context.getApplicationContext();
		if (app instanceof Application)
			applicationContext = (Application) app;
		BA.packageName = packageName;
	}

	/** Collects the class's static methods whose names start with "_", by lower-cased name. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				subs.put(m.getName().toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		if (processBA != null)
			return processBA.subExists(sub);
		return subs.containsKey("_" + sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Runs the sub "_" + event (any case) with the given arguments and returns its result. An event
	 * that is not allowed during pause is dropped while the process BA is paused; a missing sub is
	 * ignored unless throwErrorIfMissingSub. A sub that throws is logged and the failure rethrown.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		if (!allowDuringPause && paused)
			return null;
		Method m = subs.get("_" + event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object previous = this.sender;
		this.sender = sender;
		try {
			return invokeSub(m, params == null ? new Object[0] : params);
		} finally {
			this.sender = previous;
		}
	}

	/** Invokes a static sub; a failure inside it is logged and rethrown unchecked. */
	public static Object invokeSub(Method m, Object... params) {
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			Log.e(TAG, "Error in " + m.getDeclaringClass().getName() + "." + m.getName(), cause);
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("Cannot call " + m.getName(), e);
		}
	}

	/** The sender of the event being handled (null outside events). */
	public Object getSender() {
		return processBA != null ? processBA.getSender() : sender;
	}

	/** The activity BA of this BA's process: itself for an activity BA, else the one last shared. */
	public BA getActivityBA() {
		if (activity != null)
			return this;
		WeakReference<BA> ref = sharedProcessBA.activityBA;
		return ref == null ? null : ref.get();
	}

	public void setActivityPaused(boolean value) {
		if (processBA != null)
			processBA.setActivityPaused(value);
		else
			paused = value;
	}

	public void setLastException(Exception e) {
		if (processBA != null) {
			processBA.setLastException(e);
			return;
		}
		Log.w(TAG, "Exception caught by the app", e);
		lastException = e;
	}

	public Exception getLastException() {
		return processBA != null ? processBA.getLastException() : lastException;
	}

	/** Nothing in the app starts an activity for a result, so there is nothing to deliver. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void LogInfo(String message) {
		Log.i(TAG, message);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	/** Integral values without ".0", others in plain (non-scientific) notation. */
	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	/** The index of the first value equal to test (numbers compared numerically), else -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v)) {
				return i;
			}
		}
		return -1;
	}

	/** "[field=value, ...]" over the object's public instance fields. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
