// Stand-in for Google Mobile Ads' InterstitialAd: not the real SDK; a load answers on the main
// looper (filled unless MobileAds.noFill), show() counts in shownCount, and a test calls close()
// or click() to play the user's part.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public int shownCount;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public boolean isLoaded() { return loaded; }

    /**
     * The request is ignored, and an unset ad unit id is not checked. The real InterstitialAd
     * throws IllegalStateException when loading without one.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !MobileAds.noFill;
            if (adListener == null) return;
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
        });
    }

    /** Shows a loaded ad once; it must be loaded again to show again. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        shownCount++;
    }

    public void close() {
        if (adListener != null) adListener.onAdClosed();
    }

    public void click() {
        if (adListener != null) adListener.onAdClicked();
    }
}
