// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// the base of every wrapper, holding the wrapped Android or Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
