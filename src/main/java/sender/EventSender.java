package sender;

/**
 * Set on AnalyticsManager.scheduler by AnalyticsTracker.initialize; while it is set, the install
 * event calls the host's install hooks (RequestCancelController.moduleBinder.refresh/release).
 */
public final class EventSender {
}
