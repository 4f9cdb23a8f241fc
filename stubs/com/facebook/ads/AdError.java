package com.facebook.ads;

/** Stand-in for the ad service's load error. */
public class AdError {
}
