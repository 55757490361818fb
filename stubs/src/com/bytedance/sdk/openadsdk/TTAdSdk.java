// Plain stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): only the members that the
// app calls. init succeeds at once for a config with an app id; until then every load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static volatile boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Starts the SDK; the callback is answered at once, on the calling thread. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (context == null || config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            initSuccess = false;
            if (callback != null) callback.fail(4000, "no app id");
            return;
        }
        initSuccess = true;
        if (callback != null) callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
