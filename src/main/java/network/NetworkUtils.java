package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network helpers of the app: the connectivity check, a blocking GET of a server URL and the
 * device's own IP address.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the device has a connected network. */
    public static boolean isConnected(Context context) {
        // getSystemService can return null; the device is then treated as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /** The body of a GET of url, or null when it failed; call off the main thread. */
    public static String httpGet(String url) {
        Log.d("NetworkUtils", "GET " + url);
        // The same 120000 figure DelayedTask gives its requests as timeout; null from here means
        // the GET failed.
        return HttpRequest.get(url, 120000);
    }

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    public static String getDeviceIp(Context context) {
        // getNetworkInterfaces can return null, and Collections.list of null throws, so runtime
        // errors are caught too and end in "".
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped; "first" follows the order the system lists
                    // interfaces and addresses in.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | RuntimeException e) {
            Log.e("NetworkUtils", "no IP address: " + e);
        }
        return "";
    }
}
