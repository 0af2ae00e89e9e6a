/*
 * Sends events to a web page by building an omidBridge JavaScript call and running it on the web
 * view's thread. callBridge formats the arguments, wraps the call in a check that
 * window.omidBridge exists, and either posts it to the view's handler or runs it directly.
 * evaluateScript executes the script.
 */
package app.foreground;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;


/**
 * The class invokes JavaScript to pass events to a webview
 */
public final class OmidBridge {
    public static final OmidBridge INSTANCE = new OmidBridge();

    /**
     * A null view or an empty script is ignored. If evaluateJavascript throws
     * IllegalStateException, the same code is loaded as a javascript: URL instead.
     */
    private static void evaluateScript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                String j = "javascript: " + script;
                webView.loadUrl(j);
            }

        }
    }

    /**
     * 表示回调 omidBridge 的方法
     */
    public final void callBridge(WebView webView, String method, Object... params) {
        if (webView != null) {
            String finalScript;
            StringBuilder script = new StringBuilder(128);
            script.append("if(window.omidBridge!==undefined){omidBridge.");
            script.append(method);
            script.append("(");
            // Each argument is followed by a comma, and the last comma is cut afterwards. With no
            // arguments nothing is cut, so the "(" survives and the call becomes method().
            if (params.length > 0) {
                for (Object param : params) {
                    if (param == null) {
                        script.append("null");
                    } else if (param instanceof String) {
                        String strParam = param.toString();
                        // A string starting with { is inserted unquoted as a JavaScript object
                        // literal. Any other string is quoted and escaped, and non-strings use
                        // their toString text.
                        if (strParam.startsWith("{")) {
                            script.append(strParam);
                        } else {
                            script.append('"');
                            // escape so the value cannot leave the JS string literal
                            script.append(strParam.replace("\\", "\\\\").replace("\"", "\\\"")
                                    .replace("\n", "\\n").replace("\r", "\\r"));
                            script.append('"');
                        }
                    } else {
                        script.append(param);
                    }
                    script.append(",");
                }
                int scriptLength = script.length();
                script.setLength(scriptLength - 1);
            }
            // Example: callBridge(v, "setState", "foregrounded", "s1") produces
            // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded","s1")}.
            finalScript = script.append(")}").toString();
            Handler handler = webView.getHandler();
            // Posting runs the script on the view's looper when called from another thread. The
            // script runs directly when already on that thread or when the view has no handler
            // yet.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                String posted = finalScript;
                handler.post(() -> evaluateScript(webView, posted));
            } else {
                evaluateScript(webView, finalScript);
            }
        }
    }
}
