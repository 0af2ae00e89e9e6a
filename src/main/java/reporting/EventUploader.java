package reporting;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a signed batch of ad events as JSON to the ad event server.
 */
public final class EventUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private EventUploader() {
    }

    public static void postEvents(String body, String url, Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
