/*
 * Builds one Retrofit client for the ad server, lazily and once, and sends its calls
 * asynchronously. getInstance fixes the base URL on first use, and enqueue turns Retrofit's
 * outcome into a success with the body or a bare failure.
 */
package ads.bid;

import android.text.TextUtils;

import request.BidResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sdk.core.SdkCore;

/**
 * The ad server's client: AdApi against SdkCore's ad URL, JSON through Gson.
 */
public final class BidClient {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built client.
     */
    public static volatile BidClient instance;

    public final AdApi api;

    private BidClient(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AdApi.class);
    }

    public static BidClient getInstance() {
        if (instance == null) {
            synchronized (BidClient.class) {
                if (instance == null) {
                    String url = SdkCore.getInstance().adUrl;
                    // With no ad URL configured the client points at the loopback address.
                    if (TextUtils.isEmpty(url)) {
                        url = "http://127.0.0.1/";
                    }
                    instance = new BidClient(url.endsWith("/") ? url : url + "/");
                }
            }
        }
        return instance;
    }

    /** Sends the call in the background; the callback gets the body of a 2xx answer, else a failure. */
    public static <T> void enqueue(Call<T> call, final BidResponseCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only 2xx answers reach onSuccess; any other status, and any transport error
                // below, gives onFailure with no details.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure();
            }
        });
    }
}
