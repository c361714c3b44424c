// Stand-in for the analytics tracker of the BASIC-to-Android runtime (outside code, not served by
// any registry here); the tracking service is not rebuilt, so sessions are only logged.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class AnalyticsTracker {
	public void Start(BA ba) {
		BA.LogInfo("Analytics: session start");
	}

	public void Stop(BA ba) {
		BA.LogInfo("Analytics: session stop");
	}
}
