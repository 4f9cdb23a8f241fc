package com.facebook.ads;

/** Stand-in for the ad service's ad type, as its load listener receives it. */
public interface Ad {
}
