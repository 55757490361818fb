// Plain stand-in for the ad SDK (see TTAdSdk): a loaded reward video. Showing it reports the show
// at once and the close on the next turn of the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId, false);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        mediationManager.setReady(false);
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        l.onAdShow();
        TTAdNative.post(l::onAdClose);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
