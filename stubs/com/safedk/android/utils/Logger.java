// Stand-in for SafeDK, the ad SDK's build-time hooks, not rebuilt here: logs through Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
