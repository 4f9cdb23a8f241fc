package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the ad service's native ad: it reaches no network; loadAd() reports a plain ad,
 * whose texts say it is a stand-in, as loaded.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public String getAdTitle() {
        return "Stand-in ad";
    }

    public String getAdSocialContext() {
        return "No ad service here";
    }

    public String getAdBody() {
        return "This space shows an ad where the ad service is present.";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public Drawable getAdIcon() {
        return new ColorDrawable(Color.rgb(255, 152, 0));
    }

    /**
     * Empty here, so the given views get no click handling and onAdClicked is never called; the ad
     * service's version wires those views for clicks and impressions.
     */
    public void registerViewForInteraction(View container, List clickableViews) {
    }

    public static void downloadAndDisplayImage(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }
}
