// Stand-in for the MoPub SDK's MoPubInterstitial: not the real SDK; a load answers on the main
// looper (filled unless MoPub.noFill), show() counts in shownCount, and a test calls dismiss() or
// click() to play the user's part.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public final String adUnitId;
    public int shownCount;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) { this.adUnitId = adUnitId; }

    public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !MoPub.noFill;
            if (listener == null) return;
            if (ready) listener.onInterstitialLoaded(this);
            else listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    /** Shows a ready ad once; it must be loaded again to show again. */
    public void show() {
        // Returns nothing. The real show() returns a boolean telling whether the ad was shown.
        if (!ready) return;
        ready = false;
        shownCount++;
        if (listener != null) listener.onInterstitialShown(this);
    }

    public void dismiss() {
        if (listener != null) listener.onInterstitialDismissed(this);
    }

    public void click() {
        if (listener != null) listener.onInterstitialClicked(this);
    }
}
