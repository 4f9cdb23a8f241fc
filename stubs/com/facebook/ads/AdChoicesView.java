package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ad service's AdChoices view: a small "Ad" label. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        setText("Ad");
    }
}
