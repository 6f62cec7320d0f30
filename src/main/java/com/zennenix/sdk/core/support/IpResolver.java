package com.zennenix.sdk.core.support;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Finds the address the device has on its active network, for the game log. The first non-loopback
 * IPv4 address of an interface that is up is reported; with none, or when the interfaces can't be
 * read, the callback gets an empty string.
 */
public class IpResolver {

    public static void resolve(IpCallback callback) {
        String ip = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        ip = address.getHostAddress();
                        break;
                    }
                }
                if (!ip.isEmpty()) {
                    break;
                }
            }
        } catch (SocketException e) {
            DebugLogger.d("IpResolver", "Could not read the network interfaces: " + e);
        }
        callback.onResolved(ip);
    }

    public interface IpCallback {
        void onResolved(String ip);
    }
}
