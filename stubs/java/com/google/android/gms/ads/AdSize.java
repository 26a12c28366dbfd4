package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (no served package): a banner size in dp.
 */
public class AdSize {
    /**
     * Keeps only a height, unlike the library's AdSize, whose BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
