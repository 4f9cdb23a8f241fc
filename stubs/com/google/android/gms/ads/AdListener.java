package com.google.android.gms.ads;

/** Stand-in for the ad service's interstitial listener: told when the ad has been closed. */
public abstract class AdListener {
    public abstract void onAdClosed();
}
