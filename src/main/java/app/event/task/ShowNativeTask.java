/*
 * Reports that native ads have become visible and skips a payload that matches the last one sent.
 * doInBackground compares the payload with the host ReportSession's lastPayload. On a match it
 * returns null; otherwise it stores the payload and returns its JSON text. onPostExecute then sets
 * every matching ad whose showAt is not after the timestamp to visible and sends that text through
 * JsBridge.
 */
package app.event.task;

import android.text.TextUtils;

import nativead.NativeAdItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import adsession.AdSession;
import adsession.JsBridge;

import adview.AdViewState;

import jsonutil.JsonComparer;

import session.ReportSession;

import org.json.JSONObject;

/**
 * 显示原生广告的事件上报
 */
public final class ShowNativeTask extends BaseReportTask {

    /**
     *
     * @param adIds 显示的原生广告adId
     */
    public ShowNativeTask(TaskHost host, HashSet adIds, JSONObject payload, long timestamp) {
        super(host, adIds, payload, timestamp);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        ReportSession session = (ReportSession) host;
        // Nothing to report when the payload equals the last one sent.
        if (JsonComparer.isSame(payload, session.lastPayload)) {
            return null;
        }
        // The payload is recorded before it is sent, so the same payload is not sent again until
        // ClearSessionTask resets lastPayload.
        session.lastPayload = payload;
        return payload.toString();
    }

    @Override
    public final void onPostExecute(String t) {
        NativeAdItem adItem;
        // A null result from the duplicate check skips every update, but super is still called
        // below.
        if (!TextUtils.isEmpty(t)) {
            AdSession adSession = AdSession.current;
            if (adSession != null) {
                Iterator<NativeAdItem> iterator = Collections.unmodifiableCollection(adSession.nativeAds).iterator();
                while (iterator.hasNext()) {
                    adItem = iterator.next();
                    if (adIds.contains(adItem.adId)) {
                        AdViewState adViewState = adItem.state;
                        // Unlike HideNativeTask, an ad that is already visible is set again and
                        // messaged again.
                        if (timestamp >= adViewState.showAt) {
                            adViewState.visibility = AdViewState.VisibilityState.AD_STATE_VISIBLE;
                            JsBridge.instance.send(adViewState.getView(), "setNativeViewHierarchy", t, adViewState.viewId);
                        }
                    }
                }
            }
        }
        super.onPostExecute(t);
    }
}
