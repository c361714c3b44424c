// Stand-in for a reflection library of the BASIC-to-Android runtime (outside code, not served by
// any registry here): calls methods and reads fields of the object in Target by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context.getApplicationContext();
	}

	/** The activity of the BA, or of its process's current activity BA. */
	public Object GetActivity(BA ba) {
		BA a = ba.getActivityBA();
		return a == null ? null : a.activity;
	}

	/** A field of Target, searched up its class hierarchy. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// keep looking in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public Object GetStaticField(String className, String name) throws Exception {
		Field f = Class.forName(className).getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	public Object RunMethod(String name) throws Exception {
		return RunMethod4(name, new Object[0], new String[0]);
	}

	public Object RunMethod2(String name, String arg, String type) throws Exception {
		return RunMethod4(name, new Object[] { arg }, new String[] { type });
	}

	public Object RunMethod3(String name, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(name, new Object[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	/**
	 * Calls Target's method with the given parameter types ("java.lang.int" etc. name primitives);
	 * string arguments are converted to primitive parameter types.
	 */
	public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[args.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = typeOf(types[i]);
			values[i] = convert(args[i], classes[i]);
		}
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			Method m;
			try {
				m = c.getDeclaredMethod(name, classes);
			} catch (NoSuchMethodException e) {
				continue;
			}
			m.setAccessible(true);
			try {
				return m.invoke(Target, values);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
			}
		}
		throw new NoSuchMethodException(Target.getClass().getName() + "." + name);
	}

	private static Class<?> typeOf(String type) throws ClassNotFoundException {
		switch (type) {
		case "java.lang.boolean": return boolean.class;
		case "java.lang.byte": return byte.class;
		case "java.lang.char": return char.class;
		case "java.lang.short": return short.class;
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.float": return float.class;
		case "java.lang.double": return double.class;
		default: return Class.forName(type);
		}
	}

	private static Object convert(Object value, Class<?> type) {
		if (!type.isPrimitive() || !(value instanceof String || value instanceof Number))
			return value;
		String s = String.valueOf(value);
		if (type == boolean.class)
			return Boolean.parseBoolean(s);
		if (type == char.class)
			return s.charAt(0);
		double d = Double.parseDouble(s);
		if (type == byte.class)
			return (byte) d;
		if (type == short.class)
			return (short) d;
		if (type == int.class)
			return (int) d;
		if (type == long.class)
			return (long) d;
		if (type == float.class)
			return (float) d;
		return d;
	}
}
