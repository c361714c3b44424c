// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the designer-script support the generated layout scripts call.
package anywheresoftware.b4a.keywords;

public class LayoutBuilder {
	/** The auto-scale rate set by the running designer script (this stand-in does not auto-scale). */
	public static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
}
