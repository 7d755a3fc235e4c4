// Stand-in for the AdMost ad mediation SDK (not served by any registry): init configuration.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {

    final String appId;
    public final boolean userConsent;

    private AdMostConfiguration(Builder builder) {
        appId = builder.appId;
        userConsent = builder.userConsent;
    }

    public static class Builder {
        private final String appId;
        private boolean userConsent;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder setUserConsent(boolean userConsent) {
            this.userConsent = userConsent;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(this);
        }
    }
}
