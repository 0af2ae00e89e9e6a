// Stand-in for the Maticoo SDK (com.maticoo.sdk, public API only), not on Maven Central: ads load
// at once, with no network (stubs/standin/StandInAds).
package com.maticoo.sdk;

import java.util.Map;

public class InitConfiguration {
    public static class Builder {
        public Builder appKey(String appKey) {
            return this;
        }

        public Builder localExtra(Map<String, Object> localExtra) {
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration();
        }
    }
}
