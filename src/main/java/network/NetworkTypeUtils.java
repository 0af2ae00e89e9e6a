package network;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The type of the active network (wifi, 2G to 5G, ethernet, none), for the ad requests and the
 * placement rules made per network.
 */
public final class NetworkTypeUtils {
    private NetworkTypeUtils() {
    }

    public static NetworkUtils.NetworkType getNetworkType(Context context) {
        return NetworkUtils.getNetworkType();
    }
}
