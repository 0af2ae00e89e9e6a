/*
 * Process-wide cache of device values for bid metadata. BidRequester reads and writes each field
 * while synchronized on INSTANCE.
 */
package app.bidding;

public final class DeviceInfoCache {
    public static final DeviceInfoCache INSTANCE = new DeviceInfoCache();

    public int screenHeight;
    public int screenWidth;
    public String packageName;
    public String carrier;
    public String mccmnc;
}
