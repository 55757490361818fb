// Plain stand-in for the ad SDK (see TTAdSdk): the loaders. Each load answers on the main thread:
// it fills with one ad when the SDK has been initialised, and fails (code 4001) when it has not.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {
    private static final int NOT_INIT = 4001;
    private static final String NOT_INIT_MSG = "sdk not initialised";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onError(NOT_INIT, NOT_INIT_MSG);
                return;
            }
            // Load and cache are reported together here, whereas the SDK reports caching only once
            // the video has downloaded.
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onError(NOT_INIT, NOT_INIT_MSG);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onError(NOT_INIT, NOT_INIT_MSG);
                return;
            }
            // The result is always a single ad, whatever count the slot asked for, while the SDK
            // can return several.
            List<TTFeedAd> ads = Collections.singletonList(new TTFeedAd(context, slot));
            listener.onFeedAdLoad(ads);
        });
    }

    /** Loads a splash ad; timeout (ms) is not reached, as the answer comes at once. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onSplashLoadFail(new CSJAdError(NOT_INIT, NOT_INIT_MSG));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot.getCodeId());
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
