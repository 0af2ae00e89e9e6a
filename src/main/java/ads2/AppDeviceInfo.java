/*
 * Holds device and app attributes and turns them into one JsonObject under the wire key names. The
 * first buildProperties call builds and caches that object. toString flattens the same cached
 * object into key=value text for request signing, so field changes after the first call reach
 * neither output.
 */
package ads2;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;


import java.util.Map;

public final class AppDeviceInfo {
        public int apiLevel;
        public int lmt;

        public int os;

        public String brand;
        public String appVersion;
        public String appVersionCode;
        public String sdkVersion;
        public String sdkVersionCode;
        public String systemVersion;
        public String systemLanguage;
        public String gaid;
        public String uuid;
        public String deviceId;
        public String networkType;
        public String deviceModel;

        /**
         * Null until the first buildProperties call; it is never rebuilt afterwards.
         */
        public JsonObject cachedProperties;

        public final JsonObject buildProperties() {
            if (cachedProperties == null) {
                JsonObject properties = new JsonObject();
                properties.addProperty("brand", brand);
                properties.addProperty("app_version", appVersion);
                properties.addProperty("appvcode", appVersionCode);
                properties.addProperty("sdk_version", sdkVersion);
                properties.addProperty("sdkvcode", sdkVersionCode);
                properties.addProperty("os", os);
                properties.addProperty("sys_version", systemVersion);
                properties.addProperty("sys_lang", systemLanguage);
                properties.addProperty("gaid", gaid);
                // user_id is always sent as an empty string.
                properties.addProperty("user_id", "");
                properties.addProperty("lmt", lmt);
                properties.addProperty("network_type", networkType);
                properties.addProperty("uuid", uuid);
                properties.addProperty("device_id", deviceId);
                properties.addProperty("device_model", deviceModel);
                properties.addProperty("api_level", apiLevel);

                cachedProperties=properties;
            }
            return cachedProperties;
        }

        /**
         * Entries follow JsonObject insertion order and are joined with no separator. A null
         * String field is stored by Gson as JsonNull, so text stays null and StringBuilder appends
         * "null", for example "gaid=null".
         */
        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, JsonElement> entry : buildProperties().entrySet()) {
                if (entry != null) {
                    JsonElement value = entry.getValue();
                    String text = null;
                    if (value != null && !(value instanceof JsonNull)) {
                        text = value.getAsString();
                    }
                    stringBuilder.append(entry.getKey()).append("=").append(text);
                }
            }
            return stringBuilder.toString();
        }
    }
