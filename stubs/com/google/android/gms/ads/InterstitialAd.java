package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial: it loads nothing and reaches no network; show()
 * reports the ad as closed at once.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
