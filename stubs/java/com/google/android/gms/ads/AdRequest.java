package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (no served package). A request answers on the main looper, after
 * the caller returns: an ad unit id shaped like ca-app-pub-digits/digits loads a blank ad, any
 * other id fails with "Invalid request".
 */
public class AdRequest {

    public void answer(String adUnitId, Runnable loaded, Runnable failed) {
        boolean valid = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(valid ? loaded : failed);
    }

    public static LoadAdError invalidRequest() {
        return new LoadAdError("Invalid request");
    }

    public static class Builder {
        /**
         * Has only build(), while the library's builder also takes keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
