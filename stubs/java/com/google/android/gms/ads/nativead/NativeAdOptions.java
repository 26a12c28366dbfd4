package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads (no served package): native ad options, none of which are set.
 */
public class NativeAdOptions {

    /**
     * Lacks the library's setters, such as setAdChoicesPlacement.
     */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
