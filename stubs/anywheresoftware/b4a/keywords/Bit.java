// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the bitwise keywords.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Or(int a, int b) {
		return a | b;
	}

	public static int Not(int a) {
		return ~a;
	}
}
