/*
 * Main-thread half of NativeLoadRunnable: passes the strategy read in the background, with the
 * loader's ad id, to TradplusNativeAd.loadAd.
 */
package ads.tradplus;

public final class NativeReloadRunnable implements Runnable {
    public final NativeLoadRunnable loader;
    public final String strategy;

    public NativeReloadRunnable(NativeLoadRunnable loader, String strategy) {
        this.loader = loader;
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        this.loader.owner.loadAd(this.loader.adId, this.strategy);
    }
}
