package galaxy.backgrounchanger.activities;

import com.google.android.gms.ads.a_2;

class InterstitialAdCloseListener extends a_2 {

    final MainActivity activity;

    /**
     * Forwards the library's a() callback to onInterstitialClosed.
     */
    @Override
    public void a() {
        activity.onInterstitialClosed();
    }

    InterstitialAdCloseListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }
}
