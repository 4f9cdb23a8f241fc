/*
 * Extends the ads SDK's AdListener so that a closed interstitial calls
 * MainActivity.onInterstitialClosed. Every other callback keeps the base class behaviour.
 */
package galaxy.backgrounchanger.activities;

import com.google.android.gms.ads.AdListener;

class InterstitialAdCloseListener extends AdListener {

    final MainActivity activity;

    /**
     * Forwards the library's onAdClosed() callback to onInterstitialClosed.
     */
    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }

    InterstitialAdCloseListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }
}
