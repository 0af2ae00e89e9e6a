/*
 * isAllowed needs both the stored first-launch flag, read through AccountAuthActivity, and a
 * connected network. send builds one JSON object from EventConfig's ids and the device ids plus
 * the event array. It posts this asynchronously on a shared OkHttp client, and the result goes
 * only to the caller's callback.
 */
package network;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.EventConfig;
import app.account.AccountAuthActivity;
import app.device.DeviceIdProvider;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The event module's gate and transport. Events go out only once the user has passed the first
 * launch (the "first_interact_booted" flag) and with a network; a send posts the events with the
 * app's ids to the analytics URL.
 */
public final class ConsentChecker {
    /**
     * One client serves every send, so the calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private ConsentChecker() {
    }

    public static boolean isConsentGiven(Context context) {
        return AccountAuthActivity.getFlag("first_interact_booted");
    }

    /**
     * Neither check uses the context argument; the flag and the connection state alone decide.
     */
    public static boolean isAllowed(Context context) {
        return isConsentGiven(context) && isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected();
    }

    public static void send(Context context, JsonArray events, String url, int versionCode, Callback callback) {
        EventConfig config = EventConfig.INSTANCE;
        JsonObject body = new JsonObject();
        body.addProperty("app_id", config.appId);
        body.addProperty("app_key", config.appKey);
        body.addProperty("version_code", versionCode);
        body.addProperty("duid", DeviceIdProvider.getAppDuid());
        body.addProperty("gaid", DeviceIdProvider.getGaid());
        body.addProperty("user_id", config.getUserId());
        body.addProperty("language", config.language);
        body.addProperty("channel", config.channel);
        body.addProperty("game_id", config.gameId);
        body.add("events", events);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        // enqueue returns at once; OkHttp runs the callback on its own worker thread, not on the
        // main thread.
        client.newCall(request).enqueue(callback);
    }
}
