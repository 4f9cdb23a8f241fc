/*
 * When the native ad held in activity.nativeAd finishes loading, builds its view by inflating the
 * ad_unit layout into native_ad_container. It fills the title, social context, body,
 * call-to-action and icon from the ad, binds the media view, adds an AdChoicesView, and registers
 * the container for interaction. The container and the inflated unit are stored back on
 * MainActivity fields, so the activity shares this state. activity.nativeAd must already be set
 * when the load completes, since every value is read from it.
 */
package galaxy.backgrounchanger.activities;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import galaxy.backgrounchanger.R;

import java.util.ArrayList;
import java.util.List;

class NativeAdLoadListener implements AdListener {

    final MainActivity activity;

    NativeAdLoadListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater layoutinflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the container only supplies layout params, and the explicit
        // addView on the next line is what actually shows the unit.
        activity.adUnitView = (LinearLayout) layoutinflater.inflate(R.layout.ad_unit, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.adUnitView);
        ImageView iconView = (ImageView) activity.adUnitView.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) activity.adUnitView.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) activity.adUnitView.findViewById(R.id.native_ad_media);
        TextView socialContextView = (TextView) activity.adUnitView.findViewById(R.id.native_ad_social_context);
        TextView bodyView = (TextView) activity.adUnitView.findViewById(R.id.native_ad_body);
        Button button = (Button) activity.adUnitView.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(activity.nativeAd.getAdTitle());
        socialContextView.setText(activity.nativeAd.getAdSocialContext());
        bodyView.setText(activity.nativeAd.getAdBody());
        button.setText(activity.nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(activity.nativeAd.getAdIcon(), iconView);
        mediaView.setNativeAd(activity.nativeAd);
        ((LinearLayout) activity.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(activity, activity.nativeAd, true));
        // Only the title and the call-to-action button are registered as clickable
        List clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        // Registration passes the outer nativeAdContainer, not adUnitView, as the ad's view.
        activity.nativeAd.registerViewForInteraction(activity.nativeAdContainer, clickableViews);
    }

    /**
     * This callback and onAdClicked() do nothing.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
