package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (no served package): the error a failed load reports.
 */
public class LoadAdError extends AdError {
    /**
     * Message only, unlike the library's code, domain, cause and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
