// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): only the members this app calls; no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initSuccess;

    /**
     * Always reports success at once and ignores the config. The real SDK can call fail().
     */
    public static void init(Context context, TTAdConfig config, Callback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
