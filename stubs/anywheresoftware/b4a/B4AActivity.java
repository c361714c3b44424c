// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the interface every generated activity implements to receive its options-menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
