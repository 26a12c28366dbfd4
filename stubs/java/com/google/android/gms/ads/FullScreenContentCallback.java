package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (no served package): full-screen ad events.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
