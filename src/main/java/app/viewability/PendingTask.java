/*
 * Runnable with two forms chosen by constructor: kind 0 loads a URL in a WebView, and kind 1 hands
 * a Bundle to the ServiceSession callback's onWarmupCompleted.
 */
package app.viewability;

import android.os.Bundle;
import android.webkit.WebView;

import browser.ServiceSession;

public final class PendingTask implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public PendingTask(WebView webView, String str) {
        this.kind = 0;
        this.target = webView;
        this.argument = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object obj = this.target;
        switch (i) {
            // For this kind, target is the WebView and argument is the URL.
            case 0:
                ((WebView) obj).loadUrl((String) argument);
                return;
            // Here argument holds the session and target holds the bundle, the reverse of the kind
            // 0 layout.
            default:
                ((ServiceSession) argument).callback.onWarmupCompleted((Bundle) obj);
                return;
        }
    }

    public PendingTask(ServiceSession serviceSession, Bundle bundle) {
        this.kind = 1;
        this.argument = serviceSession;
        this.target = bundle;
    }
}
