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
public class w extends a_2 {
    private i listener;

    public w(Context context) {
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.a(this);
        }
    }

    public String e() {
        return "Stand-in ad";
    }

    public String h() {
        return "No ad service here";
    }

    public String f() {
        return "This space shows an ad where the ad service is present.";
    }

    public String g() {
        return "Open";
    }

    public Drawable c() {
        return new ColorDrawable(Color.rgb(255, 152, 0));
    }

    public void a(View container, List clickableViews) {
    }

    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }
}
