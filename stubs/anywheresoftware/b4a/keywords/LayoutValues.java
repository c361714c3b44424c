// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the activity area's size in pixels and the display density.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
