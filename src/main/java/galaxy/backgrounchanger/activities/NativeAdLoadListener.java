package galaxy.backgrounchanger.activities;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.a_2;

import galaxy.backgrounchanger.R;

import java.util.ArrayList;
import java.util.List;

class NativeAdLoadListener implements com.facebook.ads.i {

    final MainActivity activity;

    NativeAdLoadListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    /**
     * Runs when the ad loads. Each call inflates another ad unit and adds it to nativeAdContainer.
     */
    @Override
    public void a(a_2 ad) {
        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater layoutinflater = LayoutInflater.from(activity);
        // Inflated with the container for layout params but not attached, so the explicit addView
        // below is what shows it.
        activity.adUnitView = (LinearLayout) layoutinflater.inflate(R.layout.ad_unit, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.adUnitView);
        // These ids must exist in the ad_unit layout. A missing one yields null, and the setText
        // calls below then fail.
        ImageView imageview = (ImageView) activity.adUnitView.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) activity.adUnitView.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) activity.adUnitView.findViewById(R.id.native_ad_media);
        TextView textview = (TextView) activity.adUnitView.findViewById(R.id.native_ad_social_context);
        TextView textview1 = (TextView) activity.adUnitView.findViewById(R.id.native_ad_body);
        Button button = (Button) activity.adUnitView.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(activity.nativeAd.e());
        textview.setText(activity.nativeAd.h());
        textview1.setText(activity.nativeAd.f());
        button.setText(activity.nativeAd.g());
        com.facebook.ads.w.a(activity.nativeAd.c(), imageview);
        mediaView.setNativeAd(activity.nativeAd);
        ((LinearLayout) activity.findViewById(R.id.ad_choices_container)).addView(new com.facebook.ads.b(activity, activity.nativeAd, true));
        // Only the title and the call-to-action button are registered as clickable
        List clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        // Registration covers nativeAdContainer, the whole area that holds adUnitView.
        activity.nativeAd.a(activity.nativeAdContainer, clickableViews);
    }

    /**
     * This callback and b() do nothing.
     */
    @Override
    public void a(a_2 ad, com.facebook.ads.h h1) {
    }

    @Override
    public void b(a_2 ad) {
    }
}
