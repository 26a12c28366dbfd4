package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (no served package): a native ad's media, absent in blank ads.
 */
public interface MediaContent {
}
