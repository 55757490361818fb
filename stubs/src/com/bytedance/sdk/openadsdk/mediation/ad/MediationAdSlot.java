// Plain stand-in for the ad SDK (see TTAdSdk): mediation settings of a request (kept for form).
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
