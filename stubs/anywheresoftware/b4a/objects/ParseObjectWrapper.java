// Stand-in for the push-notification library of the BASIC-to-Android runtime (outside code, not
// served by any registry here). The push service is not rebuilt: a message reaches the app through
// ParseWrapper.Deliver, which opens the activity given to EnableNotifications.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ParseObjectWrapper {
	public static class ParseWrapper {
		private static Class<?> notificationActivity;

		public void SetLoggingLevel(int level) {
			BA.LogInfo("Push: logging level " + level);
		}

		public void TrackOpening() {
			BA.LogInfo("Push: app opened");
		}

		/** Remembers the activity that a delivered message opens. */
		public void EnableNotifications(BA ba, Object activityClass) {
			notificationActivity = (Class<?>) activityClass;
		}

		/** Delivers a push message: starts the notification activity with the extra "message". */
		public static void Deliver(String message) {
			Intent intent = new Intent(BA.applicationContext, notificationActivity);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("message", message);
			BA.applicationContext.startActivity(intent);
		}
	}
}
