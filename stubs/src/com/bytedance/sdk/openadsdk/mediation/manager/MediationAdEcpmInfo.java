// Plain stand-in for the ad SDK (see TTAdSdk): the ecpm info of a loaded ad, plain values.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public final class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId = UUID.randomUUID().toString();

    MediationAdEcpmInfo(String codeId) {
        this.slotId = "slot_" + codeId;
    }

    public String getSdkName() {
        return "pangle";
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getEcpm() {
        return "100.00";
    }
}
