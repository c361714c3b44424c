// Stand-in for a byte-conversion library of the BASIC-to-Android runtime (outside code, not served
// by any registry here).
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
	public byte[] StringToBytes(String text, String encoding) throws UnsupportedEncodingException {
		return text.getBytes(encoding);
	}

	/** Two lower-case hex digits per byte. */
	public String HexFromBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
