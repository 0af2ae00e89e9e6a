/*
 * Runnable that loadConfig posts with a delay; it starts fetchConfig, which does nothing while
 * another request is running.
 */
package ads.config;

public final class ConfigRefreshTask implements Runnable {
    public final AdConfigManager manager;

    public ConfigRefreshTask(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.fetchConfig(null);
    }
}
