// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// a wrapped java.util.Map that keeps insertion order (index access follows it).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	/** Null for a missing key. */
	public Object Get(Object key) {
		return getObject().get(key);
	}

	/** The key's value, or defaultValue for a missing key. */
	public Object GetDefault(Object key, Object defaultValue) {
		return getObject().getOrDefault(key, defaultValue);
	}

	public Object Remove(Object key) {
		return getObject().remove(key);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}

	public Object GetKeyAt(int index) {
		return at(getObject().keySet().iterator(), index);
	}

	public Object GetValueAt(int index) {
		return at(getObject().values().iterator(), index);
	}

	private static Object at(Iterator<Object> it, int index) {
		if (index < 0)
			throw new IndexOutOfBoundsException("Index: " + index);
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}
}
