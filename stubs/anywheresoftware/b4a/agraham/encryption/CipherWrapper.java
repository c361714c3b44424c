// Stand-in for an encryption library of the BASIC-to-Android runtime (outside code, not served by
// any registry here); only message digests are used.
package anywheresoftware.b4a.agraham.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherWrapper {
	public static class MessageDigestWrapper {
		/** The digest of the data with the named algorithm, such as "MD5". */
		public byte[] GetMessageDigest(byte[] data, String algorithm) throws NoSuchAlgorithmException {
			return MessageDigest.getInstance(algorithm).digest(data);
		}
	}
}
