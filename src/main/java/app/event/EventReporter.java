/*
 * Base for the install, interact and launch reporters; it resolves the event URL and the retry
 * delay.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import analytics2.BaseEvent;
import analytics2.EventConfig;
import app.device.MmkvStore;

abstract public class EventReporter extends BaseEvent {

    public static final CopyOnWriteArraySet<String> activeKeys = new CopyOnWriteArraySet<>();

    @Override
    public final String getEventUrl(Context mContext) {
        EventConfig config = EventConfig.INSTANCE;
        if (config.coreUrl == null) {
            config.coreUrl = MmkvStore.getString("event_core_url");
        }
        String url = config.coreUrl;
        return !TextUtils.isEmpty(url) ? url : super.getEventUrl(mContext);
    }

    @Override
    public final int computeBackoff(int mFailCount) {
        int idx = mFailCount < 0 ? 0 : mFailCount;
        int maxShift = 12;
        int shift = idx > maxShift ? maxShift : idx;
        double pow = Math.pow(2, shift);
        return (int) (500 * pow);
    }
}
