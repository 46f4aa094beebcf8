// Stand-in for SafeDK, the ad SDK's build-time hooks, not rebuilt here: does nothing.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
