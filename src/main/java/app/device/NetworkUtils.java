package app.device;

import android.os.SystemProperties;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

public final class NetworkUtils {
    private static final String DEFAULT_IFACE = "wlan0";

    public static String getWifiMac() {
        try {
            // Any property value not starting with "wlan" is replaced by wlan0.
            String iface = SystemProperties.get("wifi.interface", DEFAULT_IFACE);
            if (!iface.startsWith("wlan")) {
                iface = DEFAULT_IFACE;
            }
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = intf.getName();
                if (name == null || name.equalsIgnoreCase(iface)) {
                    return formatMacAddress(intf);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Each byte becomes two uppercase hex digits and a colon, and the trailing colon is removed.
     * For example, bytes 0x0A,0x1B give "0A:1B". Returns null when every byte is zero or
     * there is no address.
     */
    public static String formatMacAddress(NetworkInterface intf) throws SocketException {
        byte[] mac = intf.getHardwareAddress();
        if (mac != null) {
            StringBuilder builder = new StringBuilder();
            int total = 0;
            for (byte b : mac) {
                total += b & 0xFF;
                builder.append(String.format(Locale.US, "%02X:", b));
            }
            if (total == 0) {
                return null;
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
        return null;
    }
}
