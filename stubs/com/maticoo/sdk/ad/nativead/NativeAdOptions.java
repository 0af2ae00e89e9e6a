// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.AdSize;

import java.util.List;
import java.util.Map;

/**
 * Keeps only the load listener; the builder drops size, template, required elements, extras and
 * other settings, which the SDK uses for the request.
 */
public class NativeAdOptions {
    private final NativeAdListener loadListener;

    private NativeAdOptions(Builder builder) {
        this.loadListener = builder.loadListener;
    }

    NativeAdListener getLoadListener() {
        return loadListener;
    }

    public enum AdElement { TITLE, DESCRIBE, ICON, CALL_TO_ACTION }

    public enum AdTemplate { MEDIUM }

    public static class Builder {
        private NativeAdListener loadListener;

        public Builder setAdSize(AdSize adSize) {
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public Builder setRequiredElements(List<AdElement> elements) {
            return this;
        }

        public Builder setLocalExtra(Map<String, Object> extra) {
            return this;
        }

        public Builder setRequestId(String requestId) {
            return this;
        }

        public Builder setLoadListener(NativeAdListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setAdTemplate(AdTemplate template) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
