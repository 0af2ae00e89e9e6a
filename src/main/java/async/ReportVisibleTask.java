/*
 * The background step only turns the JSON into text. On the main thread, each registered session
 * whose id is in the set and whose stateTime is not after the timestamp is switched to the
 * not-visible state. The JSON is sent through setNativeViewHierarchy only when the session was not
 * already in that state.
 */
package async;

import core.ScriptBridge;
import core.SessionRegistry;

import device.AudioDevice;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import target.VolumeTarget;

public final class ReportVisibleTask extends JsonTask {
    public ReportVisibleTask(Callback owner, HashSet viewable, JSONObject file, long timestamp) {
        super(owner, viewable, file, timestamp);
    }
    
    @Override
    public final String doInBackground(Object... objects) {
        return json.toString();
    }
    
    @Override
    public final void onPostExecute(String response) {
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            for (VolumeTarget target : Collections.unmodifiableCollection(registry.sessions)) {
                if (sessionIds.contains(target.sessionId)) {
                    AudioDevice viewState = target.viewState;
                    long stateTime = viewState.stateTime;
                    if (timestamp >= stateTime) {
                        AudioDevice.AdState adState = viewState.adState;
                        AudioDevice.AdState notVisible = AudioDevice.AdState.AD_STATE_NOTVISIBLE;
                        // A session already marked not visible gets no repeat call, so several
                        // reports in a row produce at most one message per session.
                        if (adState != notVisible) {
                            viewState.adState = notVisible;
                            ScriptBridge.instance.callJsMethod(viewState.getWebView(), "setNativeViewHierarchy", response);
                        }
                    }
                }
            }
        }
        
        // This runs after the loop, so the task queue moves on whether or not any session was
        // updated.
        super.onPostExecute(response);
    }
}
