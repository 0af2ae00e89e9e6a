/*
 * Main-thread step that calls loadInterstitial on the owning task's ad with the task's ad id. Its
 * adId field holds the strategy string read by InterstitialLoadTask, not an ad id.
 */
package ads.tradplus;

public final class InterstitialRetryTask implements Runnable {

    public final InterstitialLoadTask owner;
    public final String adId;

    public InterstitialRetryTask(InterstitialLoadTask task, String adId) {
        this.owner = task;
        this.adId = adId;
    }

    @Override
    public final void run() {
        InterstitialLoadTask task = owner;
        task.owner.loadInterstitial(task.adId, adId);
    }
}
