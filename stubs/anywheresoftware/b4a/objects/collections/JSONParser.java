// Stand-in for the BASIC-to-Android runtime (outside code, not served by any registry here):
// JSON text to Map / List wrappers, on org.json's tokenizer. Objects keep the order of their keys
// as sent; nested objects and arrays become LinkedHashMap / ArrayList, JSON null becomes null.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	@SuppressWarnings("unchecked")
	public Map NextObject() throws JSONException {
		Object value = read(tokener);
		if (!(value instanceof java.util.Map))
			throw new JSONException("Not a JSON object");
		Map map = new Map();
		map.setObject((java.util.Map<Object, Object>) value);
		return map;
	}

	@SuppressWarnings("unchecked")
	public List NextArray() throws JSONException {
		Object value = read(tokener);
		if (!(value instanceof java.util.List))
			throw new JSONException("Not a JSON array");
		List list = new List();
		list.setObject((java.util.List<Object>) value);
		return list;
	}

	private static Object read(JSONTokener t) throws JSONException {
		char c = t.nextClean();
		if (c == '{') {
			LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();
			if (t.nextClean() == '}')
				return map;
			t.back();
			while (true) {
				String key = String.valueOf(t.nextValue());
				if (t.nextClean() != ':')
					throw t.syntaxError("Expected ':' after " + key);
				map.put(key, read(t));
				c = t.nextClean();
				if (c == '}')
					return map;
				if (c != ',' && c != ';')
					throw t.syntaxError("Unterminated object");
			}
		}
		if (c == '[') {
			ArrayList<Object> list = new ArrayList<Object>();
			if (t.nextClean() == ']')
				return list;
			t.back();
			while (true) {
				list.add(read(t));
				c = t.nextClean();
				if (c == ']')
					return list;
				if (c != ',' && c != ';')
					throw t.syntaxError("Unterminated array");
			}
		}
		t.back();
		Object value = t.nextValue();
		return value == JSONObject.NULL ? null : value;
	}
}
