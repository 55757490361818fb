// Plain stand-in for the ad SDK (see TTAdSdk): a loaded splash ad. showSplashView puts a plain view
// in the container and reports the show at once, then the close (countdown over, type 2) on the
// next turn of the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    private final Context context;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        this.context = context;
        this.mediationManager = new MediationBaseManager(codeId, false);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mediationManager.setReady(false);
        SplashAdListener l = listener;
        if (l == null) return;
        l.onSplashAdShow(this);
        TTAdNative.post(() -> l.onSplashAdClose(this, 2));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType: 1 skipped, 2 countdown over. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
