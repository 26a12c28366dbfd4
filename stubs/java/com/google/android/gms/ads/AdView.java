package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads (no served package): a blank banner of the given size, loading
 * through AdRequest and telling the listener set when the answer comes.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Only sets a minimum height; the library's AdView also sizes and renders the creative it
        // loads.
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Releases the banner, once it is shown no more: its listener is dropped. */
    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(AdRequest.invalidRequest()));
    }
}
