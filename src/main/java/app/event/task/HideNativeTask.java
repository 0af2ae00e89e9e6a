/*
 * Marks matching native ads as not visible and sends the payload text through JsBridge.
 * doInBackground only turns the payload into a string. onPostExecute then walks the current
 * AdSession's native ads and updates those whose adId is in the set.
 */
package app.event.task;

import nativead.NativeAdItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import adsession.AdSession;
import adsession.JsBridge;

import adview.AdViewState;

import org.json.JSONObject;

/**
 * 隐藏原生广告的事件上报
 */
public final class HideNativeTask extends BaseReportTask {

    /**
     *
     * @param adIds 隐藏的原生广告adId
     */
    public HideNativeTask(TaskHost host, HashSet adIds, JSONObject payload, long timestamp) {
        super(host, adIds, payload, timestamp);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        return this.payload.toString();
    }

    @Override
    public final void onPostExecute(String t) {
        NativeAdItem adItem;
        AdSession adSession = AdSession.current;
        // With no current session no ad is touched, but super.onPostExecute still runs so the
        // dispatcher moves on to its next task.
        if (adSession != null) {
            Iterator<NativeAdItem> iterator = Collections.unmodifiableCollection(adSession.nativeAds).iterator();
            while (iterator.hasNext()) {
                adItem = iterator.next();
                if (adIds.contains(adItem.adId)) {
                    AdViewState adViewState = adItem.state;
                    // An ad is skipped if its showAt is later than this task's timestamp, or if it
                    // is already not visible, so each ad gets at most one hide message per task.
                    // For example, showAt 500 with timestamp 400 is skipped.
                    if (timestamp >= adViewState.showAt &&
                            adViewState.visibility != AdViewState.VisibilityState.AD_STATE_NOTVISIBLE) {
                        adViewState.visibility = AdViewState.VisibilityState.AD_STATE_NOTVISIBLE;
                        JsBridge.instance.send(adViewState.getView(), "setNativeViewHierarchy", t, adViewState.viewId);
                    }
                }
            }
        }
        super.onPostExecute(t);
    }
}
