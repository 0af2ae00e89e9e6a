/*
 * Main-thread half of RewardLoadRunnable: passes the strategy read in the background, with the
 * loader's ad id, to TradplusRewardAd.loadAd.
 */
package ads.tradplus;

public final class RewardReloadRunnable implements Runnable {
    public final RewardLoadRunnable loader;
    public final String strategy;

    public RewardReloadRunnable(RewardLoadRunnable loader, String strategy) {
        this.loader = loader;
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        this.loader.owner.loadAd(this.loader.adId, this.strategy);
    }
}
