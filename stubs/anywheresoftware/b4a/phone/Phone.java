// Stand-in for the phone library of the BASIC-to-Android runtime (outside code, not served by any
// registry here): device settings, the soft keyboard and keeping the screen on.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** A value of Settings.Secure, such as "android_id". */
	public String GetSettings(String name) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
	}

	public void HideKeyboard(ActivityWrapper activity) {
		View root = activity.getObject();
		InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
	}

	/** Keeps the screen on while the BA's activity is shown (the window's FLAG_KEEP_SCREEN_ON). */
	public static class PhoneWakeState {
		private Activity activity;

		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			BA a = ba.getActivityBA();
			if (a == null)
				return;
			activity = a.activity;
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		public void ReleaseKeepAlive() {
			if (activity != null)
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			activity = null;
		}
	}
}
