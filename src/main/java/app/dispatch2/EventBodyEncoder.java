/*
 * Builds the encrypted request body for a batch of events, and also acts as a factory for a
 * database factory. The two-argument constructor resolves the app id and 32-character app key from
 * the shared EventConfig, falling back to the key-value store. encodeEvent wraps the events with
 * id, time, nonce and device properties, encrypts the JSON with AES-CBC, and returns it under a
 * random field name. get() works only on an instance made with the three-argument constructor,
 * because it casts the same fields to the holder and providers.
 */
package app.dispatch2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import config.Clock;
import config.EventConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.tencent.mmkv.MMKV;

import persistence.ContextHolder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.device.CryptoUtils;

public final class EventBodyEncoder implements factory.Factory {

    // Hold either the app id, app key and properties used by encodeEvent,
    // or the context holder and providers used by get().
    public final Object appId;
    public final Object appKey;
    public final Object propertyProvider;

    /**
     * Stores the holder and providers in the fields that encodeEvent reads as id, key and
     * properties, so calling encodeEvent on such an instance fails with a ClassCastException.
     */
    public EventBodyEncoder(ContextHolder contextHolder, provider.Provider appKeyProvider, auth.AccountAuthActivity ioStoragePathProvider) {
        this.appId = contextHolder;
        this.appKey = appKeyProvider;
        this.propertyProvider = ioStoragePathProvider;
    }

    public EventBodyEncoder(Context c, int platform) {
        EventConfig appSettings = EventConfig.INSTANCE;
        // A configVersion of 0 means unset; the stored value is read once and cached on the shared
        // EventConfig, so later instances skip the store.
        if (appSettings.configVersion == 0) {
            MMKV mmkv = app.device.MmkvStore.mmkv;
            boolean empty = TextUtils.isEmpty("event_app_id");
            int storedId = 0;
            if (!empty) {
                try {
                    storedId = app.device.MmkvStore.instance().getInt(0, "event_app_id");
                } catch (Throwable e) {
                    // an unreadable value falls back to 0
                }
            }
            appSettings.configVersion = storedId;
        }
        this.appId = String.valueOf(appSettings.configVersion);
        if (appSettings.appKey == null)
            appSettings.appKey = app.device.MmkvStore.getString("event_app_key");

        this.appKey = appSettings.appKey;
        // The key is split below into a 16-character AES key and a 16-character IV, so any other
        // length is rejected here.
        if (this.appKey == null || ((String) this.appKey).length() != 32) {
            throw new IllegalArgumentException("app key is Empty OR wrong");
        }
        this.propertyProvider = new device.PropertyProvider(c, platform);
    }

    public String encodeEvent(JsonArray event) {
        JsonObject json = new JsonObject();
        json.addProperty("app_id", (String) appId);
        json.addProperty("timestamp", Clock.now());
        json.addProperty("source", String.valueOf(1));
        json.addProperty("nonce_str", CryptoUtils.randomAlphanumeric(16));
        json.add("property", ((device.PropertyProvider) propertyProvider).properties);

        json.add("data", event);

        if (logging.AdLogger.debugEnabled)
            Log.e("EventBody", "event body: " + json);

        // 加密
        String encryptKey = CryptoUtils.randomAlphanumeric(8);
        String jsonData = json.toString();

        String key = ((String) appKey).substring(0, 16);
        String iv = ((String) appKey).substring(16);
        String encryptResult = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = jsonData.getBytes();
            int plaintextLength = dataBytes.length;
            // Pads up to the next multiple of the block size because NoPadding rejects partial
            // blocks; the new array is zero-filled, so 37 bytes with block size 16 becomes 48, the
            // last 11 of them zero.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            encryptResult = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failed encryption is only printed; the body is still returned, with the random
            // field keeping its initial value.
            e.printStackTrace();
        }

        JsonObject encrypted = new JsonObject();
        encrypted.addProperty("app_id", (String) appId);
        // The field name is the 8-character random string drawn before encryption, so it changes
        // on every call.
        encrypted.addProperty(encryptKey, encryptResult);
        return encrypted.toString();
    }

    @Override
    public Object get() {
        Context ctx = (Context) ((ContextHolder) appId).context;

        payload.PayloadEncoder encoding = (payload.PayloadEncoder) ((provider.Provider) appKey).get();
        database.DatabaseConfig appConfig = (database.DatabaseConfig) ((auth.AccountAuthActivity) propertyProvider).get();

        return new database.DatabaseFactory(ctx, encoding, appConfig);
    }
}
