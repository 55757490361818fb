// Plain stand-in for the ad SDK (see TTAdSdk): a loaded interstitial (full-screen video). Showing
// it reports the show at once and the close on the next turn of the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId, false);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        mediationManager.setReady(false);
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) return;
        l.onAdShow();
        TTAdNative.post(l::onAdClose);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
