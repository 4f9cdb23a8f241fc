package galaxy.backgrounchanger.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import galaxy.backgrounchanger.common.AppState;

class TokenBroadcastReceiver extends BroadcastReceiver {

    final MainActivity activity;

    @Override
    @SuppressLint({"LongLogTag"})
    public void onReceive(Context context, Intent intent) {

        // The token is read only when sentTokenToServer is true. Even then device_token may be
        // absent, which leaves AppState.deviceToken null.
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);
        boolean sentToken = sf.getBoolean("sentTokenToServer", false);
        if (sentToken) {
            AppState.deviceToken = sf.getString("device_token", null);

            Log.d(activity.logTag, "onReceive() called with: DEVICE_ID[ " + AppState.deviceToken + " ]");
        } else {
            // The activity, not the receiver's context, hosts the toast.
            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
        }
    }

    TokenBroadcastReceiver(MainActivity mainactivity) {
        this.activity = mainactivity;
    }
}
