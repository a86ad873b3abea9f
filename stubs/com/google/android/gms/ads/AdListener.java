/*
 * Only two events exist; the SDK's AdListener also has failure, open and click callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdListener: the events that AdView and InterstitialAd report.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
