// Stand-in for the Fabric SDK entry point (io.fabric.sdk.android), which no reachable registry
// serves. Only what App.onCreate calls: the kits are accepted and nothing is started.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
