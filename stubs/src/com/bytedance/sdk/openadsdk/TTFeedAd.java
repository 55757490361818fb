// Plain stand-in for the ad SDK (see TTAdSdk): a loaded express feed ad. render() makes a plain
// view of the slot's size and reports render success, then the show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFeedAd {
    private final Context context;
    private final AdSlot slot;
    private final MediationBaseManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.mediationManager = new MediationBaseManager(slot.getCodeId(), true);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /** The rendered view, or null before render() and after destroy(). */
    public View getAdView() {
        return adView;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (slot.getExpressViewAcceptedHeight() * density)));
        adView = view;
        MediationExpressRenderListener l = renderListener;
        if (l != null) {
            l.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), false);
            // The show is reported right after rendering here, whereas the SDK reports it when the
            // ad view is actually displayed.
            l.onAdShow();
        }
    }

    public void destroy() {
        adView = null;
        renderListener = null;
        mediationManager.setReady(false);
    }
}
