package nativead;

import ads.config.AdConfigManager;
import ads.loader2.PlacementAdController;

/**
 * Once the config is there, gives the native placement's controller (made when missing) the URL of
 * the content the ads are shown next to.
 */
public final class NativeContentUrlTask implements AdConfigManager.ConfigListener {
    public final NativeLoaderRegistry registry;
    public final String placementId;
    public final String contentUrl;

    public NativeContentUrlTask(NativeLoaderRegistry registry, String placementId, String contentUrl) {
        this.registry = registry;
        this.placementId = placementId;
        this.contentUrl = contentUrl;
    }

    @Override
    public void onLoadSuccess() {
        PlacementAdController controller = registry.loaderOf(placementId);
        if (controller != null) {
            controller.setContentUrl(contentUrl);
        }
    }

    @Override
    public void onLoadFailed() {
    }
}
