/*
 * Publishes a native view hierarchy to matching ad sessions. In the background, the JSON is
 * compared with the owner's last published hierarchy. If they match, null is returned; if not, the
 * JSON is stored and its text returned. On the main thread, any non-empty result goes through
 * setNativeViewHierarchy to each registered session whose id is in the task's set and whose state
 * time is not later than the task's timestamp. Each of those sessions is also marked visible.
 */
package async;

import android.text.TextUtils;

import core.ScriptBridge;
import core.SessionRegistry;

import device.AudioDevice;

import hierarchy.HierarchyState;

import java.util.Collections;
import java.util.HashSet;

import json.JsonUtil;

import org.json.JSONObject;

import target.VolumeTarget;

public final class ReportShownTask extends JsonTask {
    public ReportShownTask(Callback owner, HashSet viewable, JSONObject file, long timestamp) {
        super(owner, viewable, file, timestamp);
    }
    
    @Override
    public final String doInBackground(Object... objects) {
        HierarchyState listener = ((HierarchyState) owner);
        // Skip publishing when the hierarchy has not changed since last time
        if (JsonUtil.isSame(json, listener.lastHierarchy)) {
            return null;
        }
        listener.lastHierarchy = json;
        return json.toString();
    }
    
    @Override
    public final void onPostExecute(String response) {
        if (!TextUtils.isEmpty(response)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                for (VolumeTarget target : Collections.unmodifiableCollection(registry.sessions)) {
                    if (sessionIds.contains(target.sessionId)) {
                        AudioDevice viewState = target.viewState;
                        long stateTime = viewState.stateTime;
                        // Sessions whose state changed after this snapshot are skipped. For
                        // example, a timestamp of 100 against a stateTime of 120 sends nothing to
                        // that session.
                        if (timestamp >= stateTime) {
                            viewState.adState = AudioDevice.AdState.AD_STATE_VISIBLE;
                            ScriptBridge.instance.callJsMethod(viewState.getWebView(), "setNativeViewHierarchy", response);
                        }
                    }
                }
            }
        }
        // This runs after the publishing step, so the task queue moves on even when nothing was
        // sent.
        super.onPostExecute(response);
    }
}
