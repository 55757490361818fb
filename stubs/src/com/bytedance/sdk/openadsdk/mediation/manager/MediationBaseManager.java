// Plain stand-in for the ad SDK (see TTAdSdk): a loaded ad's state and its ecpm info. An ad is
// ready from its load until it is shown or destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private final boolean express;
    private volatile boolean ready = true;

    public MediationBaseManager(String codeId, boolean express) {
        this.showEcpm = new MediationAdEcpmInfo(codeId);
        this.express = express;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isExpress() {
        return express;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
