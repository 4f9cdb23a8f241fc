/*
 * Runs the app's main screen. onCreate points ApiClient at the configured base URL, empties the
 * three shared AppState app lists, runs ServerFetchRunnable, and starts loading a native ad and an
 * interstitial ad. onAppListLoaded later builds the store adapter from those lists and sets it on
 * the UI thread. Picking a gallery photo hands the decoded bitmap to EraseCutActivity through its
 * static sourceImage field. The My creations button only shows the interstitial, and
 * onInterstitialClosed is what opens MyCreationActivity. tokenReceiver listens for TOKEN_READY
 * only between onResume and onPause.
 */
package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.AppInfo;
import galaxy.backgrounchanger.adapters.AppStoreAdapter;
import galaxy.backgrounchanger.common.ApiClient;
import galaxy.backgrounchanger.common.AppState;
import galaxy.backgrounchanger.config.AppConfig;

/**
 * The main screen: start an edit from a gallery photo, My creations, the privacy policy, more
 * apps, the apps list from the server, and the ads.
 */
public class MainActivity extends Activity {
    /**
     * Request code that onActivityResult checks, so only the gallery pick's result opens the
     * eraser.
     */
    static final int PICK_IMAGE = 1;
    // The action the push service broadcasts once the device token is ready.
    public static final String TOKEN_READY = "registrationComplete";

    /**
     * Set by a first back press; a second press while it is still true leaves through
     * ExitActivity, and a runnable posted 2000 ms later is given the activity to act on it.
     */
    boolean actionPending;
    String logTag = "MainActivity";
    ListView appStoreView;
    LinearLayout nativeAdContainer;
    LinearLayout adUnitView;
    NativeAd nativeAd;
    InterstitialAd interstitialAd;
    /**
     * One instance for the activity's life, so onPause unregisters the same object onResume
     * registered; unregistering an object that was never registered throws.
     */
    TokenBroadcastReceiver tokenReceiver = new TokenBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appStoreView = (ListView) findViewById(R.id.app_list);
        appStoreView.setOnItemClickListener(new StoreLinkClickListener(this));
        // Must come before the fetch below, because ApiClient.request builds every URL as baseUrl
        // + path + params.
        ApiClient.baseUrl = getString(R.string.api_base_url);
        // The lists are static and outlive this activity, so they are emptied before the fetch
        // refills them; otherwise a recreated screen would list each app again.
        AppState.appIconUrls.clear();
        AppState.appNames.clear();
        AppState.appLinks.clear();
        // run() is called directly rather than on a new thread, so the runnable's own body
        // executes right here on the UI thread.
        new ServerFetchRunnable(this).run();
        nativeAd = new NativeAd(this);
        nativeAd.setAdListener(new NativeAdLoadListener(this));
        nativeAd.loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new InterstitialAdCloseListener(this));
        interstitialAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overload with an export flag exists from API 33; RECEIVER_NOT_EXPORTED means only
        // broadcasts from this app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(tokenReceiver, new IntentFilter(TOKEN_READY), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tokenReceiver, new IntentFilter(TOKEN_READY));
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume.
        unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Second press inside the window: open the exit screen and finish, so back does not return
        // here.
        if (actionPending) {
            startActivity(new Intent(this, ExitActivity.class));
            finish();
            return;
        }
        actionPending = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }

    public void onStartClick(View view) {
        // The picked image arrives in onActivityResult under PICK_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    public void onMyCreationsClick(View view) {
        // This only shows the ad; the screen change happens in onInterstitialClosed.
        interstitialAd.show();
    }

    public void onPrivacyClick(View view) {
        startActivity(new Intent(this, WebActivity.class).putExtra(WebActivity.URL, AppInfo.privacyLink));
    }

    public void onMoreAppsClick(View view) {
        // If no app can handle the link, startActivity throws ActivityNotFoundException, which is
        // caught and shown as a toast instead of crashing the screen.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppInfo.accountLink)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK, and data may be null, so both
        // cases skip the editor.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // The content URI is turned into a file path before decoding, and the static field has
            // to be set before startActivity, since EraseCutActivity reads it when it starts.
            EraseCutActivity.sourceImage = BitmapFactory.decodeFile(AppConfig.getImagePath(this, data.getData()));
            startActivity(new Intent(this, EraseCutActivity.class));
        }
    }

    void onInterstitialClosed() {
        startActivity(new Intent(this, MyCreationActivity.class));
    }

    void onAppListLoaded() {
        // This may be reached off the UI thread, so the adapter is only created here and set on
        // the list through runOnUiThread.
        runOnUiThread(new SetAdapterRunnable(this, new AppStoreAdapter(this, AppState.appIconUrls, AppState.appIconUrls, AppState.appNames)));
    }
}
