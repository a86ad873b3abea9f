package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdRequest. No ad network is reached: a request carries
 * nothing that the stand-in views read.
 */
public final class AdRequest {

    public static final class Builder {

        /**
         * Ignores the device id, unlike the SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
