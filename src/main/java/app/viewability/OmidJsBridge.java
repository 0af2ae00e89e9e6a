/*
 * Builds a javascript: URL that calls omidBridge.<method>(args) only when window.omidBridge is
 * defined in the page. The URL is then loaded on the WebView's own thread.
 */
package app.viewability;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;
import android.webkit.WebView;

public final class OmidJsBridge {
    @VisibleForTesting
    public static void callOmidMethod(WebView webView, String str, Object... objArr) {
        String strObj;
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("javascript: if(window.omidBridge!==undefined){");
            sb.append("omidBridge.");
            sb.append(str);
            sb.append("(");
            if (objArr.length > 0) {
                for (Object obj : objArr) {
                    // A null argument becomes an empty JS string, "".
                    if (obj == null) {
                        sb.append("\"\"");
                    } else if (obj instanceof String) {
                        strObj = obj.toString();
                        // Strings starting with { go in raw as object literals; all other strings
                        // are wrapped in double quotes.
                        if (!strObj.startsWith("{")) {
                            sb.append('\"');
                            sb.append(strObj);
                            sb.append('\"');
                        } else {
                            sb.append(strObj);
                        }
                    } else {
                        // Other values use their toString, so 0.5f is written as 0.5.
                        sb.append(obj);
                    }
                    sb.append(",");
                }
                // Drops the trailing comma, so setState with "backgrounded" yields
                // omidBridge.setState("backgrounded").
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");
            String js = sb.toString();
            Handler handler = webView.getHandler();
            // When the caller is on another looper, the load is posted to the WebView's thread; it
            // loads at once when no handler exists, for example for a detached view.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(() -> webView.loadUrl(js));
                return;
            } else {
                webView.loadUrl(js);
                return;
            }
        }
        "The WebView is null for ".concat(str);
    }
}
