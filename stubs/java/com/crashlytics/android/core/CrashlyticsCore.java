// Stand-in for the crash-reporting SDK's core kit (com.crashlytics.sdk.android:crashlytics-core),
// which no reachable registry serves. Only what App.onCreate calls; it reports nothing.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public static class Builder {

        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
