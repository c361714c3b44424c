// Stand-in for the network library of the BASIC-to-Android runtime (outside code, not served by
// any registry here); only the local address lookup is used.
package anywheresoftware.b4a.objects;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		/** This machine's first non-loopback IPv4 address, "127.0.0.1" if there is none. */
		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
				}
			}
			return "127.0.0.1";
		}
	}
}
