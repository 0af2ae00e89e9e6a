package extra;

/**
 * The network an AdMob bidding instance was won by, used in its place when ordering instances.
 */
public class AdExtraPlatformInfo {
    public int virtualPlatformId;
}
