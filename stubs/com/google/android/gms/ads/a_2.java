package com.google.android.gms.ads;

/** Stand-in for the ad service's interstitial listener: a() is "the ad was closed". */
public abstract class a_2 {
    public abstract void a();
}
