package com.facebook.ads;

/** Stand-in for the ad service's listener: told when an ad has loaded, failed or been clicked. */
public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);
}
